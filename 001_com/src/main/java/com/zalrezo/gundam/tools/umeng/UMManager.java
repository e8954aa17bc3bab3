/*
 * Wraps Umeng social sharing and analytics behind a lazily created singleton. A share starts in
 * performShare or webShow. Each builds a fresh ShareAction, picks the target platform and fills in
 * link, title, image and text from a ShareItemInfo. It then attaches a listener, fires the action
 * and clears the action field. On success the listener shows a toast, then shareLoadData sends a
 * GET report for the item kept in mInfo, through the ActivityHttpHelper built in the constructor.
 * Event id constants go to MobClickManager through onEvent, and destroy stops pending requests and
 * flushes analytics on a new thread.
 */
package com.zalrezo.gundam.tools.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.ShareInfo;
import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.model.request.ShareRequestInfo;
import com.zalrezo.gundam.tools.mobclick.MobClickManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.SharePopupWindow;
import com.zalrezo.util.ToastUtil;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;
import com.umeng.analytics.social.UMSocialService;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class UMManager {

    public static final String DESCRIPTOR = "com.umeng.share";

    public boolean isClient;

    //首页打开次数统计Key
    public static final String EVENT_HOME_PAGE = "首页";
    //首页列表广告点击统计Key
    public static final String EVENT_INDEX_LIST_AD_CLICK = "ShouYeLieBiaoGuangGaoTongJi";
    //专题点击
    public static final String EVENT_TOPIC_CLICK = "专题点击";
    //分享
    public static final String EVENT_SHARE = "分享";
    //消息推送点击
    public static final String EVENT_SYSTEM_MSG_CLICK = "消息推送点击统计";
    //我的
    public static final String EVENT_USER = "我的";
    //我的最近运行
    public static final String EVENT_USER_NEW_RUN = "我的页面最近运行";
    //登陆
    public static final String EVENT_LOGIN = "登陆";
    //注册
    public static final String EVENT_REGISTER = "注册";
    //设置
    public static final String EVENT_USER_SET = "我的页面内的设置";
    //设置反馈
    public static final String EVENT_SET_FEEDBACK = "设置页面的反馈给我们";
    //设置更新
    public static final String EVENT_SET_UPDATE = "设置页面的检查更新";
    //设置退出当前账号
    public static final String EVENT_USER_RESULT = "我的页面内的设置退出当前账号";
    //我的关注
    public static final String EVENT_USER_ATTENTION = "我的页面内的关注";
    //我的粉丝
    public static final String EVENT_USER_FANS = "我的页面内的粉丝";
    //我的消息
    public static final String EVENT_USER_MSG = "我的页面内的消息";
    //我的头像
    public static final String EVENT_USER_HEAD = "我的页面内的头像";
    //专题页面
    public static final String EVENT_SPECIAL = "专题页面";
    //点赞
    public static final String EVENT_LIKE = "点赞";
    //发布
    public static final String EVENT_RELEASED = "发布";
    //评论
    public static final String EVENT_COMMENT = "评论";
    //作者页面
    public static final String EVENT_AUTHOR = "作者页面";
    //挂机
    public static final String EVENT_GUAJI = "一键日常";
    //挂机
    public static final String EVENT_GUAJI_ROOT = "root失败引导";
    //root一键安装
    public static final String EVENT_ROOT_INSTALL = "root工具安装";
    //root工具下载
    public static final String EVENT_ROOT_DOWN = "root工具下载按钮";
    //root页面关闭
    public static final String EVENT_ROOT_CLOSE = "root页面关闭按钮";
    //Vip专享
    public static final String EVENT_VIP = "VIP专享";
    //首页左上角添加关注按钮
    public static final String EVENT_HMOE_PAGE_ATTENTION = "首页左上角添加关注按钮";
    //首页最近运行的更多按钮
    public static final String EVENT_HMOE_PAGE_MORE_NEW_RUN = "首页最近运行的更多按钮";
    //运行
    public static final String EVENT_RUN = "运行";
    //福利游戏
    public static final String EVENT_APP_MARKET = "福利游戏";
    //话题关注
    public static final String EVENT_ATTENTION_TOPIC = "关注话题";
    //人的关注
    public static final String EVENT_ATTENTION_PERSON = "关注";
    //游戏下载统计
    public static final String EVENT_GAME_DOWNLOAD_CLICK = "游戏下载统计";
    //广告点击统计
    public static final String EVENT_AD_CLICK = "广告点击统计";
    public static final String EVENT_SEARCH_LIST_AD_CLICK = "HuaTiYeLieBiaoGuangGaoTongJi";
    //欢迎页广告点击统计
    public static final String EVENT_WELCOME_AD_CLICK = "WelcomeGuangGaoTongJi";
    //发现页面-搜索按钮
    public static final String EVENT_FIND_SEARCH = "发现页搜索";
    //发现页面-话题
    public static final String EVENT_FIND_TOPIC = "发现页话题图标";
    //发现页面-登陆
    public static final String EVENT_FIND_LOGIN = "登陆";
    //发现页面-注册
    public static final String EVENT_FIND_REGISTER = "注册";
    //发现页面-页面总的统计
    public static final String EVENT_FIND = "发现页 ";
    //悬浮窗启动
    public static final String EVENT_SCRIPT_START = "悬浮窗启动";
    //悬浮窗回到蜂窝
    public static final String EVENT_SCRIPT_RESULT = "悬浮窗回到蜂窝";
    //弹窗广告
    public static final String EVENT_ALERT_AD_CLICK = "TanChuangGuangGaoTongJi";
    //弹窗广告在搜索点击
    public static final String EVENT_ALERT_AD_SEARCH_CLICK = "TanChuangGuangGaoSearchTongJi";
    //弹窗广告在专题点击
    public static final String EVENT_ALERT_AD_TOPIC_CLICK = "TanChuangGuangGaoTopicTongJi";
    //悬浮广告
    public static final String EVENT_FLOAT_AD_CLICK = "FuCengGuangGaoTongJi";
    //悬浮广告在搜索点击
    public static final String EVENT_FLOAT_AD_SEARCH_CLICK = "FuCengGuangGaoSearchTongJi";
    //悬浮窗设置
    public static final String EVENT_SCRIPT_SET = "悬浮窗设置";

    //CoC 入口点击
    public static final String EVENT_COC_DOOR_CLICK = "CocDoorClick";

    //Hszz 入口点击
    public static final String EVENT_HSZZ_DOOR_CLICK = "HszzDoorClick";
    //Hszz 搜索点击
    public static final String EVENT_HSZZ_SEARCH_CLICK = "HszzSearchClick ";
    //Hszz 最新对抗点击
    public static final String EVENT_HSZZ_FIGHT_NEW_CLICK = "HszzFightNewClick ";
    //Hszz 最热对抗点击
    public static final String EVENT_HSZZ_FIGHT_HOTTEST_CLICK = "HszzFightHottestClick";
    //Hszz 更多对抗点击
    public static final String EVENT_HSZZ_FIGHT_MORE_CLICK = "HszzFightMoreClick";

    /**
     * Unlike most keys above, the keys in this group use their own constant name as the value.
     */
    public static final String YGJ_EVENT_ENTRY_ROOT_SHOW = "YGJ_EVENT_ENTRY_ROOT_SHOW";
    public static final String YGJ_EVENT_ENTRY_ROOT_FAIL = "YGJ_EVENT_ENTRY_ROOT_FAIL";
    public static final String YGJ_EVENT_ENTRY_HOME = "YGJ_EVENT_ENTRY_HOME";
    public static final String YGJ_EVENT_ENTRY_TOPIC = "YGJ_EVENT_ENTRY_TOPIC";
    public static final String YGJ_EVENT_ENTRY_SCRIPT_LIST = "YGJ_EVENT_ENTRY_SCRIPT_LIST";
    public static final String YGJ_EVENT_ENTRY_SCRIPT_SETTING = "YGJ_EVENT_ENTRY_SCRIPT_SETTING";

    public static final String COC_EVENT_DOUBTFUL = "coc_doubtful";
    public static final String COC_EVENT_SEARCH = "coc_event_search";
    public static final String COC_EVENT_KEEY_LINE = "coc_event_keey_line";
    public static final String COC_EVENT_RES_TOOL = "coc_res_tool";
    public static final String COC_EVENT_SIM = "coc_event_sim";

    public static final String YGJ_EVENT_CHOOSE_GAME_WEB = "YGJ_EVENT_CHOOSE_GAME_WEB";
    public static final String YGJ_EVENT_CHOOSE_GAME_HOME = "蜂窝首页入口";

    public static final String YDL_EVENT_MINE_ADD_GAME = "添加游戏";

    public static final String YGJ_EVENT_CLOUD_CENTER_SETTING = "YGJ_EVENT_CLOUD_CENTER_SETTING";
    public static final String YGJ_EVENT_CLOUD_CENTER_START = "YGJ_EVENT_CLOUD_CENTER_START";
    public static final String YGJ_EVENT_CLOUD_CENTER_PAY = "YGJ_EVENT_CLOUD_CENTER_PAY";
    public static final String YGJ_EVENT_CLOUD_CENTER_MODIFY = "YGJ_EVENT_CLOUD_CENTER_MODIFY";

    public static final String EVENT_LOGIN_REGISTER = "注册页";
    public static final String EVENT_LOGIN_PHONE_NUM_REGISTER = "号码登陆页";
    public static final String EVENT_LOGIN_MSG_IDENTIFICATION = "短信验证页";
    public static final String EVENT_LOGIN_WEIBO_REGISTER = "微博登陆页";

    //红包入口点击
    public static final String EVENT_RED_DOOR_CLICK = "WXRedPacketDoorClick";

    public static final String YGJ_EVENT_DEL_ALL_ORDER = "来自删除全部订单";

    public static final String YGJ3_EVENT_CHOOSE_GAME_NOUSE_ORDER = "来自云挂机失效页面";

    /**
     * Platform code set by webShow: 1 for QQ, 2 for WEIXIN, 3 for QZONE, 4 for WEIXIN_CIRCLE. Its
     * listener reads it later when it broadcasts the result. For any other platform the field
     * keeps whatever value the previous webShow call left.
     */
    private int shareType = 0;

    private UMSocialService mController;

    /**
     * The action under construction. It exists only during a performShare or webShow call: it is
     * created at the start and set to null right after share(). The private platform and content
     * helpers all dereference it, so they must only run while it is set.
     */
    private ShareAction mShareAction;
    /**
     * Single instance, created on the first getInstance call.
     */
    private static UMManager manager;

    /**
     * Built once in the constructor by initHttpInfo; it carries the share report request sent by
     * shareLoadData.
     */
    private ActivityHttpHelper mActivityHttpHelper;

    /**
     * Item of the latest share, read by the listeners when a result arrives. A share started
     * before an earlier result comes back replaces it, so the report uses whichever item was
     * stored last.
     */
    private ShareItemInfo mInfo;

    /**
     * Four share targets in the order QQ, WEIXIN, WEIXIN_CIRCLE, QZONE, each with an icon and a
     * display name; filled once by the static block when the class loads.
     */
    public static final List<ShareInfo> M_SHARE_INFOS = new ArrayList<ShareInfo>();

    static {
        // Each entry pairs a drawable and a label with a SHARE_MEDIA value; the four values are
        // exactly the ones swSharePlatform and webShow branch on.
        ShareInfo qqInfo = new ShareInfo();
        qqInfo.setIcoId(R.drawable.share_icon_2);
        qqInfo.setName("QQ");
        qqInfo.setmShare_MEDIA(SHARE_MEDIA.QQ);
        M_SHARE_INFOS.add(qqInfo);

        ShareInfo weiXinInfo = new ShareInfo();
        weiXinInfo.setIcoId(R.drawable.share_icon_3);
        weiXinInfo.setName("微信");
        weiXinInfo.setmShare_MEDIA(SHARE_MEDIA.WEIXIN);
        M_SHARE_INFOS.add(weiXinInfo);

        ShareInfo weixinCircleInfo = new ShareInfo();
        weixinCircleInfo.setIcoId(R.drawable.share_icon_4);
        weixinCircleInfo.setName("朋友圈");
        weixinCircleInfo.setmShare_MEDIA(SHARE_MEDIA.WEIXIN_CIRCLE);
        M_SHARE_INFOS.add(weixinCircleInfo);

        ShareInfo qZONEInfo = new ShareInfo();
        qZONEInfo.setIcoId(R.drawable.share_icon_6);
        qZONEInfo.setName("QQ空间");
        qZONEInfo.setmShare_MEDIA(SHARE_MEDIA.QZONE);
        M_SHARE_INFOS.add(qZONEInfo);
    }

    /**
     * Private, so instances come only from getInstance. It sets up the HTTP helper and turns off
     * the Config toast and dialog flags before any share runs.
     */
    private UMManager() {
        initHttpInfo();
        Config.IsToastTip = false;
        Config.dialogSwitch = false;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UMManager getInstance() {
        if (manager == null) {
            manager = new UMManager();
        }
        return manager;
    }

    /**
     * Each add...Platform helper only sets the platform on the current mShareAction. It must
     * therefore run after a ShareAction has been created and before share() is called.
     */
    private void addQQQZonePlatform(Activity mActivity) {
        mShareAction.setPlatform(SHARE_MEDIA.QZONE);
    }

    private void addQQPlatform(Activity mActivity) {
        mShareAction.setPlatform(SHARE_MEDIA.QQ);
    }

    private void addWXPlatform(Activity activity) {
        mShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
    }

    private void addWXCriclePlatform(Activity activity) {
        mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void addSinaPlatform(Activity activity) {
        mShareAction.setPlatform(SHARE_MEDIA.SINA);
    }

    private void addTencentPlatform(Activity activity) {
        mShareAction.setPlatform(SHARE_MEDIA.TENCENT);
    }

    /**
     * Dismisses the popup if one is passed and showing. It then builds a new ShareAction for the
     * activity and stores the item in mInfo for the result listener. swSharePlatform fills in the
     * platform and content, and the action is fired with umShareListener. Any exception on the way
     * is caught and printed, so a failure here leaves only a stack trace and shows no toast.
     */
    public void performShare(Activity activity, SharePopupWindow popupWindow, SHARE_MEDIA platform, ShareItemInfo info) {
        try {
            if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
            mShareAction = new ShareAction(activity);

            mInfo = info;

            // If the platform is not one of the four handled values, nothing is set and share()
            // runs with no platform or content.
            swSharePlatform(activity, platform, info);
            mShareAction.setCallback(umShareListener).share();
            // Cleared after share(). The listener reads mInfo, not the action, so a result that
            // arrives later still has its item.
            mShareAction = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for performShare. On success it shows a toast (not for WEIXIN_FAVORITE) and
     * then reports the share using mInfo. Error and cancel show the same failure toast and send no
     * report.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Compared by enum name. The empty branch skips only the toast; the report below still
            // runs for WEIXIN_FAVORITE.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
            } else {
                ToastUtil.showToast(BaseApplication.getInstance(), "恭喜,分享成功！");
            }
            shareLoadData(mInfo);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast(BaseApplication.getInstance(), "抱歉,分享失败！");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast(BaseApplication.getInstance(), "抱歉,分享失败！");
        }
    };

    /**
     * 友盟统计
     *
     * @param context
     */
    private void onKillProcess(final Context context) {
        // MobClickManager.onKillProcess runs on a new background thread, so destroy returns
        // without waiting for it.
        Runnable runnable = new Runnable() {
            public void run() {
                MobClickManager.onKillProcess(context);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Passes the event id unchanged to MobClickManager. The string value is the key that gets
     * counted, so two constants holding the same text, such as the two login keys, count as one
     * event.
     */
    public void onEvent(Context context, String eventId) {
        MobClickManager.onEvent(context, eventId);
    }

    /**
     * Maps the platform to its pair of helpers, setting the platform first and the content second.
     * Only QZONE, QQ, WEIXIN and WEIXIN_CIRCLE are handled; any other value leaves the action
     * untouched. mShareAction must already be set, as performShare does before calling this.
     */
    public void swSharePlatform(Activity activity, SHARE_MEDIA platform, ShareItemInfo info) {
        if (SHARE_MEDIA.QZONE == platform) {
            addQQQZonePlatform(activity);
            setQZoneShareContent(activity, info);
        } else if (SHARE_MEDIA.QQ == platform) {
            addQQPlatform(activity);
            setQQShareContent(activity, info);
        } else if (SHARE_MEDIA.WEIXIN == platform) {
            addWXPlatform(activity);
            setWeiXinShareContent(activity, info);
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
            addWXCriclePlatform(activity);
            setCircleShareContent(activity, info);
        }
    }

    /**
     * A positive author share game id selects the script page: the link is built from the twitter
     * id, the item's url becomes the image and the script name becomes the title. Zero or a
     * negative id selects the index page instead, with the bundled share logo and a prefixed share
     * name as the title. In both branches a trailing space is added to the text.
     */
    private void setQZoneShareContent(Activity activity, ShareItemInfo info) {

        if (info.getAuthorShareGameID() > 0) {
            // The twitter id is appended to the link as the Id value, so an id of 57 gives a link
            // ending in Id=57.
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Share.aspx?Id=" + info.getTwitterID());
            UMImage urlImage = new UMImage(activity, info.getUrl());
            mShareAction.withTitle(info.getScriptName());
            mShareAction.withMedia(urlImage);
            mShareAction.withText(info.getContentStr() + " ");
        } else {
            // Here the same id goes into the TwitterID query parameter of the index page.
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Index.aspx?TwitterID=" + info.getTwitterID());
            UMImage urlImage = new UMImage(activity, R.drawable.share_logo);
            mShareAction.withTitle("一起来围观" + info.getShareName());
            mShareAction.withMedia(urlImage);
            mShareAction.withText(info.getContentStr() + " ");
        }
    }

    /**
     * Same branches and values as setQZoneShareContent, with the calls in the same order.
     */
    private void setQQShareContent(Activity activity, ShareItemInfo info) {

        if (info.getAuthorShareGameID() > 0) {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Share.aspx?Id=" + info.getTwitterID());
            UMImage urlImage = new UMImage(activity, info.getUrl());
            mShareAction.withTitle(info.getScriptName());
            mShareAction.withMedia(urlImage);
            mShareAction.withText(info.getContentStr() + " ");
        } else {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Index.aspx?TwitterID=" + info.getTwitterID());
            UMImage urlImage = new UMImage(activity, R.drawable.share_logo);
            mShareAction.withTitle("一起来围观" + info.getShareName());
            mShareAction.withMedia(urlImage);
            mShareAction.withText(info.getContentStr() + " ");
        }
    }

    /**
     * Same values as setQZoneShareContent; only the media call comes before the title call.
     */
    private void setWeiXinShareContent(Activity activity, ShareItemInfo info) {

        if (info.getAuthorShareGameID() > 0) {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Share.aspx?Id=" + info.getTwitterID());
            UMImage urlImage = new UMImage(activity, info.getUrl());
            mShareAction.withMedia(urlImage);
            mShareAction.withTitle(info.getScriptName());
            mShareAction.withText(info.getContentStr() + " ");
        } else {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Index.aspx?TwitterID=" + info.getTwitterID());
            UMImage urlImage = new UMImage(activity, R.drawable.share_logo);
            mShareAction.withMedia(urlImage);
            mShareAction.withTitle("一起来围观" + info.getShareName());
            mShareAction.withText(info.getContentStr() + " ");
        }
    }

    /**
     * Same values and call order as setWeiXinShareContent.
     */
    private void setCircleShareContent(Activity activity, ShareItemInfo info) {

        if (info.getAuthorShareGameID() > 0) {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Share.aspx?Id=" + info.getTwitterID());
            UMImage urlImage = new UMImage(activity, info.getUrl());
            mShareAction.withMedia(urlImage);
            mShareAction.withTitle(info.getScriptName());
            mShareAction.withText(info.getContentStr() + " ");
        } else {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Index.aspx?TwitterID=" + info.getTwitterID());
            UMImage urlImage = new UMImage(activity, R.drawable.share_logo);
            mShareAction.withMedia(urlImage);
            mShareAction.withTitle("一起来围观" + info.getShareName());
            mShareAction.withText(info.getContentStr() + " ");
        }
    }

    /**
     * Unlike the four setters above, the text starts with the target link, then a space, then the
     * content. With id 57 and content hi, the text is the link ending Id=57 followed by " hi". The
     * fallback image is a Bitmap decoded from the logo resource, not the resource id.
     */
    private void setTencentWbShareContent(Activity activity, ShareItemInfo info) {

        UMImage urlImage;
        Bitmap bitmap;
        if (info.getAuthorShareGameID() > 0) {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Share.aspx?Id=" + info.getTwitterID());
            urlImage = new UMImage(activity, info.getUrl());
            mShareAction.withTitle(info.getScriptName());
            mShareAction.withMedia(urlImage);
            mShareAction.withText("http://www.sharesite.example/Share/Share.aspx?Id=" + info.getTwitterID() + " " + info
                    .getContentStr());
        } else {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Index.aspx?TwitterID=" + info.getTwitterID());
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);
            urlImage = new UMImage(activity, bitmap);
            mShareAction.withTitle("一起来围观" + info.getShareName());
            mShareAction.withMedia(urlImage);
            mShareAction.withText("http://www.sharesite.example/Share/Index.aspx?TwitterID=" + info.getTwitterID() + " " + info.getContentStr());
        }

    }

    /**
     * Uses the same link and text format as setTencentWbShareContent. A logo Bitmap is also
     * decoded in the first branch, but the image used there is built from the item's url.
     */
    private void setSinaShareContent(Activity activity, ShareItemInfo info) {
        UMImage urlImage;
        Bitmap bitmap;

        if (info.getAuthorShareGameID() > 0) {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Share.aspx?Id=" + info.getTwitterID());
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);
            urlImage = new UMImage(activity, info.getUrl());
            mShareAction.withTitle(info.getScriptName());
            mShareAction.withMedia(urlImage);
            mShareAction.withText("http://www.sharesite.example/Share/Share.aspx?Id=" + info.getTwitterID() + " " + info
                    .getContentStr());
        } else {
            mShareAction.withTargetUrl("http://www.sharesite.example/Share/Index.aspx?TwitterID=" + info.getTwitterID());
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);
            urlImage = new UMImage(activity, bitmap);
            mShareAction.withTitle("一起来围观" + info.getShareName());
            mShareAction.withMedia(urlImage);
            mShareAction.withText("http://www.sharesite.example/Share/Index.aspx?TwitterID=" + info.getTwitterID() + " " + info.getContentStr());
        }
    }

    /**
     * 初始化http
     */
    private void initHttpInfo() {
        // Every response sent through this helper ends up in this listener. On success it casts
        // the data to ResultWrapper and reads its code, and a failed cast or a null code is caught
        // and printed. On a network error the error is printed.
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

            @Override
            public void uiDataSuccess(Object data) {
                try {
                    ResultWrapper<?> rw = (ResultWrapper<?>) data;
                    rw.getCode().intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
            }
        }, new IAnalysisJson() {

            // Supplies the parser for response text by delegating to HttpUtil.dataSwitch.
            @Override
            public Object getData(String str) {
                return HttpUtil.dataSwitch(str);
            }
        });
    }

    /**
     * 程序退出时的统计
     *
     */
    public void destroy(Context context) {
        // Stops requests tied to this manager, the same object shareLoadData passes when it sends,
        // and then flushes the statistics.
        if (mActivityHttpHelper != null) {
            mActivityHttpHelper.stopRequest(this);
        }
        onKillProcess(context);
    }

    /**
     * Does nothing when the item is null. Otherwise it builds query parameters from the logged-in
     * uid, the item's twitter id and the nickname through ShareRequestInfo.toPrames, and sends a
     * GET with the shared timeout. The response goes to the listener set up in initHttpInfo. Any
     * exception is caught and printed.
     */
    public void shareLoadData(ShareItemInfo shareInfo) {
        if (shareInfo != null) {
            try {
                ShareRequestInfo info = new ShareRequestInfo(LoginManager.getInstance().getUid(), shareInfo.getTwitterID(),
                        LoginManager.getInstance().getNickName());
                // The endpoint ends in a question mark, so the toPrames string is appended as the
                // whole query.
                String url = "http://app.sharesite.example/api/ShareJPush?" + info.toPrames();
                mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Act setters serve webShow. The item's url is used as the link target instead of a built
     * link, the text gets no trailing space, and the image is always the bundled logo.
     */
    private void setActQQShareContent(Activity activity, ShareItemInfo info) {
        UMImage urlImage;
        mShareAction.withText(info.getContentStr());
        mShareAction.withTargetUrl(info.getUrl());
        mShareAction.withTitle(info.getShareName());
        urlImage = new UMImage(activity, R.drawable.share_logo);
        mShareAction.withMedia(urlImage);
    }

    /**
     * Same content as setActQQShareContent, for the QZONE action.
     */
    private void setActQQZoneShareContent(Activity activity, ShareItemInfo info) {
        UMImage urlImage;
        mShareAction.withText(info.getContentStr());
        mShareAction.withTargetUrl(info.getUrl());
        mShareAction.withTitle(info.getShareName());

        urlImage = new UMImage(activity, R.drawable.share_logo);
        mShareAction.withMedia(urlImage);
    }

    /**
     * Same content as setActQQShareContent, for the WEIXIN action.
     */
    private void setActWeiXinShareContent(Activity activity, ShareItemInfo info) {

        UMImage urlImage;
        mShareAction.withText(info.getContentStr());
        mShareAction.withTargetUrl(info.getUrl());
        mShareAction.withTitle(info.getShareName());
        urlImage = new UMImage(activity, R.drawable.share_logo);
        mShareAction.withMedia(urlImage);

    }

    /**
     * Same content as setActQQShareContent, for the WEIXIN_CIRCLE action.
     */
    private void setActCircleShareContent(Activity activity, ShareItemInfo info) {

        UMImage urlImage;
        mShareAction.withText(info.getContentStr());
        mShareAction.withTargetUrl(info.getUrl());
        mShareAction.withTitle(info.getShareName());


        urlImage = new UMImage(activity, R.drawable.share_logo);
        mShareAction.withMedia(urlImage);
    }

    /**
     * Shares a page described by a title, content and url. It builds a ShareItemInfo from them,
     * stores it in mInfo, records the platform code in shareType and fills the action through the
     * Act setters. Unlike performShare it has no try/catch and closes no popup, so exceptions
     * reach the caller.
     */
    public void webShow(final Activity activity, SHARE_MEDIA mShareMedia, String title,
                        String content, String url, final String pageType) {

        final ShareItemInfo info = new ShareItemInfo();
        info.setShareName(title);
        info.setContentStr(content);
        info.setUrl(url);
        // Created before the platform branch. For a platform other than the four handled,
        // setCallback and share still run on an action with no platform or content, and shareType
        // keeps its old value.
        mShareAction = new ShareAction(activity);
        mInfo = info;
        // For example, WEIXIN sets the code to 2, so a successful share broadcasts SHARE_TYPE 2
        // together with the given pageType.
        if (SHARE_MEDIA.QQ == mShareMedia) {
            shareType = 1;
            addQQPlatform(activity);
            setActQQShareContent(activity, info);
        } else if (SHARE_MEDIA.QZONE == mShareMedia) {
            shareType = 3;
            addQQQZonePlatform(activity);
            setActQQZoneShareContent(activity, info);
        } else if (SHARE_MEDIA.WEIXIN == mShareMedia) {
            shareType = 2;
            addWXPlatform(activity);
            setActWeiXinShareContent(activity, info);
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE == mShareMedia) {
            shareType = 4;
            addWXCriclePlatform(activity);
            setActCircleShareContent(activity, info);
        }
        // A new listener is created on each call and captures activity and pageType. On success it
        // shows a toast, reports the share through shareLoadData and then broadcasts
        // JS_CALL_RESULT. Error and cancel show only the failure toast and broadcast nothing.
        mShareAction.setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(), "恭喜,分享成功！");
                }
                shareLoadData(mInfo);

                // shareType is read from the field when the result arrives, not when this share
                // began. Another webShow call in between therefore changes the value that gets
                // sent.
                Intent intent = new Intent("JS_CALL_RESULT");
                intent.putExtra("SHARE_TYPE", shareType);
                intent.putExtra("PAGE_TYPE", pageType);
                activity.sendBroadcast(intent);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.showToast(BaseApplication.getInstance(), "抱歉,分享失败！");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.showToast(BaseApplication.getInstance(), "抱歉,分享失败！");
            }
        }).share();
        // Cleared as in performShare; the listener gets what it needs from captured variables and
        // fields, not from the action.
        mShareAction = null;
    }
}
