/*
 * Builds and starts social shares through UmengShareModule, then reports a finished share back to
 * the server. Each share method stores its ShareItemInfo in mInfo, fills a LibWebSAction with a
 * platform and content, and hands it to shareWebAction together with a callback. On success,
 * umShareListener and the webShow callback pass mInfo to shareLoadData, which sends a GET through
 * mActivityHttpHelper. The double-VIP path instead POSTs through shareForGetVIPHttpHelper and
 * posts an EventBus event when the reply code is 1. The singleton builds both HTTP helpers in its
 * constructor, so they exist before any share runs, and destroy stops the GET helper's requests
 * and starts the analytics kill call on a new thread.
 */
package com.zalrezo.gundam.tools.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.request.ShareGetDoubleVipRequestInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fwin.test.SharePopupView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.ShareInfo;
import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.model.request.ShareRequestInfo;
import com.zalrezo.gundam.tools.mobclick.MobClickManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.ShareGetDoubleVipPopupWindow;
import com.zalrezo.gundam.view.dialog.SharePopupCenterWindow;
import com.zalrezo.gundam.view.dialog.SharePopupWindow;
import com.zalrezo.gundam.vip.bean.DayFreeVipShareResultInfo;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.eltevan.libumeng.UmengShareModule;
import com.eltevan.libumeng.bean.LIB_SHARE_MEDIA;
import com.eltevan.libumeng.bean.LibWebSAction;
import com.eltevan.libumeng.inf.IShareCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The one instance holds mInfo and shareType, and each share call overwrites them, so a callback
 * that reads them sees the values from the latest call, not from the share that produced it.
 */
public class UMShareManager {

    /**
     * Holds four entries in a fixed order: QQ, PLAT_WX, PLAT_WEIXIN_CIRCLE, PLAT_QQ_ZONE. Each
     * pairs a drawable, a label and the media returned by LIB_SHARE_MEDIA.get, and the list is
     * filled once when the class loads.
     */
    public static final List<ShareInfo> M_SHARE_INFOS = new ArrayList<>();

    static {
        ShareInfo qqInfo = new ShareInfo();
        qqInfo.setIcoId(R.drawable.fw_w_icon_float_qq);
        qqInfo.setName("QQ");
        qqInfo.setmShare_MEDIA(LIB_SHARE_MEDIA.get(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ));
        M_SHARE_INFOS.add(qqInfo);

        ShareInfo weiXinInfo = new ShareInfo();
        weiXinInfo.setIcoId(R.drawable.fw_w_icon_float_wx);
        weiXinInfo.setName("微信");
        weiXinInfo.setmShare_MEDIA(LIB_SHARE_MEDIA.get(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX));
        M_SHARE_INFOS.add(weiXinInfo);

        ShareInfo weixinCircleInfo = new ShareInfo();
        weixinCircleInfo.setIcoId(R.drawable.fw_w_icon_float_py);
        weixinCircleInfo.setName("朋友圈");
        weixinCircleInfo.setmShare_MEDIA(LIB_SHARE_MEDIA.get(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WEIXIN_CIRCLE));
        M_SHARE_INFOS.add(weixinCircleInfo);

        ShareInfo qZoneInfo = new ShareInfo();
        qZoneInfo.setIcoId(R.drawable.fw_w_icon_float_kj);
        qZoneInfo.setName("QQ空间");
        qZoneInfo.setmShare_MEDIA(LIB_SHARE_MEDIA.get(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ_ZONE));
        M_SHARE_INFOS.add(qZoneInfo);
    }

    private static UMShareManager manager;

    /**
     * Creates the instance on the first call. The constructor runs initHttpInfo, so both HTTP
     * helpers are non-null from then on.
     */
    public static UMShareManager getInstance() {
        if (manager == null) {
            manager = new UMShareManager();
        }
        return manager;
    }

    private UMShareManager() {
        initHttpInfo();
    }

    /**
     * @description: 友盟分享监听器
     */
    private IShareCallback umShareListener = new IShareCallback() {

        // The success toast is skipped only when the media name is "WEIXIN_FAVORITE". The server
        // report through shareLoadData runs on every result and uses whatever mInfo holds when the
        // callback fires.
        @Override
        public void onResult(LIB_SHARE_MEDIA arg0) {
            if (!arg0.getName().equals("WEIXIN_FAVORITE")) {
                ToastUtil.showToast(BaseApplication.getInstance(),
                        "恭喜,分享成功！");
            }
            shareLoadData(mInfo);
        }

        // Shows the same failure toast as cancel and sends no report.
        @Override
        public void onError(LIB_SHARE_MEDIA arg0, Throwable arg1) {
            ToastUtil.showToast(BaseApplication.getInstance(),
                    "抱歉,分享失败！");
        }

        @Override
        public void onCancel(LIB_SHARE_MEDIA arg0) {
            ToastUtil.showToast(BaseApplication.getInstance(),
                    "抱歉,分享失败！");
        }

        @Override
        public void onStart(LIB_SHARE_MEDIA arg0) {

        }
    };
    private ShareItemInfo mInfo;
    private ActivityHttpHelper mActivityHttpHelper;
    private ActivityHttpHelper shareForGetVIPHttpHelper;

    /**
     * Pairs each helper with a result listener and a JSON parser. The second helper asks for
     * parsing into ResultWrapper<DayFreeVipShareResultInfo>, and its success handler casts the
     * data to that type.
     */
    private void initHttpInfo() {
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

            @SuppressWarnings("rawtypes")
            @Override
            public void uiDataSuccess(Object httpResultInfo) {
                try {
                    // Casts the result and unboxes its code. A result of another type, or a null
                    // code, throws; the catch prints it and nothing else happens.
                    ResultWrapper obj = (ResultWrapper) httpResultInfo;
                    obj.getCode().intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError e) {
                e.printStackTrace();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                Object obj = HttpUtil.dataSwitch(json);
                return obj;
            }
        });

        shareForGetVIPHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

            @SuppressWarnings({"rawtypes", "unchecked"})
            @Override
            public void uiDataSuccess(Object httpResultInfo) {
                try {
                    ResultWrapper obj = (ResultWrapper) httpResultInfo;
                    // Only code 1 posts ShowDoubleFreeVipSuccessDialog with the reply's data, and
                    // any other code is ignored. A null code, or data of another type, ends in the
                    // printed catch.
                    int code = obj.getCode();
                    switch (code) {
                        case 1:
                            EventBus.getDefault().post(new IndexListViewEvent.ShowDoubleFreeVipSuccessDialog((DayFreeVipShareResultInfo) obj.getData()));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError e) {
                e.printStackTrace();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json,
                        new TypeToken<ResultWrapper<DayFreeVipShareResultInfo>>() {
                        });
            }
        });
    }

    /**
     * @params:@param activity用于使用的Activity
     * @params:@param sharePopupWindow分享界面
     * @params:@param platform 要分享的平台
     * @return:void
     * @description: 友盟分享的接口
     */
    public void performShare(final Activity activity,
                             final SharePopupWindow sharePopupWindow,
                             LIB_SHARE_MEDIA.LIB_SHARE_PLAT platform, ShareItemInfo info) {
        try {
            if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                sharePopupWindow.dismiss();
            }
            // mInfo is set before shareWebAction, so umShareListener reports this item when the
            // share succeeds.
            this.mInfo = info;
            LibWebSAction webSAction = new LibWebSAction(activity);
            // Fills the action with platform and content before shareWebAction sends it; the order
            // is required because the action is passed on already built.
            swSharePlatform(activity, platform, info, webSAction);
            UmengShareModule.shareWebAction(webSAction, umShareListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @params:@param activity用于使用的Activity
     * @params:@param sharePopupWindow分享界面
     * @params:@param platform 要分享的平台
     * @return:void
     * @description: 友盟分享的接口  新 样式
     */
    public void performShareNew(final Activity activity,
                                final SharePopupCenterWindow sharePopupWindow,
                                LIB_SHARE_MEDIA.LIB_SHARE_PLAT platform, ShareItemInfo info) {
        // Follows the same steps as performShare; the only difference is the popup type it
        // dismisses. Both report through umShareListener.
        try {
            if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                sharePopupWindow.dismiss();
            }
            this.mInfo = info;
            LibWebSAction webSAction = new LibWebSAction(activity);
            swSharePlatform(activity, platform, info, webSAction);
            UmengShareModule.shareWebAction(webSAction, umShareListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @params:@param activity用于使用的Activity
     * @params:@param sharePopupWindow分享界面
     * @params:@param platform 要分享的平台
     * @return:void
     * @description: 领取双倍福利分享的接口
     */
    public void performShareForGetDoubleVip(final Activity activity,
                                            final ShareGetDoubleVipPopupWindow sharePopupWindow,
                                            LIB_SHARE_MEDIA.LIB_SHARE_PLAT platform, ShareItemInfo info, final long RecordID) {
        try {
            if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                sharePopupWindow.dismiss();
            }
            // mInfo and info are the same object here, so the next line changes the caller's
            // ShareItemInfo as well.
            this.mInfo = info;
            // ID 2 makes setShareContent take the branch that uses info.getShareUrl() as the
            // target link instead of a built page URL.
            this.mInfo.setAuthorShareGameID(2L);
            LibWebSAction webSAction = new LibWebSAction(activity);
            swSharePlatform(activity, platform, info, webSAction);
            // Uses its own callback rather than umShareListener. A success therefore sends the
            // double-VIP POST, with no shareLoadData report and no success toast.
            UmengShareModule.shareWebAction(webSAction, new IShareCallback() {

                @Override
                public void onResult(LIB_SHARE_MEDIA share_media) {
                    try {
                        // 分享成功后请求领取双倍VIP
                        ShareGetDoubleVipRequestInfo requestInfo = new ShareGetDoubleVipRequestInfo(LoginManager.getInstance().getUid(), RecordID);
                        // The POST carries the current uid and RecordID, and its reply goes to
                        // shareForGetVIPHttpHelper's listener. Any exception while building or
                        // sending it is dropped with no message.
                        shareForGetVIPHttpHelper.sendPostRequest(BaseApplication.getInstance(), "http://app.sharehost.example/api/DayFreeVipShare?", requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onError(LIB_SHARE_MEDIA share_media, Throwable e) {
                    ToastUtil.showToast(BaseApplication.getInstance(),
                            "抱歉,分享失败！");
                }

                @Override
                public void onCancel(LIB_SHARE_MEDIA share_media) {
                    ToastUtil.showToast(BaseApplication.getInstance(),
                            "抱歉,分享失败！");
                }

                @Override
                public void onStart(LIB_SHARE_MEDIA share_media) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For QQ and PLAT_QQ_ZONE, content and platform are set without any check. For PLAT_WX and
     * PLAT_WEIXIN_CIRCLE, isWXInstall is asked first; when it is false, only a toast is shown and
     * the action is left unchanged. A platform outside these four also leaves the action
     * unchanged.
     */
    private void swSharePlatform(Activity activity, LIB_SHARE_MEDIA.LIB_SHARE_PLAT platform, ShareItemInfo info, LibWebSAction webSAction) {
        if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ_ZONE == platform) {
            setShareContent(activity, info, webSAction);
            webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ_ZONE);
        } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ == platform) {
            setShareContent(activity, info, webSAction);
            webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ);
        } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX == platform) {
            if (UmengShareModule.isWXInstall(activity)) {
                webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX);
                setShareContent(activity, info, webSAction);
            } else {
                ToastUtil.showToast(BaseApplication.getInstance(),
                        "微信未安装，请先安装");
            }
        } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WEIXIN_CIRCLE == platform) {
            if (UmengShareModule.isWXInstall(activity)) {
                webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WEIXIN_CIRCLE);
                setShareContent(activity, info, webSAction);
            } else {
                ToastUtil.showToast(BaseApplication.getInstance(),
                        "微信未安装，请先安装");
            }
        }
    }


    /**
     * @description:定义一个分享接口 分享文字 图片 web
     */
    public void performShare2(Activity activity,
                              SharePopupView sharePopupWindow,
                              LIB_SHARE_MEDIA.LIB_SHARE_PLAT platform, ShareItemInfo info) {
        try {
            // Unlike the other share methods, dismiss is called without checking isShowing first.
            if (sharePopupWindow != null) {
                sharePopupWindow.dismiss();
            }
            this.mInfo = info;
            LibWebSAction webSAction = new LibWebSAction(activity);
            // Chooses the platform the same way swSharePlatform does, with the steps written out
            // inline.
            if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ_ZONE == platform) {
                setShareContent(activity, info, webSAction);
                webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ_ZONE);
            } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ == platform) {
                setShareContent(activity, info, webSAction);
                webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ);
            } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX == platform) {
                if (UmengShareModule.isWXInstall(activity)) {
                    webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX);
                    setShareContent(activity, info, webSAction);
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(),
                            "微信未安装，请先安装");
                }
            } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WEIXIN_CIRCLE == platform) {
                if (UmengShareModule.isWXInstall(activity)) {
                    webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WEIXIN_CIRCLE);
                    setShareContent(activity, info, webSAction);
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(),
                            "微信未安装，请先安装");
                }
            }
            // Sends through umShareListener, so a success reports mInfo just as performShare does.
            UmengShareModule.shareWebAction(webSAction, umShareListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 彻底杀死进程
     */
    private void onKillProcess(final Context context) {
        // MobClickManager.onKillProcess runs on a new thread, so destroy returns without waiting
        // for it.
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                MobClickManager.onKillProcess(context);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Passes the event id and context straight to MobClickManager.
     */
    public void onEvent(Context context, String vipEvenId) {
        MobClickManager.onEvent(context, vipEvenId);
    }

    /**
     * @params:@param activity
     * @params:@param info
     * @return:void
     * @description: 设置分享的内容
     */
    private void setShareContent(Activity activity, ShareItemInfo info, LibWebSAction webSAction) {
        // The three ifs test exclusive IDs, so at most one runs. Any other ID, such as 3, leaves
        // the action without a target, thumb, title or text. Example: ID 1 with twitterID 42 gives
        // a target URL ending in Id=42, a thumb from info.getUrl() and the script name as title.
        // Text always gets a trailing space.
        if (info.getAuthorShareGameID() == 1) {
            webSAction
                    .withTargetUrl("http://www.sharehost.example/Share/Share.aspx?Id=" + info.getTwitterID())
                    .withThumb(activity, info.getUrl())
                    .withTitle(info.getScriptName())
                    .withText(info.getContentStr() + " ");
        }
        if (info.getAuthorShareGameID() == 0) {
            // ID 0 uses the bundled share_logo as thumb instead of info.getUrl(). It puts the
            // twitter ID in a TwitterID query parameter and builds the title from a fixed prefix
            // plus getShareName().
            webSAction.withTargetUrl("http://www.sharehost.example/Share/Index.aspx?TwitterID=" + info.getTwitterID()).withThumb(activity, R.drawable.share_logo).withTitle("一起来围观" + info.getShareName()).withText(info.getContentStr() + " ");
        }
        if (info.getAuthorShareGameID() == 2) {
            // 领取双倍VIP分享
            webSAction
                    .withTargetUrl(info.getShareUrl())
                    .withThumb(activity, info.getUrl())
                    .withTitle(info.getScriptName())
                    .withText(info.getContentStr() + " ");
        }
    }


    /**
     * Stops requests that mActivityHttpHelper holds for this manager, which is the object
     * shareLoadData passes first to sendGetRequest. It then starts the analytics kill call.
     */
    public void destroy(Context context) {
        if (mActivityHttpHelper != null) {
            mActivityHttpHelper.stopRequest(this);
        }
        onKillProcess(context);
    }

    /**
     * A null info returns without a request; mInfo is null until some share method has set it.
     */
    public void shareLoadData(ShareItemInfo info) {
        if (info == null) {
            return;
        }
        try {
            ShareRequestInfo mShareRequestInfo = new ShareRequestInfo(
                    LoginManager.getInstance().getUid(), info.getTwitterID(),
                    LoginManager.getInstance().getNickName());
            // The URL is the endpoint plus toPrames() of a request built from the uid, the twitter
            // ID and the nickname. It is sent as a GET with this manager as the first argument.
            String requestUrl = "http://app.sharehost.example/api/ShareJPush?"
                    + mShareRequestInfo.toPrames();
            mActivityHttpHelper.sendGetRequest(this, requestUrl,
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the platform code that webShow's callback reads: 1 QQ, 2 PLAT_WX, 3 PLAT_QQ_ZONE, 4
     * PLAT_WEIXIN_CIRCLE. An unmatched platform keeps the previous value, which is 0 before any
     * match.
     */
    private int shareType = 0;

    /**
     * Builds a new ShareItemInfo from the page's title, text and image URL. Because
     * setWebShareContent targets info.getUrl(), the imageUrl argument becomes the link that is
     * shared.
     */
    public void webShow(final Activity summerWebActivity, LIB_SHARE_MEDIA.LIB_SHARE_PLAT platform, String title, String contentStr, String imageUrl, final String pageType) {
        ShareItemInfo info = new ShareItemInfo();
        info.setShareName(title);
        info.setContentStr(contentStr);
        info.setUrl(imageUrl);
        // The callback reads mInfo, so a later share call changes what gets reported.
        mInfo = info;

        LibWebSAction webSAction = new LibWebSAction(summerWebActivity);
        // Sets shareType and the platform together, so the broadcast later matches the platform
        // chosen here; the branches run in the order QQ, zone, PLAT_WX, circle.
        if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ == platform) {
            this.shareType = 1;
            webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ);
        } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ_ZONE == platform) {
            shareType = 3;
            webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_QQ_ZONE);
        } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX == platform) {
            this.shareType = 2;
            webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WX);
        } else if (LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WEIXIN_CIRCLE == platform) {
            this.shareType = 4;
            webSAction.withPlatform(LIB_SHARE_MEDIA.LIB_SHARE_PLAT.PLAT_WEIXIN_CIRCLE);
        }
        // Content is set after the platform here, using setWebShareContent rather than
        // setShareContent, so authorShareGameID plays no part.
        setWebShareContent(summerWebActivity, info, webSAction);
        // Error and cancel are silent here, unlike in umShareListener, and nothing is broadcast
        // for them.
        UmengShareModule.shareWebAction(webSAction, new IShareCallback() {
            @Override
            public void onStart(LIB_SHARE_MEDIA arg0) {
            }

            @Override
            public void onResult(LIB_SHARE_MEDIA arg0) {
                // Gives the same toast rule and server report as umShareListener, then broadcasts.
                if (!arg0.getName().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showToast(BaseApplication.getInstance(), "恭喜,分享成功！");
                }
                shareLoadData(mInfo);

                // 发送分享成功广播
                Intent intent = new Intent("JS_CALL_RESULT");
                intent.putExtra("SHARE_TYPE", shareType);
                intent.putExtra("PAGE_TYPE", pageType);
                // Sent through the activity given to webShow, so it must still be usable when the
                // share returns.
                summerWebActivity.sendBroadcast(intent);
            }

            @Override
            public void onError(LIB_SHARE_MEDIA arg0, Throwable arg1) {
            }

            @Override
            public void onCancel(LIB_SHARE_MEDIA arg0) {
            }
        });
    }

    /**
     * The thumb is always the bundled logo. The target URL and title come from the info's url
     * and shareName.
     */
    private void setWebShareContent(Activity activity, ShareItemInfo info, LibWebSAction webSAction) {
        // Unlike setShareContent, the text gets no trailing space, and the thumb ignores
        // info.getUrl() even though the same value is used as the target.
        webSAction.withTargetUrl(info.getUrl())
                .withThumb(activity, R.drawable.share_logo)
                .withTitle(info.getShareName())
                .withText(info.getContentStr());
    }

}
