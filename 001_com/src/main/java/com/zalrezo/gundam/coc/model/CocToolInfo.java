/*
 * Serializable description of one tool, made of eleven fields: ToolID and AppID as longs and nine
 * strings covering name, slogan, icon, URLs, version, remark, QQGroup and PackAgeName. Each field
 * has a get/set pair that just reads or assigns it, with no checks and no link between fields, so
 * values can be set in any order. Unset strings stay null and unset ids read as 0.
 */
package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

public class CocToolInfo implements Serializable {
    /**
     * Both ids are primitive longs, so a missing value cannot be told apart from a real 0.
     */
    private long ToolID;
    private long AppID;
    private String ToolName;
    private String ToolSlogan;
    private String ToolIco;
    private String ToolUrl;
    /**
     * Kept as a String, so no version ordering or comparison is available from this class.
     */
    private String ToolVersion;
    private String ToolRemark;
    private String QQGroup;
    /**
     * Stored apart from ToolUrl; neither URL is checked or built from the other.
     */
    private String RootUrl;
    private String PackAgeName;


    public String getPackAgeName() {
        return PackAgeName;
    }

    public void setPackAgeName(String packAgeName) {
        PackAgeName = packAgeName;
    }

    public String getRootUrl() {
        return RootUrl;
    }

    public void setRootUrl(String rootUrl) {
        RootUrl = rootUrl;
    }

    public String getQQGroup() {
        return QQGroup;
    }

    public void setQQGroup(String qQGroup) {
        QQGroup = qQGroup;
    }

    public String getToolRemark() {
        return ToolRemark;
    }

    public void setToolRemark(String toolRemark) {
        ToolRemark = toolRemark;
    }

    public String getToolVersion() {
        return ToolVersion;
    }

    public void setToolVersion(String toolVersion) {
        ToolVersion = toolVersion;
    }

    public String getToolUrl() {
        return ToolUrl;
    }

    public void setToolUrl(String toolUrl) {
        ToolUrl = toolUrl;
    }

    public String getToolIco() {
        return ToolIco;
    }

    public void setToolIco(String toolIco) {
        ToolIco = toolIco;
    }

    public String getToolSlogan() {
        return ToolSlogan;
    }

    public void setToolSlogan(String toolSlogan) {
        ToolSlogan = toolSlogan;
    }

    public String getToolName() {
        return ToolName;
    }

    public void setToolName(String toolName) {
        ToolName = toolName;
    }

    public long getToolID() {
        return ToolID;
    }

    public void setToolID(long toolID) {
        ToolID = toolID;
    }

    public long getAppID() {
        return AppID;
    }

    public void setAppID(long appID) {
        AppID = appID;
    }

}
