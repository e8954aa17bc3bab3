/*
 * Rotates through a server-supplied list of ads one play request at a time, saving the next
 * position in shared preferences so the rotation carries on across restarts. play guards with a
 * loading flag and calls playAd. playAd either tries an AdType 2 ad through BinGuModel, falling
 * through to the next entry when it cannot play, or hands the ad to the presenter. The flag is
 * cleared by the BinGu success or failure callbacks, a 20-second timeout message, exhausting the
 * list, an exception in play, or setLoading. init must run before type 2 ads are played and before
 * onDestory.
 */
package com.zalrezo.gundam.vip.manager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.EventManager;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.vip.model.BinGuModel;
import com.zalrezo.gundam.vip.presenter.inf.IVipPresenter;
import com.zalrezo.util.SharepreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {

    /**
     * Volatile plus the double-checked locking in getInstance lets only one instance be created
     * and published fully built.
     */
    private volatile static AdManager manager;
    /**
     * True while a play request is in progress; play ignores new requests until something clears
     * it.
     */
    private boolean loading;
    private BinGuModel mBinGuModel;
    private VipAdResultInfo.AdInfoEntity mCurrInfo;
    private BinGuModel.CallBack mCallBack = new BinGuModel.CallBack() {
        @Override
        public void onVideoLaoding() {

        }

        @Override
        public void onVideoLaodingColse() {

        }

        @Override
        public void onVideoPlaying() {

        }

        // Posts the RunScript event, and when an ad was recorded reports event 200103 for it
        // before clearing the flag.
        @Override
        public void onVideoShowSuccess() {
            EventBus.getDefault().post(new VipEvent.RunScript());
            if(mCurrInfo!=null) {
                Map<String, String> parms = new HashMap<>();
                parms.put("FCode", "200103");
                parms.put("FID", mCurrInfo.AdId + "");
                parms.put("FName", "宾谷播放完成");
                new EventManager().requestEventPost(BaseApplication.getInstance(), parms, "200103",
                        mCurrInfo.AdId, "宾谷播放完成");
            }
            loading=false;
        }

        @Override
        public void onVideoShowFail() {
            loading=false;
        }

        @Override
        public void onVideoRequestFail() {

        }
    };
    /**
     * Next list position; playAd reduces it modulo the list size, so a saved value past the end of
     * a shorter list still picks a valid entry.
     */
    private int mAdIndex;
    // 超时后重置加载状态
    private Handler mHand=new Handler(){
        // The no-argument Handler binds to the looper of the thread that first builds the
        // singleton; any message clears the flag, and playAd schedules message 1 after 20000 ms.
        @Override
        public void handleMessage(Message msg) {
            loading=false;
            super.handleMessage(msg);
        }
    };

    public static AdManager getInstance() {
        if (manager == null) {
            synchronized (AdManager.class) {
                if (manager == null) {
                    manager = new AdManager();
                }
            }
        }
        return manager;
    }

    private AdManager() {
        // Restores the saved position, or 0 on first run.
        mAdIndex=SharepreferenceUtil.getSharePreInt(BaseApplication.getInstance(), "share_vip_file",
                "share_ad_index_node", 0);
    }

    public void init(){
        mBinGuModel=new BinGuModel();
        mBinGuModel.initBingu();
        mBinGuModel.isAvailable();
    }
     public void onDestory(){
         mBinGuModel.onDestory();
     }
    public void play(IVipPresenter presenter, VipAdResultInfo resultInfo) {
        try {
            if(!loading){
                loading=true;
                // Starts at attempt 0; a null resultInfo, or a type 2 ad before init, throws, and
                // the catch resets the flag.
                playAd(presenter, 0, resultInfo.AdInfos);
            }
        } catch (Exception e) {
            loading=false;
        }

    }



    private void playAd(IVipPresenter presenter, int num, List<VipAdResultInfo.AdInfoEntity> dataList) {
        // num counts entries tried in this request, so reaching the list size means every entry
        // failed; an empty list also ends here before any modulo by zero.
        if (num == dataList.size()) {
            loading=false;
            return;
        }
        num++;
        // For example, with 3 ads and a saved index of 5, 5 % 3 = 2 picks the third ad, and the
        // saved index then becomes 0.
        mAdIndex %= dataList.size();
        Log.i("AAA", "当前广告下标=" + mAdIndex);
        VipAdResultInfo.AdInfoEntity adInfoEntity = dataList.get(mAdIndex);
        if (adInfoEntity.AdType == 2) {//宾谷广告
            mAdIndex = (++mAdIndex) % dataList.size();
            SharepreferenceUtil.putSharePreInt(BaseApplication.getInstance(), "share_vip_file",
                    "share_ad_index_node", mAdIndex);
            // When BinGu cannot play, the next entry is tried recursively, so 3 ads give at most 3
            // attempts.
            if(!mBinGuModel.play(mCallBack)){
                playAd(presenter, num, dataList);
            }else{
                // Cancels any pending timeout so only the latest ad's 20-second window counts.
                mHand.removeMessages(1);
                mHand.sendEmptyMessageDelayed(1,20000);
                mCurrInfo=adInfoEntity;
                Map<String, String> parms = new HashMap<>();
                parms.put("FCode", "200102");
                parms.put("FID", mCurrInfo.AdId + "");
                parms.put("FName", "脚本广告显示");
                new EventManager().requestEventPost(BaseApplication.getInstance(), parms, "200102",
                        mCurrInfo.AdId, "脚本广告显示");
            }
        } else {//其他广告交给presenter展示
            // No callback clears the flag for presenter-shown ads, so it stays set until the
            // timeout fires or setLoading is called.
            mHand.removeMessages(1);
            mHand.sendEmptyMessageDelayed(1,20000);
            presenter.showAd(adInfoEntity);
            mAdIndex = (++mAdIndex) % dataList.size();
            SharepreferenceUtil.putSharePreInt(BaseApplication.getInstance(), "share_vip_file",
                    "share_ad_index_node", mAdIndex);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
