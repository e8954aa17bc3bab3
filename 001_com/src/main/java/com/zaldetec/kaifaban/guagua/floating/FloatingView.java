/*
 * Shows a draggable floating icon that displays memory use or a remote rate, and turns taps on it
 * into starting, stopping or opening the script controls. The static helpers post arg1 codes 100
 * to 102 to the shared static handler, which is the msgHandler of the most recently built view;
 * msgHandler also takes codes 1 to 8 from other classes. A background thread started in the
 * constructor ticks about once a second, warns about upside-down rotation while a script runs, and
 * after an idle count posts code 1 so the icon snaps to a screen edge. Dragging moves the window
 * through mParams, so setParams must be called before any touch or snap.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.lanberix.assistant.sandbox.data.AppInfo;
import com.lanberix.assistant.ui.activity.OneStartUpActivity;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.activity.ReturnAppActivity;
import com.zaldetec.kaifaban.guagua.UI.myEventClick;
import com.zaldetec.kaifaban.guagua.UI.myUIParam;
import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;
import com.zaldetec.kaifaban.guagua.guagua;
import com.drasalia.basecommonlib.BmConstant;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 悬浮窗
 *
 */
@SuppressLint("HandlerLeak")
public class FloatingView extends LinearLayout {
    /**
     * Static and overwritten by each new instance; openMainWindow passes it to
     * FloatingShow.createBigWindow.
     */
    public static Context mContext;//上下文

    private static boolean mLeftLayout = true;

    /**
     * The thread runs the rotation check only when this is a multiple of 3, so roughly every third
     * second.
     */
    private static int mJiShi = 0;// 吸附线程每秒计数一次
    /**
     * Set by code 5 and cleared by code 6; while true, code 4 does not overwrite the remote rate
     * with the memory figure.
     */
    private static boolean showRemote = false;//是否正在远程
    /**
     * Read once in the constructor and used as the divisor in showMemory, so it must be non-zero.
     */
    private static int mCountMemory;//保存系统总内存

    private static List<AppInfo> packages;
    public static String mTopApp = "";//当前顶层应用包名

    /**
     * Counts stop taps in a row; opening the big window resets it, and a value above 2 triggers
     * outRunStop.
     */
    private static int mStopNum = 0;//连续停止计次
    private static long mYouHua;

    public WindowManager windowManager;
    /**
     * Static and reassigned by every constructor. It is null until the first view exists, which is
     * why each static sender checks it.
     */
    public static Handler mHandler;

    /**
     * Touch offset inside the view at ACTION_DOWN, subtracted in updateViewPosition so the grab
     * point stays under the finger.
     */
    private float xInView;
    private float yInView;
    //点击时坐标
    private float xDownInScreen;
    private float yDownInScreen;
    //手指移动时坐标
    private float xInScreen;
    private float yInScreen;

    //自己的布局左上角坐标改变由这里：updateViewPosition（）设置进去的
    public WindowManager.LayoutParams mParams;

    public static int screenWidht;
    public static int screenHeight;
    /**
     * Cached once by getStatusBarHeight and used in the bottom-edge snap test.
     */
    public static int statusBarHeight;

    /**
     * The thread posts the snap when mAdsorptiontime equals twice this value, so 3 gives about six
     * idle ticks.
     */
    public static int adsorptionTime = 3;     // 吸附等待时长
    /**
     * Reset by dragging and unsnapping. It is compared with equality, so each reset allows one
     * snap request.
     */
    public static int mAdsorptiontime = 0;    // 吸附计数
    /**
     * True only while snapped. It is set in adsorptionEdges when the window actually shrinks and
     * cleared in noAdsorptionEdges; the thread counts only while it is false.
     */
    public boolean adsorptionEdges = false;   //吸附边缘状态
    static int viewWidth;
    private static int viewHeight;
    /**
     * Full window side before zoom, equal to 1.5 times half the layout height. For example, a
     * height of 100 gives viewHeight 50 and mViewSize 75; a snapped window uses half of this.
     */
    public static int mViewSize;

    public static TextView tv1;

    /**
     * Remembers an upside-down warning, so the "correct direction" toast appears once after the
     * device turns back.
     */
    private static boolean rotationErr = false;

    /**
     * Set by setRunState and setRunStop. It decides whether a tap stops the script and changes
     * what a tap right after unsnapping does.
     */
    private boolean mRunState = false;     //脚本是否正在运行
    public static FrameLayout mView;
    /**
     * True when ACTION_DOWN just unsnapped the icon; with mRunState set, that tap only shows a
     * toast instead of stopping.
     */
    private boolean twoClick = false;

    /**
     * 停止脚本
     */
    public static void stopScript() {
        // Posts arg1 100, which runs only the shared teardown in msgHandler, on the handler's own
        // thread.
        if (mHandler !=null){
            Message message =FloatingView.mHandler.obtainMessage();
            message.arg1=100;
            FloatingView.mHandler.sendMessage(message);
        }
    }
    /**
     * 发送返回应用
     */
    public static void sendReturnApp(){
        // Posts arg1 101: teardown, then notify OneStartUpActivity and launch ReturnAppActivity.
        if (mHandler !=null){
            Message message =FloatingView.mHandler.obtainMessage();
            message.arg1=101;
            FloatingView.mHandler.sendMessage(message);
        }
    }

    /**
     * 暂停脚本
     */
    public static void pauseScript(){
        // Posts arg1 102: the same as 101, but sends code 11 instead of 10.
        if (mHandler !=null){
            Message message =FloatingView.mHandler.obtainMessage();
            message.arg1=102;
            FloatingView.mHandler.sendMessage(message);
        }
    }
    
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the view, and every branch below runs there. It dispatches on arg1 only.
     */
    @SuppressLint("HandlerLeak")
    public final Handler msgHandler = new Handler() {
        
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
            	case 1://开始吸附边
            		adsorptionEdges();//悬浮图标
                    break;
                case 2://设置大窗口文件数据
                	FloatingShow.updateBigWidow((String)msg.obj);//设置大窗口文件数据
                    break;
                case 3://设置分辨率
                	FloatingShow.setResolution((String)msg.obj);
                	int mRemoteSleepTime = msg.arg2;
                    break;
                case 4:
                	// A periodic memory refresh is ignored while the remote rate is on display.
                	if(!showRemote){
                	    showMemory();
                    }
                    break;
                case 5://点击远程发送休眠时间
                    showRemote=true;
                    showRemoteSleep(msg.arg2);
                    break;
                case 6://本地显示内存
                    showRemote = false;
                    showMemory();
                    break;
                case 7://重新移动小窗口
                	// obj must be an Integer here, or the cast fails.
                	FloatingShow.moveSmallWindow(msg.arg2,(Integer)msg.obj);
                    break;
				case 8://打开网站
                    Util.openURL((String)(msg.obj));
					break;
                case 100:
                case 101:
                case 102:
                    // Codes 100 to 102 share this teardown. It clears the one-start flag, sends
                    // code 100 to the big window's interface handler and hides both windows, so
                    // FloatingShow.bigWindow must exist. Code 100 stops after this.
                    Ones.scriptOneStartUp = false;
                    Message message = FloatingShow.bigWindow.interface1.msgHandler.obtainMessage();
                    message.arg1 = 100;
                    FloatingShow.bigWindow.interface1.msgHandler.sendMessage(message);
                    FloatingShow.hideBigWindow();
                    FloatingShow.hideSmallWindow();
                    ALog.e("===================== 执行 101");
                    //返回应用
                    if (msg.arg1 == 101) {
                        OneStartUpActivity.msgHandler.sendEmptyMessage(10);
                        Intent startMain = new Intent();
                        startMain.setClass(Ones.context, ReturnAppActivity.class);
                        // NEW_TASK is needed to start an activity from a context that is not an
                        // Activity.
                        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Ones.context.startActivity(startMain);
                    }
                    //暂停
                    if (msg.arg1 == 102) {
                        OneStartUpActivity.msgHandler.sendEmptyMessage(11);
                        Intent startMain = new Intent();
                        startMain.setClass(Ones.context, ReturnAppActivity.class);
                        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Ones.context.startActivity(startMain);
                    }
                    break; 
            }
        }
    };

    //初始化
    public FloatingView(Context context) {
        super(context);
        mContext = getContext();
        // Lets the static stop, return and pause helpers reach this instance's handler.
        mHandler = msgHandler;// 把客户窗口的消息循环持有
        mCountMemory = Util.getTotalMemory();

        // Called for its side effect of caching statusBarHeight; the return value is dropped.
        getStatusBarHeight();

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.guagua_floating_view, this);//将布局和悬浮窗连接在一块
        ALog.i("yunshouji 100");
        mView = (FrameLayout) findViewById(R.id.small_window_layout);
        // Half of the layout's declared size; for this to work the layout must give fixed pixel
        // sizes rather than match or wrap values.
        viewWidth = mView.getLayoutParams().width/2;
        viewHeight = mView.getLayoutParams().height/2;
        mViewSize = (int)(viewHeight * 1.5);

        tv1 = (TextView) mView.findViewById(R.id.textView1);
        tv1.setGravity(Gravity.CENTER);
        TextPaint paint = tv1.getPaint();
        paint.setFakeBoldText(true);
        ALog.i("yunshouji 101");
        // Puts the label a fifth of the way down the unsnapped window, with half its height.
        setMyViewRect(tv1,0, mViewSize / 5, mViewSize, mViewSize/2);
        ALog.i("yunshouji 102");
        setBackgroundResource(BmConstant.XF_ICON);
        ALog.i("yunshouji 103");
        // The Thread subclass is used only as a Runnable inside a new Thread. Its loop has no exit
        // condition.
        adsorptionThread mAdsorption = new adsorptionThread();
        new Thread(mAdsorption).start();//线程 吸附边缘
        ALog.i("yunshouji 104");
    }

    public void setRunState() {
        mRunState = true;
        setBackgroundResource(R.drawable.guagua_xf_stop);
    }

    public void setRunStop() {
        mRunState = false;
        setBackgroundResource(BmConstant.XF_ICON);
    }
    
    private void showRemoteSleep(int mSleep) {
        tv1.setTextColor(Color.rgb(255, 255, 255));
        // Shows 1000 divided by mSleep, cut (not rounded) to one decimal. For example, 300 gives
        // 3.3333333, shown as "3.3"; 600 gives "1.6". A value of 0 gives Infinity, which has no
        // dot and is shown whole.
        float msec = 1000/(float) mSleep;
        String tpstr = msec + "";
        if(tpstr.indexOf(".")!=-1){
        	tpstr = tpstr.substring(0, tpstr.indexOf(".")+2);
        }
        tv1.setText(tpstr);
    }

    private void showMemory(){
        int availMemory = Util.getAvailMemory();
        // Used percentage with integer division. With a total of 4000 and 1000 free, this gives
        // 100 - 25 = 75 (white); with 600 free, it gives 85 (red).
        int memory = (100 - ((availMemory * 100) / mCountMemory));
        tv1.setText(memory+ "");
        if(memory< 80){
            tv1.setTextColor(Color.rgb(255, 255, 255));
        }else{
            tv1.setTextColor(Color.rgb(255, 0, 0));
        }
    }

    private final class adsorptionThread extends Thread {
        @Override
        public void run() {
            int rotation;
            
            while (true) {
            	// On an emulator, this rewrites the emulator-type file each tick with a landscape
            	// or portrait label, but only on SDK 19 with the matching brand. It runs before
            	// the try and has no null check on Ones.activity.
            	if(Ones.emulator){
            		rotation = Ones.activity.getWindowManager().getDefaultDisplay().getRotation();
            		if (Build.VERSION.SDK.equals("19") && Build.BRAND.equals("huawei") ) {
	            		if(rotation!=Surface.ROTATION_90&&rotation!=Surface.ROTATION_270){
	            			MyFileHoop.writeFile(Ones.sdFilePath + "/工程文件/模拟器类型.pz", "叶子猪横屏",false);
	                    }else{
	                    	MyFileHoop.writeFile(Ones.sdFilePath + "/工程文件/模拟器类型.pz", "叶子猪竖屏",false);
	                    }
	            	}
            	}
            		
            	try { // 运行中检查屏幕方向
                    if (Ones.activity != null) { 
                        // Every third tick, and not on an emulator, the check runs only while
                        // either the recorded script or this view reports running.
                        if (mJiShi % 3 == 0 && !(Ones.emulator)) {
                            if (myEventClick.mRunState ||mRunState ) {
                                rotation = Ones.activity.getWindowManager().getDefaultDisplay().getRotation();//旋转屏幕
                                // Rotations 0 and 90 are accepted; 180 and 270 repeat the warning
                                // on every check until the device is turned back.
                                switch (rotation) {
                                    case Surface.ROTATION_0:  //0 竖屏
                                        if (rotationErr ) {
                                            rotationErr = false;
                                            Util.toastMsg("方向正确\n可以正常运行");
                                        }
                                        break;
                                    case Surface.ROTATION_90:  //1
                                        if (rotationErr ) {
                                            rotationErr = false;
                                            Util.toastMsg("方向正确\n可以正常运行");
                                        }
                                        break;
                                    case Surface.ROTATION_180://2
                                        Util.toastMsg("手机方向上下颠倒\n请更改手机方向");
                                        rotationErr = true;
                                        break;
                                    case Surface.ROTATION_270://3
                                        Util.toastMsg("手机方向上下颠倒\n请更改手机方向");
                                        rotationErr = true;
                                        break;
                                }
                            }
                        }
                    }
                    
                	// An interruption is only logged, and the loop goes on counting.
                	sleep(1000); // 设置线程休眠时间
                } catch (InterruptedException e) {
                    ALog.i("-----暂停错误-----");
                }
                mJiShi++;
                // Idle time counts only while the icon is unsnapped and the small window is
                // showing.
                if (!(adsorptionEdges) && FloatingShow.smallWindow != null && FloatingShow.mSmallWindowShow) {

                    if (mAdsorptiontime == (adsorptionTime * 2)) {
                        // Snapping resizes the window, so it is posted to msgHandler and runs on
                        // the thread that built the view, not on this background thread. The
                        // flag is set there, only when the icon really snaps.
                        Message message = msgHandler.obtainMessage();
                        message.arg1 = 1;
                        msgHandler.sendMessage(message);

                    }
                    mAdsorptiontime++;

                }
            }
        }
    }

    private void getRunApp() {
    }

    /**
     * 旋转屏幕
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A window that is already snapped is snapped again against the new display size.
        if (adsorptionEdges) {
            adsorptionEdges();
        }
        String zpath = Ones.sdFilePath + "/工程文件/用户配置/触摸方式.txt";
        MyFileHoop.readFile(zpath);

        if (Ones.activity == null) {
            return;
        }

        // Rotations 0 and 180 set mScreenOrient to 1, and 90 and 270 set it to 0.
        int rotation = Ones.activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
        case Surface.ROTATION_0:
        	Ones.mScreenOrient = 1;  
            break;  
        case Surface.ROTATION_90:  
        	Ones.mScreenOrient = 0;  
            break;  
        case Surface.ROTATION_180:  
        	Ones.mScreenOrient = 1;  
            break;  
        case Surface.ROTATION_270:  
        	Ones.mScreenOrient = 0;  
            break;  
        }  

        // The second argument is 1 when the project resolution is landscape. The first is 1 when
        // the screen orientation matches the project's. For example, rotation 90 with a landscape
        // project gives (1,1), and rotation 0 with a portrait project gives (1,0).
        guagua gg = new guagua();
        
        if (rotation == Surface.ROTATION_0) {
        	if (Ones.devWidth > Ones.devHeight) {// 工程文件分辨率尺寸是横屏的
        		gg.noPointChangeDirection(0, 1);
        	}else{
        		gg.noPointChangeDirection(1, 0);
        	}
        }else if (rotation == Surface.ROTATION_90) {
        	if (Ones.devWidth > Ones.devHeight) {// 工程文件分辨率尺寸是横屏的
        		gg.noPointChangeDirection(1, 1);
        	}else{
        		gg.noPointChangeDirection(0, 0);
        	}
        }else if (rotation == Surface.ROTATION_180) {
        	if (Ones.devWidth > Ones.devHeight) {// 工程文件分辨率尺寸是横屏的
        		gg.noPointChangeDirection(0, 1);
        	}else{
        		gg.noPointChangeDirection(1, 0);
        	}
        }else if (rotation == Surface.ROTATION_270) {
        	if (Ones.devWidth > Ones.devHeight) {// 工程文件分辨率尺寸是横屏的
        		gg.noPointChangeDirection(1, 1);
        	}else{
        		gg.noPointChangeDirection(0, 0);
        	}
        }


    }

    //设置悬浮窗的布局参数
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    //设置小窗口坐标
    private void updateViewPosition() {
        // For example, a finger at raw x 500 that grabbed the view 20 px in puts the window at x
        // 480. The y value also subtracts the visible-frame top.
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView)-getStatusBarHeight();
        windowManager.updateViewLayout(this, mParams);  //设置小窗口坐标
        // Each drag step restarts the idle count, so snapping waits for a full idle period again.
        mAdsorptiontime = 0;
    }

    @SuppressLint("NewApi")
	private void adsorptionEdges() {
        boolean adsorbed = false;
        int w = windowManager.getDefaultDisplay().getWidth();
        int h = windowManager.getDefaultDisplay().getHeight();
        int resID = BmConstant.XF_ICON2;
        ALog.i("吸附边缘" + ":x=" + mParams.x + "y=" + mParams.y + "w=" + w + "h=" + h);

        if (mParams.x <= 3) {// 左边吸附
            adsorbed = true;
            mParams.x = 0;
            mParams.width = mViewSize/2;
            mParams.height = mViewSize/2;
        } else if (mParams.x + mViewSize >= w - 3) {// 右边吸附
            adsorbed = true;
            mParams.x = w - mViewSize/2;
            mParams.width = mViewSize/2;
            mParams.height = mViewSize/2;
        } else if (mParams.y <= 3) {// 上边吸附
            adsorbed = true;
            resID = BmConstant.XF_ICON2;
            mParams.y = 0;
            mParams.width = mViewSize/2;
            mParams.height = mViewSize/2;
        } else if (mParams.y + mViewSize+ statusBarHeight >= h - 3) {// 底边吸附
            adsorbed = true;
            resID = BmConstant.XF_ICON2;
            mParams.y = h-mViewSize/2;
            mParams.width = mViewSize/2;
            mParams.height = mViewSize/2;
        }
        if (adsorbed) {
        	// If the small window is gone or hidden, mParams may already be changed, but the
        	// window and flag stay as they were.
        	if(FloatingShow.smallWindow ==null)return;
            if(FloatingShow.mSmallWindowShow ){
            	ALog.i("吸附边缘1" + ":x=" + mParams.x + "y=" + mParams.y + "w=" + w + "h=" + h);
            	// A running recorded script keeps the stop icon even when snapped.
            	if (myEventClick.mRunState) {
                    FloatingShow.smallWindow.setBackgroundResource(R.drawable.guagua_xf_stop);
                } else {
                    FloatingShow.smallWindow.setBackgroundResource(resID);
                }
                mParams.width = (int) (mParams.width*myUIParam.sizeZoom);
                mParams.height = (int) (mParams.height*myUIParam.sizeZoom);
                windowManager.updateViewLayout(FloatingShow.smallWindow, mParams);

                adsorptionEdges = true; // 设置状态   
                // While snapped, the label fills the whole window.
                setMyViewRect(tv1, 0, 0, mParams.width, mParams.height);
            }
        }

    }

    private void noAdsorptionEdges() {
        // Restores the full zoomed size at the current position and restarts the idle count.
        mParams.height = mParams.width = mViewSize ;
        mParams.width = (int) (mParams.width*myUIParam.sizeZoom);
        mParams.height = (int) (mParams.height*myUIParam.sizeZoom);
        mAdsorptiontime = 0;
        if (myEventClick.mRunState) {
            FloatingShow.smallWindow.setBackgroundResource(R.drawable.guagua_xf_stop);
        } else {
            setBackgroundResource(BmConstant.XF_ICON);
        }
        windowManager.updateViewLayout(this, mParams);
        adsorptionEdges = false; // 设置状态  
        setMyViewRect(tv1, 0, mViewSize / 5, mViewSize, mViewSize/2);

    }

    //屏幕触摸事件：按下、拖动悬浮窗和点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every action, so this view consumes the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY()-getStatusBarHeight();
                xDownInScreen = event.getRawX(); //按下时的屏幕x坐标
                yDownInScreen = event.getRawY() - getStatusBarHeight();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - getStatusBarHeight();
                // A touch on a snapped icon first grows it back, and twoClick records that.
                if (adsorptionEdges) {
                    noAdsorptionEdges();
                    twoClick = true;
                } else {
                    twoClick = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - getStatusBarHeight();
                // 手指移动的时候更新小悬浮窗的位置
                if (Math.abs(xDownInScreen - xInScreen) > 2 || Math.abs(yDownInScreen - yInScreen) > 2) {
                    updateViewPosition();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(xDownInScreen - xInScreen) < 3 && Math.abs(yDownInScreen - yInScreen) < 3) {
                    // The first tap on a snapped, running icon only warns; the next tap reaches
                    // openMainWindow and stops the script.
                    if(twoClick&&mRunState){//如果再点一次则停止运行脚本
                        Util.toastMsg("再点一次停止运行脚本!");
                    }else {
                        openMainWindow();
                    }
                }

                break;
            default:
                break;
        }
        return true;
    }

    //点击事件
    private void openMainWindow() {
        // A running script is stopped first; the button resets only in recording mode.
        if (mRunState) {//如果点击停止脚本运行
            new guagua().stopRun(0);//停止脚本
            if (Ones.createScript) {
                setRunStop();//设置按钮为停止
                mStopNum = 0;
            }
        }

        ALog.i("---------:selCreate=" + Ones.selCreateScript + ",createScript=" + Ones.createScript);

        // In recording mode with a selection, a tap stops the recorded run if it is running and
        // otherwise opens the big window. Without a selection, it hides the small window.
        if (Ones.createScript) {//true:脚本正在录制
            if (Ones.selCreateScript) {
                ALog.i("------:mRunState:" + myEventClick.mRunState);
                if (myEventClick.mRunState) {//停止录制脚本
                    new guagua().stopRun(0);
                    mStopNum++;
                } else {//开始录制脚本
                    FloatingShow.createBigWindow(mContext);
                    mStopNum = 0;
                }
            } else {
                FloatingShow.hideSmallWindow();
                mStopNum = 0;
            }
        } else {
            if (myEventClick.mRunState) {
                new guagua().stopRun(0);
                mStopNum++;

            } else {
                FloatingShow.createBigWindow(mContext);
                mStopNum = 0;
            }
        }
        
        // In one-start mode, each tap also posts code 102, which tears down the windows and
        // returns to the app.
        if(Ones.scriptOneStartUp){
        	ALog.i("============ 发送暂停任务");
        	pauseScript();
        }

        // The third stop tap in a row without an opening forces outRunStop on the big window, if
        // one exists.
        if (mStopNum > 2) {//连续停止超过两次
        	if(FloatingShow.bigWindow != null){
        		ALog.i("测试：openMainWindow");
        		FloatingShow.bigWindow.outRunStop();
                mStopNum = 0;
        	}
        }
    }

    /**
     * 动态设置 控件的位置
     *
     * @param view
     * @param leftMargin
     * @param topMargin
     * @param widht
     * @param height
     */
    public void setMyViewRect(View view, int leftMargin, int topMargin, int widht, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = widht;
        ((ViewGroup.MarginLayoutParams) params).setMargins(leftMargin, topMargin, 0, 0);
        view.setLayoutParams(params);
    }

    //读取状态栏高度，返回全屏检测视图可见区域的顶部
    private int getStatusBarHeight() {
        // Reflection runs only while the cached height is 0. On failure it only prints the trace,
        // so the next call tries again.
        if(statusBarHeight==0){
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int statusBarHeightId = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The method returns the visible-frame top of the full-screen check view, not the cached
        // height, and returns 0 when that view is absent.
        if(FloatingScreenTitle.mCheckFullScreenView !=null) {
            Rect rect = new Rect();
            FloatingScreenTitle.mCheckFullScreenView.getWindowVisibleDisplayFrame(rect);
            return rect.top;
        }
        return 0;
    }

    /**
     * 取得全屏显示得到有效区域
     * @return
     */
    public Rect getFullShowScreen(){
        Rect frame = new Rect();
        frame.top=0;
        frame.left=0;
        frame.right=0;
        frame.bottom=0;
        // Without the check view, this returns the all-zero rectangle.
        if(FloatingScreenTitle.mCheckFullScreenView !=null) {
            FloatingScreenTitle.mCheckFullScreenView.getWindowVisibleDisplayFrame(frame);
            return frame;
        }
        return frame;
    }
}
