/*
 * Bottom-anchored, screen-wide floating dialog showing a message, an action button and an ignore
 * button. A static reference allows only one instance through show: show creates and displays one
 * only when none is held, and dismiss clears the reference so a later show can create another. The
 * action button dismisses and opens the VIP pay screen through IntentUtil. Ignore may post
 * VipEvent.showMsgClose before dismissing. While attached to a window the dialog is registered on
 * the default EventBus, so configuration-change events reapply its width and gravity.
 */
package com.zalrezo.gundam.vip.view.floatview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ScreenUtil;

import de.greenrobot.event.EventBus;

/**
 * 提示没有权限的状态view
 *
 */
public class VipPermStatueView extends VipBaseFloatView implements View.OnClickListener {

    private TextView mContentv;
    private TextView mOpenTv;
    private TextView mIgnoreTv;
    private TextView mTitleTv;
    private String name;
    private String btnName;
    /**
     * Set by show and cleared in dismiss. A second show while it is set is ignored, even if the
     * text differs.
     */
    private static VipPermStatueView vipPermStatueView;
    /**
     * Comes from the are argument. When true, ignoring does not post showMsgClose.
     */
    private boolean mFlag;

    public static void show(Context context,String title,String btnName,boolean are){
        if (vipPermStatueView==null){
            vipPermStatueView=new VipPermStatueView(context,title,btnName,are);
            vipPermStatueView.show();
        }

    }

    public static void dismissDialog(){
        if (vipPermStatueView!=null){
            vipPermStatueView.dismiss();
        }

    }

    /**
     * With this constructor mFlag stays false, and the instance is not stored in the static field.
     */
    public VipPermStatueView(Context context, String title,String strName) {
        super(context);
        name=title;
        btnName=strName;

    }
    public VipPermStatueView(Context context, String title,String strName,boolean are) {
        super(context);
        name=title;
        btnName=strName;
        mFlag=are;
    }
    @Override
    public void onClick(View v) {
        if(v.getId()== mOpenTv.getId()){
            // The button's current label picks the pay screen argument: the label "开通VIP" maps to
            // "开通", and any other label is passed as it is. dismiss runs first, which clears the
            // static reference.
            String name= mOpenTv.getText().toString();
            dismiss();
            if (name.equals("开通VIP")){
                IntentUtil.toVipHomeResultPayActivity(getContext(),"开通");
            }else {
                IntentUtil.toVipHomeResultPayActivity(getContext(),name);
            }
        }else if(v.getId()== mIgnoreTv.getId()){
            cancle();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        this.getWindow().setGravity(Gravity.BOTTOM);
        lp.width = ScreenUtil.getCurrentScreenWidth1(getContext());
        this.getWindow().setAttributes(lp);
        // The back key and outside touches do not close the dialog; only the two buttons, or
        // dismissDialog, do.
        setCancelable(false);
    }

    @Override
    protected void setView() {
        this.setContentView(R.layout.vip_float);
        mContentv = (TextView) this.findViewById(R.id.vip_content_tv);
        mOpenTv = (TextView) this.findViewById(R.id.vip_open_members_tv);
        mIgnoreTv = (TextView) this.findViewById(R.id.vip_ignore_tv);
        mTitleTv = (TextView) this.findViewById(R.id.vip_perm_title_tv);
        mIgnoreTv.setOnClickListener(this);
        mOpenTv.setOnClickListener(this);
        setText();
        mContentv.setText(name);
        mOpenTv.setText(btnName);
        // btnName must be non-null here. The title row stays visible only when the label is
        // exactly "开通VIP".
        if (!btnName.equals("开通VIP")){
            mTitleTv.setVisibility(View.GONE);
        }

    }

    private void setText() {

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach, paired with registering on attach, stops event delivery to a
        // dialog that is no longer on screen.
        EventBus.getDefault().unregister(this);
    }

    private void cancle() {
        if (!mFlag){
            EventBus.getDefault().post(new VipEvent.showMsgClose());
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        vipPermStatueView=null;

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }


    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread, so the window can be
     * changed here directly.
     */
    public void onEventMainThread(VipEvent.onConfigurationChangedEvent event) {
        resetSetWindowAttribute();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The width is applied again on every start, not only in onCreate, so it follows the
        // current screen width.
        resetSetWindowAttribute();

    }

    public void resetSetWindowAttribute() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        this.getWindow().setGravity(Gravity.BOTTOM);
        lp.width = ScreenUtil.getCurrentScreenWidth1(getContext());
        this.getWindow().setAttributes(lp);

    }
}
