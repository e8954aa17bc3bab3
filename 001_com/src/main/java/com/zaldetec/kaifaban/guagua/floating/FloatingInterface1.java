/*
 * Drives a floating panel that first shows a script list, then, for a chosen script, checks the
 * user's run rights over the network, downloads the script's interface, builds it from a .pz
 * layout file into the panel and arranges its tab navigation for landscape or portrait. Network
 * checks answer on the main thread through Rx subscribers or callbacks, while the download runs on
 * a worker thread and reports back to msgHandler with an arg1 code. Case 2 of that handler calls
 * selScript, which sets up the run, pay and exchange controls and may start the script at once.
 * State is shared through instance fields such as mIndex, screenDirection, isDemo, isUpdateUser
 * and refreshState, through static flags on Ones, and through the static mCreateIn build guard.
 * The same class also opens the point-exchange, sign-in and promote-link dialogs, and offers
 * static helpers that start or stop the VPN service and report the app version.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrezo.gundam.R;
import com.example.arouter.ArouterApplcation;
import com.example.arouter.log.ALog;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.VpnService;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.activity.ReturnAppActivity;
import com.zaldetec.kaifaban.guagua.UI.myButton;
import com.zaldetec.kaifaban.guagua.UI.myCheck;
import com.zaldetec.kaifaban.guagua.UI.myEdit;
import com.zaldetec.kaifaban.guagua.UI.myEditEventTouch;
import com.zaldetec.kaifaban.guagua.UI.myEventClick;
import com.zaldetec.kaifaban.guagua.UI.myEventComboSelChange;
import com.zaldetec.kaifaban.guagua.UI.myEventListScroll;
import com.zaldetec.kaifaban.guagua.UI.myEventListSelChange;
import com.zaldetec.kaifaban.guagua.UI.myEventRun;
import com.zaldetec.kaifaban.guagua.UI.myEventTextChange;
import com.zaldetec.kaifaban.guagua.UI.myEventTextFocusChange;
import com.zaldetec.kaifaban.guagua.UI.myEventTouch;
import com.zaldetec.kaifaban.guagua.UI.myGroup;
import com.zaldetec.kaifaban.guagua.UI.myImage;
import com.zaldetec.kaifaban.guagua.UI.myLabel;
import com.zaldetec.kaifaban.guagua.UI.myRadio;
import com.zaldetec.kaifaban.guagua.UI.myTab;
import com.zaldetec.kaifaban.guagua.UI.myUI;
import com.zaldetec.kaifaban.guagua.UI.myUIParam;
import com.zaldetec.kaifaban.guagua.UI.myWindow;
import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.api.ShaheApi;
import com.zaldetec.kaifaban.guagua.confing.configToast;
import com.zaldetec.kaifaban.guagua.confing.confingInterface2;
import com.zaldetec.kaifaban.guagua.file.Log;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;
import com.zaldetec.kaifaban.guagua.floating.Interface.lineUpRun;
import com.zaldetec.kaifaban.guagua.floating.Interface.loadScriptList;
import com.zaldetec.kaifaban.guagua.floating.Interface.luckUtil;
import com.zaldetec.kaifaban.guagua.floating.Interface.saveViewSetting;
import com.zaldetec.kaifaban.guagua.guagua;
import com.zaldetec.kaifaban.guagua.listview.myAdapter;
import com.zaldetec.kaifaban.guagua.listview.myScrollView;
import com.zaldetec.kaifaban.guagua.popuplayout.layout_corner;
import com.zaldetec.kaifaban.guagua.popuplayout.layout_msg_yesno;
import com.zaldetec.kaifaban.guagua.popuplayout.messageBox;
import com.zaldetec.kaifaban.guagua.update.update;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.bean.IntegralMallBean;
import com.drasalia.basecommonlib.bean.VNetBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.event.GotoPageEvent;
import com.drasalia.basecommonlib.event.SignInEvent;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.rx.RxScheduler;
import com.drasalia.basecommonlib.interfaces.BaseCallBack2;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.CheckVersionUtil;
import com.drasalia.basecommonlib.utils.DisplayUtils;
import com.drasalia.basecommonlib.utils.MD5Util;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.utils.SoUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬浮球界面2
 */
@SuppressLint("HandlerLeak")
public class FloatingInterface1 {
    /**
     * Root of the panel; every findViewById here goes through it, so the inflated layout must hold
     * ids such as tip, run, ll_run, list, list1, list2, pay and save.
     */
    private RelativeLayout mView = null;                    //界面视图
    /**
     * Replaced by a new FrameLayout on each build in mainThreadCreate and placed inside
     * list_frame_layout; the new myUI draws the script's controls into it.
     */
    private FrameLayout mDiyView = null;                    //自定义界面视图

    private Context mContext;
    /**
     * Shared holder: this class writes mFI.myui, mFI.mWindow, mFI.viewWidth and mFI.viewHeight
     * during each build, so other readers of mFI see the latest script UI.
     */
    private FloatingInterface mFI;

    /**
     * Page level: 0 is the script list and 1 is a script's own UI. The layout methods only resize
     * for 0 or 1, and backClick also handles 2 and 3 before decrementing.
     */
    private int mIndex = 1;
    /**
     * Portrait tab headers are added straight into mView, so removeTabTitleView must detach the
     * previous set before createTabTitleView adds a new one.
     */
    private TextView[] tabTitleViews = null;

    /**
     * Static, so it is shared by every instance. loadViewToList sets it before a build, and the
     * end of a build (mainThreadCreate or message 9) clears it; while it is true the layout
     * methods return early after storing the size.
     */
    private static boolean mCreateIn = false;			    //只能进入一个

    /**
     * Also picks the dialog layouts and decides whether selTabGroup repaints the side list (0) or
     * the header row (1).
     */
    private int screenDirection = 1;                        //屏幕方向 0横屏 1竖屏
    /**
     * First visible row of the landscape tab list, stored by myTabSelListScroll. selTabGroup adds
     * it to a child index, because getChildAt counts only on-screen rows.
     */
    private int mTabViewIndex = 0;                          //Tab视图顶部显示的索引
    /**
     * Stored by setLandscapeLayout and setVerticalscreenLayout before their guard, so a build that
     * ends later still lays out with the latest size; loadGame also uses the width for list2.
     */
    private int mLayoutWidth = 0;                           //视图宽
    private int mLayoutHeight = 0;                          //视图高

    public String mGameName = "";   //选择的游戏名称
    public long mGameId = 0L;       //游戏id
    public String mAdminName = "";  //用户名
    public String mScriptName = ""; //脚本名称
    public String mScriptUrl = "";  //脚本下载路径
    public String mScriptTitle = "";//脚本标题
    public String mAgent = "";      //服务商
    public String mAdminNick = "";  //服务商昵称
    public static int mScriptLevel;    //脚本等级

    /**
     * In selScript any value other than 1 or 2 gets the free badge; in the exchange dialogs and in
     * jumpVip any value other than 1 or 2 maps to the CIP tier 0.
     */
    public int mScriptFee = 0;//收费类型：0免费 1VIP 2SVIP
    public int mPrice = 0;          //脚本收费价格
    public String mScriptID = "";   //脚本id
    /**
     * The pay line treats mPeasMax as the amount already covered; message 5 moves mPeasPayScript
     * back from mPeasNum into it.
     */
    public int mPeasMax = 0;        //最大铜板
    public int mPeasNum = 0;        //铜板数
    /**
     * Seconds. A value of at least 60 shows trial minutes, a value of -60 or below shows minutes
     * offered after binding a phone; for example 150 shows 2 minutes and -180 shows 3.
     */
    public int mTestTime = 0;       //剩余试玩时间
    public String mEndTime = "";    //脚本到期时间
    public int mVipExp = 0;         //VIP账号经验值
    /**
     * Seconds of trial; runScript treats 0 as no trial left, and setButtonState shows mTrialTime /
     * 60 whole minutes, so 600 shows 10.
     */
    public long mTrialTime = 0L;    //试玩时间
    /**
     * Optional outside handler; message 5 sends it arg1 R.string.peas_refresh after a refund.
     */
    public Handler mHandler = null;
    /**
     * Amount refunded by message 5, which moves it from mPeasNum to mPeasMax and then clears it so
     * the refund happens only once.
     */
    private int mPeasPayScript = 0; //商家付费脚本消费数量

    /**
     * When it equals a nonzero SPUtils.getUserID(), loadScriptInfo, selScript and runScript skip
     * every rights check and treat the user as the author.
     */
    public int mAuthorId = 0;//作者id

    /**
     * When true, setButtonState shows the underlined single-buy link on the exchange panel for a
     * script that has no trial.
     */
    public boolean isBuyAloneScript = false;//是否是单买脚本，true是 false 不是
    public String monthCardPriceStr = "";//月卡价格
    /**
     * When true, runScript starts the script without any membership check, and setButtonState
     * shows the single-buy panel with scriptEndTime and monthCardPriceStr.
     */
    public boolean isBuyScript = false;//是否已经购买脚本，true是 false 不是
    public String scriptEndTime = "";//购买脚本到期时间

    /**
     * Source .pz path of the current build; mMyNewPath holds the file that
     * confingInterface2.getNewInterfaceFile produced from it.
     */
    private String mMyViewPath = "";
    private String mMyNewPath = "";
    /**
     * Passed with mMyNewPath and msg.arg2 to myui.thread_create_ui by message 8, which then sets
     * mCreateViewRet.
     */
    private String[] mss = null;
    private boolean mCreateViewRet = false;

    /**
     * Keeps the phone-binding dialog created by message 6.
     */
    private layout_msg_yesno mPhoneLayout = null;

    /**
     * 循环加载
     */
    private int loadFrequency = 0;
    /**
     * Set only from checkTry when the server content is 1, and cleared at the start of each public
     * loadScriptInfo so a previous script's trial does not carry over.
     */
    public boolean isDemo = false;

    /**
     * True once message 2 has shown a script UI. While it is true, loadScriptInfo leaves the lists
     * visible and startLoadScript skips the download; returning to the list clears it.
     */
    public boolean isLoadScriptInfoUi = false;

    /**
     * Set by refreshUserState so that startLoadScript posts message 2 without downloading, and
     * selScript clears it instead of rebuilding the UI, so the built controls are kept while
     * buttons are recomputed.
     */
    private boolean refreshState = false;
    /**
     * Cached after the first successful request; loadLink asks the server only while it is empty.
     */
    private String promoteLink = "";
    /**
     * Set after a successful point exchange so the next loadScriptInfo first reloads the user's
     * details; it stays true until that reload succeeds.
     */
    private boolean isRefreshInfo = false;
    /**
     * Tier picked in the exchange dialog: 0 CIP, 1 VIP, anything else SVIP. checkVipMode writes
     * it, and getOriginalPrice and the exchange request read it.
     */
    private int vipState;
    /**
     * Holds the content of validationUserState; when true, selScript shows the plain run button
     * instead of the exchange panel.
     */
    private boolean isUpdateUser = false;//判断脚本运行权限

    /**
     * 构造方法
     * @param context
     * @param view
     * @param fi
     */
    @SuppressLint("SdCardPath")
    public FloatingInterface1(Context context, RelativeLayout view, FloatingInterface fi) {
        // Listeners for the fixed header and footer are bound first, then the script UI at
        // myUIParam.viewMainPath is built at once. mLayoutWidth and mLayoutHeight are still 0
        // here, so the layout pass at the end of this build sizes from zero until a caller passes
        // the real size to a layout method.
        this.mContext = context;
        this.mView = view;
        this.mFI = fi;

        //设置圆角
        layout_corner.setCornerRadius(this.mView, 5);

        bindingLayoutEvent();

        loadViewToList(myUIParam.viewMainPath);
    }

    /**
     * 支付回调，刷新手机铜板数，弹窗消失，运行按钮灰色
     */
    public void refreshScript(){
        ((myScrollView)mView.findViewById(R.id.list)).setVisibility(View.GONE);
        ((ScrollView)mView.findViewById(R.id.list2)).setVisibility(View.GONE);
        // Used by message 7 after the big window reappears. The tip's listener is removed so
        // tapping the waiting text neither reloads nor runs anything until a later call replaces
        // it.
        View run = mView.findViewById(R.id.run);
        run.setEnabled(false);
        TextView tip = ((TextView)mView.findViewById(R.id.tip));
        tip.setVisibility(View.VISIBLE);
        tip.setText("获取支付结果...");
        tip.setOnClickListener(null);
    }

    /**
     * Public entry to load or re-check the chosen script; each failure path below can call it
     * again, and loadScriptClick does so on tap.
     */
    public void loadScriptInfo(){
        // Loading from the list means edit mode is off, so selScript, saveClick and message 2 use
        // Ones.scriptRootPath and show the pay controls.
        Ones.createScript = false;
        myScrollView svList = (myScrollView)mView.findViewById(R.id.list);
        ScrollView scrollView = (ScrollView)mView.findViewById(R.id.list2);
        View run = mView.findViewById(R.id.run);
        final TextView tip = (TextView)mView.findViewById(R.id.tip);
        mView.findViewById(R.id.script_fee_state1).setVisibility(View.VISIBLE);

        // Skipped when a script UI is already shown, so a re-check keeps it visible;
        // refreshUserState clears the flag first to force this hidden, waiting state.
        if (!isLoadScriptInfoUi) {
            svList.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            run.setEnabled(false);
            tip.setVisibility(View.VISIBLE);
            tip.setText("脚本预览中...");
            tip.setOnClickListener(null);
        }
        ALog.i("测试：" + mScriptID);

        int vipStatus = SPUtils.getVipStatus();

        // Trial rights are fetched again for every load, so isDemo starts false and only checkTry
        // can set it.
        mIndex = 1;
        isDemo = false;
        //需要先刷新用户信息
        if (isRefreshInfo){
            // Runs only after an exchange. The user's details are saved before continuing because
            // the private loadScriptInfo reads SPUtils.getVipStatus again; on any failure the flag
            // stays set, so the tapped retry refreshes again.
            Map<String, Object> param = MD5Util.getPublicParams();
            BmRequestClient.getInstance().getUserApi().getUserInfoByToken(param)
                    .compose(RxScheduler.FlowableIoOnMain())
                    .subscribe(dataObjectDataObject -> {
                        if (dataObjectDataObject.getStatus() == 1) {
                            isRefreshInfo = false;
                            SPUtils.saveUserDetail(dataObjectDataObject.getContent(), (String) SPUtils.get("password", ""));
                            loadScriptInfo(tip);
                        }else {
                            tip.setText("脚本加载失败1...\n点击刷新（" + mAdminName + "," + mScriptName + ")");
                            tip.setOnClickListener(new loadScriptClick());
                        }
                    }, throwable -> {
                        String text = "脚本加载失败2...\n点击刷新（" + mAdminName + "," + mScriptName + ")";
                        tip.setText(text);
                        tip.setOnClickListener(new loadScriptClick());
                    });
        }else {
            loadScriptInfo(tip);
        }

    }

    private void loadScriptInfo(final TextView tip) {
        // Decides whether run rights need a server check, from vipStatus and mScriptFee. Because
        // && binds tighter than ||, a check is needed for status 0 or 3 with any fee above 0, for
        // status 1 with fee 2, and for status 4 with fee 1 or 2. For example status 1 with fee 1
        // loads directly, and status 2 never needs a check.
        int vipStatus = SPUtils.getVipStatus();
        //当前是开发人员运行
        if (SPUtils.getUserID() != 0 && mAuthorId == SPUtils.getUserID()){
            // A nonzero user id equal to mAuthorId loads the script directly.
            startLoadScript();
        }else {
            //需要校验权限的情况
            if ((vipStatus == 0 || vipStatus == 3) && mScriptFee > 0 || vipStatus == 1 && mScriptFee == 2
                    || vipStatus == 4 && (mScriptFee == 2 || mScriptFee == 1)) {
                //vip或卡密用户校验运行权限，其他查询试用
                if (vipStatus == 4 || vipStatus == 1) {
                    // Statuses 4 and 1 ask validationUserState; statuses 0 and 3 fall through to
                    // checkTry, which asks about trial time instead.
                    Map<String, Object> param = MD5Util.getPublicParams();
                    param.put("scriptId", mScriptID);
                    BmRequestClient.getInstance().getUserApi().validationUserState(param)
                            .compose(RxScheduler.FlowableIoOnMain())
                            .subscribe(dataObjectObjectDataObject -> {
                                //content:true:可以运行和数据上传，false：无权限）
                                isUpdateUser = (boolean) dataObjectObjectDataObject.getContent();
                                // Any reply from the server proceeds to load; the boolean content
                                // only decides, in selScript, whether the plain run button is
                                // offered.
                                startLoadScript();
                            }, throwable -> {
                                Log.writeWarning("网络是否可试玩===加载失败" + throwable.getMessage());
                                ALog.i("脚本权限判断失败：" + throwable.getMessage());
                                // During an automatic start, the first three failures bump the
                                // counter and load again. After that, or without an automatic
                                // start, the tip switches to an error that reloads on tap.
                                if (Ones.scriptRunStart && loadFrequency < 3) {
                                    loadFrequency++;
                                    loadScriptInfo();
                                } else {
                                    String text = "脚本加载失败4...\n点击刷新（" + mAdminName + "," + mScriptName + ")";
                                    tip.setText(text);
                                    tip.setOnClickListener(new loadScriptClick());
                                }
                            });
                }else {
                    // The tip is passed along so checkTry can turn it into a tap-to-retry message.
                    checkTry(tip);
                }
            }else{
                //运行界面
                startLoadScript();
            }
        }
    }

    /**
     * Asks getGameAuthority whether the script can be tried. A status of 1 always proceeds to load
     * and sets isDemo only when the content is 1; a null reply or any other status is handled like
     * a network failure.
     */
    private void checkTry(final TextView tip) {
        ShaheApi.getGameAuthority(mScriptID, new BaseCallBack2<DataObject<Integer>>() {
            @Override
            public void ok(DataObject<Integer> objectDataObject) {
                if (objectDataObject != null && objectDataObject.getStatus() == 1) {
                    int content = objectDataObject.getContent();
                    isDemo = content == 1;
                    startLoadScript();
                } else {
                    // During an automatic start the first three failures retry; loadFrequency is
                    // reset only in selScript when the automatic start is consumed.
                    if (Ones.scriptRunStart && loadFrequency < 3) {
                        loadFrequency++;
                        loadScriptInfo();
                    }else {
                        String text = "脚本加载失败5...\n点击刷新（" + mAdminName + "," + mScriptName + ")";
                        tip.setText(text);
                        tip.setOnClickListener(new loadScriptClick());
                    }
                }
            }

            @Override
            public void fail(String s) {
                Log.writeWarning("网络是否可试玩===加载失败" + s);
                ALog.i("脚本权限判断失败：" + s);
                if (Ones.scriptRunStart && loadFrequency < 3) {
                    loadFrequency++;
                    loadScriptInfo();
                } else {
                    String text = "脚本加载失败6...\n点击刷新（" + mAdminName + "," + mScriptName + ")";
                    tip.setText(text);
                    tip.setOnClickListener(new loadScriptClick());
                }
            }
        });
    }

    /**
     * 开始加载脚本
     */
    private void startLoadScript() {
        // An empty mScriptName means no script is chosen (loadGame clears it), so the panel goes
        // back to the list.
        if (TextUtils.isEmpty(mScriptName)){
            reloadGame();
        }else {
            // The script is already downloaded, so message 2 is posted directly and selScript
            // recomputes the buttons through the same handler path.
            if (refreshState) {
                Message msg = msgHandler.obtainMessage();
                msg.arg1 = 2;
                msgHandler.sendMessage(msg);
            } else {
                // With a UI already shown and no refresh pending nothing happens, so a second
                // check only updates the rights fields.
                if (!isLoadScriptInfoUi) {
                    ALog.i("下载脚本==========1");
                    // loadScriptThread is itself a Thread but is used here as the Runnable of a
                    // new Thread; its run downloads on that thread and posts message 2 or 3.
                    Thread thread = new loadScriptThread();
                    new Thread(thread).start();
                    ALog.i("下载脚本==========2");
                }
            }
        }
    }

    /**
     * 刷新用户状态
     */
    public void refreshUserState(){
        // Clearing isLoadScriptInfoUi makes loadScriptInfo hide the lists and show the waiting
        // tip; refreshState then keeps the built UI instead of downloading and rebuilding it.
        isLoadScriptInfoUi = false;
        refreshState = true;
        setHideUi();
        loadScriptInfo();
    }

    public void setHideUi(){
        // Hides save, both lists and the run area; selScript shows them again once the rights are
        // re-evaluated.
        mView.findViewById(R.id.save).setVisibility(View.GONE);
        myScrollView svList = (myScrollView)mView.findViewById(R.id.list);
        svList.setVisibility(View.GONE);
        ListView list1 = (ListView)mView.findViewById(R.id.list1);
        list1.setVisibility(View.GONE);
        View run = mView.findViewById(R.id.run);
        run.setVisibility(View.GONE);
    }

    /**
     * 选择脚本
     * @param viewMainPath
     */
    @SuppressLint("SetTextI18n")
    private void selScript(String viewMainPath){
        ((TextView)mView.findViewById(butterknife.R.id.title)).setText(mScriptTitle);
        // backClick at level 3 changes this label to the edit text, so it is set back here.
        TextView tvHelp = (TextView)mView.findViewById(R.id.help);
        tvHelp.setText("最小化");
        ImageView iv = (ImageView) mView.findViewById(R.id.back);
        iv.setImageResource(R.mipmap.back);

        // run is visible and enabled again because loadScriptInfo and refreshScript disable it
        // while waiting.
        View run = mView.findViewById(R.id.run);
        run.setVisibility(View.VISIBLE);
        run.setEnabled(true);
        TextView tvPay = (TextView)run.findViewById(R.id.runPay);
        TextView tv_run = (TextView)run.findViewById(R.id.tv_run);

        int vipStatus = SPUtils.getVipStatus();

        LinearLayout llUesMode = (LinearLayout)mView.findViewById(R.id.ll_use_mode);
        TextView tv_end_time = mView.findViewById(com.torvenix.shahe.R.id.tv_end_time);

        LinearLayout ll_run = mView.findViewById(R.id.ll_run);

        //当前是开发人员运行，或者，已经购买了脚本允许使用
        if ((SPUtils.getUserID() != 0 && mAuthorId == SPUtils.getUserID()) || isUpdateUser){
            // The author, or a user whose validationUserState reply was true, gets the plain run
            // button with no expiry text and no exchange panel.
            ll_run.setVisibility(View.VISIBLE);
            tv_end_time.setVisibility(View.GONE);
            llUesMode.setVisibility(View.GONE);
            tv_run.setText("运行脚本");
        }else {
            // A script with trial rights or one already bought shows the exchange panel, which
            // setButtonState fills.
            if (isDemo || isBuyScript) {//如果是可试用或者已购买
                ll_run.setVisibility(View.GONE);
                llUesMode.setVisibility(View.VISIBLE);

                setButtonState();
            } else {
                //1vip 2svip 4 三方卡密
                //如果脚本是svip收费，用户也是svip
                //如果脚本是限时收费，用户也是三方
                //如果脚本是vip和cip收费，用户都是vip和三方
                if ((mScriptFee == 2 && vipStatus == 1) ||
                        (mScriptFee == 2 && vipStatus == 4) ||
                        (mScriptFee == 1 && vipStatus == 4) ||
                        ((vipStatus == 0 || vipStatus == 3) && mScriptFee > 0)) {
                    // These are the fee and status combinations that loadScriptInfo also checks;
                    // for example fee 2 with status 4 shows the exchange panel.
                    ll_run.setVisibility(View.GONE);
                    llUesMode.setVisibility(View.VISIBLE);

                    setButtonState();
                } else {
                    // Reached for any other combination, such as fee 1 with status 1, which shows
                    // the VIP expiry; status 0 with fee 0 also lands here and shows the CIP label,
                    // since only 1 and 2 pick the other texts.
                    String text = vipStatus == 1 ? "VIP有效期：" : vipStatus == 2 ? "SVIP有效期：" : "CIP有效期：";
                    tv_end_time.setText(text + SPUtils.getVipEndTime());
                    ll_run.setVisibility(View.VISIBLE);
                    llUesMode.setVisibility(View.GONE);
                    tv_run.setText("运行脚本");
                }
            }
        }
        // Edit mode hides the pay area and the pay line; otherwise the fee badge and pay text
        // follow mScriptFee.
        View pay = mView.findViewById(R.id.pay);
        if(Ones.createScript){
            pay.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvPay.setText("");
        } else {
            // The pay text below is chosen by the first matching case: an end time, then enough
            // coverage, then trial minutes, then phone-binding minutes, then the extra amount.
            ALog.i("-------:收费状态:"+mScriptFee+",测试时间:"+mTestTime);
            ALog.i("selScript() testTime =" + mTestTime);

            pay.setVisibility(View.VISIBLE);

            ImageView ivState = (ImageView)mView.findViewById(R.id.script_fee_state1);
            ivState.setImageResource(ShaheUtils.getFeeStatusImage(mScriptFee));

            // Fee 2 shows the price next to the coin icon and compares coverage against mPrice.
            if(mScriptFee == 2){
                pay.findViewById(R.id.script_fee_state).setVisibility(View.GONE);
                pay.findViewById(R.id.script_fee_ico).setVisibility(View.VISIBLE);
                TextView tv = (TextView)pay.findViewById(R.id.script_fee);
                tv.setVisibility(View.VISIBLE);
                tv.setText(""+mPrice);

                tvPay.setVisibility(View.VISIBLE);

                if(mEndTime.length()>0){
                    tvPay.setText("脚本到期时间:"+mEndTime);
                }else if(mPeasMax>=mPrice){
                    tvPay.setText("需额外支付:0豌豆");
                }else if(mTestTime>=60){
                    tvPay.setText("可试用:"+mTestTime/60+"分钟");
                }else if(mTestTime<=(-60)){
                    tvPay.setText("绑定手机号可试用:"+(mTestTime*(-1))/60+"分钟");
                }else{
                    // Multiplication happens before the integer division, so with mPrice 100,
                    // mPeasMax 40 and a discount value of 80 the text shows (60 * 80) / 100 = 48.
                    tvPay.setText("需额外支付:"+(mPrice-mPeasMax)*luckUtil.expToDiscount(mVipExp)/100+"豌豆");
                }
            }else if(mScriptFee == 1){
                // Fee 1 shows the VIP icon instead of a price and uses a fixed base of 50:
                // coverage of 50 or more shows 0, otherwise 50 scaled by the discount, so a
                // discount value of 90 shows 45.
                View script_fee_state = pay.findViewById(R.id.script_fee_state);
                script_fee_state.setVisibility(View.VISIBLE);
                script_fee_state.setBackgroundResource(R.drawable.script_vip_ico);
                pay.findViewById(R.id.script_fee_ico).setVisibility(View.GONE);
                TextView tv = (TextView)pay.findViewById(R.id.script_fee);
                tv.setVisibility(View.GONE);

                tvPay.setVisibility(View.VISIBLE);
                if(mEndTime.length()>0){
                    tvPay.setText("脚本到期时间:"+mEndTime);
                }else if(mPeasMax>=50){
                    tvPay.setText("需额外支付:0豌豆");
                }else if(mTestTime>=60){
                    tvPay.setText("可试用:"+mTestTime/60+"分钟");
                }else if(mTestTime<=(-60)){
                    tvPay.setText("绑定手机号可试用:"+(mTestTime*(-1))/60+"分钟");
                }else{
                    tvPay.setText("需额外支付:"+50*luckUtil.expToDiscount(mVipExp)/100+"豌豆");
                }
            }else{
                // Any other fee shows the free icon and no pay line.
                View script_fee_state = pay.findViewById(R.id.script_fee_state);
                script_fee_state.setVisibility(View.VISIBLE);
                script_fee_state.setBackgroundResource(R.drawable.script_free_ico);
                pay.findViewById(R.id.script_fee_ico).setVisibility(View.GONE);
                TextView tv = (TextView)pay.findViewById(R.id.script_fee);
                tv.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvPay.setText("");
            }
        }
        // Save, the script UI and the tab list are shown, and the script list (list2) is hidden.
        mView.findViewById(R.id.save).setVisibility(View.VISIBLE);

        myScrollView svList = (myScrollView)mView.findViewById(R.id.list);
        svList.setVisibility(View.VISIBLE);
        ListView list1 = (ListView)mView.findViewById(R.id.list1);
        list1.setVisibility(View.VISIBLE);
        ScrollView sv = (ScrollView)mView.findViewById(R.id.list2);
        sv.setVisibility(View.GONE);

        // A refresh keeps the built UI and clears refreshState here, which is the only place it is
        // cleared.
        if (!refreshState) {
            loadViewToList(viewMainPath);
        }else {
            refreshState = false;
        }

        // An automatic start (scriptRunStart, unless BmConstant.ROOT_AND_SHAHE) or
        // scriptOneStartUp runs the script right after the UI is ready. scriptRunStart is consumed
        // and the retry count reset so the next load starts fresh; scriptOneStartUp is left as it
        // is.
        if ((Ones.scriptRunStart && !BmConstant.ROOT_AND_SHAHE) || Ones.scriptOneStartUp){
            Ones.scriptRunStart = false;
            loadFrequency = 0;
            runScript();
        }
    }

    /**
     * Fills the exchange panel that selScript shows for trial, bought or membership-gated scripts.
     */
    private void setButtonState() {
        TextView tv_buy_state = mView.findViewById(R.id.tv_buy_state);//状态：开通
        TextView tv_buy_rule = mView.findViewById(R.id.tv_buy_rule);//规则：6积分/天
        TextView tv_integral_rule = mView.findViewById(R.id.tv_integral_rule);//我的积分：100
        TextView tv_exchange_title = mView.findViewById(R.id.tv_exchange_title);//获取积分或免费兑换
        TextView tv_alone_script = mView.findViewById(R.id.tv_alone_script);//单买¥12/月
        LinearLayout ll_integral_exchange = mView.findViewById(R.id.ll_integral_exchange);
        LinearLayout ll_buy_alone_script = mView.findViewById(R.id.ll_buy_alone_script);
        TextView tv_alone_buy = mView.findViewById(R.id.tv_alone_buy);

        //隐藏所有按钮
        ll_buy_alone_script.setVisibility(View.GONE);
        // Everything starts hidden because this runs again for each script and refresh, and a
        // previous script's buttons would otherwise stay visible.
        tv_alone_script.setVisibility(View.GONE);
        ll_integral_exchange.setVisibility(View.GONE);
        tv_alone_buy.setVisibility(View.GONE);

        // Underlined text is built with Html.fromHtml so the single-buy link looks like a link.
        tv_alone_buy.setText(Html.fromHtml("<u>单买</u>"));

        // A bought script shows the single-buy panel with its monthly price and the expiry of the
        // purchase.
        if (isBuyScript){
            ll_buy_alone_script.setVisibility(View.VISIBLE);
            tv_alone_script.setVisibility(View.VISIBLE);
            tv_alone_script.setText("单买" + monthCardPriceStr + "/月");
            tv_buy_state.setText("运行");
            tv_buy_rule.setText("有效期：" + scriptEndTime);
        }else {
            ll_integral_exchange.setVisibility(View.VISIBLE);
            // Trial time left shows a run label with whole minutes, for example 600 seconds shows
            // 10.
            if (isDemo && mTrialTime > 0){
                tv_buy_state.setText("运行脚本");
                tv_buy_rule.setText("试玩" + (mTrialTime / 60) + "分钟");
            }else {
                // Without trial time the single-buy link appears only for scripts sold alone, and
                // the state label names the tier from mScriptFee.
                if (isBuyAloneScript) {
                    tv_alone_buy.setVisibility(View.VISIBLE);
                }
                int vipState = mScriptFee;
                tv_buy_state.setText(vipState == 1 ? "开通VIP" : vipState == 2 ? "开通SVIP" : "开通CIP");
                // The rule text defaults to the CIP price and is switched for fees 1 and 2; when
                // INTEGRAL_CONFIG is null the rule text is left unchanged.
                if (BmConstant.INTEGRAL_CONFIG != null) {
                    String text = BmConstant.INTEGRAL_CONFIG.getFloatingWindowCipPrice();
                    if (mScriptFee == 1) {
                        text = BmConstant.INTEGRAL_CONFIG.getFloatingWindowVipPrice();
                    }else if (mScriptFee == 2){
                        text = BmConstant.INTEGRAL_CONFIG.getFloatingWindowSvipPrice();
                    }
                    tv_buy_rule.setText(text);
                }
            }

            // The exchange title switches to earning points when the user's points are below the
            // tier's rule: fee 2 compares the SVIP rule, fee 1 the VIP rule, fee 4 the CIP rule.
            // Any other fee matches none and keeps the free-exchange title.
            String text1 = "免费兑换";
            if (BmConstant.INTEGRAL_CONFIG != null) {
                if ((mScriptFee == 2 && BmConstant.INTEGRAL_CONFIG.getSvipIntegralRule() > SPUtils.getIntegral())
                        || (mScriptFee == 1 && BmConstant.INTEGRAL_CONFIG.getVipIntegralRule() > SPUtils.getIntegral())
                        || (mScriptFee == 4 && BmConstant.INTEGRAL_CONFIG.getCipIntegralRule() > SPUtils.getIntegral()))
                    text1 = "获取积分";
            }
            tv_exchange_title.setText(text1);
            tv_integral_rule.setText("我的积分：" + SPUtils.getIntegral());
        }
    }

    /**
     * 主线程创建界面
     */
    private void mainThreadCreate(){
        // Builds the script UI on the calling thread; the constructor and loadViewToList are its
        // only callers shown here.
        myScrollView svList = (myScrollView)mView.findViewById(R.id.list);//得到容器
        // A new container for each build, so controls from a previous script are never reused.
        mDiyView = new FrameLayout(svList.getContext());
        //容器里的那个容器
        FrameLayout liner_new = (FrameLayout)svList.findViewById(R.id.list_frame_layout);
        // Without the inner frame the build stops after a toast and the new myUI is not created.
        if (liner_new == null){
            Util.toastMsg("自定义窗体创建失败=null!");
            return;
        }
        // Removing the old container drops the previous script's controls before the new one is
        // attached.
        liner_new.removeAllViews();
        liner_new.addView(mDiyView);//添加空的布局进去
        File fp = new File(mMyViewPath);
        // Replacing mFI.myui means any code holding mFI sees the new script's controls from here
        // on.
        mFI.myui = new myUI(mDiyView,mContext);//准备添加个新的布局管理器
        fp.isFile();
        mFI.myui.createUI(confingInterface2.getNewInterfaceFile(mMyViewPath), 0, false, true);
        // bindingEvent reads viewType, viewPro and views of the new myUI, so it must follow
        // createUI and tabShow.
        mFI.myui.tabShow();
        bindingEvent();

        // mIndex and mCreateIn are set before the layout call, because the layout methods return
        // early while mCreateIn is true and only lay out tabs at level 1.
        mIndex = 1;
        mCreateIn = false;
        if(screenDirection==0)
            setLandscapeLayout(mLayoutWidth,mLayoutHeight);
        else
            setVerticalscreenLayout(mLayoutWidth,mLayoutHeight);

        // The window's load event runs after layout, so it sees the final sizes; mWindow is the
        // one bindingEvent just recorded.
        if(mFI.mWindow!=null&&mFI.mWindow.loadEvent.length()>0){
            ALog.i("1111111112main_evnet");
            myEventRun.run(mFI.mWindow.loadEvent, mFI.mWindow.id);
        }
    }

    /*
     * 创建由pz文件创建界面
     */
    private void loadViewToList(String path){
        // Builds the script UI from a .pz file at most once at a time.
        ALog.i("-------------FloatingInterface1:loadViewToList-"+mCreateIn);
        // While another build is flagged the call does nothing, and since mCreateIn is static this
        // holds across instances.
        if(mCreateIn==true) return;
        mCreateIn = true;

        mMyViewPath = path;
        long msec1,msec2,msec3;
        // The first logged time covers the file conversion, the second the build and layout.
        msec1 = Util.getMsecTime();
        mMyNewPath = confingInterface2.getNewInterfaceFile(mMyViewPath);
        msec2 = Util.getMsecTime();
        ALog.i("-----------生成界面耗时："+(msec2-msec1));
        // mMyNewPath is also kept for message 8, which hands it to thread_create_ui.
        mainThreadCreate();
        msec3 = Util.getMsecTime();
        ALog.i("-----------显示界面耗时："+(msec3-msec2));
    }


    /**
     * Binds the header and footer controls once; selScript and loadGame later only change
     * visibility and text.
     */
    private void bindingLayoutEvent() {
        ImageView iv = (ImageView) mView.findViewById(R.id.back);
        TextView tvTitle = (TextView)mView.findViewById(butterknife.R.id.title);
        // This is ll_run, not R.id.run used elsewhere; the run listener sits on the inner ll_run.
        View run = mView.findViewById(R.id.ll_run);
        TextView tvHelp = (TextView)mView.findViewById(R.id.help);
        View pay = mView.findViewById(R.id.pay);
        View saveLayout = mView.findViewById(R.id.save);

        tvHelp.setText("最小化");
        // The title text and the back arrow share one behavior.
        tvTitle.setOnClickListener(new backClick());
        iv.setOnClickListener(new backClick());
        run.setOnClickListener(new runClick());
        tvHelp.setOnClickListener(new helpClick());
        // The save text and its layout both save the interface changes.
        mView.findViewById(com.torvenix.shahe.R.id.tv_save).setOnClickListener(new saveClick());
        saveLayout.setOnClickListener(new saveClick());

        // One DivClick serves four controls and tells them apart by view id.
        DivClick divClick = new DivClick();
        mView.findViewById(R.id.ll_buy).setOnClickListener(divClick);
        mView.findViewById(R.id.ll_integral_exchange).setOnClickListener(divClick);
        mView.findViewById(R.id.ll_buy_alone_script).setOnClickListener(divClick);
        mView.findViewById(R.id.tv_alone_buy).setOnClickListener(divClick);

        ((TextView)mView.findViewById(R.id.tip)).setVisibility(View.GONE);
        ((ScrollView)mView.findViewById(R.id.list2)).setVisibility(View.GONE);

        // In edit mode the pay area is hidden and ll_run's listener is replaced, so pressing it
        // runs the script with debugRunClick and no rights check.
        if(Ones.createScript){
            pay.setVisibility(View.GONE);
            TextView tvPay = (TextView)run.findViewById(R.id.runPay);
            tvPay.setVisibility(View.GONE);
            tvPay.setText("");
            run.setOnClickListener(new debugRunClick());
        }
    }

    /**
     * 加载游戏列表
     */
    public void loadGame() {
        // Clearing the name makes startLoadScript return to the list if a load is attempted before
        // a script is chosen.
        mScriptName = "";
        TextView title = ((TextView)mView.findViewById(butterknife.R.id.title));
        title.setText("返回"+ BmConstant.APP_NAME);
        TextView tvHelp = (TextView)mView.findViewById(R.id.help);
        tvHelp.setGravity(Gravity.CENTER);
        tvHelp.setText("最小化");
        tvHelp.setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) mView.findViewById(R.id.back);

        mView.findViewById(R.id.run).setVisibility(View.GONE);
        mView.findViewById(R.id.pay).setVisibility(View.GONE);
        mView.findViewById(R.id.save).setVisibility(View.GONE);

        ListView list1 = (ListView)mView.findViewById(R.id.list1);
        list1.setVisibility(View.GONE);
        myScrollView sv = (myScrollView)mView.findViewById(R.id.list);
        sv.setVisibility(View.GONE);

        ScrollView svList2 = (ScrollView)mView.findViewById(R.id.list2);
        // The script list takes the full stored width.
        ViewGroup.LayoutParams layoutParams = svList2.getLayoutParams();
        layoutParams.width  = mLayoutWidth;
        svList2.setLayoutParams(layoutParams);

        // The tip shows a loading message with no listener until msgHandler replaces it.
        TextView tip = ((TextView)mView.findViewById(R.id.tip));
        tip.setVisibility(View.VISIBLE);
        tip.setText("正在加载脚本列表...");
        tip.setOnClickListener(null);

        //进入主界面状态
        ALog.i("yunshouji 10-9");
        // The list comes back through msgHandler; cases 1 and 101 handle the list results and set
        // a retry listener on failure.
        loadScriptList.loadScript_new(msgHandler);

        // In portrait the tab header row is removed because the list page has no tabs.
        if(screenDirection==1){
            TextView tv = (TextView)mView.findViewById(R.id.title1);
            tv.setVisibility(View.GONE);
            ImageView fg = (ImageView)mView.findViewById(R.id.fg1);
            fg.setVisibility(View.GONE);
            removeTabTitleView();
        }

        // Level 0 marks the list page, so backClick next leaves to the app and the layout methods
        // resize the lists.
        mIndex = 0;
    }

    /**
     * Returns "OK" as soon as the dialog is posted, not when the user chooses; the choice is
     * reported through Ones.mJavaRun and Ones.mJavaReturn. If the caller is already on the UI
     * thread the runnable runs at once, otherwise it runs later and its exceptions do not reach
     * this catch.
     */
    public static String insufficientIntegral(){
        try {
            Ones.activity.runOnUiThread(() -> {

                View view = LayoutInflater.from(Ones.activity).inflate(com.torvenix.shahe.R.layout.dialog_common_template, null);

                AlertDialog alertDialog = new AlertDialog.Builder(Ones.activity, R.style.dialogNoBg).setView(view).create();
                // Ones.floatingAlert supplies the window type so the dialog can appear above other
                // apps.
                alertDialog.getWindow().setType(Ones.floatingAlert);
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so Ones.mJavaRun leaves 2 only when one of the two buttons is
                // pressed.
                alertDialog.setCancelable(false);
                alertDialog.show();

                ((TextView)view.findViewById(com.torvenix.shahe.R.id.tv_title)).setText("温馨提示");
                ((TextView)view.findViewById(com.torvenix.shahe.R.id.tv_content)).setText("当前积分不足，无法自动使用验证，若继续使用需要积分充值，或者关闭自动验证手动验证");
                TextView tv_cancel = view.findViewById(com.torvenix.shahe.R.id.tv_cancel);
                tv_cancel.setText("手动验证");
                TextView tv_confirm = view.findViewById(com.torvenix.shahe.R.id.tv_confirm);
                tv_confirm.setText("积分充值");
                tv_cancel.setVisibility(View.VISIBLE);
                // 2 marks a pending answer; each button sets it to 1 together with the reply.
                Ones.mJavaRun = 2;

                // Manual check answers "1" and closes the dialog.
                tv_cancel.setOnClickListener(v->{
                    Ones.mJavaRun = 1;
                    Ones.mJavaReturn = "1";
                    alertDialog.dismiss();
                });

                // Top-up answers "-1", stops the script, and opens the points page after a
                // one-second delay posted on the button's view.
                tv_confirm.setOnClickListener(v->{
                    Ones.mJavaRun = 1;
                    Ones.mJavaReturn = "-1";
                    //先暂停运行脚本 1S后跳转积分页面
                    new guagua().stopRun(0);
                    v.postDelayed(()->{
                        jumpIntegralPay();
                    }, 1000);
                    alertDialog.dismiss();
                });
            });
            return "OK";
        }catch (Exception e) {
            e.printStackTrace();
            return "错误：获取异常";
        }
    }

    /**
     * Returns "1" or "-1" as a string. When the VPN service is already running it is reloaded;
     * otherwise getVNet is called with execute(), which blocks, so this must not run on the main
     * thread, where Android rejects network calls.
     */
    public static String checkNet(){
        try {
            if (AppUtils.isServiceRunning(Ones.context, VpnService.class.getName())){
                Core.INSTANCE.reloadService();
                ALog.i("===============================================reloadService");
                return "1";
            }else {
                // A null body or any other exception falls to the catch and ends with "-1".
                DataObject<VNetBean> dataObjectDataObject = (DataObject) BmRequestClient.getInstance().getUserApi()
                        .getVNet(MD5Util.getPublicParams()).execute().body();

                if (dataObjectDataObject.getStatus() == 1){
                    // On status 1 native libraries are loaded from the project's armeabi-v7a
                    // folder before the service starts.
                    String path = Ones.scriptRootPath + "/工程文件/" + Ones.gcName + "/armeabi-v7a";
                    ALog.i("===============加载so" + path);
                    SoUtils.loadSoFile(Ones.context, path);

                    VNetBean vNetBean = dataObjectDataObject.getContent();
                    // The config is saved before startService, so the service can read it.
                    SPUtils.saveVNetConfig(vNetBean);
                    Core.INSTANCE.startService();
                    ALog.i("===============================================startService");
                    return "1";
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached for a non-1 status as well as for any exception.
        return "-1";
    }

    /**
     * "1" means stopService returned normally, "-1" that it threw.
     */
    public static String stopNet(){
        try {
            Core.INSTANCE.stopService();
            return "1";
        }catch (Exception e){
            e.printStackTrace();
        }
        return "-1";
    }

    /**
     * The app's version code, returned as text.
     */
    public static String getVersion(){
        return String.valueOf(CheckVersionUtil.getVersionCode(Ones.context));
    }

    /**
     * 枚举显示模式
     */
    private void checkVipMode(View dialogView, int vip, IntegralMallBean bean){
        // Storing the tier first matters: getOriginalPrice reads vipState, so both the landscape
        // price and later totals follow the new choice. The day input and cost are cleared so a
        // count entered for one tier is not priced at another.
        this.vipState = vip;
        EditText et = dialogView.findViewById(R.id.et_day);
        TextView tv_consume = dialogView.findViewById(R.id.tv_consume);
        et.setText("");
        tv_consume.setText("0积分");

        // Landscape has one tier label, so the name, price per day and minimum days are rewritten;
        // any value other than 1 or 2 keeps the CIP texts.
        if (screenDirection == 0) {//横版
            TextView tv_exchange_max = dialogView.findViewById(R.id.tv_exchange_max);
            TextView tv_vip_type = dialogView.findViewById(R.id.tv_vip_type);
            TextView tv_rule = dialogView.findViewById(R.id.tv_rule);
            String typeName = "CIP会员";
            int exchangeDay_max = bean.getIntegralUserVo().getCipExchangeDay();
            // For example a CIP price of 6 shows "6积分/天".
            int original_price = getOriginalPrice(bean);
            tv_rule.setText(original_price + "积分/天");
            if (vip == 1) {
                typeName = "VIP会员";
                exchangeDay_max = bean.getIntegralUserVo().getVipExchangeDay();
            } else if (vip == 2) {
                typeName = "SVIP会员";
                exchangeDay_max = bean.getIntegralUserVo().getSvipExchangeDay();
            }

            tv_exchange_max.setText(exchangeDay_max + "天起兑");
            tv_vip_type.setText(typeName);
        } else {
            // Portrait shows all three tiers at once; the chosen tier's title and rule turn black
            // and the others grey, and only its underline is visible.
            TextView tv_cip_rule = dialogView.findViewById(R.id.tv_cip_rule);
            TextView tv_vip_rule = dialogView.findViewById(R.id.tv_vip_rule);
            TextView tv_svip_rule = dialogView.findViewById(R.id.tv_svip_rule);

            TextView tv_cip_title = dialogView.findViewById(R.id.tv_cip);
            TextView tv_vip_title = dialogView.findViewById(R.id.tv_vip);
            TextView tv_svip_title = dialogView.findViewById(R.id.tv_svip);

            View v_cip = dialogView.findViewById(R.id.v_cip);
            View v_vip = dialogView.findViewById(R.id.v_vip);
            View v_svip = dialogView.findViewById(R.id.v_svip);

            Resources resources = dialogView.getResources();
            // 0 picks CIP, 1 VIP, and any other value SVIP.
            if (vip == 0) {
                tv_vip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_vip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_cip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.black));
                tv_cip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.black));
                tv_svip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_svip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));

                v_cip.setVisibility(View.VISIBLE);
                v_vip.setVisibility(View.INVISIBLE);
                v_svip.setVisibility(View.INVISIBLE);
            } else if (vip == 1) {
                tv_vip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.black));
                tv_vip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.black));
                tv_cip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_cip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_svip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_svip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));

                v_cip.setVisibility(View.INVISIBLE);
                v_vip.setVisibility(View.VISIBLE);
                v_svip.setVisibility(View.INVISIBLE);
            } else {
                tv_vip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_vip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_cip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_cip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.color_909090));
                tv_svip_rule.setTextColor(resources.getColor(com.torvenix.shahe.R.color.black));
                tv_svip_title.setTextColor(resources.getColor(com.torvenix.shahe.R.color.black));

                v_cip.setVisibility(View.INVISIBLE);
                v_vip.setVisibility(View.INVISIBLE);
                v_svip.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 兑换vip会员提示
     */
    private void showIntegralExchangeVip(){
        // Opens the dialog that lets the user turn points into membership days, loading the
        // exchange data first.
        int layoutId = screenDirection == 0 ? R.layout.dialog_integral_exchange_vip_horizontal :
                R.layout.dialog_integral_exchange_vip;
        View view = LayoutInflater.from(Ones.activity).inflate(layoutId, null);
        LinearLayout ll_load = view.findViewById(R.id.ll_load);
        ProgressBar pb_load = view.findViewById(R.id.pb_load);
        TextView tv_load_hint = view.findViewById(R.id.tv_load_hint);
        RelativeLayout rl_exchange = view.findViewById(R.id.rl_exchange);
        AlertDialog alertDialog = new AlertDialog.Builder(Ones.activity, R.style.dialogNoBg).setView(view).create();
        // An application overlay on Android O and later, a system alert before that, so the dialog
        // can show over other apps from the floating window.
        alertDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        //请求积分兑换列表
        tv_load_hint.setEnabled(false);
        // On status 1 the exchange panel replaces the loading view; otherwise the error text
        // doubles as a retry button.
        Consumer<DataObject> consumer = dataObjectObjectDataObject -> {
            tv_load_hint.setEnabled(true);
            // Any reply re-enables the hint.
            if (dataObjectObjectDataObject.getStatus() == 1) {
                IntegralMallBean content = (IntegralMallBean) dataObjectObjectDataObject.getContent();
                setIntegralExchange(view, alertDialog, content);
                rl_exchange.setVisibility(View.VISIBLE);
                ll_load.setVisibility(View.GONE);
            } else {
                pb_load.setVisibility(View.GONE);
                tv_load_hint.setText("网络异常，点击重试");
            }
        };
        Consumer<? super Throwable> consumerThrowable = (Consumer<Throwable>) throwable -> {
            pb_load.setVisibility(View.GONE);
            tv_load_hint.setText("网络异常，点击重试");
        };
        // The AtomicReference holds the current subscription, so a retry can replace it and
        // dismissing the dialog disposes whichever request is latest.
        AtomicReference<Disposable> loadDisposable = new AtomicReference<>(BmRequestClient.getInstance().getUserApi().getIntegralMall(MD5Util.getPublicParams())
                .compose(RxScheduler.FlowableIoOnMain())
                .subscribe(consumer, consumerThrowable));
        tv_load_hint.setOnClickListener(v -> {
            // Taps are acted on only while the error text is shown; during loading the text
            // differs, so repeated taps start no extra request.
            if ("网络异常，点击重试".equals(tv_load_hint.getText().toString())) {
                tv_load_hint.setText("加載中");
                tv_load_hint.setEnabled(false);
                loadDisposable.set(BmRequestClient.getInstance().getUserApi().getIntegralMall(MD5Util.getPublicParams())
                        .compose(RxScheduler.FlowableIoOnMain())
                        .subscribe(consumer, consumerThrowable));
            }
        });
        // Disposing on dismiss stops a late reply from touching the closed dialog's views.
        alertDialog.setOnDismissListener(dialog -> {
            loadDisposable.get().dispose();
        });
    }

    /**
     * Wires the loaded exchange panel; one listener below switches on view id for tier rows, the
     * landscape pop-up rows, the all-days button, the exchange button, close and earn.
     */
    private void setIntegralExchange(View view, AlertDialog alertDialog, IntegralMallBean bean){
        ((TextView) view.findViewById(com.torvenix.shahe.R.id.tv_integral)).setText("我的积分：" + SPUtils.getIntegral());
        TextView tv_exchange = view.findViewById(com.torvenix.shahe.R.id.tv_exchange);
        TextView tv_exchange_max = view.findViewById(R.id.tv_exchange_max);
        EditText et_day = view.findViewById(R.id.et_day);
        TextView tvConsume = view.findViewById(R.id.tv_consume);

        // Pop-up for picking a tier in landscape; its rows are labelled CIP, VIP and SVIP below.
        View divView = LayoutInflater.from(Ones.context).inflate(R.layout.pop_state, null);

        TextView tv_all = divView.findViewById(com.torvenix.shahe.R.id.tv_all);

        // Holds the pop-up created on each tap of the tier selector, so the row handlers can
        // dismiss the current one.
        AtomicReference<PopupWindow> popupWindow = new AtomicReference<>();
        TextView tv_bind = divView.findViewById(R.id.tv_bind);
        TextView tv_withdraw = divView.findViewById(R.id.tv_withdraw);

        //会员类型选择及兑换
        View.OnClickListener onClickListener = v1 -> {
            // Portrait tier rows set the minimum days and then call checkVipMode with 0, 1 or 2.
            int id = v1.getId();
            if (id == R.id.ll_cip){//当前选择cip
                tv_exchange_max.setText(bean.getIntegralUserVo().getCipExchangeDay() + "天起兑");
                checkVipMode(view, 0, bean);
            }else if (id == R.id.ll_vip){
                tv_exchange_max.setText(bean.getIntegralUserVo().getVipExchangeDay() + "天起兑");
                checkVipMode(view, 1, bean);
            }else if (id == R.id.ll_svip){
                tv_exchange_max.setText(bean.getIntegralUserVo().getSvipExchangeDay() + "天起兑");
                checkVipMode(view, 2, bean);
            }else if (id == R.id.tv_exchange_all){//将最大值显示在输入框
                //天数最大值的计算公式：（可用总积分+冻结积分）/ 当前会员类型每天所需积分，如果大于0则直接显示
                int vipPrice;
                //0cip  1vip 2svip
                if (vipState == 0)
                    vipPrice = bean.getIntegralMallMap().getCip().getOriginalPrice();
                else if (vipState == 1)
                    vipPrice = bean.getIntegralMallMap().getVip().getOriginalPrice();
                else
                    vipPrice = bean.getIntegralMallMap().getSvip().getOriginalPrice();
                // Points available plus points withdrawn, divided by the tier's price per day and
                // truncated; for example 130 + 20 at 6 per day gives 25 days.
                int exchangeMaxData = (int) ((bean.getIntegralUserVo().getAmount() + bean.getIntegralUserVo().getWithdrawalAmount()) / vipPrice);
                // Zero or fewer days only shows a toast and leaves the input unchanged.
                if (exchangeMaxData > 0){
                    et_day.setText("" + exchangeMaxData);
                    et_day.setSelection(et_day.getText().length());
                }else {
                    Toast.makeText(view.getContext(), "当前暂无可兑换天数", Toast.LENGTH_LONG).show();
                }
            }else if (id == com.torvenix.shahe.R.id.tv_exchange){//兑换
                // An empty or non-numeric day count stops with a toast before any limit is
                // checked.
                if (TextUtils.isEmpty(et_day.getText().toString())) {
                    Toast.makeText(alertDialog.getContext(), "兑换天数不能为空", Toast.LENGTH_LONG).show();
                    return;
                }

                int exchangeDay;
                try{
                    exchangeDay = Integer.parseInt(et_day.getText().toString());
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), "数据异常，请重新填写日期", Toast.LENGTH_LONG).show();
                    return;
                }

                int exchangeMax;//当前积分可兑换的最大天数
                // Same formula as the all-days button through getOriginalPrice; a total of 0 or
                // less gives 0, so any positive entry is refused.
                exchangeMax = (int) (bean.getIntegralUserVo().getAmount() + bean.getIntegralUserVo().getWithdrawalAmount() > 0 ?
                        (bean.getIntegralUserVo().getAmount() + bean.getIntegralUserVo().getWithdrawalAmount()) / getOriginalPrice(bean) : 0);
                // With 25 days available, 26 is refused as too few points; 25 passes on to the
                // minimum check.
                if (exchangeDay > exchangeMax) {//积分不足，
                    Toast.makeText(view.getContext(), "积分不足", Toast.LENGTH_LONG).show();
                    return;
                }else {
                    // The minimum comes from the current tier: 0 CIP, 1 VIP, any other value SVIP;
                    // for example 3 days against a 7-day minimum is refused.
                    int minDay;//最小兑换天数
                    if (vipState == 0)//0cip  1vip 2svip
                        minDay = bean.getIntegralUserVo().getCipExchangeDay();
                    else if (vipState == 1)
                        minDay = bean.getIntegralUserVo().getVipExchangeDay();
                    else
                        minDay = bean.getIntegralUserVo().getSvipExchangeDay();

                    if (exchangeDay < minDay) {
                        Toast.makeText(view.getContext(), "兑换天数必须大于等于" + minDay + "天，请重新输出", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // The mall item id of the chosen tier is what the server exchanges.
                int id1;//会员id
                //0cip  1vip 2svip
                if (vipState == 0)
                    id1 = bean.getIntegralMallMap().getCip().getId();
                else if (vipState == 1)
                    id1 = bean.getIntegralMallMap().getVip().getId();
                else
                    id1 = bean.getIntegralMallMap().getSvip().getId();

                //去请求兑换的接口
                Map<String, Object> param = MD5Util.getPublicParams();
                param.put("id", id1);
                param.put("number", exchangeDay);
                // The number is the day count and type is always 1 here.
                param.put("type", 1);

                // The button shows a busy text and background until the request ends.
                tv_exchange.setText("兑换中...");
                tv_exchange.setBackgroundResource(com.torvenix.shahe.R.drawable.shape_btn_model_select);
                //0cip  1vip 2svip
                BmRequestClient.getInstance().getUserApi()
                        .exchangeVip(param)
                        .compose(RxScheduler.FlowableIoOnMain())
                        .subscribe(dataObjectObjectDataObject -> {
                            // On success, isRefreshInfo makes the next load reload the user's
                            // details, and refreshUserState re-checks the script with the new
                            // membership before the dialog closes.
                            if (dataObjectObjectDataObject.getStatus() == 1) {
                                Toast.makeText(view.getContext(), "兑换成功", Toast.LENGTH_LONG).show();
                                isRefreshInfo = true;
                                refreshUserState();
                                alertDialog.dismiss();
                            } else {
                                // A server message is shown only when present; the button offers a
                                // retry either way.
                                if (!TextUtils.isEmpty(dataObjectObjectDataObject.getMsg())) {
                                    Util.toastMsg(dataObjectObjectDataObject.getMsg());
                                }
                                tv_exchange.setText("兑换失败，重试");
                            }
                            tv_exchange.setBackgroundResource(com.torvenix.shahe.R.drawable.shape_btn_bg_yellow);
                        }, throwable1 -> {
                            tv_exchange.setText("兑换失败，重试");
                            tv_exchange.setBackgroundResource(com.torvenix.shahe.R.drawable.shape_btn_bg_yellow);
                        });
            }else if (id == com.torvenix.shahe.R.id.iv_close){//关闭弹窗
                // Closes the dialog; its dismiss listener cancels any pending load.
                alertDialog.dismiss();
            }else if (id == R.id.tv_shape_obtain){//赚积分
                // Leaves for the points page and closes the dialog.
                jumpMyIntegral();
                alertDialog.dismiss();
            }else if (id == R.id.rl_select_vip){//显示选择vip类型
                // The pop-up takes the tapped selector's width, is focusable and closes on an
                // outside touch, and drops down under the selector.
                popupWindow.set(new PopupWindow(divView, v1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                popupWindow.get().setFocusable(true);
                popupWindow.get().setOutsideTouchable(true);
                popupWindow.get().update();
                popupWindow.get().setBackgroundDrawable(new BitmapDrawable());
                popupWindow.get().showAsDropDown(v1);
            }else if (id == R.id.tv_bind){
                // tv_bind is the VIP row: it is highlighted, the pop-up closes and tier 1 is
                // chosen; popupWindow is set because these rows are reachable only from a shown
                // pop-up.
                tv_all.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                tv_withdraw.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                tv_bind.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_FF9800));
                popupWindow.get().dismiss();
                checkVipMode(view, 1, bean);
            }else if (id == com.torvenix.shahe.R.id.tv_all){
                tv_all.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_FF9800));
                tv_withdraw.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                tv_bind.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                popupWindow.get().dismiss();
                checkVipMode(view, 0, bean);
            }else if (id == R.id.tv_withdraw){
                tv_all.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                tv_withdraw.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_FF9800));
                tv_bind.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                popupWindow.get().dismiss();
                checkVipMode(view, 2, bean);
            }
        };

        // Recomputes the cost as the day count changes.
        et_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows zero points.
                if (bean != null && s != null && s.length() > 0){
                    int originalPrice = getOriginalPrice(bean);
                    int exchangeNum = Integer.parseInt(String.valueOf(s));

                    // Price per day times days, for example 6 * 10 shows 60 points.
                    int integral = originalPrice * exchangeNum;
                    tvConsume.setText(integral + "积分");
                }else {
                    tvConsume.setText("0积分");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // These three are present in both layouts; the remaining controls are wired per
        // orientation below.
        view.findViewById(com.torvenix.shahe.R.id.iv_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_exchange_all).setOnClickListener(onClickListener);
        view.findViewById(com.torvenix.shahe.R.id.tv_exchange).setOnClickListener(onClickListener);

        TextView tv_shape_obtain = view.findViewById(R.id.tv_shape_obtain);
        tv_shape_obtain.setOnClickListener(onClickListener);

        // Starts with the CIP minimum; in landscape checkVipMode below rewrites it for the
        // script's tier.
        tv_exchange_max.setText(bean.getIntegralUserVo().getCipExchangeDay() + "天起兑");

        // The initial tier follows the script's fee: 1 VIP, 2 SVIP, anything else CIP.
        if (mScriptFee == 1)
            vipState = 1;
        else if (mScriptFee == 2)
            vipState = 2;
        else
            vipState = 0;

        checkVipMode(view, vipState, bean);

        // Landscape picks tiers from the pop-up, so its rows are wired and the row of the initial
        // tier is highlighted.
        if (screenDirection == 0) {
            //选择器获取
            RelativeLayout rl_select_vip = view.findViewById(R.id.rl_select_vip);
            rl_select_vip.setOnClickListener(onClickListener);

            tv_all.setOnClickListener(onClickListener);
            tv_all.setText("CIP会员");
            tv_bind.setOnClickListener(onClickListener);
            tv_bind.setText("VIP会员");
            tv_withdraw.setOnClickListener(onClickListener);
            tv_withdraw.setText("SVIP会员");

            if (vipState == 1){
                tv_all.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                tv_withdraw.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                tv_bind.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_FF9800));
            } else if (vipState == 2){
                tv_all.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                tv_withdraw.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_FF9800));
                tv_bind.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
            }else {
                tv_all.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_FF9800));
                tv_withdraw.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
                tv_bind.setTextColor(divView.getResources().getColor(com.torvenix.shahe.R.color.color_505050));
            }
        }else {
            // Portrait lists all three tiers with their prices per day; the rule texts also select
            // their tier when tapped.
            TextView tv_cip_rule = view.findViewById(R.id.tv_cip_rule);
            TextView tv_vip_rule = view.findViewById(R.id.tv_vip_rule);
            TextView tv_svip_rule = view.findViewById(R.id.tv_svip_rule);

            LinearLayout ll_cip = view.findViewById(R.id.ll_cip);
            ll_cip.setOnClickListener(onClickListener);
            LinearLayout ll_vip = view.findViewById(R.id.ll_vip);
            ll_vip.setOnClickListener(onClickListener);
            LinearLayout ll_svip = view.findViewById(R.id.ll_svip);
            ll_svip.setOnClickListener(onClickListener);

            // The hint links to the earn-points page through the shared listener.
            String title = "签到和推广任务均可赚积分，<font color='#B37012'>查看详情>></font>";
            tv_shape_obtain.setText(Html.fromHtml(title));

            tv_cip_rule.setOnClickListener(onClickListener);
            tv_vip_rule.setOnClickListener(onClickListener);
            tv_svip_rule.setOnClickListener(onClickListener);

            tv_svip_rule.setText("(" + bean.getIntegralMallMap().getSvip().getOriginalPrice() + "积分/天)");
            tv_vip_rule.setText("(" + bean.getIntegralMallMap().getVip().getOriginalPrice() + "积分/天)");
            tv_cip_rule.setText("(" + bean.getIntegralMallMap().getCip().getOriginalPrice() + "积分/天)");
        }
    }

    /**
     * Price per day of the current tier: 0 CIP, 1 VIP, any other value SVIP.
     */
    private int getOriginalPrice(IntegralMallBean bean) {
        if (vipState == 0){
            return  bean.getIntegralMallMap().getCip().getOriginalPrice();
        }else if (vipState == 1){
            return  bean.getIntegralMallMap().getVip().getOriginalPrice();
        }else{
            return  bean.getIntegralMallMap().getSvip().getOriginalPrice();
        }
    }

    /**
     * Shown by DivClick when points are below the tier's rule, and only while
     * BmConstant.INTEGRAL_CONFIG is not null, which the text below relies on.
     */
    private void showObtainIntegral(){
        int layoutId = screenDirection == 0 ? com.torvenix.shahe.R.layout.dialog_free_obtain_vip_horizontal :
                com.torvenix.shahe.R.layout.dialog_free_obtain_vip;
        View view = LayoutInflater.from(Ones.activity).inflate(layoutId, null);
        TextView viewById = (TextView) view.findViewById(com.torvenix.shahe.R.id.tv_exchange_info);
        int vipState = mScriptFee;
        // Same tier mapping as elsewhere: fee 1 VIP, fee 2 SVIP, anything else CIP.
        viewById.setText(vipState == 1 ? "兑换VIP会员：" + BmConstant.INTEGRAL_CONFIG.getVipIntegralRule() + "积分/天" :
                vipState == 2 ? "兑换SVIP会员：" + BmConstant.INTEGRAL_CONFIG.getSvipIntegralRule() + "积分/天" :
                        "兑换CIP会员：" + BmConstant.INTEGRAL_CONFIG.getCipIntegralRule() + "积分/天");
        TextView tvSign = view.findViewById(com.torvenix.shahe.R.id.tv_integral);
        tvSign.setText("我的积分：" + SPUtils.getIntegral());
        AlertDialog alertDialog = new AlertDialog.Builder(Ones.activity, R.style.dialogNoBg).setView(view).create();
        alertDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        // Landscape resizes the dialog to 430 dp wide and the full screen height.
        if (screenDirection == 0) {
            Window dialogWindow = alertDialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = DisplayUtils.dp2px(Ones.context, 430);
            lp.height = Ones.screenHeight;
            dialogWindow.setAttributes(lp);
        }

        // Each link first leaves for its page and then closes the dialog.
        view.findViewById(com.torvenix.shahe.R.id.rl_integral).setOnClickListener(v -> {
            jumpMyIntegral();
            alertDialog.dismiss();
        });
        view.findViewById(com.torvenix.shahe.R.id.iv_close).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        view.findViewById(com.torvenix.shahe.R.id.iv_wool).setOnClickListener(v -> {
            jumpWoolColumn();
            alertDialog.dismiss();
        });

        //复制文本
        TextView tv_copy = view.findViewById(com.torvenix.shahe.R.id.tv_copy);
        tv_copy.setOnClickListener(v -> {
            // The button's text is its state: the retry text reloads, the copy text copies the
            // cached link and closes, and the loading text does nothing.
            String charSequence = tv_copy.getText().toString();
            if (charSequence.equals("点击重试")) {
                loadLink((TextView) v);
            } else if ("复制链接".equals(charSequence)) {
                boolean copy = AppUtils.copy(promoteLink);
                Util.toastMsg("复制" + (copy ? "成功" : "失败，请重试"));
                alertDialog.dismiss();
            }
        });
        // Loads the link at once; a link cached by an earlier dialog is reused without a request.
        loadLink(tv_copy);

        TextView taSign_rule = view.findViewById(com.torvenix.shahe.R.id.tv_sign_rule);
        TextView tv_continuous_sign = view.findViewById(com.torvenix.shahe.R.id.tv_continuous_sign);
        TextView tv_sign_in = view.findViewById(com.torvenix.shahe.R.id.tv_sign_in);
        tv_sign_in.setOnClickListener(v -> {
            // Same pattern: "点击重试" reloads the status, and "立即签到" or "重新签到" signs in. "今日已签"
            // and the busy texts do nothing.
            String buttonText = tv_sign_in.getText().toString();
            if (buttonText.equals("点击重试")) {
                loadSignIn((TextView) v, taSign_rule, tv_continuous_sign);
            } else if ("立即签到".equals(buttonText) || "重新签到".equals(buttonText)) {
                signIn((TextView) v);
            }
        });

        //请求签到内容接口
        loadSignIn(tv_sign_in, taSign_rule, tv_continuous_sign);
    }

    /**
     * Requests the promote link only when none is cached; an empty reply or an error leaves the
     * grey retry state.
     */
    private void loadLink(TextView tv_copy) {
        if (TextUtils.isEmpty(promoteLink)) {
            tv_copy.setText("获取中...");
            tv_copy.setBackgroundResource(R.drawable.shape_btn_bg_gray21);//获取中变灰
            Map<String, Object> param = MD5Util.getPublicParams();
            param.put("referrerUserId", SPUtils.getUserID());
            BmRequestClient.getInstance().getUserApi()
                    .getPromoteLink(param)
                    .compose(RxScheduler.FlowableIoOnMain())
                    .subscribe(dataObjectObjectDataObject -> {
                        // Only a non-empty link is cached, so the next dialog asks again after an
                        // empty reply.
                        String content = dataObjectObjectDataObject.getContent();
                        if (TextUtils.isEmpty(content)) {
                            tv_copy.setText("点击重试");
                            tv_copy.setBackgroundResource(R.drawable.shape_btn_bg_gray21);
                        } else {
                            promoteLink = content;
                            tv_copy.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_yellow_r17);
                            tv_copy.setText("复制链接");
                        }
                    }, throwable -> {
                        tv_copy.setText("点击重试");
                        tv_copy.setBackgroundResource(R.drawable.shape_btn_bg_gray21);//点击重试变灰
                    });
        } else {
            tv_copy.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_yellow_r17);
            tv_copy.setText("复制链接");
        }
    }

    /**
     * Sets the busy state first so the click handler ignores further taps during the request.
     */
    private void signIn(TextView tv_sign_in) {
        tv_sign_in.setText("签到中...");
        tv_sign_in.setBackgroundResource(R.drawable.shape_btn_bg_gray21);//签到中变灰
        //用户点击立即签到 去请求用户签到接口
        BmRequestClient.getInstance().getUserApi()
                .signIn(MD5Util.getPublicParams())
                .compose(RxScheduler.FlowableIoOnMain())
                .subscribe(dataObjectObjectDataObject -> {
                    if (dataObjectObjectDataObject.getStatus() == 1) {
                        // Success leaves the button in the signed state, which the click handler
                        // ignores, and posts SignInEvent on the default EventBus.
                        tv_sign_in.setText("今日已签");
                        tv_sign_in.setBackgroundResource(R.drawable.shape_btn_bg_gray21);
                        //通知签到成功
                        EventBus.getDefault().post(new SignInEvent());
                        Util.toastMsg("签到成功");
                    } else {
                        tv_sign_in.setText("重新签到");//签到失败，需要重新请求签到
                        tv_sign_in.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_yellow_r17);
                        Util.toastMsg("请重新签到");
                    }
                }, throwable -> {
                    tv_sign_in.setText("重新签到");//签到失败，需要重新请求签到
                    tv_sign_in.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_yellow_r17);
                    Util.toastMsg("请重新签到");
                });
    }

    /**
     * Loads today's sign-in state; a non-1 status or an error shows the retry text, which the
     * click handler uses to reload.
     */
    private void loadSignIn(TextView tv_sign_in, TextView taSign_rule, TextView tv_continuous_sign) {
        tv_sign_in.setText("获取中...");
        tv_sign_in.setBackgroundResource(R.drawable.shape_btn_bg_gray21);
        BmRequestClient.getInstance().getUserApi()
                .getSignRewardInDetail(MD5Util.getPublicParams())
                .compose(RxScheduler.FlowableIoOnMain())
                .subscribe(dataObjectObjectDataObject -> {
                    if (dataObjectObjectDataObject.getStatus() == 1) {
                        taSign_rule.setText(dataObjectObjectDataObject.getContent().getRewardCopywriter());
                        tv_continuous_sign.setText("已连续签到 " + dataObjectObjectDataObject.getContent().getSequentialDay() + " 天");

                        // 0 means not signed today and offers the sign-in button; any other value
                        // shows the signed state.
                        if (dataObjectObjectDataObject.getContent().getSignIsOrNot() == 0) {//未签到
                            tv_sign_in.setText("立即签到");
                            tv_sign_in.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_yellow_r17);
                        } else {
                            tv_sign_in.setText("今日已签");
                            tv_sign_in.setBackgroundResource(R.drawable.shape_btn_bg_gray21);
                        }

                    } else {
                        tv_sign_in.setText("点击重试");//点击重试变灰
                        tv_sign_in.setBackgroundResource(R.drawable.shape_btn_bg_gray21);
                    }
                }, throwable -> {
                    tv_sign_in.setText("点击重试");//点击重试变灰
                    tv_sign_in.setBackgroundResource(R.drawable.shape_btn_bg_gray21);
                });
    }

    /**
     * 返回游戏列表
     */
    public void returnGameList() {
        // Unlike reloadGame, this also clears isLoadScriptInfoUi, so the next chosen script is
        // downloaded again.
        mIndex = 0;
        mAgent = "";
        mView.findViewById(R.id.script_fee_state1).setVisibility(View.GONE);
        loadGame();
        isLoadScriptInfoUi = false;
    }

    /**
     * 跳转游戏列表界面
     */
    public void reloadGame() {
        // Leaves isLoadScriptInfoUi as it is.
        mAgent = "";
        mView.findViewById(R.id.script_fee_state1).setVisibility(View.GONE);
        loadGame();
        mIndex = 0;
    }

    /**
     * 跳转直接运行脚本
     */
    public void reloadScript() {
        // Like returnGameList without clearing the UI flag, and it sets Ones.scriptLoad.
        mIndex = 0;
        mAgent = "";
        mView.findViewById(R.id.script_fee_state1).setVisibility(View.GONE);
        loadGame();
        Ones.scriptLoad = true;
    }

    /**
     * 运行脚本
     */
    private void runScript(){
        // Decides whether to start the script or open the membership page.
        Log.writeWarning("start 运行脚本 =======");
        int vipStatus = SPUtils.getVipStatus();
        Log.writeWarning("获取参数：vipStatus ======" + vipStatus + "  isDemo " + isDemo + "  mTrialTime  " + mTrialTime);
        // Reset on every attempt; only the trial path below sets it to "1".
        Ones.scriptTest = "0";
        //当前是开发人员运行
        if (SPUtils.getUserID() != 0 && mAuthorId == SPUtils.getUserID()){
            // The author always runs.
            Log.writeWarning("准备运行脚本");
            Ones.scriptTitle = mScriptTitle;
            runScript.scriptRun();
        }else {
            // A bought script runs without any membership check.
            if (isBuyScript) {
                Log.writeWarning("准备运行脚本");
                Ones.scriptTitle = mScriptTitle;
                runScript.scriptRun();
            } else {
                // With trial rights, 0 seconds left opens the membership page; any other value
                // runs in trial mode with scriptTest "1".
                if (isDemo) {
                    if (mTrialTime == 0) {
                        jumpVip();
                    } else {
                        Ones.scriptTest = "1";
                        Log.writeWarning("准备运行脚本");
                        Ones.scriptTitle = mScriptTitle;
                        runScript.scriptRun();
                    }
                } else {
                    //如果脚本是svip收费，但用户是vip
                    //如果脚本收费，但用户不是会员
                    //跳转会员购买页面
                    if ((mScriptFee == 2 && vipStatus == 1) || (mScriptFee > 0 && (vipStatus == 0 || vipStatus == 3))) {
                        // Fee 2 with status 1, or any fee above 0 with status 0 or 3, opens the
                        // membership page; every other pair runs, for example fee 1 with status 4.
                        jumpVip();
                    } else {
                        Log.writeWarning("准备运行脚本");
                        Ones.scriptTitle = mScriptTitle;
                        runScript.scriptRun();
                    }
                }
            }
        }
        Log.writeWarning("end 运行脚本 ======");
    }

    /**
     * Both floating windows are hidden before the page event is posted; the same order is used by
     * each jump method below.
     */
    private static void jumpIntegralPay(){
        FloatingShow.hideSmallWindow();
        FloatingShow.hideBigWindow();
        EventBus.getDefault().post(GotoPageEvent.toIntegralPay(Ones.packageName));//积分充值
    }

    private void jumpPromote() {
        FloatingShow.hideSmallWindow();
        FloatingShow.hideBigWindow();
        EventBus.getDefault().post(GotoPageEvent.toPromotePage(Ones.packageName));//推广页面
    }

    private void jumpWoolColumn() {
        // The panel is sent back to the list before the windows are hidden.
        returnGameList();
        FloatingShow.hideSmallWindow();
        FloatingShow.hideBigWindow();
        EventBus.getDefault().post(GotoPageEvent.toWoolColumn(Ones.packageName));//羊毛专栏页面
    }

    private void jumpMyIntegral() {
        FloatingShow.hideSmallWindow();
        FloatingShow.hideBigWindow();
        EventBus.getDefault().post(GotoPageEvent.toMyIntegralPage(Ones.packageName));
    }

    private void jumpBuyScript() {
        FloatingShow.hideSmallWindow();
        FloatingShow.hideBigWindow();
        //单买脚本按钮点击次数
        AppUtils.saveTDEvent(ArouterApplcation.getInstance(),
                "脚本悬浮窗",
                "点击单买脚本",
                "点击单买脚本");
        // Carries the script id so the buy page knows which script.
        EventBus.getDefault().post(GotoPageEvent.toBuyScript(Ones.packageName, mScriptID));
    }

    private void jumpVip() {
        FloatingShow.hideSmallWindow();
        FloatingShow.hideBigWindow();
        // Fee 1 maps to 1, fee 2 to 2, and every other fee to 0; for example fee 0 posts tier 0.
        int vipState = mScriptFee;//1vip 2svip 其他0
        vipState = vipState == 1 ? 1 : vipState == 2 ? 2 : 0;
        EventBus.getDefault().post(GotoPageEvent.toVipPage(vipState, true, Ones.packageName));//会员购买页面
    }

    /**
     * 绑定控件事件
     */
    private void bindingEvent() {
        // Walks the parallel arrays viewType, viewPro and views of the new myUI and attaches
        // listeners by type code; most touch listeners are attached only when a down, up or move
        // event is set.
        int i,cnt;
        cnt = mFI.myui.viewType.length;
        for(i=0;i<cnt;++i){
            // Type 1 is the window: it is recorded in mFI and its size scaled, so a width of 400
            // at zoom 1.5 becomes 600.
            if(mFI.myui.viewType[i]==1){//窗体事件
                mFI.mWindow = (myWindow)mFI.myui.viewPro[i];
                mFI.viewWidth = (int)(mFI.mWindow.width*myUIParam.pcToPhoneZoom);
                mFI.viewHeight = (int)(mFI.mWindow.height*myUIParam.pcToPhoneZoom);
                if(mFI.mWindow.downEvent.length()>0||mFI.mWindow.upEvent.length()>0||mFI.mWindow.moveEvent.length()>0){
                    mFI.myui.views[i].setOnTouchListener(new myEventTouch(mFI.myui));
                }
            }else if(mFI.myui.viewType[i]==2){
                myButton obj=(myButton)mFI.myui.viewPro[i];
                if(obj.clickEvent.length()>0){
                    mFI.myui.views[i].setOnClickListener(new myEventClick(mFI.myui));
                }
                if(obj.downEvent.length()>0||obj.upEvent.length()>0||obj.moveEvent.length()>0){
                    mFI.myui.views[i].setOnTouchListener(new myEventTouch(mFI.myui));
                }
            }else if(mFI.myui.viewType[i]==3){
                myRadio obj=(myRadio)mFI.myui.viewPro[i];
                // Type 3 always gets a click listener, whatever its events.
                mFI.myui.views[i].setOnClickListener(new myEventClick(mFI.myui));
                if(obj.downEvent.length()>0||obj.upEvent.length()>0||obj.moveEvent.length()>0){
                    mFI.myui.views[i].setOnTouchListener(new myEventTouch(mFI.myui));
                }
            }else if(mFI.myui.viewType[i]==4){
                EditText edt = (EditText)mFI.myui.views[i];
                myEdit obj=(myEdit)mFI.myui.viewPro[i];
                // Type 4 gets focus and text listeners only when those events are set, but always
                // gets myEditEventTouch.
                if(obj.getFocus.length()>0||obj.loseFocus.length()>0){
                    edt.setOnFocusChangeListener(new myEventTextFocusChange(mFI.myui));
                }
                if(obj.textChangeEvent.length()>0){
                    edt.addTextChangedListener(new myEventTextChange(mFI.myui,obj.id));
                }
                edt.setOnTouchListener(new myEditEventTouch());
            }else if(mFI.myui.viewType[i]==5){
                ListView listView = (ListView)mFI.myui.views[i];
                listView.setOnItemClickListener(new myEventListSelChange(mFI.myui));
                listView.setOnScrollListener(new myEventListScroll(mFI.myui));
            }else if(mFI.myui.viewType[i]==6){
                myGroup obj = (myGroup)mFI.myui.viewPro[i];
                // Type 6 applies the group's events to the extra views whose parent id matches it,
                // among the first mViewExNum entries.
                for(int j=0;j<mFI.myui.mViewExNum;++j){
                    if(mFI.myui.viewExPIDs[j]==obj.id){//属于该组的子控件
                        if(obj.clickEvent.length()>0){
                            mFI.myui.viewExs[j].setOnClickListener(new myEventClick(mFI.myui));
                        }
                        if(obj.downEvent.length()>0||obj.upEvent.length()>0||obj.moveEvent.length()>0){
                            mFI.myui.viewExs[j].setOnTouchListener(new myEventTouch(mFI.myui));
                        }
                    }
                }
            }else if(mFI.myui.viewType[i]==7){
                myLabel obj = (myLabel)mFI.myui.viewPro[i];
                if(obj.clickEvent.length()>0){
                    mFI.myui.views[i].setOnClickListener(new myEventClick(mFI.myui));
                }
                if(obj.downEvent.length()>0||obj.upEvent.length()>0||obj.moveEvent.length()>0){
                    mFI.myui.views[i].setOnTouchListener(new myEventTouch(mFI.myui));
                }
            }else if(mFI.myui.viewType[i]==8){
                myCheck obj = (myCheck)mFI.myui.viewPro[i];
                if(obj.clickEvent.length()>0){
                    mFI.myui.views[i].setOnClickListener(new myEventClick(mFI.myui));
                }
                if(obj.downEvent.length()>0||obj.upEvent.length()>0||obj.moveEvent.length()>0){
                    mFI.myui.views[i].setOnTouchListener(new myEventTouch(mFI.myui));
                }
            }else if(mFI.myui.viewType[i]==9){
                myImage obj = (myImage)mFI.myui.viewPro[i];
                if(obj.downEvent.length()>0||obj.upEvent.length()>0||obj.moveEvent.length()>0){
                    mFI.myui.views[i].setOnTouchListener(new myEventTouch(mFI.myui));
                }
                // Type 9 gets a click listener when it has a click event or when its id is below
                // 3005.
                if(obj.clickEvent.length()>0||obj.id<3005){
                    mFI.myui.views[i].setOnClickListener(new myEventClick(mFI.myui));
                }
            }else if(mFI.myui.viewType[i]==10){
                Spinner spinner = (Spinner)mFI.myui.views[i];
                spinner.setOnItemSelectedListener(new myEventComboSelChange(mFI.myui));
            }else if(mFI.myui.viewType[i]==11){
                myTab obj = (myTab)mFI.myui.viewPro[i];
                for(int j=0;j<mFI.myui.mViewExNum;++j){
                    // Type 11 gives every child of the tab a click listener.
                    if(mFI.myui.viewExPIDs[j]==obj.id){//属于该Tab的子控件
                        mFI.myui.viewExs[j].setOnClickListener(new myEventClick(mFI.myui));
                    }
                }
            }
        }
    }

    /**
     * 调整布局大小(横版模式)
     * @param width
     * @param height
     */
    public void setLandscapeLayout(int width,int height){
        // The size is stored before the guard, so a build in progress lays out with it when it
        // finishes.
        screenDirection = 0;
        mLayoutWidth = width;
        mLayoutHeight = height;
        if(mCreateIn==true) return;
        // Level 0 only widens the script UI and list to the full width.
        if(mIndex==0){
            //脚本和脚本参数表格宽度
            myScrollView svList = (myScrollView)mView.findViewById(R.id.list);
            ViewGroup.LayoutParams layoutParams = svList.getLayoutParams();
            layoutParams.width  = mLayoutWidth;
            svList.setLayoutParams(layoutParams);
            ScrollView sv = (ScrollView)mView.findViewById(R.id.list2);
            layoutParams = sv.getLayoutParams();
            layoutParams.width  = mLayoutWidth;
            sv.setLayoutParams(layoutParams);
        }else if(mIndex==1){
            //Tab标题
            TextView tv = (TextView)mView.findViewById(R.id.title1);
            tv.setVisibility(View.GONE);
            ImageView fg = (ImageView)mView.findViewById(R.id.fg1);
            fg.setVisibility(View.GONE);

            // Level 1 removes the portrait headers and splits the width: the UI area is (window
            // width + 2) * zoom + 10 dp, for example (300 + 2) * 1.5 + 20 = 473 at density 2, and
            // the tab list gets the rest.
            removeTabTitleView();
            //界面区域宽度
            int left = (int)((confingInterface2.mWin.width + 2) * myUIParam.pcToPhoneZoom) + dp2px(mContext,10);

            ListView lv = (ListView)mView.findViewById(R.id.list1);
            ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
            layoutParams.width = width - left;
            lv.setLayoutParams(layoutParams);
            myAdapter adapter;
            adapter = new myAdapter(mContext, confingInterface2.mPageList);
            // Default colors are used when mTab is null or a field is empty.
            String back = "RGB(0,162,232)";
            String selItemColor = "RGB(255,127,39)";
            String itemColor = "RGB(0,0,0)";
            String selFontColor = "RGB(0,0,0)";
            if (confingInterface2.mTab != null) {
                if (!confingInterface2.mTab.backColor.equals("")) back = confingInterface2.mTab.backColor;
                if (!confingInterface2.mTab.selItemColor.equals("")) selItemColor = confingInterface2.mTab.selItemColor;
                if (!confingInterface2.mTab.textColor.equals("")) itemColor = confingInterface2.mTab.textColor;
                if (!confingInterface2.mTab.selFontColor.equals("")) selFontColor = confingInterface2.mTab.selFontColor;
            }
            adapter.SetItemBackColor(back);
            adapter.SetItemSelColor(selItemColor);
            adapter.SetItemTextColor(itemColor);
            adapter.SetItemSelTextColor(selFontColor);
            lv.setAdapter(adapter);
            //点击列表事件
            lv.setOnScrollListener(new myTabSelListScroll());
            // The scroll listener keeps the highlight on the selected row while rows are recycled,
            // and a tap selects and scrolls.
            lv.setOnItemClickListener(new tabSelEvent());

            //调整界面区域宽度
            myScrollView svList = (myScrollView)mView.findViewById(R.id.list);
            layoutParams = svList.getLayoutParams();
            layoutParams.width  = left;
            svList.setLayoutParams(layoutParams);

            // Scrolling the UI selects the matching tab.
            svList.setOnScrollListener(new myScrollChange());
        }
    }

    /**
     * 调整列表中的布局(竖版模式)
     * @param width
     * @param height
     */
    public void setVerticalscreenLayout(int width,int height){
        // Portrait only lays out level 1; the list page is left as it is.
        screenDirection = 1;
        mLayoutWidth = width;
        mLayoutHeight = height;
        if(mCreateIn==true) return;
        if(mIndex==1){
            //Tab标题
            TextView tv = (TextView)mView.findViewById(R.id.title1);
            tv.setVisibility(View.VISIBLE);
            ImageView fg = (ImageView)mView.findViewById(R.id.fg1);
            fg.setVisibility(View.VISIBLE);

            // Headers span the full width, one per page.
            createTabTitleView(width);
            //界面区域宽度
            int left = (int)((confingInterface2.mWin.width + 2) * myUIParam.pcToPhoneZoom) + dp2px(mContext,10);

            ListView lv = (ListView)mView.findViewById(R.id.list1);
            ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
            // Half of what remains after the UI area, for example (720 - 473) / 2 = 123.
            layoutParams.width = (width - left)/2;
            lv.setLayoutParams(layoutParams);
            // An adapter with no pages, since the headers replace the side list.
            lv.setAdapter(new myAdapter(mContext));

            //调整界面区域宽度
            myScrollView svList = (myScrollView)mView.findViewById(R.id.list);
            layoutParams = svList.getLayoutParams();
            layoutParams.width  = left;
            svList.setLayoutParams(layoutParams);

            svList.setOnScrollListener(new myScrollChange());
        }
    }

    /**
     * 创建Tab标题
     * @param width
     */
    private void createTabTitleView(int width){
        // Old headers are removed first; with no pages it stops there and adds none.
        removeTabTitleView();

        int n = confingInterface2.mPageList.size();
        if(n==0) return ;
        tabTitleViews = new TextView[n];
        int i;
        String back = "RGB(0,162,232)";
        String selItemColor = "RGB(255,127,39)";
        String itemColor = "RGB(0,0,0)";
        String selFontColor = "RGB(0,0,0)";
        // Font size 12 is used unless mTab gives a nonzero size.
        int fontSize = 12;
        if (confingInterface2.mTab != null) {
            if (!confingInterface2.mTab.backColor.equals("")) back = confingInterface2.mTab.backColor;
            if (!confingInterface2.mTab.selItemColor.equals("")) selItemColor = confingInterface2.mTab.selItemColor;
            if (!confingInterface2.mTab.textColor.equals("")) itemColor = confingInterface2.mTab.textColor;
            if (confingInterface2.mTab.fontSize != 0) fontSize = confingInterface2.mTab.fontSize;
            if (!confingInterface2.mTab.selFontColor.equals("")) selFontColor = confingInterface2.mTab.selFontColor;
            int sel = confingInterface2.mTab.sel;
        }

        // Each header gets an equal share, for example 720 / 4 = 180, drawn 179 wide at x = i *
        // 180 so a one-pixel gap separates them, 45 dp from the top and 30 dp high.
        int w=width/n;
        for(i=0;i<n;++i){
            tabTitleViews[i] = new TextView(mContext);
            tabTitleViews[i].setText(confingInterface2.mPageList.get(i));
            tabTitleViews[i].setTextColor(Util.getColor(itemColor));
            tabTitleViews[i].setTextSize(fontSize);
            tabTitleViews[i].setGravity(Gravity.CENTER);
            // The tag holds the index that tabSelEvent1 reads back.
            tabTitleViews[i].setTag(i);
            // The first header starts selected.
            if(i==0) {
                tabTitleViews[i].setBackgroundColor(Util.getColor(selItemColor));
                tabTitleViews[i].setTextColor(Util.getColor(selFontColor));
            }
            else {
                tabTitleViews[i].setBackgroundColor(Util.getColor(back));
                tabTitleViews[i].setTextColor(Util.getColor(itemColor));
            }
            tabTitleViews[i].setOnClickListener(new tabSelEvent1());

            mView.addView(tabTitleViews[i]);
            mFI.myui.setWindowRect(tabTitleViews[i],i*w,dp2px(mContext,45),w-1,dp2px(mContext,30));
        }
    }

    /**
     * 移除Tab标题
     */
    private void removeTabTitleView(){
        // Views are detached but the array is kept, and selTabGroup still recolors it.
        if(tabTitleViews!=null) {
            for (int i = 0; i < tabTitleViews.length; ++i) {
                mView.removeView(tabTitleViews[i]);
            }
        }
    }

    /**
     * GC传过来的代码的TAB选择事件
     * @param index
     */
    public void selTabGroup(int index){
        // Moves the highlight to tab index in the current orientation's control.
        int i;
        if(screenDirection==0){
            ListView lv = (ListView)mView.findViewById(R.id.list1);
            // The selection is stored in the adapter so myTabSelListScroll can repaint it after
            // scrolling.
            myAdapter adapter = (myAdapter)lv.getAdapter();
            adapter.SetSelItem(index);
            for(i=0;i<lv.getCount();++i){
                View v = lv.getChildAt(i);
                if(v!=null){
                    // getChildAt counts only visible rows, so the first visible position is added;
                    // with mTabViewIndex 3, child 2 is position 5. Rows past the visible ones
                    // return null and are skipped.
                    if(mTabViewIndex+i==index){
                        v.setBackgroundColor(adapter.GetItemSelColor());
                        // Text colors change only when selected and normal colors differ.
                        if(adapter.GetSelItemTextColor()!=adapter.GetItemTextColor()){
                            if(v instanceof TextView) {
                                ((TextView) v).setTextColor(adapter.GetSelItemTextColor());
                            }
                        }
                    }else{
                        v.setBackgroundColor(adapter.GetItemBackColor());
                        if(adapter.GetSelItemTextColor()!=adapter.GetItemTextColor()){
                            if(v instanceof TextView){
                                ((TextView) v).setTextColor(adapter.GetItemTextColor());
                            }
                        }
                    }
                }
            }
        }else{
            String back = "RGB(0,162,232)";
            String selItemColor = "RGB(255,127,39)";
            String itemColor = "RGB(0,0,0)";
            String selFontColor = "RGB(0,0,0)";
            if (confingInterface2.mTab != null) {
                if (!confingInterface2.mTab.backColor.equals("")) back = confingInterface2.mTab.backColor;
                if (!confingInterface2.mTab.selItemColor.equals("")) selItemColor = confingInterface2.mTab.selItemColor;
                if (!confingInterface2.mTab.textColor.equals("")) itemColor = confingInterface2.mTab.textColor;
                if (!confingInterface2.mTab.selFontColor.equals("")) selFontColor = confingInterface2.mTab.selFontColor;
            }

            // Portrait repaints every header, the one at index as selected.
            if(tabTitleViews!=null){
                int n = tabTitleViews.length;
                for(i=0;i<n;++i){
                    if(i==index){
                        tabTitleViews[i].setBackgroundColor(Util.getColor(selItemColor));
                        tabTitleViews[i].setTextColor(Util.getColor(selFontColor));
                    }else{
                        tabTitleViews[i].setBackgroundColor(Util.getColor(back));
                        tabTitleViews[i].setTextColor(Util.getColor(itemColor));
                    }
                }
            }
        }
    }

    /**
     * 滚动到选中的组
     * @param itemCount 组个数
     * @param item 当前选中项
     */
    void changeTabSel(int itemCount,int item) {
        // Scrolls the UI to the top of group item; for example a page top of 200, group spacing 10
        // and zoom 1.5 give (200 + 10 * 2) * 1.5 = 330 for item 2.
        if (confingInterface2.mTab != null) {
            int top = (int) ((confingInterface2.mTab.getPagingTop(item) + confingInterface2.mGroupSpacing * item) * myUIParam.pcToPhoneZoom);
            myScrollView svList = (myScrollView) mView.findViewById(R.id.list);
            svList.scrollTo(0, top);
        }
    }

    /**
     * 滑动到指定位置
     * @param absListView
     * @param activity
     * @param targetY
     */
    public void scrollVertical(final ListView absListView, Activity activity, final int targetY) {
        if (absListView == null) return;
        // Runs on the UI thread and calls AbsListView's non-public trackMotionScroll with -targetY
        // for both arguments.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                invokeMethod(absListView, "trackMotionScroll", new Object[] { -targetY,-targetY }, new Class[] { int.class, int.class });
            }
        });
    }

    /**
     * 调用方法
     */
    public Object invokeMethod(Object instance, String methodName, Object[] args, Class[] parameterTypes) {
        // Searches the instance's class and then each superclass, stopping before Object, for a
        // declared method with exactly these parameter types; the first match wins.
        if (instance == null) return null;
        Method method = null;
        Class<? extends Object> clazz = instance.getClass();
        while (clazz != Object.class) {
            try {
                method = clazz.getDeclaredMethod(methodName,parameterTypes);
                break;
            } catch (NoSuchMethodException | SecurityException e) { }
            clazz = clazz.getSuperclass();
        }
        Object result = null;
        if (method != null) {
            // setAccessible lets non-public methods be called.
            method.setAccessible(true);
            try {
                result = method.invoke(instance, args);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Null when no method was found, when the call failed, or when the method returns nothing.
        return result;
    }

    /**
     * 将dp转换为像素
     * @param context
     * @param dpValue
     * @return
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, for example 10 dp at density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * message的监听(用以与子线程来通信)
     */
    public final Handler msgHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            ALog.i("yunshouji 10-9-00");
            TextView tip = ((TextView)mView.findViewById(R.id.tip));
            // arg1 selects the action; the handler is bound to the looper of the thread that
            // constructed this object, so worker threads such as loadScriptThread post here to
            // touch views.
            switch(msg.arg1) {
                case 1://加载脚本列表
                    // An empty list text means loading failed, and the tip becomes a
                    // tap-to-reload.
                    if(loadScriptList.mScriptList.equals("")){
                        tip.setText("网络加载失败...\n点击刷新");
                        tip.setOnClickListener(new loadGameClick());
                    } else {
                        tip.setText("");
                        ScrollView sv = (ScrollView)mView.findViewById(R.id.list2);
                        sv.setVisibility(View.VISIBLE);

                        ALog.i("TAG", "handleMessage: 加载原来的脚本列表 load() 外");
                        loadScriptList.load(msgHandler, mView, mContext);
                    }
                break;
                // The script's interface files are ready.
                case 2://加载脚本主窗口成功
                    ALog.i("加载脚本主窗口");
                    tip.setVisibility(View.GONE);
                    String path = "";
                    // Edit mode reads from Ones.sdFilePath; otherwise the backup main window is
                    // used only when BmConstant.ROOT_AND_SHAHE is false and both "运行备份.pz" and the
                    // script's backup file are non-empty.
                    if(Ones.createScript){
                        path = Ones.sdFilePath + "/工程文件/" + mScriptName + "/界面/1.主窗口.pz";
                        selScript(path);
                    }else{
                        path = Ones.scriptRootPath+"/工程文件/" + mScriptName+"/界面/1.主窗口.pz";
                        if(BmConstant.ROOT_AND_SHAHE || TextUtils.isEmpty(MyFileHoop.readFile(Ones.scriptRootPath+"/工程文件/运行备份.pz")) || TextUtils.isEmpty(MyFileHoop.readFile(Ones.scriptRootPath+"/工程文件/" + mScriptName+"/界面/1.主窗口-备份.pz")))
                            selScript(path);
                        else{
                            path = Ones.scriptRootPath+"/工程文件/" + mScriptName+"/界面/1.主窗口-备份.pz";
                            selScript(path);
                        }
                    }
                    // Set after selScript, so later loads keep the UI and skip the download.
                    isLoadScriptInfoUi = true;
                break;
                case 3://加载脚本主窗口失败
                    // Up to three automatic retries while scriptRunStart is set, then a
                    // tap-to-retry tip.
                    if (Ones.scriptRunStart && loadFrequency < 3) {
                        loadFrequency++;
                        Log.writeWarning("页面===加载失败");
                        loadScriptInfo();
                    }else {
                        tip.setText("脚本加载失败3...\n点击刷新（" + mAdminName + "," + mScriptName + ")");
                        tip.setOnClickListener(new loadScriptClick());
                    }
                break;
                // Returns to the list and clears the UI flag.
                case 100://返回游戏列表
                    returnGameList();
                break;
                case 101://显示数据
                    ALog.i("yunshouji 10-9-1");
                    // A null details list is treated as a failed load.
                    if (loadScriptList.mScritpDetailsList == null){
                        ALog.i("yunshouji 10-9-2-1");
                        tip.setText("网络加载失败...\n点击刷新");
                        tip.setOnClickListener(new loadGameClick());
                        ALog.i("yunshouji 10-9-2-2");
                    }else {
                        ALog.i("yunshouji 10-9-3-1");
                        tip.setText("数据显示中");
                        tip.setVisibility(View.GONE);
                        ScrollView sv = (ScrollView)mView.findViewById(R.id.list2);
                        sv.setVisibility(View.VISIBLE);
                        ALog.i("yunshouji 10-9-3-2");
                        loadScriptList.load_new(msgHandler, mView, mContext);
                    }
                break;
                // Selects the project, reads the toast config and resolution, and records the game
                // name before running.
                case 4://运行
                    ALog.i("------FloatingInterface1-msgHandler4:");
                    new guagua().changeSelScriptName(Ones.gcName);

                    configToast.readConfig();//自定义toast
                    Util.getCustomResolution();

                    FloatingView.mTopApp = mGameName;

                    runScript.scriptRun();
                    break;
                case 5: //停止脚本或者脚本运行暂停
                    // A pending charge is moved back from mPeasNum into mPeasMax, for example 30
                    // each, then cleared so it is refunded once; the outside handler is told to
                    // refresh.
                    if(mPeasPayScript > 0) {
                        mPeasMax += mPeasPayScript;
                        mPeasNum -= mPeasPayScript;

                        mPeasPayScript = 0;
                        View vRun = mView.findViewById(R.id.run);
                        TextView tv = (TextView) vRun.findViewById(R.id.runPay);
                        tv.setText("需额外支付:0豌豆");
                        if (mHandler != null) {
                            Message m = mHandler.obtainMessage();
                            m.arg1 = R.string.peas_refresh;
                            mHandler.sendMessage(m);
                        }
                    }
                    // Runs on every stop, with or without a refund.
                    lineUpRun.quitLineUp();
                    myEventClick.setRunState();
                    break;
                case 6://是否要绑定手机号?
                    // The no button reopens the big window.
                    mPhoneLayout = new layout_msg_yesno();
                    mPhoneLayout.show(Ones.context, "是否要绑定手机号?","绑定手机号后\n\n所有收费脚本\n\n均可获赠3小时试用时间", "绑定手机",new bindPhoneClick(),"暂不绑定", new noBindPhoneClick(), null);
                    break;
                // Reopens the big window and puts it in the waiting-for-payment state.
                case 7:
                    FloatingShow.showBigWindow();
                    refreshScript();
                    break;
                case 8://生成界面结束
                    // mss, arg2 and mMyNewPath are handed to myui; mCreateViewRet records that
                    // this step ran.
                    mFI.myui.thread_create_ui(mss, msg.arg2, mMyNewPath, false, true);
                    mCreateViewRet = true;
                break;
                // Finishes a build the same way mainThreadCreate does: bind events, clear the
                // guard, lay out, then run the load event.
                case 9:
                    mFI.myui.tabShow();
                    bindingEvent();

                    mIndex = 1;
                    mCreateIn = false;
                    if(screenDirection==0)
                        setLandscapeLayout(mLayoutWidth,mLayoutHeight);
                    else
                        setVerticalscreenLayout(mLayoutWidth,mLayoutHeight);

                    if(mFI.mWindow!=null&&mFI.mWindow.loadEvent.length()>0){
                        ALog.i("1111111111main_evnet2");
                        myEventRun.run(mFI.mWindow.loadEvent, mFI.mWindow.id);
                    }

                    break;
                case 10://竖版设置成功
                    loadScriptList.showPortait(msg.arg2);
                break;
                case 11:
                    lineUpRun.messageBox(mContext, msg.arg2);
                break;
                // Codes 12 and 13 are accepted and ignored.
                case 12:
                case 13:
                break;
                // The dialog text comes from msg.obj; the panel returns to the list right after
                // the dialog is shown, and each button then runs the script.
                case 14://脚本有更新
                    messageBox.YesNo(Ones.activity, "当前脚本有更新!", (String) msg.obj, "立即更新", new updateScript(), "取消", new updateNOScript());
                    returnGameList();
                    break;
            }
        }
    };

    /**
     * 更新脚本
     */
    private class updateScript implements DialogInterface.OnClickListener
    {
        /**
         * Runs with runScript.isUpdate set, after the same setup as message 4.
         */
        public void onClick(DialogInterface dialog, int which)
        {
            ALog.i("-------------:updateScript");
            new guagua().changeSelScriptName(Ones.gcName);

            configToast.readConfig();//自定义toast
            Util.getCustomResolution();

            FloatingView.mTopApp = mGameName;

            runScript.isUpdate = true;
            runScript.scriptRun();
        }
    }

    /**
     * 不更新脚本
     */
    private class updateNOScript implements DialogInterface.OnClickListener
    {
        public void onClick(DialogInterface dialog, int which)
        {
            ALog.i("---------updateNOScript");
            // The server's highest version is read from a text file and stored in Ones.noUpdate
            // only when it is all digits.
            String verStr = MyFileHoop.readFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"-服务器最大版本号.txt");
            if(Util.isAllNum(verStr)) Ones.noUpdate = Integer.parseInt(verStr);
            new guagua().changeSelScriptName(Ones.gcName);

            configToast.readConfig();//自定义toast
            Util.getCustomResolution();

            FloatingView.mTopApp = mGameName;

            // Runs without updating.
            runScript.isUpdate = false;
            runScript.scriptRun();
        }
    }

    private final class loadScriptThread extends Thread{
        @Override
        public void run()
        {
            ALog.i("测试========");

            //下载脚本更新工程文件和界面，成功则加载主窗口
            int msgFlag = update.getScriptUI(mAdminName, mScriptName)  ? 2 : 3;

            // Posts 2 when getScriptUI succeeds, 3 otherwise; the download itself runs on this
            // worker thread.
            Message msg = msgHandler.obtainMessage();
            msg.arg1 = msgFlag;
            msgHandler.sendMessage(msg);
        }
    }

    /**
     * noBind
     */
    public class noBindPhoneClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Declining the phone binding just reopens the big window.
            FloatingShow.showBigWindow();
        }
    }

    /**
     * 绑定手机号
     */
    public class bindPhoneClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 界面滚动时同步选中的Tab
     */
    private class myScrollChange implements myScrollView.OnScrollChangedListener {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            int height = mLayoutHeight;
            dp2px(mContext, 62);
            if (confingInterface2.mTab != null) {
                // Maps the scroll offset to a page, overridden to the first page at the top and to
                // the last page when scrollY plus the inner height equals the content height.
                int index = confingInterface2.mTab.getPagingIndex(t);
                myScrollView svList = (myScrollView) mView.findViewById(R.id.list);
                if (svList.getScrollY() == 0) {
                    ALog.i("-------------滑动到顶部!");
                    index = 0;
                } else if (svList.getScrollY() + svList.getHeight() - svList.getPaddingTop() - svList.getPaddingBottom()
                        == svList.getChildAt(0).getHeight()) {
                    ALog.i("-------------滑动到底部!");
                    index = confingInterface2.mPageList.size() - 1;
                }
                // Repaints the selected tab for the current orientation.
                selTabGroup(index);
            }
        }
    }

    /**
     * Tab列表滚动时刷新选中项颜色
     */
    public class myTabSelListScroll implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Repaints visible rows against the adapter's selection using absolute positions
            // firstVisibleItem + i.
            ListView lv = (ListView) view;
            myAdapter adapter = (myAdapter) lv.getAdapter();
            if (adapter == null) return;
            int sel = adapter.GetSelItem();
            for (int i = 0; i < visibleItemCount; ++i) {
                View v = lv.getChildAt(i);
                if (v != null) {
                    if (i + firstVisibleItem == sel) {
                        v.setBackgroundColor(adapter.GetItemSelColor());
                        if (adapter.GetSelItemTextColor() != adapter.GetItemTextColor() && v instanceof TextView) {
                            ((TextView) v).setTextColor(adapter.GetSelItemTextColor());
                        }
                    } else {
                        v.setBackgroundColor(adapter.GetItemBackColor());
                        if (adapter.GetSelItemTextColor() != adapter.GetItemTextColor() && v instanceof TextView) {
                            ((TextView) v).setTextColor(adapter.GetItemTextColor());
                        }
                    }
                }
            }
            // Stored for selTabGroup, which maps child indexes the same way.
            mTabViewIndex = firstVisibleItem;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    /**
     * Tab列表点击事件(横版)
     */
    private class tabSelEvent implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row is recognized by identity; after repainting, the UI scrolls to that
            // group.
            ListView lv = (ListView) parent;
            myAdapter adapter = (myAdapter) lv.getAdapter();
            adapter.SetSelItem(position);
            for (int i = 0; i < lv.getCount(); ++i) {
                View v = lv.getChildAt(i);
                if (v != null) {
                    if (v == view) {
                        v.setBackgroundColor(adapter.GetItemSelColor());
                        if (adapter.GetSelItemTextColor() != adapter.GetItemTextColor() && v instanceof TextView) {
                            ((TextView) v).setTextColor(adapter.GetSelItemTextColor());
                        }
                    } else {
                        v.setBackgroundColor(adapter.GetItemBackColor());
                        if (adapter.GetSelItemTextColor() != adapter.GetItemTextColor() && v instanceof TextView) {
                            ((TextView) v).setTextColor(adapter.GetItemTextColor());
                        }
                    }
                }
            }
            changeTabSel(adapter.getCount(), position);
        }
    }

    /**
     * Tab标题点击事件(竖版)
     */
    private class tabSelEvent1 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The header's tag holds its page index.
            int index = (Integer) v.getTag();
            selTabGroup(index);
            changeTabSel(confingInterface2.mPageList.size(), index);
        }
    }

    /**
     * 最小化按钮事件
     */
    public class helpClick implements View.OnClickListener {
        public void onClick(View v) {
            ALog.i("nextClick:"+mIndex);
            // Minimizes by swapping the big window for the small one.
            FloatingShow.hideBigWindow();
            FloatingShow.showSmallWindow();
        }
    }

    /**
     * 编辑脚本模式下的运行脚本
     */
    public class debugRunClick implements View.OnClickListener {
        /**
         * Runs in edit mode without rights checks and without setting FloatingView.mTopApp.
         */
        public void onClick(View v) {
            ALog.i("-----------debugRunClick");
            new guagua().changeSelScriptName(Ones.gcName);

            configToast.readConfig();//自定义toast
            Util.getCustomResolution();

            runScript.scriptRun();
        }
    }

    /**
     * 运行脚本
     */
    public class runClick implements View.OnClickListener {
        public void onClick(View v) {
            // Goes through the same rights checks as an automatic start.
            runScript();
        }
    }

    /**
     * 保存界面更改
     */
    public class saveClick implements View.OnClickListener {
        public void onClick(View v) {
            // Edit mode reads the project from Ones.sdFilePath; otherwise from
            // Ones.scriptRootPath.
            String readPath = Ones.scriptRootPath + "/工程文件/";
            String readFilePath = "";
            if (Ones.createScript) {
                readPath = Ones.sdFilePath + "/工程文件/";
            }
            readFilePath = readPath + mScriptName + "/版本号.txt";
            String tempStr = MyFileHoop.readFile(readFilePath);
            // An empty version file means the script was never downloaded, so there is nothing to
            // save.
            if (tempStr.equals("")) {
                Util.toastMsg("请先运行脚本,下载脚本后,才能保存更改!", -3000);
            } else {
                // The button is disabled only for the duration of the synchronous save.
                v.setEnabled(false);
                saveViewSetting.save(mScriptName);
                v.setEnabled(true);
                Util.toastMsg("保存界面更改成功!", -3000);
            }

        }
    }

    /**
     * 返回按钮事件
     */
    public class backClick implements View.OnClickListener {
        public void onClick(View v) {
            // In edit mode back only minimizes.
            if(Ones.createScript){
                FloatingShow.hideBigWindow();
                FloatingShow.showSmallWindow();
                return ;
            }

            ALog.i("lastClick:"+mIndex);
            // At the list level back leaves for ReturnAppActivity; FLAG_ACTIVITY_NEW_TASK is
            // needed because Ones.context is started from outside an activity's task.
            if(mIndex==0) {//返回游戏
                Intent intent = new Intent();
                intent.setClass(Ones.context, ReturnAppActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Ones.context.startActivity(intent);
                FloatingShow.hideBigWindow();
                FloatingShow.hideSmallWindow();
                ALog.i("TAG", "onClick: " + BmConstant.APP_NAME);
                return;
            } else if(mIndex == 1){
                // From a script back goes to the list and clears the UI flag so the next script
                // downloads again.
                mAgent = "";
                mView.findViewById(R.id.script_fee_state1).setVisibility(View.GONE);
                loadGame();
                isLoadScriptInfoUi = false;
                return;
            } else if (mIndex == 2){
                // Levels 2 and 3 adjust the header and then fall through to the decrement; any
                // other value only decrements.
                mView.findViewById(R.id.script_fee_state1).setVisibility(View.VISIBLE);
                TextView tv = (TextView)mView.findViewById(R.id.help);
                tv.setText("最小化");
            }  else if (mIndex == 3){
                mView.findViewById(R.id.script_fee_state1).setVisibility(View.GONE);
                TextView tv = (TextView)mView.findViewById(R.id.help);
                tv.setVisibility(View.VISIBLE);
                tv.setText("编辑");
            }
            mIndex--;
        }
    }

    /**
     * 再次加载游戏列表
     */
    public class loadGameClick implements View.OnClickListener {
        public void onClick(View v) {
            // Retries the list load after a failure.
            loadGame();
        }
    }

    /**
     * 再次加载脚本功能
     */
    public class loadScriptClick implements View.OnClickListener {
        public void onClick(View v) {
            // Retries the full rights check and load.
            loadScriptInfo();
        }
    }

    public class DivClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Tells the shared controls apart by view id.
            int id = v.getId();
            //点击支付按钮
            if (id == R.id.ll_buy) {
                //未购买且不可试玩则跳转会员页面
                if (!isBuyScript && !isDemo){
                    // Not bought and no trial opens the membership page; otherwise runScript
                    // applies its own checks.
                    jumpVip();
                }else {
                    runScript();
                }

            }else if (id == R.id.ll_integral_exchange){
                //积分兑换判断
                if (BmConstant.INTEGRAL_CONFIG != null) {
                    // The rule follows the fee: 1 VIP, 2 SVIP, anything else CIP; enough points
                    // opens the exchange, too few opens the earn-points dialog.
                    int vipState = mScriptFee;
                    int rule;//会员兑换规则 cip
                    if (vipState == 1)
                        rule = BmConstant.INTEGRAL_CONFIG.getVipIntegralRule();
                    else if (vipState == 2)
                        rule = BmConstant.INTEGRAL_CONFIG.getSvipIntegralRule();
                    else
                        rule = BmConstant.INTEGRAL_CONFIG.getCipIntegralRule();
                    if (rule <= SPUtils.getIntegral()) {
                        //积分兑换
                        showIntegralExchangeVip();
                    } else {
                        //获取积分
                        showObtainIntegral();
                    }
                } else {
                    // Without the config the user is sent to the points page.
                    jumpMyIntegral();
                }

            }else if (id == R.id.ll_buy_alone_script || id == R.id.tv_alone_buy){
                // Both the panel and the underlined link open the buy page for this script.
                jumpBuyScript();
            }
        }
    }

}
