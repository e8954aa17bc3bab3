/*
 * Runs a multi-page ad: it builds one content view and one tab view per ad, loads each ad's image,
 * acts on taps according to the ad's jump type, and runs a countdown that ticks once per second.
 * When the countdown reaches zero, it posts RunScript on the EventBus and closes the ad. AdStatue
 * events pause or resume both the countdown and the page loop, so register must be called first.
 * initData must run before any pause, stop or resume, because it creates the timer handler.
 */
package com.zalrezo.gundam.vip.presenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.manager.EventManager;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.vip.model.VipAdModel;
import com.zalrezo.gundam.vip.model.inf.IVipAdModel;
import com.zalrezo.gundam.vip.view.inf.IVipAdView;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.StringUtil;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.kernel.BaseDownloadInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAdPresenter {

    private IVipAdView mView;
    private IVipAdModel model = new VipAdModel();
    /**
     * Seconds left on the countdown. 0 marks it as finished or stopped, which keeps a resume event
     * from restarting it.
     */
    private int mTime;
    private VipAdResultInfo mInfo;

    public VipAdPresenter(IVipAdView iVipAdView, VipAdResultInfo data) {
        mView = iVipAdView;
        mInfo = data;

    }

    public void loadImage(int selctIndex, ImageView imageView) {
        VipAdResultInfo.AdInfoEntity info = mInfo.AdInfos.get(selctIndex);
        // AdType 1 loads a still bitmap and AdType 3 loads a GIF sized to the dialog; any other
        // type leaves the ImageView untouched.
        if (info.AdType == 1) {
            Glide.with(BaseApplication.getInstance()).load(info.AdUrl).asBitmap().into(imageView);
        } else if (info.AdType == 3) {
            int width = ScreenUtil.getCurrentScreenWidth1(BaseApplication.getInstance());
            // The GIF is sized to 70% of the screen width at a 720:1280 ratio; a 1080-pixel-wide
            // screen gives 756 by 1344 pixels.
            int dialogWidth = width * 7 / 10;
            int dialogHeight = dialogWidth * 1280 / 720;
            Glide.with(BaseApplication.getInstance()).load(info.AdUrl).asGif().override(dialogWidth, dialogHeight).into(imageView);
        }
    }

    public void initData() throws Exception {
        // The countdown starts from PlayTime before the pages are built.
        startTimerHandler(mInfo.PlayTime);
        int size = mInfo.AdInfos.size();
        List<View> views = new ArrayList<>();
        List<View> tabViews = new ArrayList<>();
        // Content view and tab view share the index i, so both lists stay in AdInfos order and
        // each tab matches its page.
        for (int i = 0; i < size; i++) {
            views.add(mView.getAdContentView(i));
            tabViews.add(mView.getTabView(i));
        }
        mView.setAdViewPager(views, tabViews);
    }


    public void onClick(int selectIndex) {
        onClick(mInfo.AdInfos.get(selectIndex));
    }

    public void onClick(VipAdResultInfo.AdInfoEntity info) {

        // JumpType 1 passes JumpUrl to the model and closes the ad, 2 prepares a download, and 3
        // shows JumpUrl in the view and closes the ad. Any other type only posts the click event
        // and the report.
        if (info.JumpType == 1) {
            try {
                model.outsideTheChain(info.JumpUrl);
                mView.closeAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (info.JumpType == 2) {
            // A download ad without a package name is dropped entirely, with no click event and no
            // report.
            if (StringUtil.isEmpty(info.PackageName)) {
                return;
            }
            // JumpUrl is the download key. A record already stored under it is taken as a download
            // under way, so only a toast is shown.
            BaseDownloadInfo downloadInfo = BaseDownloadOperate.getDownloadInfo(BaseApplication.getInstance(), info.JumpUrl);
            if (null == downloadInfo) {
                downloadInfo = model.createScriptDownloadInfo(info);
                // Removes any leftover file at the target path before the view starts a fresh
                // download.
                FileUtils.delFile(downloadInfo.getSaveDir() + downloadInfo.getSaveName());
                mView.showDown(downloadInfo);
            } else {
                MyToast.showToast(BaseApplication.getInstance(), "应用已经在下载了", 1000);
            }
        } else if (info.JumpType == 3) {
            try {
                mView.showInside(info.JumpUrl);
                mView.closeAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every tap that was not dropped above reaches this point: ClickAd is posted with the jump
        // type, then event 200101 is reported with the ad id.
        EventBus.getDefault().post(new VipEvent.ClickAd(info.JumpType));


        Map<String, String> map = new HashMap<String, String>();
        map.put("FCode", "200101");
        map.put("FID", "" + info.AdId);
        map.put("FName", "脚本广告点击");
        EventManager manager = new EventManager();
        manager.requestEventPost(BaseApplication.getInstance(), map, "200101", info.AdId, "脚本广告点击");
    }


    private void runTimerHandler() {
        if (null == mTimerHandler) {
            // Created once and bound to the Looper of the thread that first calls this; later
            // calls instead clear the queued tick, so at most one tick is pending.
            mTimerHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    mTime--;
                    // Each tick lowers mTime by one. Starting from 5, the view shows 4, 3, 2 and
                    // 1, and the fifth tick posts RunScript and closes the ad instead of
                    // scheduling another tick.
                    if (mTime != 0) {
                        mView.updateAd(mTime);
                        mTimerHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        EventBus.getDefault().post(new VipEvent.RunScript());
                        mView.closeAd();
                    }
                }
            };
        } else {
            mTimerHandler.removeMessages(1);
        }
        mTimerHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private Handler mTimerHandler;

    public void startTimerHandler(int time) {
        mTime = time;
        mView.updateAd(time);
        runTimerHandler();
    }

    public void stopTimerHandler() {
        // Zeroing mTime also stops a later resume event from restarting the countdown.
        mTimerHandler.removeMessages(1);
        mTime = 0;
    }

    public void pauseTimerHandler() {
        // mTime is kept, so a resume continues from the same second after a one-second delay.
        mTimerHandler.removeMessages(1);
    }

    public void resumeTimerHandler() {
        runTimerHandler();
    }


    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(VipEvent.AdStatue event) {
        if (event.type == 1) {
            // Resumes only while time remains, restarting the page loop with the countdown; type 2
            // pauses both.
            if (mTime != 0) {
                resumeTimerHandler();
                mView.getPageView().startLoop();
            }
        } else if (event.type == 2) {
            pauseTimerHandler();
            mView.getPageView().stopLoop();
        }
    }
}
