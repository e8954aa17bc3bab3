/*
 * Shows a floating text view on a window-manager overlay whose background is a colour or an image
 * file, and runs script-style event strings when the user touches it. The public setters only
 * queue numbered messages to msgHandler, which applies text, colour, size, background,
 * transparency and touchability changes on the thread that built the view. onTouchEvent records
 * touch positions in screen and view coordinates, runs the down, up and click event strings
 * through popupEvent, and, when moving is enabled, drags the window by rewriting mParams.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import butterknife.R;

import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.floating.PopupImage.popupEvent;

//弹出图片
@SuppressLint({"ViewConstructor", "HandlerLeak"})
public class FloatingPopupImage extends LinearLayout {

    // Cached pixel height; 0 means not yet resolved, so getStatusBarHeight tries again on each
    // call while it stays 0.
    private int statusBarHeight = 0;
    private WindowManager mWindowManager;
    // Layout params given at construction; only dragging writes to these, while setTrans and
    // setEvent act on the params passed to them.
    private WindowManager.LayoutParams mParams;
    private Context mContext;
    public int viewWidth = 0;
    public int viewHeight = 0;
    private float xInScreen;
    private float yInScreen;
    private float xDownInScreen;
    private float yDownInScreen;
    private float xInView;
    private float yInView;
    // Event strings default to empty, which the touch code treats as no action.
    private String mEventDown = "";
    private String mEventUp = "";
    private String mEventClick = "";
    // Whether dragging moves the window; set together with an event string by setEvent types 3 to
    // 5.
    private boolean mEventMove = false;
    private int mID = 0;

    // An empty back leaves the layout's own background, a value starting with RGB( becomes a solid
    // colour, and anything else is decoded as an image file path, with a failed decode leaving the
    // background unchanged.
    public FloatingPopupImage(Context context, String back, int id, WindowManager.LayoutParams params) {
        super(context);
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams = params;
        mID = id;
        LayoutInflater.from(context).inflate(com.zalrezo.gundam.R.layout.guagua_floating_popup_image, this);
        TextView textView = (TextView)findViewById(R.id.text);
        if (!back.equals("")) {
            if (back.startsWith("RGB(")) {
                textView.setBackgroundColor(Util.getColor(back));
            } else {
                Bitmap bmp = BitmapFactory.decodeFile(back);
                if (bmp != null) {
                    textView.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                }
            }
        }
    }

    // Each setter posts a message whose arg1 picks the branch in msgHandler, so callers on other
    // threads never touch the view directly.
    public void setTitle(String value) {
        Message msg = msgHandler.obtainMessage();
        msg.arg1 = 1;
        msg.obj = value;
        msgHandler.sendMessage(msg);
    }

    public void setFontColor(String value) {
        Message msg = msgHandler.obtainMessage();
        msg.arg1 = 2;
        msg.obj = value;
        msgHandler.sendMessage(msg);
    }

    public void setFontSize(int value) {
        Message msg = msgHandler.obtainMessage();
        msg.arg1 = 3;
        msg.obj = value;
        msgHandler.sendMessage(msg);
    }

    public void setBack(String value) {
        Message msg = msgHandler.obtainMessage();
        msg.arg1 = 4;
        msg.obj = value;
        msgHandler.sendMessage(msg);
    }

    // value is a transparency percentage; msgHandler turns it into alpha, so 25 gives 1 - 25/100.0
    // = 0.75.
    public void setTrans(WindowManager.LayoutParams params, int value) {
        Message msg = msgHandler.obtainMessage();
        msg.arg1 = 5;
        msg.arg2 = value;
        msg.obj = params;
        msgHandler.sendMessage(msg);
    }

    // Types 0, 1 and 2 set the down, up and click strings with moving off; types 3, 4 and 5 set
    // the same strings with moving on. Any other type changes no field but still posts the
    // touchability update.
    public void setEvent(WindowManager.LayoutParams params, int type, String value) {
        if (type == 0) {
            mEventDown = value;
            mEventMove = false;
        } else if (type == 1) {
            mEventUp = value;
            mEventMove = false;
        } else if (type == 2) {
            mEventClick = value;
            mEventMove = false;
        } else if (type == 3) {
            mEventDown = value;
            mEventMove = true;
        } else if (type == 4) {
            mEventUp = value;
            mEventMove = true;
        } else if (type == 5) {
            mEventClick = value;
            mEventMove = true;
        }
        Message msg = msgHandler.obtainMessage();
        msg.arg1 = 6;
        msg.obj = params;
        msgHandler.sendMessage(msg);
    }

    // Created without a looper argument, so it runs on the looper of the thread that constructs
    // this view.
    private final Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TextView textView = findViewById(R.id.text);
            if (msg.arg1 == 1) {
                textView.setText((String)msg.obj);
            } else if (msg.arg1 == 2) {
                textView.setTextColor(Util.getColor((String)msg.obj));
            } else if (msg.arg1 == 3) {
                textView.setTextSize((Integer)msg.obj);
            } else if (msg.arg1 == 4) {
                String value = (String)msg.obj;
                if (value.startsWith("RGB(")) {
                    textView.setBackgroundColor(Util.getColor(value));
                } else {
                    Bitmap bmp = BitmapFactory.decodeFile(value);
                    if (bmp != null) {
                        textView.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
                    }
                }
            } else if (msg.arg1 == 5) {
                int trans = msg.arg2;
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) msg.obj;
                // The 100.0f divisor keeps the division in floating point; integer division would
                // give 0 for any value below 100.
                params.alpha = 1 - trans / 100.0f;
                WindowManager windowManager = FloatingShow.getWindowManager(mContext);
                windowManager.updateViewLayout(FloatingPopupImage.this, params);
            } else if (msg.arg1 == 6) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) msg.obj;
                WindowManager windowManager = FloatingShow.getWindowManager(mContext);
                // With no event string and no dragging, FLAG_NOT_TOUCHABLE lets touches pass
                // through to windows below; otherwise the overlay receives touches but still takes
                // no key focus.
                if (mEventDown.equals("") && mEventUp.equals("") && mEventClick.equals("") && !mEventMove) {
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                } else {
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                }
                windowManager.updateViewLayout(FloatingPopupImage.this, params);
            }
        }
    };

    // Returning true for every action keeps the move and up events coming after a down.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                // Both view and screen y subtract the status bar height, so the offsets cancel
                // when updateViewPosition takes their difference.
                yInView = event.getY() - getStatusBarHeight();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY() - getStatusBarHeight();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - getStatusBarHeight();
                if (mEventDown != null && !mEventDown.equals("")) {
                    Util.toastMsg("执行弹出图片按下事件,ID=" + mID);
                    popupEvent.run(mEventDown, mID);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - getStatusBarHeight();
                if (mEventMove) {
                    // Dragging starts only after more than 2 pixels of travel on either axis from
                    // the down point.
                    if (Math.abs(xDownInScreen - xInScreen) > 2 || Math.abs(yDownInScreen - yInScreen) > 2) {
                        updateViewPosition();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mEventUp != null && !mEventUp.equals("")) {
                    Util.toastMsg("执行弹出图片弹起事件,ID=" + mID);
                    popupEvent.run(mEventUp, mID);
                }
                // xInScreen changes only on moves, so a down followed by an up with no move always
                // counts as a click; a drag from 100 to 103 on x does not.
                if (Math.abs(xDownInScreen - xInScreen) < 3 && Math.abs(yDownInScreen - yInScreen) < 3) {
                    if (mEventClick != null && !mEventClick.equals("")) {
                        Util.toastMsg("执行弹出图片单击事件,ID=" + mID);
                        popupEvent.run(mEventClick, mID);
                    }
                }
                break;
        }
        return true;
    }

    // Puts the touch point back under the finger: with rawY 500, view y 20 and bar height 60,
    // yInScreen 440 minus yInView -40 gives 480, and subtracting 60 sets y to 420.
    private void updateViewPosition() {
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView) - getStatusBarHeight();
        mWindowManager.updateViewLayout(this, mParams);
    }

    // Reads the bar height through reflection on the platform's internal dimension class; if that
    // fails the error is printed and 0 is returned, so no offset is applied.
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int statusBarHeightId = (int) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return statusBarHeight;
    }
}
