package com.zaldetec.kaifaban.guagua.view.modappinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasalia.basecommonlib.bean.AppInfoEntity;
import com.drasalia.basecommonlib.bean.AppKeywordsEntity;
import com.drasalia.basecommonlib.bean.AppPackageEntity;
import com.lanberix.assistant.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** N19: the app row of the one-yuan gift pages, bound again to another app, shows only that app's keywords and size. */
@RunWith(RobolectricTestRunner.class)
public class BmAppInfoItemViewTest {

    private static AppInfoEntity app(String size, String keyword) {
        AppInfoEntity app = new AppInfoEntity();
        app.setAndroidPackage(new AppPackageEntity());
        app.getAndroidPackage().setSizeStr(size);
        if (keyword != null) {
            AppKeywordsEntity word = new AppKeywordsEntity();
            word.setWord(keyword);
            app.setAppKeywords(Collections.singletonList(word));
        }
        return app;
    }

    @Test
    public void reboundToAppWithoutKeywordsShowsNoOldKeywords() {
        BmAppInfoItemView view = new BmAppInfoItemView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.appIconMargin, "true").build());
        view.bindToViewItem(app("12M", "射击"));
        AppInfoEntity other = app("30M", null);
        other.setAppKeywords(new ArrayList<>());
        view.bindToViewItem(other);
        assertEquals(0, ((ViewGroup) view.findViewById(com.zalrezo.gundam.R.id.flow_keyword)).getChildCount());
    }

    @Test
    public void reboundToAppOfZeroSizeShowsNoOldSize() {
        BmAppInfoItemView view = new BmAppInfoItemView(RuntimeEnvironment.getApplication());
        view.bindToViewItem(app("12M", null));
        view.bindToViewItem(app("0B", null));
        TextView size = view.findViewById(com.torvenix.shahe.R.id.tv_app_size);
        assertFalse(size.getVisibility() == View.VISIBLE && "12M".contentEquals(size.getText()));
    }
}
