/*
 * Builds the content of the large floating window in one of two ways, chosen by
 * Ones.MainfloatingShowType. Type 1 inflates a fixed layout and hands its RelativeLayout to
 * FloatingInterface1. Any other value inflates a FrameLayout and either builds a UI through myUI
 * from the file at myUIParam.viewMainPath, or, when that file is absent, shows only a background
 * and a small image. When the UI comes from the file, bindingEvent walks myui's parallel arrays
 * and attaches the myEvent* listeners. msgHandler applies incoming property messages to myui, and
 * the run-control and layout methods forward to FloatingShow, myEventClick or interface1,
 * depending on which of myui and interface1 exists.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.UI.myButton;
import com.zaldetec.kaifaban.guagua.UI.myCheck;
import com.zaldetec.kaifaban.guagua.UI.myEdit;
import com.zaldetec.kaifaban.guagua.UI.myEventClick;
import com.zaldetec.kaifaban.guagua.UI.myEventComboSelChange;
import com.zaldetec.kaifaban.guagua.UI.myEventListScroll;
import com.zaldetec.kaifaban.guagua.UI.myEventListSelChange;
import com.zaldetec.kaifaban.guagua.UI.myEventTextChange;
import com.zaldetec.kaifaban.guagua.UI.myEventTextFocusChange;
import com.zaldetec.kaifaban.guagua.UI.myEventTouch;
import com.zaldetec.kaifaban.guagua.UI.myGroup;
import com.zaldetec.kaifaban.guagua.UI.myImage;
import com.zaldetec.kaifaban.guagua.UI.myLabel;
import com.zaldetec.kaifaban.guagua.UI.myProperties;
import com.zaldetec.kaifaban.guagua.UI.myRadio;
import com.zaldetec.kaifaban.guagua.UI.myTab;
import com.zaldetec.kaifaban.guagua.UI.myUI;
import com.zaldetec.kaifaban.guagua.UI.myUIParam;
import com.zaldetec.kaifaban.guagua.UI.myWindow;
import com.zaldetec.kaifaban.guagua.floating.PopupImage.popupImage;

import java.io.File;

@SuppressLint("HandlerLeak")
public class FloatingInterface extends LinearLayout {
    /**
     * Assigned only outside type 1, so it stays null when MainfloatingShowType is 1; outRunPause
     * and outContinueRun check for that.
     */
    public myUI myui=null;
    public Context mContext=null;
    /**
     * Set by bindingEvent to the last entry of type 1 it finds; stays null when no UI file was
     * loaded.
     */
    public myWindow mWindow = null;	//a big window
    /**
     * Created only when MainfloatingShowType is 1; the script-info and layout calls below are
     * skipped while it is null.
     */
    public FloatingInterface1 interface1 = null;
    //应用收到的ui属性消息
    @SuppressLint("HandlerLeak")
    public final Handler msgHandler = new Handler(){
        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg){
            new myProperties(msg, myui, mContext).setPro();
        }
    };
    /**
     * Outside type 1 these start as the inflated layout's declared size, then bindingEvent
     * overwrites them with the scaled window size; in type 1 they stay 0.
     */
    public int viewWidth;
    public int viewHeight;

    @SuppressLint("SdCardPath")
    public FloatingInterface(final Context context) {
        super(context);

        mContext = context;
        ALog.i("------------MainfloatingShowType:"+Ones.MainfloatingShowType);
        LayoutInflater inflater;
        if (Ones.MainfloatingShowType == 1) {
            inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.guagua_floating_main, this);
            RelativeLayout mLayout = findViewById(R.id.big_window_layout1);
            TextView bw_title = findViewById(R.id.title);
            bw_title.setText(Ones.gcName);

            interface1 = new FloatingInterface1(mContext, mLayout, this);

        } else {
            int x_px;
            inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.guagua_floating_interface, this);

            FrameLayout mLayout = findViewById(R.id.big_window_layout);

            // Read from the inflated LayoutParams, so they hold the size declared in the XML, or a
            // negative constant if it uses match_parent or wrap_content.
            viewWidth = mLayout.getLayoutParams().width;
            viewHeight = mLayout.getLayoutParams().height;

            File file = new File(myUIParam.viewMainPath);
            myui = new myUI(mLayout, context);
            // The description file must exist as a regular file; a missing path or a directory
            // falls through to the fallback view.
            if (file.isFile()) {
                myui.createUI(myUIParam.viewMainPath, 0, false, false);
                myui.tabShow();
                // bindingEvent reads myui's viewType, viewPro and views arrays, so it can only run
                // after createUI has filled them.
                bindingEvent();
            } else {
                mLayout.setBackgroundResource(R.drawable.guagua_bk0);

                ImageView minButton = new ImageView(mContext);
                minButton.setImageResource(R.drawable.guagua_min0);
                minButton.setId(3000);
                mLayout.addView(minButton);
                // Divides the layout width by pcToPhoneZoom, the inverse of the scaling in
                // bindingEvent. For example, a width of 600 with a zoom of 1.5 gives 400, so the
                // 24x24 image sits at x=376, y=0, against the right edge.
                x_px=(int)(viewWidth/ myUIParam.pcToPhoneZoom);
                myui.setMyViewRect(minButton, x_px-24,0,24,24);
                minButton.setOnClickListener(new myEventClick(myui));
            }
        }

    }
    /**
     * Walks viewType, viewPro and views in step by index; viewType picks the class to cast
     * viewPro[i] or views[i] to. Most types get a listener only when their entry names a matching
     * event. Radios always get a click listener, lists get item-click and scroll listeners, combos
     * get a selection listener, and tab children get click listeners, all without any name check.
     * Types outside 1 to 11 get nothing. Every listener receives the same myui to dispatch
     * through.
     */
    private void bindingEvent(){ //绑定ui事件
        int viewNum=myui.viewType.length;
        int i;
        for(i=0;i<viewNum;i++){
            if(myui.viewType[i]==1){ //窗口ui
                mWindow=(myWindow) myui.viewPro[i];
                // Converts the window size to phone pixels. For example, 400x300 with a zoom of
                // 1.5 gives 600x450; when several type 1 entries exist, the last one wins.
                viewWidth = (int) (mWindow.width*myUIParam.pcToPhoneZoom);  //转换到手机分辨率下的大小
                viewHeight = (int) (mWindow.height*myUIParam.pcToPhoneZoom);
                // One touch listener covers down, up and move, so it is attached if any of the
                // three names is non-empty.
                if(mWindow.downEvent.length()>0||mWindow.upEvent.length()>0||mWindow.moveEvent.length()>0){
                    myui.views[i].setOnTouchListener(new myEventTouch(myui));
                }
            }else if(myui.viewType[i]==2){
                myButton mButton=(myButton) myui.viewPro[i];
                if(mButton.clickEvent.length()>0){
                    myui.views[i].setOnClickListener(new myEventClick(myui));
                }
                if(mButton.downEvent.length()>0||mButton.upEvent.length()>0||mButton.moveEvent.length()>0){
                    myui.views[i].setOnTouchListener(new myEventTouch(myui));
                }
            }else if(myui.viewType[i]==3){
                myRadio mRadio=(myRadio) myui.viewPro[i];
                myui.views[i].setOnClickListener(new myEventClick(myui));
                if(mRadio.downEvent.length()>0||mRadio.upEvent.length()>0||mRadio.moveEvent.length()>0){
                    myui.views[i].setOnTouchListener(new myEventTouch(myui));
                }
            }else if(myui.viewType[i]==4){
                // The view is cast straight to EditText while the properties come from viewPro.
                // One focus listener serves both getFocus and loseFocus, and the text watcher is
                // given the edit's id.
                EditText mEdit=(EditText)myui.views[i];
                myEdit mEdit0=(myEdit)myui.viewPro[i];
                if(mEdit0.getFocus.length()>0||mEdit0.loseFocus.length()>0){
                    mEdit.setOnFocusChangeListener(new myEventTextFocusChange(myui));
                }
                if(mEdit0.textChangeEvent.length()>0){
                    mEdit.addTextChangedListener(new myEventTextChange(myui,mEdit0.id));
                }
            }else if(myui.viewType[i]==5){
                ListView mListView=(ListView)myui.views[i];
                mListView.setOnItemClickListener(new myEventListSelChange(myui));
                mListView.setOnScrollListener(new myEventListScroll(myui));
            }else if(myui.viewType[i]==6){
                myGroup mGroup=(myGroup)myui.viewPro[i];
                int j;
                // A group's own view gets no listener. Instead, each extra view among the first
                // mViewExNum entries whose parent id in viewExPIDs equals the group's id receives
                // the group's click and touch listeners.
                for(j=0;j<myui.mViewExNum;j++){
                    if(myui.viewExPIDs[j]==mGroup.id){
                        if(mGroup.clickEvent.length()>0){
                            (myui.viewExs[j]).setOnClickListener(new myEventClick(myui));
                        }
                        if(mGroup.downEvent.length()>0||mGroup.upEvent.length()>0||mGroup.moveEvent.length()>0){
                            (myui.viewExs[j]).setOnTouchListener(new myEventTouch(myui));
                        }
                    }
                }
            }else if(myui.viewType[i]==7){
                myLabel mLabel=(myLabel) myui.viewPro[i];
                if(mLabel.clickEvent.length()>0){
                    myui.views[i].setOnClickListener(new myEventClick(myui));
                }
                if(mLabel.downEvent.length()>0||mLabel.upEvent.length()>0||mLabel.moveEvent.length()>0){
                    myui.views[i].setOnTouchListener(new myEventTouch(myui));
                }
            }else if(myui.viewType[i]==8){
                myCheck mCheck=(myCheck) myui.viewPro[i];
                if(mCheck.clickEvent.length()>0){
                    myui.views[i].setOnClickListener(new myEventClick(myui));
                }
                if(mCheck.downEvent.length()>0||mCheck.upEvent.length()>0||mCheck.moveEvent.length()>0){
                    myui.views[i].setOnTouchListener(new myEventTouch(myui));
                }
            }else if(myui.viewType[i]==9){
                myImage mImage=(myImage) myui.viewPro[i];
                if(mImage.downEvent.length()>0||mImage.upEvent.length()>0||mImage.moveEvent.length()>0){
                    myui.views[i].setOnTouchListener(new myEventTouch(myui));
                }
                // A click listener is attached either when a click event is named or when the
                // image id is below 3005, so low-id images stay clickable without an event name.
                if(mImage.clickEvent.length()>0||mImage.id<3005){
                    myui.views[i].setOnClickListener(new myEventClick(myui));
                }
            }else if(myui.viewType[i]==10){
                Spinner mCombo = (Spinner) myui.views[i];
                mCombo.setOnItemSelectedListener(new myEventComboSelChange(myui));
            }else if(myui.viewType[i]==11){
                myTab mTab=(myTab) myui.viewPro[i];
                int j;
                // Every extra view whose parent id matches the tab's id gets a click listener,
                // with no check for an event name.
                for(j=0;j<myui.mViewExNum;j++){
                    if(myui.viewExPIDs[j]==mTab.id){
                        (myui.viewExs[j]).setOnClickListener(new myEventClick(myui));
                    }
                }

            }
        }
    }
    /**
     * Closes the popup image, shows the big window again, and reloads script info only when
     * Ones.createScript is false and interface1 exists (type 1 only). It then ends the script run
     * and resets run state in myEventClick.
     */
    public void outRunStop(){	//运行完成关闭浮窗
        popupImage.close(-1);
        FloatingShow.showBigWindow();
        if(!Ones.createScript && interface1!=null)
            interface1.loadScriptInfo();
        runScript.runEnd();
        myEventClick.setRunStop();
    }
    /**
     * Pause and continue reach myEventClick only when myui exists, which happens outside type 1 in
     * both the file branch and the fallback branch.
     */
    public void outRunPause(boolean flag){
        if(myui!=null)
            myEventClick.outRunPause(myui, flag);
    }
    public void outContinueRun(boolean flag){
        if(myui!=null)
            myEventClick.outContinueRun(myui, flag);
    }
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Ones.MainfloatingShowType == 1) {
            FloatingShow.drawBigWindow1();
        } else if(FloatingShow.mBigWindowShow)
            FloatingShow.drawBigWindow();
    }

    /**
     * Both layout setters forward only to FloatingInterface1, so they do nothing unless the type 1
     * branch created interface1.
     */
    public void setLandscapeLayout(int width, int height) {
        if (interface1!=null && Ones.MainfloatingShowType == 1)
            interface1.setLandscapeLayout(width, height);
    }

    public void setVerticalscreenLayout(int width, int height) {
        if (interface1!=null && Ones.MainfloatingShowType == 1)
            interface1.setVerticalscreenLayout(width, height);
    }

}
