/*
 * Shared base for models holding one lazily created HTTP helper: subclasses assign
 * mActivityHttpHelper, and stopRequest cancels it only when it has been set.
 */
package com.zalrezo.gundam.vip.model;

import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.vip.model.inf.IModel;

public class BaseModel implements IModel{

    protected ActivityHttpHelper mActivityHttpHelper;
    
    @Override
    public void stopRequest(){
        if(mActivityHttpHelper!=null){
            mActivityHttpHelper.stopRequest();
        }
    }
    
}
