package com.drasalia.basecommonlib.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.torvenix.resource.Provider
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.CommonUtils
import com.drasalia.basecommonlib.download.utils.SystemUserCache
import com.drasalia.basecommonlib.event.PlayingEvent
import com.drasalia.basecommonlib.http.BmRequestClient
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

object PageJumpUtil {
    @JvmStatic
    fun jumpToPage(context: Context?, jumpUrl: String?, bundle: Bundle?) {
        Log.w("setBannerList", "jumpUrl: $jumpUrl  bundle: $bundle")
        if (context == null) {
            return
        }
        if (TextUtils.isEmpty(jumpUrl)) {
            return
        }
        if (jumpUrl!!.startsWith("bm://")) {
            //格式为bm://的跳转
            val jumpBundle = parseJumpParams(jumpUrl, bundle)
            // An appId key that is present but empty stops the jump, while a missing appId key
            // does not.
            if (jumpBundle.containsKey("appId")) {
                val appID = jumpBundle.getString("appId")
                if (TextUtils.isEmpty(appID)) {
                    return
                }
            }
            // manage_dataid arrives from the query as a string and is replaced by an Int under the
            // same key, with 0 as the default given to CommonUtils.getStringToInt.
            if (jumpBundle.containsKey("manage_dataid")) {
                val manageDataId = jumpBundle.getString("manage_dataid")
                if (!TextUtils.isEmpty(manageDataId)) {
                    jumpBundle.putInt(
                        "manage_dataid",
                        CommonUtils.getStringToInt(manageDataId, 0)
                    )
                }
            }
            val jumpParams = jumpUrl.split("?").toTypedArray()
            val first = jumpParams[0]
            val s = first.split("//").toTypedArray()
            val jumpType = s[1]
            Log.w("setBannerList", "jumpType: $jumpType  bundle: " + jumpBundle.toString())
            parseJumpIntent(context, jumpType, jumpBundle)
        } else {//格式不正确，应该属于外链的形式
            // For web links jumpType defaults to 1 when the bundle is null or lacks that key, and
            // the name stays the empty string unless the bundle holds a non-empty one.
            var mName: String? = ""
            val jumpType: Int
            if (bundle == null) {
                jumpType = 1
            } else {
                jumpType = if (bundle.containsKey("jumpType")) {
                    bundle.getInt("jumpType", 1)
                } else {
                    1
                }
                if (bundle.containsKey("name") && !TextUtils.isEmpty(
                        bundle.getString(
                            "name"
                        )
                    )
                ) {
                    mName = bundle.getString("name")
                }
            }
            goWebView(context, jumpUrl, jumpType, mName)
        }
    }

    /**
     * A non-null bundle is reused, so its existing entries survive, and query pairs overwrite keys
     * with the same name. For example, "a=1&b&appId=null" adds only a="1": "b" has no value and
     * "appId=null" is skipped. In "x=1=2" only "1" is stored.
     */
    fun parseJumpParams(jumpUrl: String, bundle: Bundle?): Bundle {
        var paramsBundle = bundle
        if (paramsBundle == null) {
            paramsBundle = Bundle()
        }
        var stringArray = arrayOf<String>()
        if (jumpUrl.contains("?")) {
            val jumpParams = jumpUrl.split("?").toTypedArray()
            stringArray = jumpParams[1].split("&").toTypedArray()
        }
        for (s in stringArray) {
            val splitString = s.split("=").toTypedArray()
            if (splitString.size < 2) {
                continue
            }
            if (TextUtils.equals("appId", splitString[0]) && TextUtils.equals(
                    "null",
                    splitString[1]
                )
            ) {
                continue
            }
            paramsBundle.putString(splitString[0], splitString[1])
        }
        return paramsBundle
    }

    fun parseJumpIntent(context: Context, jumpType: String?, bundle: Bundle) {
        if (TextUtils.isEmpty(jumpType)) {
            return
        }
        // "app.details" and "page.game.detail" both lead to the same detail route. An unknown key
        // shows a toast instead of navigating.
        when (jumpType) {
            //游戏详情
            "app.details" -> {
                ARouterUtils.byPathParams(bundle, "/app/BmAppDetailActivity")
            }
            //跳转新的tab页签
            "page.newTab" -> {
                ARouterUtils.byPathParams(bundle, "/app/ThreeLevelClassificationActivity")
            }
            "page.category" -> {
                ARouterUtils.byPathParams(bundle, "/app/BmMoreActivity")
            }
            "rebate.application.home" -> {
                ARouterUtils.byPathParams(bundle, "/app/RebateActivity")
            }
            //游戏详情
            "page.game.detail" -> {
                ARouterUtils.byPathParams(bundle, "/app/BmAppDetailActivity")
            }
            "page.scriptMarket" -> {
                ARouterUtils.byPathParams(bundle, "/app/ScriptMarketActivity")
            }
            "page.help" -> {
                ARouterUtils.byPathParams(bundle, "/app/HelpActivity")
            }
            //会员中心
            "page.vipCenter" -> {
                ARouterUtils.byPathParams(bundle, "/user/VipCenterActivity")
            }
            else -> BMToast.show(context, "无此跳转页面")
        }
    }

    // 以网页方式打开链接
    fun goWebView(context: Context?, jumpUrl: String, jumpType: Int, name: String?) {
        // jumpType 1 passes only the URL with the common parameters appended. Any other value
        // passes the raw URL under "userId_url" with the cached user's id and name and the
        // jumpType itself. out_id is put only when the cache exists, but username is put even when
        // it is null.
        if (1 == jumpType) {
            val bundle = Bundle()
            bundle.putString("url", setParameterSplicing(context, jumpUrl))
            ARouterUtils.byPathParams(bundle, "/webModule/BmWebViewActivity")
        } else {
            val bundle = Bundle()
            bundle.putString("userId_url", jumpUrl)
            val cache = SystemUserCache.getSystemUserCache()
            if (cache != null) bundle.putLong("out_id", cache.id)
            bundle.putString(
                "username",
                SystemUserCache.getSystemUserCache()?.userName
            )
            bundle.putInt("jumpType", jumpType)
            ARouterUtils.byPathParams(bundle, "/webModule/BmWebViewActivity")
        }
    }

    /**
     * Opens the web view and then posts a PlayingEvent carrying appId on the default EventBus. A
     * null URL is passed on as null, without parameters.
     */
    fun goToPlayingWebView(
        context: Context?,
        jumpUrl: String?,
        appId: Long,
        vararg common: String?
    ) {
        val bundle = Bundle()
        bundle.putString(
            "url",
            if (jumpUrl == null) null else setParameterSplicing(context, jumpUrl)
        )
        ARouterUtils.byPathParams(bundle, "/webModule/BmWebViewActivity")
        EventBus.getDefault().post(PlayingEvent(appId))
    }

    @JvmStatic
    fun goNewWebView(context: Context?, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        ARouterUtils.byPathParams(bundle, "/webModule/BmWebViewActivity")
    }

    // 在url后拼接platformId等公共参数
    fun setParameterSplicing(context: Context?, url: String): String {
        if (!TextUtils.isEmpty(url)) {
            val builder = StringBuilder(url)
            if (url.contains("?")) {
                builder.append("&platformId=")
                setParamsSplicing(context, builder)
            } else {
                builder.append("?platformId=")
                setParamsSplicing(context, builder)
            }
            return builder.toString()
        }
        return url
    }

    /**
     * Appends the platformId value and the productId, statisticsNo and terminal parameters to
     * every URL. The host check then reads the builder's current text, so the host comes from the
     * URL being built.
     */
    private fun setParamsSplicing(context: Context?, builder: java.lang.StringBuilder) {
        builder.append(4)
        builder.append("&productId=")
        builder.append(38)
        builder.append("&statisticsNo=")
        builder.append(AppUtils.getTjId())
        builder.append("&terminal=")
        builder.append("android")
        // 令牌和用户id只拼给本应用自己的域名(H5 页与接口地址)，外链不带
        if (!isAppHost(builder.toString())) {
            return
        }
        builder.append("&AccessToken=")
        // The token defaults to an empty string. When no cached user exists, the text "null" is
        // appended as the userId value.
        builder.append(SPUtils.get("token", "") as String)
        builder.append("&AccessId=")
        builder.append(Provider.getProperty("ACCESS_ID"))
        builder.append("&userId=")
        builder.append(SystemUserCache.getSystemUserCache()?.id)
    }

    private fun isAppHost(url: String): Boolean {
        // The host comparison ignores case. A URL without a parseable host is never treated as one
        // of the app's own hosts.
        val host = Uri.parse(url).host ?: return false
        return host.equals(Uri.parse(BmConstants.H5_HOST).host, true)
                || host.equals(Uri.parse(BmRequestClient.currentBaseUrl()).host, true)
    }

    /**
     * 判断字符串是否全部由数字组成
     */
    private fun isNumeric(str: String): Boolean {
        // The pattern "[0-9]*" also matches the empty string, so "" counts as numeric.
        val pattern = Pattern.compile("[0-9]*")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    /**
     * 跳转礼包申请页
     */
    fun applyRebateWebview(context: Context?, type: Int, id: Int, appId: Int) {
        // Builds the gift application URL from the base constant and the three ids, then opens it
        // with jumpType 1 so the common parameters are appended. That branch of goWebView does not
        // put the name into the bundle.
        val url = BmConstants.NO_CODE_GIFT_APPLY_URL + "?type=" + type + "&id=" + id + "&appId=" + appId
        goWebView(context, url, 1, "礼包申请")
    }
}
