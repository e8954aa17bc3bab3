/*
 * Shows a dialog whose grid lists downloadable app channels, each carried as a PackageInfo whose
 * versionName holds the label, packageName the app package and sharedUserId the download URL. The
 * list comes from the caller, or if that is null or empty from the preloaded channel config, and
 * if reading that config throws, from a built-in list of six entries. While the dialog is attached
 * it listens on the default EventBus, and a CocCloseChannelEvent closes it on the main thread.
 */
package com.zalrezo.gundam.coc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.GridView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.adapter.CocChannelAdapter;
import com.zalrezo.gundam.coc.event.CocEvent;
import com.zalrezo.gundam.manager.PreparaLoadManager;
import com.zalrezo.gundam.model.prepara.ApkInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CocOptionChannelDialog extends Dialog {

    private GridView mGridView;

    private List<PackageInfo> mInfos;
    private CocChannelAdapter mAdapter;

    public CocOptionChannelDialog(Context context, List<PackageInfo> info) {
        super(context);
        // init must run first because it assigns mGridView, which the adapter is set on below.
        init();
        mInfos = info;
        if (mInfos == null || mInfos.isEmpty()) {
            mInfos = getChannelApk();
        }
        mAdapter = new CocChannelAdapter(context, mInfos);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attach and unregistration to detach, so the dialog only receives
        // close events while it is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        initView();
    }

    private void initView() {
        // Android requires window features to be requested before content is set, so this line
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.coc_option_channel_fv, null));

        mGridView = (GridView) findViewById(R.id.gv_channel);
    }

    /**
     * Builds the list from the preloaded channel config; any exception, including one thrown after
     * some entries were added, replaces the whole result with the built-in list. An empty config
     * list gives an empty result, with no fallback.
     */
    private List<PackageInfo> getChannelApk() {
        List<PackageInfo> pcks = new ArrayList<PackageInfo>();
        try {
            ApkInfoToPackInfo(pcks, PreparaLoadManager.getInstance().getCocPrepara().getChannelInfo());
        } catch (Exception e) {
            pcks = getDownloadCoc();
            e.printStackTrace();
        } finally {
            return pcks;
        }
    }

    /**
     * 下载部落的列表.
     */
    private List<PackageInfo> getDownloadCoc() {
        List<PackageInfo> packs = new ArrayList<PackageInfo>();
        PackageInfo p = new PackageInfo();
        p.versionName = "部落战争(9游)";
        p.packageName = "com.supercell.clashofclans.uc";
        p.sharedUserId = "http://ugame.uc.cn/game/downloadGame?pack.cooperateModelId=47824&pack.id=3846806";
        // Each entry marks sharedUserLabel with -1, as ApkInfoToPackInfo does too.
        p.sharedUserLabel = -1;

        PackageInfo p2 = new PackageInfo();
        p2.versionName = "部落战争(靠谱)";
        p2.packageName = "com.supercell.clashofclans.ewan.beltato";
        p2.sharedUserId = "http://down.mirror-one.example/apk/com.supercell.clashofclans.ewan.beltato.apk";
        p2.sharedUserLabel = -1;

        PackageInfo p3 = new PackageInfo();
        p3.versionName = "部落战争(昆仑)";
        p3.packageName = "com.supercell.clashofclans.kunlun";
        p3.sharedUserId = "http://res.mirror-two.example/attachments/upload/attachment/2016/2/19/20160219112045/ClashofClanskunlun.apk";
        p3.sharedUserLabel = -1;

        PackageInfo p4 = new PackageInfo();
        p4.versionName = "部落战争(百度)";
        p4.packageName = "com.supercell.clashofclans.baidu";
        p4.sharedUserId = "http://res.mirror-two.example/attachments/upload/attachment/2016/2/19/20160219112211/ClashofClansbaidu.apk";
        p4.sharedUserLabel = -1;

        PackageInfo p5 = new PackageInfo();
        p5.versionName = "部落战争(360)";
        p5.packageName = "com.supercell.clashofclans.qihoo";
        p5.sharedUserId = "http://res.mirror-two.example/attachments/upload/attachment/2016/2/19/20160219111935/ClashofClans360.apk";
        p5.sharedUserLabel = -1;

        PackageInfo p6 = new PackageInfo();
        p6.versionName = "部落战争(豌豆荚)";
        p6.packageName = "com.supercell.clashofclans.wdj";
        p6.sharedUserId = "http://res.mirror-two.example/attachments/upload/attachment/2016/2/19/20160219112308/ClashofClanswandoujia.apk";
        p6.sharedUserLabel = -1;

        // The grid order is p, p2, p6, p3, p4, p5, not the order the entries are built in.
        packs.add(p);
        packs.add(p2);
        packs.add(p6);
        packs.add(p3);
        packs.add(p4);
        packs.add(p5);
        return packs;
    }

    /**
     * Maps each ApkInfo onto the same PackageInfo field layout as the built-in list, appending to
     * packs in input order.
     */
    private void ApkInfoToPackInfo(List<PackageInfo> packs, List<ApkInfo> apks) throws Exception {
        for (ApkInfo apk : apks) {
            PackageInfo p = new PackageInfo();
            p.versionName = apk.getAppName();
            p.packageName = apk.getPackage();
            p.sharedUserId = apk.getAppUrl();
            p.sharedUserLabel = -1;
            packs.add(p);
        }
    }

    /**
     * Invoked by EventBus on the main thread because of the onEventMainThread name, so dismiss is
     * called on the UI thread.
     */
    public void onEventMainThread(CocEvent.CocCloseChannelEvent coce) {
        dismiss();
    }
}
