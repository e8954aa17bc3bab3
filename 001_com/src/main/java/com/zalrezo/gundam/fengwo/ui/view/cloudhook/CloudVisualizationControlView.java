/*
 * A draggable floating control bar with three buttons. The back and finish-login buttons each post
 * a CloudVisualizationControlViewEvent on the default EventBus, and the third opens the
 * use-instructions dialog. Dragging works through the margins of the bar's own
 * RelativeLayout.LayoutParams: onInterceptTouchEvent takes the gesture from the buttons once the
 * finger moves sideways, onTouchEvent moves the bar in steps, and on release the bar snaps to the
 * nearer side edge. Dragging works only after setCompleteClickable(true), because onTouchEvent
 * checks the isClick flag that method sets. Each time the bar is attached, a CountDownTimer
 * disables the back button for five seconds, and detaching cancels that timer.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.ui.view.dialog.YDLUseInstructionsDialog;

import de.greenrobot.event.EventBus;

public class CloudVisualizationControlView extends RelativeLayout {

    /**
     * Left and top offset of the bar in pixels. Both start at 0, change only through drag steps
     * and the release snap, and are then copied into the margins.
     */
    private int posX,posY;

    private ImageView backBtn;

    private ImageView comLoginBtn;

    private ImageView viewInstrotructionBtn;

    private CountDownTimer timer;

    /**
     * Raw screen position of the last ACTION_DOWN, used to tell a sideways move or a tap apart
     * from a drag.
     */
    float downX,downY;

    private boolean isMove;

    /**
     * Raw finger position where the last drag step was applied. A new step is taken only when the
     * finger is more than 25 pixels away from it.
     */
    private float mLastX;

    /**
     * The bar's own layout params. Their margins are rewritten on every drag step and on release,
     * and setLayoutParams is called again each time to apply them.
     */
    private RelativeLayout.LayoutParams mainLayoutParam;

    private float mLastY;

    private int mScreenWidth=0;

    private int mScreenHeight=0;

    /**
     * Holds the last setCompleteClickable argument and is false by default. While it is false,
     * onTouchEvent ignores every event and returns false, so the bar cannot be dragged.
     */
    private boolean isClick;

    public CloudVisualizationControlView(Context context) {
        super(context);
        initView();
        initListener();
    }

    public CloudVisualizationControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListener();
    }
    public void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cloud_visualization_control_layout,this,true);
        setScreenXY();
        mainLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(mainLayoutParam);
        backBtn=(ImageView) findViewById(R.id.vcvcl_back_btn);

        comLoginBtn=(ImageView) findViewById(R.id.vcvcl_com_login_btn);

        viewInstrotructionBtn=(ImageView) findViewById(R.id.vcvcl_use_instrotructiong_iv);

    }
    private void initListener()
    {
        // The listener does nothing, but registering it makes the bar clickable. As a result
        // super.onTouchEvent returns true on ACTION_DOWN, and later MOVE and UP events keep
        // reaching onTouchEvent while isClick is true.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                backEvent();
            }
        });
        comLoginBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                comLoginEvent();
            }
        });
        viewInstrotructionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewInstrotructionEvent();
            }
        });
    }
    private void viewInstrotructionEvent()
    {
        YDLUseInstructionsDialog.showDialog(getContext());
    }
    private void comLoginEvent()
    {
        // TYPE_COMPLETE is posted for finish-login and TYPE_BACK for back; receivers tell the
        // buttons apart only by this type.
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationControlViewEvent(CloudHookEvent.CloudVisualizationControlViewEvent.TYPE_COMPLETE));
    }
    private void backEvent()
    {
        EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationControlViewEvent(CloudHookEvent.CloudVisualizationControlViewEvent.TYPE_BACK));
    }
    /**
     * Enables or disables the finish-login button and switches its image. The same flag also turns
     * dragging of the whole bar on or off.
     */
    public void setCompleteClickable(boolean isclick)
    {
        comLoginBtn.setImageResource(isclick? R.drawable.fw_xby_float_finish_login: R.drawable.fw_xby_float_finish_login_disabled);
        comLoginBtn.setClickable(isclick);
        comLoginBtn.setEnabled(isclick);
        isClick=isclick;
    }
    /**
     * 脚本运行中的提示: 这个控制条没有运行中的视图, 云调量画面调用时不变
     */
    public void showControlRunView()
    {
    }
    public void hideControlRunView()
    {
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("tracer", "mainLayout location --- 1: "+mainLayoutParam.leftMargin+ "  " + mainLayoutParam.topMargin+"   "+mainLayoutParam.rightMargin+ "   "+mainLayoutParam.bottomMargin);
                // Screen size is read again on every press, so the margin and snap math use the
                // current display size.
                setScreenXY();
                //记录上一次触摸的位置
                mLastX = ev.getRawX();
                mLastY = ev.getRawY();
                //记录按下时的位置
                downX=ev.getRawX();
                downY=ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                // Only the horizontal distance from the press is checked. Returning true takes the
                // rest of the gesture from the child buttons, so the button under the finger does
                // not get its click.
                if(Math.abs(downX-ev.getRawX())>3)//当移动的距离大于3时 拦截子控件的事件 直接onTouch到该控件
                {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;
        if (isClick)
        {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:
                    //获取到手指处的横坐标和纵坐标
                    float x = event.getRawX();
                    float y = event.getRawY();
                    //计算移动的距离
                    float dx = Math.abs(mLastX - x);
                    float dy = Math.abs(mLastY - y);
                    // Example: with mLastX at 100, a finger at 120 changes nothing. At 130, dx is
                    // 30, posX grows by 30 and mLastX becomes 130, so the bar follows in steps
                    // larger than 25 pixels.
                    if (dx > 25 || dy > 25) {
                        if(!isMove){
                            isMove = true;
                        }
                        //计算偏移量，刷新视图
                        int tranX = (int) (event.getRawX() - mLastX);
                        int tranY = (int) (event.getRawY() - mLastY);
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        posX=posX+tranX;
                        posY=posY+tranY;
                        mainLayoutParam.leftMargin = posX;
                        mainLayoutParam.topMargin = posY;
                        // Right and bottom margins are kept as the space left to the screen edges,
                        // so all four margins describe the same position.
                        mainLayoutParam.rightMargin = mScreenWidth - mainLayoutParam.leftMargin - getWidth();
                        mainLayoutParam.bottomMargin = mScreenHeight - mainLayoutParam.topMargin - getHeight();
                        setLayoutParams(mainLayoutParam);
                        mLastX = (int)event.getRawX();
                        mLastY = (int) event.getRawY();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    Log.d("tracer","mainLayout location: "+this.mainLayoutParam.leftMargin+ "  " + mainLayoutParam.topMargin+"   "+mainLayoutParam.rightMargin+ "   "+mainLayoutParam.bottomMargin);
                    Log.d("tracer","mainLayout Size : "+(mainLayoutParam.bottomMargin-mainLayoutParam.topMargin)+":"+getHeight()+":"+getWidth()+":"+mScreenHeight+":"+mScreenWidth);
                    // A release within 2 pixels of the press on both axes counts as a tap. It
                    // returns false without snapping and without calling super.
                    if(Math.abs(downX-event.getRawX())<2&&Math.abs(downY-event.getRawY())<2)
                    {
                        return consume;
                    }
                    // posY is clamped to the range 0 to screen height minus bar height, so
                    // vertically the bar stays fully on screen.
                    if (posY <= 0) {
                        posY= 0;
                    } else if (posY > (mScreenHeight-getHeight())) {
                        posY = mScreenHeight-getHeight();
                    }
                    // The bar snaps to whichever side its left offset is nearer. Example: with a
                    // screen 1080 wide and a bar 200 wide, posX 600 is at least 540, so posX
                    // becomes 880 and the right margin becomes 0.
                    if (posX >= mScreenWidth / 2) {
                        posX = mScreenWidth-getWidth();
                        mainLayoutParam.leftMargin = posX;
                        mainLayoutParam.topMargin = (posY>=0?posY:0);
                        mainLayoutParam.rightMargin = mScreenWidth - mainLayoutParam.leftMargin - getWidth();
                        mainLayoutParam.bottomMargin = mScreenHeight - mainLayoutParam.topMargin - getHeight();
                        setLayoutParams(mainLayoutParam);
                    }else
                    {
                        posX=0;
                        mainLayoutParam.leftMargin = posX;
                        mainLayoutParam.topMargin = (posY>=0?posY:0);
                        mainLayoutParam.rightMargin = mScreenWidth - mainLayoutParam.leftMargin - getWidth();
                        mainLayoutParam.bottomMargin = mScreenHeight - mainLayoutParam.topMargin - getHeight();
                        setLayoutParams(mainLayoutParam);


                    }
                    Log.d("tracer","mainLayout location --- 2: "+this.mainLayoutParam.leftMargin+ "  " + mainLayoutParam.topMargin+"   "+mainLayoutParam.rightMargin+ "   "+mainLayoutParam.bottomMargin);
                    break;
            }

            consume = super.onTouchEvent(event);
        }
        return consume;
    }
    /**
     * Disables the back button for the given number of milliseconds. The timer is built only when
     * none exists, so while one is kept, a later call reuses the first duration.
     * onDetachedFromWindow drops the timer, so the next attach builds a fresh one.
     */
    public void setTime(long secondMillons) {
        if (backBtn!=null)
        backBtn.setEnabled(false);
        if (timer == null) {
            timer = new CountDownTimer(secondMillons, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (backBtn!=null)
                    backBtn.setEnabled(true);
                }
            };
        }

        timer.start();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach restarts the five-second lock on the back button.
        setTime(5000);
    }
    /**
     * Stores the display size in pixels, which the drag margins and the edge snap are measured
     * against.
     */
    public void setScreenXY()
    {
        Log.i("tracer","setScreenXY");
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
    }
}
