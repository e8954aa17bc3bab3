package com.zalrezo.gundam.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfoData;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.UpDateVersionUtil;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.ToastUtil;

/**
 * 版本检查: 服务端版本号大于本机时标记有新版本, 需要时弹出更新框
 */
public class VersionManager {

    private static VersionManager instance;

    private Context mContext;
    private ActivityHttpHelper mHttpHelper;
    private AlertDialog mDialog;
    private boolean isAuto;
    private boolean isShowDialog;

    private VersionManager() {
    }

    /**
     * context 为弹出更新框的页面
     */
    public static synchronized VersionManager getInstance(Context context) {
        if (instance == null) {
            instance = new VersionManager();
        }
        instance.mContext = context;
        return instance;
    }

    /**
     * @param isAuto       自动检查(启动时); 手动检查时无新版本会提示
     * @param isShowDialog 有新版本时是否弹出更新框
     */
    public void checkUpdate(boolean isAuto, boolean isShowDialog) {
        this.isAuto = isAuto;
        this.isShowDialog = isShowDialog;
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void uiDataSuccess(Object data) {
                    ResultWrapper<VersionInfo> wrapper = (ResultWrapper<VersionInfo>) data;
                    if (wrapper == null || wrapper.getCode() == null || wrapper.getCode() != 1
                            || wrapper.getData() == null) {
                        return;
                    }
                    onVersion(wrapper.getData());
                }

                @Override
                public void uiDataError(VolleyError error) {
                    CLog.e(VersionManager.class.getSimpleName(), "checkUpdate: " + error);
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<VersionInfo>>() {
                    });
                }
            });
        }
        try {
            mHttpHelper.sendGetRequest(this, HttpConstants.API_GETVERSIONV4 + new BaseRequestInfoData().toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVersion(final VersionInfo info) {
        int local = UpDateVersionUtil.getPackageVersionCode(mContext);
        if (info.VersionCode <= local) {
            if (!isAuto) {
                ToastUtil.showToast(mContext, "已是最新版本");
            }
            return;
        }
        GunDamMainActivity.isNewVersion = true;
        if (!isShowDialog || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + (info.VersionName == null ? "" : info.VersionName))
                .setMessage(info.Content)
                .setCancelable(info.IsForce != 1)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (info.DownloadUrl != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.DownloadUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });
        if (info.IsForce != 1) {
            builder.setNegativeButton("以后再说", null);
        }
        mDialog = builder.show();
        if (info.IsForce == 1) {
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.DownloadUrl != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.DownloadUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    public void onDestory() {
        if (mHttpHelper != null) {
            mHttpHelper.stopRequest(this);
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        mContext = null;
    }
}
