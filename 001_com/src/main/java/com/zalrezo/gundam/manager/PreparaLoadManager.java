package com.zalrezo.gundam.manager;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.coc.model.CocToolInfo;
import com.zalrezo.gundam.coc.uitl.CocDefaultUtil;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.model.prepara.ApkInfo;
import com.zalrezo.gundam.model.prepara.CocPreparaInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * COC 工具的预加载数据: 工具配置 (插件、渠道包) 和 root 工具
 */
public class PreparaLoadManager {

    private static PreparaLoadManager instance;

    private CocPreparaInfo mCocPrepara;

    public static synchronized PreparaLoadManager getInstance() {
        if (instance == null) {
            instance = new PreparaLoadManager();
        }
        return instance;
    }

    /**
     * 缓存的 COC 工具配置; 没有缓存时为空配置
     */
    public CocPreparaInfo getCocPrepara() {
        if (mCocPrepara == null) {
            Object cached = SharepreferenceUtils.jsonToClass(BaseApplication.getInstance(),
                    Constants.SHARE_PREPARA_FILE, Constants.SHARE_PREPARA_NODE);
            mCocPrepara = cached instanceof CocPreparaInfo ? (CocPreparaInfo) cached : new CocPreparaInfo();
        }
        return mCocPrepara;
    }

    /**
     * 保存启动时加载的 COC 工具配置 (功能列表和渠道包)
     */
    public void setCocPrepara(CocPreparaInfo info) {
        mCocPrepara = new CocPreparaInfo();
        mCocPrepara.setFunctionList(info.getFunctionList());
        mCocPrepara.setChannelInfo(info.getChannelInfo());
        SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
                Constants.SHARE_PREPARA_FILE, Constants.SHARE_PREPARA_NODE, mCocPrepara);
    }

    /**
     * root 工具 (默认为 CocDefaultUtil 的 root 工具)
     */
    public ApkInfo getRootInfo() {
        CocToolInfo toolInfo = new CocDefaultUtil().loadDefaultToolInfo(BaseApplication.getInstance());
        ApkInfo info = new ApkInfo();
        info.setAppName(toolInfo.getToolName());
        info.setAppUrl(toolInfo.getRootUrl());
        return info;
    }
}
