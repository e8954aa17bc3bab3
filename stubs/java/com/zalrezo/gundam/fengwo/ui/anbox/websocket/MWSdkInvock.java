/** Stand-in for the anbox cloud-device streaming SDK's callback interface (only the callbacks its caller implements). */
package com.zalrezo.gundam.fengwo.ui.anbox.websocket;

import android.widget.RelativeLayout;

public interface MWSdkInvock {
    void requestQualitySelectResult(int type);

    void operaAppResult(int type, String typeMsg, String msg);

    void startAppResult(MWYResultType type);

    void loading(RelativeLayout relativeLayout);
}
