/*
 * Plain serializable holder for one formation entry: a numeric FormationID plus six strings, each
 * reached through a get/set pair that stores or returns the field with no checks or conversion.
 * Field names are part of the Java serialization form, so renaming one changes what serialized
 * copies carry.
 */
package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

public class CocFormationInfo implements Serializable {
    /**
     * String fields stay null until their setter is called; nothing here supplies defaults.
     */
    private String BigImg;
    /**
     * Primitive long, so an instance whose setter was never called reports 0, not null.
     */
    private long FormationID;
    private String FormationIco;
    private String FileUrl;
    private String Mark;
    private String FormationGrade;
    private String FormationName;

    public String getBigImg() {
        return BigImg;
    }

    public void setBigImg(String bigImg) {
        BigImg = bigImg;
    }

    public long getFormationID() {
        return FormationID;
    }

    public void setFormationID(long formationID) {
        FormationID = formationID;
    }

    public String getFormationIco() {
        return FormationIco;
    }

    public void setFormationIco(String formationIco) {
        FormationIco = formationIco;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    public String getFormationGrade() {
        return FormationGrade;
    }

    public void setFormationGrade(String formationGrade) {
        FormationGrade = formationGrade;
    }

    public String getFormationName() {
        return FormationName;
    }

    public void setFormationName(String formationName) {
        FormationName = formationName;
    }

}
