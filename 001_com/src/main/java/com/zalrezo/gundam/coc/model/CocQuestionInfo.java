/*
 * Serializable question record holding a numeric QID, a Title and a QDetail body, each stored and
 * returned unchanged.
 */
package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

public class CocQuestionInfo implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private long QID;
    private String Title;
    private String QDetail;

    public long getQID() {
        return QID;
    }

    public void setQID(long qID) {
        QID = qID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getQDetail() {
        return QDetail;
    }

    public void setQDetail(String qDetail) {
        QDetail = qDetail;
    }
}
