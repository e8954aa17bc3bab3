package com.lanlanor.taojin.utils;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 读取广告标识 OAID（Android Q 及以上），结果交给 AppIdsUpdater；取不到时为空字符串
 */
public class MiitHelper implements IIdentifierListener {

    private final AppIdsUpdater mAppIdsUpdater;

    public MiitHelper(AppIdsUpdater callback) {
        mAppIdsUpdater = callback;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        Log.d("MiitHelper", "InitSdk code=" + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String oaid = (isSupport && supplier != null && supplier.getOAID() != null) ? supplier.getOAID() : "";
        if (mAppIdsUpdater != null) {
            mAppIdsUpdater.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String oaid);
    }
}
