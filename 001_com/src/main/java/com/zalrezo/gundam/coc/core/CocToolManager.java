package com.zalrezo.gundam.coc.core;

import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.coc.CocConstants;
import com.zalrezo.gundam.coc.model.AutoSearchInfo;
import com.zalrezo.gundam.coc.model.CocFileVersionInfo;
import com.zalrezo.gundam.coc.model.CocSimulationInfo;
import com.zalrezo.gundam.coc.model.CocTjScriptInfo;
import com.zalrezo.gundam.coc.service.CocServiceHelper;
import com.zalrezo.gundam.coc.uitl.CocRootShell;
import com.zalrezo.gundam.coc.uitl.CocUtil;
import com.zalrezo.gundam.fengwoscript.ui.widget.MyToast;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.SharepreferenceUtil;

import java.io.File;

public class CocToolManager {

    private static CocToolManager manager;

    private static final String TAG = "CocToolManager";

    private Context mContext;

    private static Tool tool;

    private PasteThread mPasteThread;

    private boolean isInjecting;

    private boolean isInjectSuccess;

    private CocToolManager() {
    }

    public static synchronized CocToolManager getInstance() {
        if (manager == null) {
            manager = new CocToolManager();
        }
        return manager;
    }

    private Runnable injectTask = new Runnable() {
        private final static int CONNECTMAX = 100000;
        private int count;

        @Override
        public void run() {
            try {
                Log.i(TAG, "A");
                count = 0;
                isInjecting = true;
                Log.i(TAG, "B");
                tool.CocInit();
                // 判断手机类型
                Log.i(TAG, "C");
                copyInSdcard(mContext);
                Log.i(TAG, "D");
                if (!tool.CocConnect()) {
                    Log.i(TAG, "E");
                    if (tool.CocInject()) {
                        Log.i(TAG, "F");
                        while (CONNECTMAX > count) {
                            if (tool.CocConnect()) {
                                Log.i(TAG, "G");
                                isInjectSuccess = true;
                                break;
                            }
                            count++;
                        }
                    }
                    isInjecting = false;
                } else {
                    isInjectSuccess = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CocConstants.isRun = false;
                isInjecting = false;
            }
        }
    };

    /**
     * 将辅助文件复制到 /data/local/tmp/CocHelper
     */
    private void copyInSdcard(Context mContext) {
        File file = new File("/data/local/tmp/CocHelper");
        if (file.exists()) {// 文件夹已存在，并且版本号相同
            CocFileVersionInfo cocFileVersionInfo = (CocFileVersionInfo) CocUtil.jsonToClass(mContext, "coc_share_file", "coc_file_vsersion_node");
            if (cocFileVersionInfo != null && cocFileVersionInfo.getSoVersion() == CocConstants.cocFileVsersionInfo.getSoVersion()) {
                return;
            }
            file.delete();
            file.mkdirs();
        } else {
            file.mkdirs();
        }
        CocUtil.cmd("chmod 771 /data/local/tmp");
        CocUtil.cmd("mkdir /data/local/tmp/CocHelper");
        // 辅助目录归本应用所有，供下面的复制写入，其他应用不可写
        CocUtil.cmd("chown " + android.os.Process.myUid() + " /data/local/tmp/CocHelper");
        if (CocUtil.isEmulator1(mContext)) {
            CocUtil.copyFilesFassets(mContext, "x86", "/data/local/tmp/CocHelper");
        } else {
            createCocHelp(mContext);
        }
        CocUtil.cmd("chmod -R 755 /data/local/tmp/CocHelper");
        CocUtil.saveClass(mContext, "coc_share_file", "coc_file_vsersion_node", CocConstants.cocFileVsersionInfo);
    }

    private void createCocHelp(Context mContext) {
        CocUtil.cmd("touch /data/local/tmp/CocHelper/libSubstrate.so");
        CocUtil.cmd("touch /data/local/tmp/CocHelper/libJniTool.so");
        CocUtil.cmd("touch /data/local/tmp/CocHelper/libCocHelper.so");
        CocUtil.cmd("touch /data/local/tmp/CocHelper/JniTool");
        CocUtil.cmd("chown -R " + android.os.Process.myUid() + " /data/local/tmp/CocHelper");
        CocUtil.copyFilesFassets(mContext, "arm", "/data/local/tmp/CocHelper");
    }

    public void init(Context mContext) {
        this.mContext = mContext;
        if (tool == null) {
            tool = new Tool(this.mContext);
        }
        if (CocRootShell.ismRooted()) {
            if (!isInjecting) {
                isInjecting = true;
                new Thread(injectTask).start();
            } else {

                Log.i("FFF", "注入过程中");
            }
        }
    }

    /**
     * 开始探秘
     */
    private void cocReady(int isSwitch) {
        FileUtils.writeFile(CocConstants.COC_DOUBTFUL_RUN_SCRIPT_CONFIG_PATH, String.valueOf(isSwitch - 1), false);
        try {
            if (tool.CocReady(isSwitch)) {
                paste();
                File file = new File(CocConstants.COC_DOUBTFUL);
                if (!file.exists()) {
                    CocUtil.copyFilesFassets(mContext, "coc_doubtful", CocConstants.COC_DOUBTFUL);
                }
                CocTjScriptInfo info = new CocTjScriptInfo();
                info.setType(1);
                info.setPath(CocConstants.COC_DOUBTFUL);
                IntentUtil.toScriptService(mContext, info, CocServiceHelper.COC_SCRIPT_START);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断工具类是否可用
     */
    private boolean verify(boolean isNoToast) {
        boolean isOK = false;
        if (mContext != null) {
            if (tool == null) {
                if (!isNoToast) {
                    toastShwo(mContext.getString(R.string.coc_inject_ing));
                }
                isOK = false;
            } else {
                if (isInjecting) {
                    if (!isNoToast) {
                        toastShwo(mContext.getString(R.string.coc_inject_ing));
                    }
                    isOK = false;
                } else if (!isInjectSuccess()) {
                    if (!isNoToast) {
                        toastShwo(mContext.getString(R.string.coc_start_faild));
                    }
                    isOK = false;
                } else {
                    isOK = true;
                }
            }
        }
        return isOK;
    }

    public void copy(int isSwitch) {

        if (verify(false)) {
            canclePaste();
            if (tool.CocCopy()) {
                cocReady(isSwitch);
            }
            UMManager.getInstance().onEvent(mContext, "coc_doubtful");
        }
    }

    /**
     * 支持将uid等数据进行探秘
     */
    public void CocCopyFromData(String data, int isSwitch) {

        if (verify(false)) {
            canclePaste();
            if (tool.CocCopyFromData(data)) {
                cocReady(isSwitch);
            }
            UMManager.getInstance().onEvent(mContext, "coc_doubtful");
        }
    }

    private void paste() {
        mPasteThread = new PasteThread();
        mPasteThread.start();
    }

    private class PasteThread extends Thread {
        private volatile boolean isRun;
        private long time;

        @Override
        public void run() {
            final Tool mTool = tool;
            isRun = true;
            time = System.currentTimeMillis();
            while (isRun) {
                try {
                    if (System.currentTimeMillis() - time > 30 * 1000) {
                        isRun = false;
                    }
                    if (mTool.CocResult()) {
                        isRun = false;
                    }
                } catch (Exception e) {
                    isRun = false;
                    e.printStackTrace();
                }
            }
            mTool.CocReset();
        }

        public boolean isRun() {
            return isRun;
        }

        public void setIsRun(boolean isRun) {
            this.isRun = isRun;
        }

    }

    public boolean canclePaste() {
        boolean isOK = false;
        if (verify(false)) {
            if (mPasteThread != null) {
                mPasteThread.setIsRun(false);
                mPasteThread = null;
            }
            if (tool != null) {
                if (tool.CocReset()) {
                    isOK = true;
                }
            }
        }
        return isOK;
    }

    /**
     * 自动寻路
     */
    public boolean cocSearch(int isSearch, AutoSearchInfo autoSearchInfo) {
        if (verify(false)) {
            if (tool.CocSearch(isSearch, autoSearchInfo)) {
                if (isSearch == 1) {
                    SharepreferenceUtil.putSharePreBoolean(mContext, "coc_share_file", "coc_share_plug_detail_auto_node", false);
                    UMManager.getInstance().onEvent(mContext, "coc_event_search");
                    toastShwo(mContext.getString(R.string.coc_start_success));
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * define a simulat for coc
     */
    public boolean cocSimulate(int isStart, CocSimulationInfo simulationModel) {
        if (verify(false)) {
            if (tool.cocSimulate(isStart, simulationModel)) {
                if (isStart == 1) {
                    SharepreferenceUtil.putSharePreBoolean(mContext, "coc_share_file", "coc_share_plug_detail_simulation_node", false);
                    UMManager.getInstance().onEvent(mContext, "coc_event_sim");
                    toastShwo(mContext.getString(R.string.coc_start_success));
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isInjectSuccess() {
        return isInjectSuccess;
    }

    /**
     * 锁定
     */
    public boolean cocKeepLine(int isSwitch) {
        if (verify(false)) {
            if (tool.cocKeepOnline(isSwitch)) {
                if (isSwitch == 1) {
                    SharepreferenceUtil.putSharePreBoolean(mContext, "coc_share_file", "coc_share_plug_detail_keep_line_node", false);
                    UMManager.getInstance().onEvent(mContext, "coc_event_keey_line");
                    toastShwo(mContext.getString(R.string.coc_start_success));
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void toastShwo(String string) {
        MyToast.showToast(mContext, string);
    }

    /**
     * 判断是否可以归档
     *
     * @param isNoToast 是否给出提示
     */
    public boolean isCopy(boolean isNoToast) {
        if (verify(isNoToast)) {
            return mPasteThread != null && mPasteThread.isRun;
        } else {
            return false;
        }
    }

    /**
     * @param isNoToast 是否给出提示
     */
    public boolean isSearch(boolean isNoToast) {
        if (verify(isNoToast)) {
            return tool.isbIsSearch();
        } else {
            return false;
        }
    }

    /**
     * define a simulat for coc
     */
    public boolean isbIsSimulate(boolean isNoToast) {
        if (verify(isNoToast)) {
            return tool.isbIsSimulate();
        } else {
            return false;
        }
    }

    /**
     * @param isNoToast 是否给出提示
     */
    public boolean isbIsKeepOnline(boolean isNoToast) {
        if (verify(isNoToast)) {
            return tool.isbIsKeepOnline();
        } else {
            return false;
        }
    }

    public void closeTool() {
        if (mContext != null && tool != null) {
            if (isbIsKeepOnline(true)) {
                cocKeepLine(0);
            }
            if (isCopy(true)) {
                canclePaste();
            }
            if (isSearch(true)) {
                cocSearch(0, null);
            }
            if (isbIsSimulate(true)) {
                cocSimulate(0, null);
            }
        }
    }

    public void kill() {
        closeTool();
        if (mPasteThread != null) {
            mPasteThread.setIsRun(false);
            mPasteThread = null;
        }
        isInjecting = false;
        isInjectSuccess = false;
        tool = null;
        manager = null;
    }
}
