/*
 * Shows a single ad with a countdown; it reports a display event as soon as it is built and a
 * click event when the ad is tapped. The jump type decides what a tap does, as in the multi-page
 * presenter, plus type 4, which parses JumpUrl as JSON topic data and switches the topic model.
 * The countdown ticks once per second through a Handler, posts RunScript and closes the ad when it
 * reaches zero, and is paused or resumed by AdStatue events once register has been called.
 */
package com.zalrezo.gundam.vip.presenter;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.manager.EventManager;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.vip.model.TopicMainModel;
import com.zalrezo.gundam.vip.model.VipAdModel;
import com.zalrezo.gundam.vip.model.inf.IVipAdModel;
import com.zalrezo.gundam.vip.view.inf.IVipAdViewV2;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.StringUtil;
import com.beltato.core.utils.jsons.JsonUtil;
import com.beltato.download.BaseDownloadOperate;
import com.beltato.download.kernel.BaseDownloadInfo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class VipAdPresenterV2 {

    private IVipAdViewV2 mView;
    private IVipAdModel model = new VipAdModel();
    private int mTime;
    private VipAdResultInfo.AdInfoEntity mInfo;

    public VipAdPresenterV2(IVipAdViewV2 iVipAdView, VipAdResultInfo.AdInfoEntity data, int playTime) {
        mView = iVipAdView;
        mInfo = data;
        // Only stored here; the countdown does not begin until initData passes this value to
        // startTimerHandler.
        mTime = playTime;


        // Building the presenter counts as showing the ad, so event 200102 is reported once per
        // instance with the ad id.
        Map<String, String> map = new HashMap<String, String>();
        map.put("FCode", "200102");
        map.put("FID", "" + data.AdId);
        map.put("FName", "脚本广告显示");
        EventManager manager = new EventManager();
        manager.requestEventPost(BaseApplication.getInstance(), map, "200102", data.AdId, "脚本广告显示");
    }

    public void loadImage(ImageView imageView) {
        if (mInfo.AdType == 1) {
            Glide.with(BaseApplication.getInstance()).load(mInfo.AdUrl).asBitmap().into(imageView);
        } else if (mInfo.AdType == 3) {
            int width = ScreenUtil.getCurrentScreenWidth1(BaseApplication.getInstance());
            int dialogWidth = width * 7 / 10;
            // On a 720-pixel-wide screen, this gives a 504 by 896 GIF target.
            int dialogHeight = dialogWidth * 1280 / 720;
            Glide.with(BaseApplication.getInstance()).load(mInfo.AdUrl).asGif().override(dialogWidth, dialogHeight).into(imageView);
        }
    }

    public void initData() throws Exception {
        // Creates the timer handler; pause, stop and resume use it, so none of them may run before
        // this.
        startTimerHandler(mTime);
    }


    public void onClick() {
        onClick(mInfo);
    }

    public void onClick(VipAdResultInfo.AdInfoEntity info) {

        // JumpType 1 passes JumpUrl to the model and closes the ad, 2 prepares a download, 3 shows
        // JumpUrl inside and closes the ad, and 4 switches topic. Other values only post the click
        // event and the report.
        if (info.JumpType == 1) {
            try {
                model.outsideTheChain(info.JumpUrl);
                mView.closeAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (info.JumpType == 2) {
            // Unlike the multi-page presenter, no package name is required before the stored
            // download is looked up or created.
            BaseDownloadInfo downloadInfo = BaseDownloadOperate.getDownloadInfo(BaseApplication.getInstance(), info.JumpUrl);
            if (null == downloadInfo) {
                downloadInfo = model.createScriptDownloadInfo(info);
                // Clears any old file at the save path so that the view starts the download fresh.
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
        } else if (info.JumpType == 4) {
            // Topic jumps neither post the click event nor report it
            try {
                // An empty JumpUrl does nothing and leaves the ad open. Otherwise JumpUrl holds
                // JSON that is parsed into TopicsInfo, and a parse or model failure is printed and
                // also returns early.
                if (!StringUtil.isEmpty(info.JumpUrl)) {
                    TopicsInfo topicsInfo = JsonUtil.parsData(info.JumpUrl, TopicsInfo.class);
                    new TopicMainModel().changeTopicMainModel(BaseApplication.getInstance(), topicsInfo);

                    mView.closeAd();
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached by jump types 1 to 3 and by unknown types; ClickAd is posted before event 200101
        // is reported with the ad id.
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
            // Created once on the thread that first calls this; later calls first remove the
            // queued tick, so only one tick is ever pending.
            mTimerHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    mTime--;
                    // Starting from mTime 3, the view shows 2 and then 1, and the third tick posts
                    // RunScript and closes the ad.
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
        mTimerHandler.removeMessages(1);
        // mTime 0 keeps later resume events from restarting the countdown.
        mTime = 0;
    }

    public void pauseTimerHandler() {
        // mTime is left as is, so a resume picks up from the same second.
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
        // Only the countdown is paused or resumed, and a resume happens only while time remains.
        if (event.type == 1) {
            if (mTime != 0) {
                resumeTimerHandler();
            }
        } else if (event.type == 2) {
            pauseTimerHandler();
        }
    }
}
