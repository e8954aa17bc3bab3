/*
 * Request body carrying the current user id and a tool id, building on BaseRequestInfo. UserID is
 * read from LoginManager when the object is created, and ToolID comes from the first entry of the
 * COC preload function list. A lookup that throws anything leaves ToolID at the fallback of 3.
 */
package com.zalrezo.gundam.coc.model.request;

import com.zalrezo.gundam.coc.model.CocPlugInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PreparaLoadManager;
import com.zalrezo.gundam.model.request.BaseRequestInfo;

public class CocUserIDRequestInfo extends BaseRequestInfo {
    /**
     * Field initializer runs before the constructor body and sits outside its try, so an exception
     * while reading the user id is not caught here and escapes the constructor.
     */
    private long UserID = LoginManager.getInstance().getmInfo().getUserID();
    private long ToolID;

    public CocUserIDRequestInfo() {
        // Fallback kept when the lookup below throws.
        long toolID = 3;
        try {
            // An empty function list makes get(0) throw, so that case also ends with ToolID 3.
            toolID = PreparaLoadManager.getInstance().getCocPrepara().getFunctionList().get(0).getToolID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.ToolID = toolID;
    }

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public long getToolID() {
        return ToolID;
    }

    public void setToolID(long toolID) {
        ToolID = toolID;
    }

}
