package com.zalrezo.gundam.model;

import android.os.Environment;

import java.io.File;
import java.io.Serializable;

/**
 * 脚本解压后各文件的路径 (.lc 脚本, .atc, .ui 界面, .uicfg 界面配置, .rtd)
 */
public class ScriptPathInfo implements Serializable {

    public static final String SCRIPT_ROOT = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "fengwo" + File.separator + "script" + File.separator;
    /** 脚本压缩包的下载目录 */
    public static final String SCRIPT_ZIP_ROOT = SCRIPT_ROOT + "zip" + File.separator;
    /** 脚本解压目录, 每个脚本一个子目录 (下载地址的 MD5) */
    public static final String SCRIPT_FILE_PATH = SCRIPT_ROOT + "file" + File.separator;

    private String lc_path;
    private String atc_Path;
    private String uiPath;
    private String uiCfgPath;
    private String rtd_path;

    public String getLc_path() {
        return lc_path;
    }

    public void setLc_path(String lc_path) {
        this.lc_path = lc_path;
    }

    public String getAtc_Path() {
        return atc_Path;
    }

    public void setAtc_Path(String atc_Path) {
        this.atc_Path = atc_Path;
    }

    public String getUiPath() {
        return uiPath;
    }

    public void setUiPath(String uiPath) {
        this.uiPath = uiPath;
    }

    public String getUiCfgPath() {
        return uiCfgPath;
    }

    public void setUiCfgPath(String uiCfgPath) {
        this.uiCfgPath = uiCfgPath;
    }

    public String getRtd_path() {
        return rtd_path;
    }

    public void setRtd_path(String rtd_path) {
        this.rtd_path = rtd_path;
    }
}
