/*
 * Builds the download record for a text file at a given URL: the URL serves as both the download
 * key and the source, and the file is saved under the MD5 hash of the URL plus ".txt", so one URL
 * always maps to one file name.
 */
package com.zalrezo.gundam.vip.model.download;

import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.model.ScriptDownloadInfo;
import com.zalrezo.util.MD5Util;

public class DownloadModel {


    public ScriptDownloadInfo createHeartDomainNameDownloadInfo(String url) {
        ScriptDownloadInfo info = new ScriptDownloadInfo();
        info.setIdentification(url);
        info.setUrl(url);
        info.setSaveDir(Constants.APK_TXT_FILE);
        info.setSaveName(MD5Util.MD5(url) + ".txt");
        return info;
    }
}
