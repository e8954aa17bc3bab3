/*
 * A full-screen popup for adding a game on the cloud-hook home page. It wraps a
 * CloudHookAddGameView that reports item clicks through the given interface. One instance at a
 * time is held in a static field. show creates the popup and displays it; dismiss, whether reached
 * through closePop or directly, posts CloudHookScriptDialogShow(true, index) on the EventBus and
 * clears the field, so the next show builds a fresh popup.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookAddGameView;

import de.greenrobot.event.EventBus;

/**
 * @description 云控首页添加游戏View
 */
public class CloudHookAddGamePopupView extends PopupWindow {
    private CloudHookAddGameView.CloudHookAddItemClickInf mClickInf;
    /**
     * The instance shared by the static methods; show sets it and dismiss clears it.
     */
    private static CloudHookAddGamePopupView popupView;
    private int index;

    public CloudHookAddGamePopupView(Context context, CloudHookAddGameView.CloudHookAddItemClickInf clickInf, int index) {
        mClickInf = clickInf;
        this.index = index;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_cloud_hook_add_game_layout, null);

        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the popup through the static path, which dismisses
                // whichever instance is stored.
                closePop();
            }
        });

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.achagl_list_view);

        CloudHookAddGameView cloudHookAddGameView = new CloudHookAddGameView(context, mClickInf);
        // The add-game view is built with the callback given at construction and placed inside the
        // inflated list container.
        linearLayout.addView(cloudHookAddGameView);
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        update();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(true, index));
        // The field is cleared after the event is posted, so show never reuses a dismissed popup.
        popupView = null;
    }

    /**
     * Does nothing while a popup is showing. A stored instance that is not showing is shown again
     * with the context, callback and index it was built with, so the new arguments take effect
     * only when no instance exists. The context must be an Activity, because its decor view is the
     * anchor.
     */
    public static void show(Context context, CloudHookAddGameView.CloudHookAddItemClickInf mClickInf, int index) {
        if (popupView == null || !popupView.isShowing()) {
            if (popupView == null) {
                popupView = new CloudHookAddGamePopupView(context, mClickInf, index);
            }
            popupView.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public static void closePop() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }
}
