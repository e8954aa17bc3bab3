/*
 * A full-screen popup that hosts a YDLCloudOrderListView over a dimmed background, and announces
 * each dismissal on the EventBus together with the index it was built with.
 */
package com.zalrezo.gundam.fengwo.ui.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.YDLCloudOrderListView;

import de.greenrobot.event.EventBus;


public class YDLCloudHomeTopPop extends PopupWindow {
    private Context context;
    private int index;
    public YDLCloudHomeTopPop(Context context,int index) {
        super(context);
        this.context = context ;
        this.index = index;
        // The content and window settings are applied in the constructor; the dismiss listener set
        // next has an empty body.
        setPopContentView();
        setOnDismissListener(dismissListener);
    }

    private void setPopContentView(){
        // Any exception during setup is printed and swallowed, leaving the popup with whatever
        // settings were applied before the failure.
        try{

            setContentView(new YDLCloudOrderListView(context,this));
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            // The ARGB colour is black with alpha 0x7f, which is 127 of 255 and about half
            // opacity, and it dims the screen behind the content.
            setBackgroundDrawable(new ColorDrawable(0x7f000000));
            setTouchable(true);
            setOutsideTouchable(true);
            setAnimationStyle(R.style.cloud_home_top_anim_style);
            setFocusable(true);
            update();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };
    @Override
    public void dismiss() {
        // Every call to dismiss posts CloudHookScriptDialogShow(true, index) after the window has
        // closed.
        super.dismiss();
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(true,index));
    }
}
