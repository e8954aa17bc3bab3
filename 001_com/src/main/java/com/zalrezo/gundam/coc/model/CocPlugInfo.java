/*
 * Serializable record for one plug entry with eleven fields, each exposed through a plain get/set
 * pair. It mixes numeric ids (FID, ToolID), a string OnlyID, integer status and type codes,
 * display strings and a nested TwitterInfo. Nothing is validated or converted, so a field never
 * set keeps its Java default.
 */
package com.zalrezo.gundam.coc.model;

import com.zalrezo.gundam.model.TwitterInfo;

import java.io.Serializable;

public class CocPlugInfo implements Serializable {
    /**
     * Held as a raw String; no date parsing or formatting happens in this class.
     */
    private String AddTime;

    private long FID;

    private String FIco;

    private String FName;

    /**
     * FStatus and FType are plain ints defaulting to 0; no named values for them are defined in
     * this class.
     */
    private int FStatus;

    private int FType;

    private String FUrl;

    private String FVersion;

    /**
     * A non-transient field, so serializing a CocPlugInfo with this set succeeds only if the
     * TwitterInfo object is itself serializable.
     */
    private TwitterInfo MTwitterInfo;

    /**
     * A second, string-typed identifier kept alongside the numeric FID.
     */
    private String OnlyID;

    /**
     * Carries the same field name as CocToolInfo's ToolID.
     */
    private long ToolID;

    public String getFIco() {
        return FIco;
    }

    public void setFIco(String fIco) {
        FIco = fIco;
    }

    public long getFID() {
        return FID;
    }

    public void setFID(long fID) {
        FID = fID;
    }

    public long getToolID() {
        return ToolID;
    }

    public void setToolID(long toolID) {
        ToolID = toolID;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String fName) {
        FName = fName;
    }

    public int getFType() {
        return FType;
    }

    public void setFType(int fType) {
        FType = fType;
    }

    public String getFUrl() {
        return FUrl;
    }

    public void setFUrl(String fUrl) {
        FUrl = fUrl;
    }

    public String getFVersion() {
        return FVersion;
    }

    public void setFVersion(String fVersion) {
        FVersion = fVersion;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int fStatus) {
        FStatus = fStatus;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getOnlyID() {
        return OnlyID;
    }

    public void setOnlyID(String onlyID) {
        OnlyID = onlyID;
    }

    public TwitterInfo getMTwitterInfo() {
        return MTwitterInfo;
    }

    public void setMTwitterInfo(TwitterInfo mTwitterInfo) {
        MTwitterInfo = mTwitterInfo;
    }
}
