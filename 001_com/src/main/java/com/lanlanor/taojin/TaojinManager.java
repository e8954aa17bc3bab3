/*
 * Builds a web page URL for a user id and hands it to a UrlCallback, caching the first successful
 * URL in the singleton. On Android Q and later the advertising id (OAID) is fetched through
 * MiitHelper and added to the URL; below Q the URL is built at once without it. buildUri first
 * makes sure a random H5 user id is stored in preferences, then lets UrlUtil.buildUrl2 add the
 * parameters. Failures are logged and reported as a null URL.
 */
package com.lanlanor.taojin;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.lanlanor.taojin.utils.MiitHelper;
import com.lanlanor.taojin.utils.PreferUtils;
import com.lanlanor.taojin.utils.UrlUtil;

public enum TaojinManager {
    instance;
    public static final int SDK_INT_Q = Build.VERSION_CODES.Q;

    public static TaojinManager getInstance(){
        return instance;
    }

    /**
     * Android Q 及以上初始化 OAID 库
     */
   public void initOAID(Context context) {
        if(Build.VERSION.SDK_INT >= SDK_INT_Q) {
            try {
                // A failed library init is only printed; nothing records it for later calls.
                JLibrary.InitEntry(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Once set, loadUrl returns this URL whatever uid later calls pass.
     */
    private String taojinUrl;
    /**
     * 失败提示
     * @param msg 具体错误原因提示
     */
    private void showError(String msg) {
        // Only logged at debug level; callers learn of the failure solely through the null URL.
        Log.d("tag",msg);
    }
    public interface  UrlCallback{

        void call(String url);
    }


    private static final String BASE_URI="http://wz.sample-host.example/h5/wz";
    /**
     *  构建 uri
     * @param uid 用户 id
     * @param context 上下文
     * @param oaid 广告标识，可为 null
     */
    private String buildUri(long uid, Context context, String oaid) {
        Uri.Builder uri =Uri.parse(BASE_URI)
                .buildUpon();

        // Created once and reused afterwards; e.g. Math.random() of 0.25 gives "250000000", so ids
        // range from 0 to 999999999.
        if (TextUtils.isEmpty(PreferUtils.getInstance().getH5UserId(context))) {
            String h5UserId = "" + (int) (Math.random() * 1000000000);
            PreferUtils.getInstance().setH5UserId(context, h5UserId);
        }


        // oaid is null below Q.
        UrlUtil.buildUrl2(context,""+uid, oaid, uri);
        String url=uri.build().toString();
        Log.e("tag","url=="+url);
        return url;
    }

    public void loadUrl(long uid, Context context, UrlCallback taojinUrlCallback){

        if(!TextUtils.isEmpty(taojinUrl)){
            taojinUrlCallback.call(taojinUrl);
            return;
        }

        if(Build.VERSION.SDK_INT >= SDK_INT_Q) {
            new	MiitHelper(new MiitHelper.AppIdsUpdater()	{
                @Override
                public void OnIdsAvalid(@NonNull	String oaid)	{
                    // Only a usable id builds and caches a URL; an empty id or "NO" in any case
                    // yields null without caching, so the next call tries again.
                    if(!TextUtils.isEmpty(oaid)){
                        if(oaid.equalsIgnoreCase("NO")){
                            showError("请先开启广告标识");
                            taojinUrlCallback.call(null);
                        }else{
                            taojinUrl = buildUri(uid, context,oaid);
                            taojinUrlCallback.call(taojinUrl);
                        }
                    }else{
                        showError("获取广告标识失败");
                        taojinUrlCallback.call(null);
                    }
                }
            }).getDeviceIds(context);
        }else{
            taojinUrl = buildUri(uid, context,null);
            taojinUrlCallback.call(taojinUrl);
        }
    }
}
