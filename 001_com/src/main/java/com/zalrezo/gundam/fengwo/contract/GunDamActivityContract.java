/*
 * A view–presenter contract: the presenter loads the bottom tab shortcuts, and the view receives
 * them as a list.
 */
package com.zalrezo.gundam.fengwo.contract;

import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;

import java.util.List;

public interface GunDamActivityContract {

    interface IView {
        void setBottomTabsData(List<HomeShortcuts> data);
    }


    interface IPresenter {
        void loadBottomTabsData();

    }

}
