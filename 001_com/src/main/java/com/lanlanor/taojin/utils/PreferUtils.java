/*
 * Reads and writes string values in the private "TaojinData" SharedPreferences file through one
 * lazily created instance, opening the file from the given Context on each call; the H5 user id
 * helpers wrap the generic pair under the key "h5_userId".
 */
package com.lanlanor.taojin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferUtils {
    private static final String PreferNmae = "TaojinData";
    private static PreferUtils instance=null;

    public static PreferUtils getInstance() {
        if (instance == null)
            instance=new PreferUtils();
        return instance;
    }

    private PreferUtils(){

    }

    public String getStrByKey(Context context,String key,String defValue){
        SharedPreferences sp=context.getSharedPreferences(PreferNmae, Context.MODE_PRIVATE);
        // Returns defValue when the key was never written.
        return sp.getString(key, defValue);
    }

    public boolean setStrByKey(Context context,String key,String value){
        SharedPreferences sp=context.getSharedPreferences(PreferNmae, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        edit.putString(key, value);
        // commit writes synchronously and returns false if saving fails.
        return edit.commit();
    }

    /**
     * h5用userid
     */
    public  String getH5UserId(Context context){
        // Empty string means no id has been stored.
        return getStrByKey(context,"h5_userId","");
    }
    public  boolean setH5UserId(Context context,String userId){
        return setStrByKey(context,"h5_userId",userId);
    }

}
