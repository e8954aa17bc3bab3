/*
 * Loads a UI layout from a UIP file and saves or restores its settings as a JSON config file, all
 * through the one UipHelper made in the constructor. read builds the layout, parseUIConfigFile
 * applies saved JSON to it, and generateUIConfigFile has the helper write the current settings and
 * returns that text.
 */
package com.zalrezo.gundam.script.model;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalrezo.gundam.script.model.inf.IScriptUiModel;
import com.zalrezo.mobileanjian.ipc.uip.UipHelper;
import com.zalrezo.mqm.MiscUtilities;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;

public class ScriptUipModel implements IScriptUiModel {

    private File mUIPFile;
    private File mUIConfigFile;

    private Context mContext;

    private UipHelper uipHelper;

    public ScriptUipModel(Context context, String uiPath, String uiConfigPath) {
        this.mUIPFile = new File(uiPath);
        this.mUIConfigFile = new File(uiConfigPath);
        this.mContext = context;
        this.uipHelper = new UipHelper(context);
    }

    @Override
    public void setYGJConfigJson(String ygjConfigJson) {
    }

    @Override
    public void parseUIConfigFile() throws JSONException {
        try {
            // Any failure here, JSONException included, is printed and swallowed, so callers never
            // see an exception.
            parseUIConfigFile(mUIConfigFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String generateUIConfigFile() throws Exception {
        // Without a UIP file this returns null and leaves the config file untouched.
        return mUIPFile.exists() ? generateUIConfigFile(mUIConfigFile) : null;
    }

    private void parseUIConfigFile(File UIConfigFile) throws JSONException {

        // A missing, empty or directory config file is skipped and the views stay as they are.
        if (null != UIConfigFile && UIConfigFile.exists() && !UIConfigFile.isDirectory() && UIConfigFile.length() != 0) {

            String json;
            try {
                json = FileUtils.readFileToString(UIConfigFile, "UTF-8");
                uipHelper.configViewFromJson(json);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String generateUIConfigFile(File UIConfigFile) throws Exception {
        String json = null;

        // The file need not exist yet: the helper writes it first, then its text is read back.
        if (null != UIConfigFile && !UIConfigFile.isDirectory()) {
            uipHelper.saveToConfigFile(UIConfigFile.getAbsolutePath());

            json = FileUtils.readFileToString(UIConfigFile, "UTF-8");
        }

        return json;
    }

    //读取UI文件
    @Override
    public LinearLayout read() throws Exception {
        LinearLayout li;

        if (mUIPFile.exists()) {
            //获取UIJson
            String JsonUI = new MiscUtilities().LoadUIFile(mUIPFile.getAbsolutePath(), true);

            li = uipHelper.parseLayoutFromJson(JsonUI, null);
        } else {
            // A missing UIP file gives an empty layout instead of an error.
            li = new LinearLayout(mContext);
        }

        return li;
    }

}
