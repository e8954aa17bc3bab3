/*
 * Shows one app's detail page, chosen by the "appId" extra. It fills the page first from an
 * AppInfoEntity cached in ACache, then from AppDetailVM, whose gameInfo LiveData drives setData.
 * setData fills the header, the optional video player, a two-tab pager (details and gifts) and the
 * bottom download area. When the app has a script entity, that area switches from one download
 * button to two: an official button (sign "0") and a script button (sign "3"). getModAppInfo
 * builds the AppInfo for each edition, and getProgressBtn sends progress updates to the matching
 * button. Script launches go through Mod64Utils and SandBox32And64Util, and the flags isStartPlug
 * and installSandboxEvent make onResume retry startPlug. EventBus subscribers and updateProgress
 * keep the buttons and the title's download marker current.
 */
package com.lanberix.assistant.ui.activity.appdetail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dueeeke.videoplayer.player.VideoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lanberix.assistant.R
import com.lanberix.assistant.adapter.BmDynamicPageAdapter
import com.lanberix.assistant.databinding.ActivityAppDetailsBinding
import com.lanberix.assistant.ui.activity.task.VoucherAcquisitionActivity
import com.lanberix.assistant.ui.dialog.AbnormalWelfareDialog
import com.lanberix.assistant.ui.fragment.appdetail.AppDetailsTailFragment
import com.lanberix.assistant.utils.Mod64Utils
import com.lanberix.assistant.vm.appdetail.AppDetailVM
import com.torvenix.bamenshenqi.download.bean.ObjectUtils
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.bamenshenqi.webmodule.utils.CreateShortcutUtil
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.torvenix.downframework.data.AppCache
import com.torvenix.downframework.data.entity.InstallSandboxEvent
import com.torvenix.downframework.manage.AppManage
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.torvenix.downframework.utils.AppUtil
import com.torvenix.downframework.utils.BuildAppInfoBiz
import com.torvenix.downframework.utils.GetAppListUtils
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.FullScreenRotateMatchController
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.nineoldandroids.view.ViewHelper
import com.zaldetec.kaifaban.guagua.activity.bt.fragment.AppDetailsGiftTabFragment
import com.drasalia.basecommonlib.base.DataBindingConfig
import com.drasalia.basecommonlib.bean.AppEntity
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.AppPackageEntity
import com.drasalia.basecommonlib.bean.AppScriptEntity
import com.drasalia.basecommonlib.bean.AppVideoEntity
import com.drasalia.basecommonlib.bean.DiscountAndAmountInfo
import com.drasalia.basecommonlib.bean.GameInfoEntity
import com.drasalia.basecommonlib.bean.PeripheralInformationEntity
import com.drasalia.basecommonlib.callback.LoadingCallback
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.ACache
import com.drasalia.basecommonlib.download.utils.CommonUtils
import com.drasalia.basecommonlib.forum.event.NotifyAppDeleteEvent
import com.drasalia.basecommonlib.forum.event.NotifyExceptionEvent
import com.drasalia.basecommonlib.interfaces.NoDoubleClickListener
import com.drasalia.basecommonlib.sandbox.SandBox32And64Util
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.BmImageLoader
import com.drasalia.basecommonlib.utils.CheckVersionUtil
import com.drasalia.basecommonlib.utils.ConvertUtils
import com.drasalia.basecommonlib.utils.DataPreferencesUtils
import com.drasalia.basecommonlib.utils.LoadSirUtils
import com.drasalia.basecommonlib.utils.PageJumpUtil
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.StatusCompatUtils
import com.drasalia.basecommonlib.utils.TDBuilder
import com.drasalia.basecommonlib.utils.setNoRepeatClick
import com.drasalia.basecommonlib.utils.clickNoRepeat
import com.drasalia.basecommonlib.view.dialog.BMDialogUtils
import com.drasalia.basecommonlib.view.dialog.BmCommonDialog
import com.drasalia.basecommonlib.widget.AppDetailProgressButton
import com.drasalia.downframework.data.entity.AppInfo

import java.io.File
import java.text.DecimalFormat

import kotlin.math.abs

import me.jessyan.autosize.utils.AutoSizeUtils

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * @describe App详情
 */
@Route(path = "/app/BmAppDetailActivity")
class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), VideoView.OnStateChangeListener {
    /**
     * Replaced on every setData call and null until the first data arrives, so click handlers fall
     * back to id 0 or an empty name.
     */
    @JvmField
    var app: AppEntity? = null
    /**
     * Read from the launching extras. It is the ACache key for the cached detail object, and with
     * the suffix "version" the key for the cached result version; it is also part of the
     * pinned-shortcut id checked in onResume.
     */
    var appId: String? = null
    @JvmField
    var appPackage: AppPackageEntity? = null
    /**
     * When this is not empty the bottom area works in two-button mode; setAppStatus,
     * bottomButtonShow and getProgressBtn all branch on it.
     */
    private var appScript: AppScriptEntity? = null
    /**
     * Registered over relativeLayout in onLoadOnClick; it switches between the loading view, the
     * success view and the error views.
     */
    @JvmField
    var loadService: LoadService<*>? = null

    private var speedMode = 0
    @JvmField
    var infoEntity: AppInfoEntity? = null
    /**
     * Kept from setHeadData so the welfare-keyword branch can tell whether a voucher amount above
     * zero is also shown.
     */
    private var mDiscountAndAmountInfo: DiscountAndAmountInfo? = null
    /**
     * These tag flags are only ever set to true, so once set they stay true for the life of the
     * screen and are passed to inflateGameTag.
     */
    private var isGoogle = false
    private var is64 = false
    private var isModStart = false
    private var isAccelerate = 0
    /**
     * Stays -1 until an appDetail arrives, and is then copied from supportCloudArchive.
     */
    private var isCloudStorage = -1
    private var stateBarHeight = 0
    private var mWelfareKeyword: String? = null
    private var mDynamicPageAdapter: BmDynamicPageAdapter? = null
    /**
     * mState, mCurrAppDate and mSubscriptionUsers are copied from newAppSubscription in setData,
     * and only when that object is not empty.
     */
    private var mState: Int? = 0
    private var mCurrAppDate: String? = null
    private var mSubscriptionUsers = 0
    private var mCurrAppName: String? = null
    private var mStatus: Int? = 0
    private var commonNavigatorAdapter: CommonNavigatorAdapter? = null
    private var appDetailVM: AppDetailVM? = null
    /**
     * Parsed from ACache in request; if the cache entry is missing, the previous value is kept.
     */
    private var resultVersion: Long = 0
    /**
     * Public switch: when true, the next onResume clears it and tries to create a home-screen
     * shortcut.
     */
    var mFlag = false
    private var mController: FullScreenRotateMatchController? = null

    /**
     * Set when startPlug has to open the permission screen, so onResume calls startPlug again
     * after the user comes back.
     */
    private var isStartPlug = false
    /**
     * title_2, number and fragment are parallel lists: index 0 holds the details tab and index 1
     * the gift tab. setData keeps them in step, and the navigator reads title_2 for its tab count.
     */
    val title_2: MutableList<String> by lazy { ArrayList<String>() }
    val number: MutableList<Int> by lazy { ArrayList<Int>() }
    private val fragment: MutableList<Fragment> by lazy { ArrayList<Fragment>() }

    private var appVideo: AppVideoEntity? = null
    /**
     * Becomes true at the first play-completed state and then changes how onPlayStateChanged sets
     * mute.
     */
    var playComplete = false

    /**
     * Set by sandboxOneInstall and consumed by onResume to re-run startPlug.
     */
    private var installSandboxEvent = false

    override fun initView() {
        //获取状态栏的高度 给toolbar添加高度
        stateBarHeight = StatusCompatUtils.getStateBarHeight(this)
        // The gameName/packageName pair is an entry path that goes straight to the script edition.
        // If the plugin is not installed, it clears showPermission and downloads the plugin with
        // COMMON_ZERO. If checkBMVirtualVersion is true, it downloads with COMMON_ONE. Otherwise
        // it installs into the sandbox and closes this screen without showing it.
        val bundle = intent.extras
        if (bundle != null) {
            appId = bundle.getString("appId")
            val gameName = bundle.getString("gameName")
            val packageName = bundle.getString("packageName")
            if (!TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(packageName)) {
                if (!Mod64Utils.getInstance().checkAppInstalled(this)) {
                    DataPreferencesUtils.putBoolean("showPermission", false)
                    downloadPlug(BmConstants.COMMON_ZERO)
                } else if (Mod64Utils.getInstance().checkBMVirtualVersion(this)) {
                    downloadPlug(BmConstants.COMMON_ONE)
                } else {
                    // Only id, package and name are filled; an appId that fails to parse becomes 0
                    // through the default given to getStringToLong.
                    val info = AppInfo()
                    info.appid = CommonUtils.getStringToLong(appId, 0L)
                    info.apppackagename = packageName
                    info.appname = gameName
                    SandBox32And64Util.installToSandbox(this, info)
                    finish()
                }
            }
        }

        //标题布局
        getBinding()?.let {
            initViewActionBar(it)
            onClick(it)
        }

        setTitleMargin()

        //底部下载信息布局
        getBinding()?.let {
            // Each button gets its label as both the download string and the visible text, so it
            // reads correctly before any status update.
            it.relativeProgress.run {
                btnOfficialEdition.setDownString(getString(R.string.official_edition))
                btnOfficialEdition.text = getString(R.string.official_edition)
                btnScriptEdition.setDownString(getString(R.string.app_details_script_version))
                btnScriptEdition.text = getString(R.string.app_details_script_version)
            }

            initViewActionBar(it)
            onClick(it)
        }
        // Captured once here and not read again in this class.
        mStatus = btnStatusOrDownLoadStatus()

        //加载提示
        onLoadOnClick()

        // Loading is shown before the cache check; a cache hit below switches to success at once,
        // while loadData still sends the network request.
        loadService?.showCallback(LoadingCallback::class.java)

        // Anything under this key that is not an AppInfoEntity counts as no cache.
        val obj = ACache.get(this).getAsObject(appId.toString())
        if (obj is AppInfoEntity) {
            infoEntity = obj
        } else {
            infoEntity = null
        }

        if (infoEntity != null) {
            loadService?.showSuccess()
            // The cached entity has no peripheral info, so the gift count starts at 0 and the
            // rebate label is left as it is until fresh data arrives.
            setData(GameInfoEntity(infoEntity, null, null))
        }
        // The player is sized to 16:9 of the screen width. For example, width 1080 gives 1080 * 9
        // / 16 = 607 px with integer division. If the width is unknown, the height is 202dp.
        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val width = ConvertUtils.getScreenWidthPixels(this)
        if (width > 0) {
            params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16)
        } else {
            params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dip2px(this, 202f))
        }
        getBinding()?.dkPlayer?.layoutParams = params
    }

    /**
     * 注册加载页 重试时重新请求
     */
    private fun onLoadOnClick() {
        // Retry shows loading again and calls request directly, without the offline check done in
        // http.
        loadService = LoadSir.getDefault().register(getBinding()?.relativeLayout, Callback.OnReloadListener {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        })
    }

    override fun loadData() {
        http()
    }

    override fun initViewModel() {
        appDetailVM = getActivityViewModel(AppDetailVM::class.java)
    }
    override fun getLayoutId(): Int = R.layout.activity_app_details

    /**
     * 请求数据
     */
    private fun http() {
        //判断网络状态
        if (ObjectUtils.isEmpty(infoEntity) && !BmNetWorkUtils.isConnected()) {
            // The error view with type 2 appears only when there is neither cached data nor a
            // connection; with a cache the request is sent even offline.
            LoadSirUtils.showBackImageView(this, loadService, 2, true)
        } else {
            request()
        }
    }

    /**
     * 请求
     */
    private fun request() {
        // Two maps are sent. api carries the appId and resultVersion for the detail data;
        // packageApi asks for the android package and passes the host's version code.
        val api = PublicParamsUtils.getPublicParamsString(this)
        api["appId"] = appId.toString()
        // setData writes this version string with a lifetime argument of 10, so it is only found
        // here shortly after a load.
        if (!TextUtils.isEmpty(ACache.get(this).getAsString(appId + "version"))) {
            resultVersion = CommonUtils.getStringToLong(ACache.get(this).getAsString(appId + "version"), 0L)
        }
        //有缓存数据且有缓存版本时带上版本号 否则使用当前时间
        if (infoEntity != null && resultVersion != 0L) {
            api["resultVersion"] = resultVersion.toString()
        } else {
            api["resultVersion"] = System.currentTimeMillis().toString()
        }
        //获取应用详情页面数据
        val packageApi = PublicParamsUtils.getPublicParamsString(this)
        packageApi["appId"] = appId.toString()
        packageApi["includes"] = "android"
        packageApi["versionCode"] = CheckVersionUtil.getVersionCode(this).toString()
        appDetailVM?.getAppInfo(api, packageApi)

        //检查插件更新
        val packageInfo: PackageInfo? = AppUtil.queryAppInfoByName(this, "com.virtual.aibox")
        val virtualCode = packageInfo?.versionCode ?: 0
        val updateParams = PublicParamsUtils.getPublicParams(this)
        updateParams["baseVersionName"] = BmConstants.MOD_BASELIN_INSTALL
        updateParams["packageVersionCode"] = virtualCode
        updateParams["type"] = 6
        appDetailVM?.checkForUpdates(updateParams)
    }

    override fun getClassName(): String? {
        return getString(R.string.bm_game_details_page)
    }
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(getLayoutId(), appDetailVM)
    }

    /**
     * 头部ActionBar
     */
    private fun initViewActionBar(binding: ActivityAppDetailsBinding) {
        // Both right buttons are guarded against double taps: the first opens the download
        // manager, the second a web page built from CONTACT_US_URL with parameters appended.
        binding.appDetailTitle.setBackBtnResource(R.drawable.back_black)
        binding.appDetailTitle.setMiddleTitle(getString(R.string.game_details), R.color.black)
        binding.appDetailTitle.setRightBtnResource(R.drawable.xiazai)
        binding.appDetailTitle.setRightBtn2Resource(R.drawable.icon_customer_service)
        binding.appDetailTitle.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(this@BmAppDetailActivity, DownloadManagerActivity::class.java))
            }

        })
        binding.appDetailTitle.rightBtn2?.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("url", PageJumpUtil.setParameterSplicing(this, BmConstants.CONTACT_US_URL))
            PageJumpUtil.goNewWebView(this, bundle)
        }
    }

    /**
     * 点击事件
     */
    private fun onClick(binding: ActivityAppDetailsBinding) {
        //返回按钮
        binding.appDetailTitle.backBtn?.let { backBtn ->
            setNoRepeatClick(backBtn) {
                // The back tap is logged with the app name, or an empty string before data loads.
                TDBuilder.onEvent(this, "应用详情-返回",app?.name?:"")
                finish()
            }
        }
        //官服
        setNoRepeatClick(binding.relativeProgress.btnOfficialEdition) {
            // Official edition. An AppInfo with state 5 and appstatus 0 means "ready to install".
            // If the saved APK file exists it is installed directly. Otherwise the install goes
            // through Mod64Utils, which first starts its one-pixel activity when it is not
            // connected. For any other status, the click becomes a download.
            val appInfo = getModAppInfo(0)
            if (appInfo.state == 5 && appInfo.appstatus == 0) {
                if (appInfo.apksavedpath != null && File(appInfo.apksavedpath).exists()) {
                    AppManage.getInstance().installApk(this, appInfo.apksavedpath, appInfo.apppackagename, appInfo.downloadUrl, appInfo.appid)
                } else {
                    if (Mod64Utils.getInstance().isConnect) {
                        Mod64Utils.getInstance().intallLocal(appInfo.apppackagename)
                    } else {
                        Mod64Utils.getInstance().start64OnePixelActivity(this)
                    }
                }
            } else {
                val appInfoById = AppCache.getAppInfoById(app?.id ?: 0)
                if (appInfoById != null) {
                    // A cached task whose sign is not "0" belongs to the other edition; the dialog
                    // asks before replacing it, and this click stops there.
                    if (("0" != appInfoById.sign)) {
                        showReplaceTaskDialog("0", binding.relativeProgress.btnOfficialEdition)
                        return@setNoRepeatClick
                    }
                }
                detailBottomDownClicked(appInfo)
            }
        }
        //脚本按钮
        setNoRepeatClick(binding.relativeProgress.btnScriptEdition) {
            // The script edition mirrors the official branch, but it launches through the plugin.
            // Before any launch, the plugin must be installed and pass the checkBMVirtualVersion
            // check; otherwise a plugin download starts.
            TDBuilder.onEvent(this, "游戏脚本包开始下载", app?.name?:"")
            val scriptAppInfo = getModAppInfo(1)
            if (scriptAppInfo.appstatus == 2) { //应用已安装在32位模拟器 启动对应的插件 或者提示底下下载
                if (Mod64Utils.getInstance().checkBMVirtualVersion(this)) { //判断下是否为虚拟机版本是否最新 否则重新下载
                    downloadPlug(BmConstants.COMMON_ONE)
                } else { //应用已安装
                    startPlug(scriptAppInfo)
                }
            } else if (scriptAppInfo.appstatus == 0 && scriptAppInfo.state == 5) { //我们要查看本地下载的apk是否存在
                if (!Mod64Utils.getInstance().checkAppInstalled(this)) {
                    DataPreferencesUtils.putBoolean("showPermission", false)
                    downloadPlug(BmConstants.COMMON_ZERO)
                } else {
                    if (Mod64Utils.getInstance().checkBMVirtualVersion(this)) {
                        downloadPlug(BmConstants.COMMON_ONE)
                    } else {
                        startPlug(scriptAppInfo)
                    }
                }
            } else {
                // The same replace check as the official button, with "3" as the edition's own
                // sign.
                val appInfoById = AppCache.getAppInfoById(app?.id ?: 0)
                if (appInfoById != null) {
                    if (("3" != appInfoById.sign)) {
                        showReplaceTaskDialog("3", binding.relativeProgress.btnScriptEdition)
                        return@setNoRepeatClick
                    }
                }
                detailBottomDownClicked(scriptAppInfo)
            }
        }

        //金额代金券领取点击
        setNoRepeatClick(binding.task.llVouchers) {
            startActivity(Intent(this, VoucherAcquisitionActivity::class.java)
                .putExtra("taurusGameId", app?.taurusGameId))
        }
        setNoRepeatClick(binding.task.btnReceive) {
            startActivity(Intent(this, VoucherAcquisitionActivity::class.java)
                .putExtra("taurusGameId", app?.taurusGameId))
        }

        //异常福利弹窗
        setNoRepeatClick(binding.task.llAbnormalWelfare) {
            // Nothing happens when the entity has no appBtExtend.
            infoEntity?.appBtExtend?.let { extend ->
                AbnormalWelfareDialog.createNewDialog(this, true)
                    .setAbnormalWelfareTitle(extend.welfareIntroduction)
                    .setIntroduction(extend.welfareDetails)
                    .setTvVipPriceIntroduction(extend.vipIntroduction)
                    .show()
            }
        }

        //底部下载按钮
        setNoRepeatClick(binding.relativeProgress.appDetailBottomDown) {
            // Single-button mode. The appInfo getter builds a fresh AppInfo on every tap, so the
            // install state is checked again each time.
            detailBottomDownClicked(appInfo)
        }

        // offset is 0 when the app bar is fully expanded and negative as it collapses. With a
        // playable video, the toolbar is transparent with white icons at the top, fades to white
        // while scrolling, and turns solid with dark icons once the scroll passes the player
        // height minus 30 px.
        binding.detailAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {appBarLayout, offset ->
            if (appVideo != null && !TextUtils.isEmpty(appVideo?.url)) {
                if (offset == 0) {
                    //向上滚动背景透明度逐渐开始隐藏状态
                    binding.toolbar.visibility = View.VISIBLE
                    binding.appDetailTitle.setBackBtnResource(R.drawable.back_white)
                    binding.appDetailTitle.rightBtn?.setImageResource(R.drawable.xiazai)
                    binding.appDetailTitle.setRightBtn2Resource(R.drawable.icon_customer_service)
                    //中间游戏名只有在滑动到界面最上方的时候才出现
                    binding.appDetailTitle.setMiddleTitle("", R.color.color_white)
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.translate))
                    StatusCompatUtils.removeTransparent(this)
                    StatusCompatUtils.setImmersiveStatusBar(this, false)
                } else {
                    //计算滑动高度
                    val surfaceHeight = binding.dkPlayer.height - 30
                    // The video pauses once isCover reports that too little of the player is still
                    // on screen.
                    if (isCover(binding.dkPlayer)) {
                        binding.dkPlayer.pause()
                    }
                    if (abs(offset) > surfaceHeight) {
                        binding.appDetailTitle.setMiddleTitle(app?.name, R.color.black)
                        binding.appDetailTitle.setBackBtnResource(R.drawable.back_black)
                        binding.appDetailTitle.rightBtn?.setImageResource(R.drawable.xiazai_b)
                        binding.appDetailTitle.setRightBtn2Resource(R.drawable.icon_customer_service_black)
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff))
                        StatusCompatUtils.setImmersiveStatusBar(this, true)
                    } else {
                        //设置监听高度获取滑动渐变值
                        val alphaRatio = abs(offset) / (surfaceHeight * 1.0) * 255
                        ViewHelper.setAlpha(binding.appDetailTitle.backBtn, alphaRatio.toFloat())
                        //向上滚动背景透明度逐渐开始隐藏状态
                        StatusCompatUtils.setTranslucent(this, 255, 255, 255, alphaRatio.toInt())
                        binding.toolbar.setBackgroundColor(Color.argb(alphaRatio.toInt(), 255, 255, 255))
                    }
                }
            } else {
                // Without a video, the toolbar is hidden while expanded. It is shown in white with
                // the app name, or the generic title before data, once the scroll passes the
                // header view's height.
                if (offset == 0) {
                    binding.toolbar.visibility = View.GONE
                } else {
                    if (abs(offset) > binding.appDetailsHeadView.height) {
                        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white))
                        binding.toolbar.visibility = View.VISIBLE
                        if (app != null) {
                            binding.appDetailTitle.setMiddleTitle(app?.name, R.color.black)
                        } else {
                            binding.appDetailTitle.setMiddleTitle(getString(R.string.game_details), R.color.black)
                        }
                    }
                }
            }
        })
    }

    /**
     * 下载插件
     */
    private fun downloadPlug(type: Int) {
        // The dialog is skipped and the plugin launched directly only when all of these hold: the
        // plugin is installed, the latest update info is absent or has an updateType other than 1,
        // and the "isShowPlugUpdate" flag still reads "true".
        val modUpdateVersion = Mod64Utils.getInstance().getMod64Info(this)
        val showPlugUpdate = ACache.get(this).getAsString("isShowPlugUpdate")
        if (Mod64Utils.getInstance().checkAppInstalled(this) && (modUpdateVersion == null || modUpdateVersion.updateType != 1) && TextUtils.equals("true", showPlugUpdate)) {
            val scriptAppInfo = getModAppInfo(1)
            startPlug(scriptAppInfo)
        } else {
            // In the dialog callback, type 0 does nothing more here. A non-zero type with a
            // non-forced update launches the script edition and stores the flag with a lifetime
            // argument of 3600 * 24, so the dialog is skipped until the flag expires.
            appDetailVM?.showDownload32Dialog(this, supportFragmentManager, modUpdateVersion?.packageUrl, type, modUpdateVersion?.updateContent) {
                if (type != 0) {
                    if (modUpdateVersion == null || modUpdateVersion.updateType != 1) {
                        //如果是增量更新则继续唤起插件 如果是强制更新则需要重新下载
                        val appInfo = getModAppInfo(1)
                        startPlug(appInfo)
                        ACache.get(this).put("isShowPlugUpdate", "true", 3600 * 24)
                    }
                }
            }
        }
    }

    /**
     * 设置Toolbar间距
     */
    private fun setTitleMargin() {
        // The cast requires the toolbar to sit directly in a CollapsingToolbarLayout. The top
        // margin equal to the status bar height, read in initView, keeps the toolbar below the
        // status bar.
        val params = binding?.toolbar?.layoutParams as CollapsingToolbarLayout.LayoutParams
        //状态栏的高度 执行toolbar的top间距
        params.setMargins(0, stateBarHeight, 0, 0)
        binding?.toolbar?.layoutParams = params
    }

    /**
     * 通知数据监听回调
     */
    override fun observe() {
        super.observe()
        // Every gameInfo emission hides the loading view and runs setData again, so setData must
        // handle being called repeatedly.
        appDetailVM?.let { vm ->
            vm.gameInfo.observe(this, Observer { gameInfo ->
                loadService?.showSuccess()
                setData(gameInfo)
            })
        }
    }

    /**
     * 页面赋值
     */
    @SuppressLint("SetTextI18n")
    fun setData(gameInfo: GameInfoEntity) {
        // A response with no appInfo shows the error view with type 1 instead of the page.
        val info: AppInfoEntity? = gameInfo.appInfo
        if (info != null) {
            if (ObjectUtils.isNotEmpty(info.newAppSubscription)) { //获取数据
                mState = info.newAppSubscription?.state
                mCurrAppDate = info.newAppSubscription?.subscriptionEndTime ?: ""
                mSubscriptionUsers = (info.newAppSubscription?.subscriptionUsers ?: 0)
            }
            getBinding()?.relativeProgress?.let {
                it.rlAppDetailsBottom?.visibility = View.VISIBLE
            }
            appPackage = info.androidPackage ?: AppPackageEntity()
            app = info.app
            speedMode = app?.speedMode ?: 0
            appScript = info.lewanAppScript
            // The version cached here is read back by request on a quick reload.
            ACache.get(this).put(appId + "version", info.resultVersion.toString(), 10)

            appVideo = info.appVideo
            //页面视频赋值
            setVideoInfo(appVideo)

            //页面导航fragment添加
            if (!title_2.contains(getString(R.string.details))) {
                title_2.add(getString(R.string.details))
                number.add(BmConstants.COMMON_ZERO)
                fragment.add(AppDetailsTailFragment.getInstance(gameInfo))
            }

            //福利礼包fragment添加
            if (!title_2.contains(getString(R.string.gift))) {
                // The gift tab is always placed at index 1. On refresh only its count is updated,
                // and the cast of fragment[0] depends on the details tab staying at index 0.
                title_2.add(BmConstants.COMMON_ONE, getString(R.string.gift))
                number.add(BmConstants.COMMON_ONE, gameInfo.peripheralInfo?.giftBagNum ?: 0)
                fragment.add(BmConstants.COMMON_ONE, AppDetailsGiftTabFragment.getInstance(info.app, info.androidPackage))
            } else {
                //数据刷新时 不再添加fragment 只刷新对应数据
                number[BmConstants.COMMON_ONE] = gameInfo.peripheralInfo?.giftBagNum ?: 0
                (fragment[0] as AppDetailsTailFragment).setPeripheryData(gameInfo.peripheralInfo)
            }

            // The adapter and navigator are built once; later calls only swap the page list and
            // redraw the tab titles.
            val pageAdapter = mDynamicPageAdapter
            if (pageAdapter != null) {
                pageAdapter.updatePage(fragment)
                commonNavigatorAdapter?.notifyDataSetChanged() //刷新导航界面
            } else {
                mDynamicPageAdapter = BmDynamicPageAdapter(supportFragmentManager, fragment)
                initMagicIndicator()
                binding?.appDetailVp?.offscreenPageLimit = 1
                binding?.appDetailVp?.adapter = mDynamicPageAdapter
            }

            //改变应用按钮状态
            setAppStatus()

            //设置头部信息
            setHeadData(gameInfo.appInfo)

            //设置是否标记返利标签
            setRebateData(gameInfo.peripheralInfo)
        } else {
            LoadSirUtils.showBackImageView(this, loadService, 1, true)
        }
    }

    /**
     * 设置是否标记返利标签
     * @param peripheralInfo GameInfoEntity
     */
    private fun setRebateData(peripheralInfo: PeripheralInformationEntity?) {
        peripheralInfo?.let {
            it.rebateDetails?.let { rebate ->
                when (rebate.gainWay) {
                    1 -> {
                        //点击返利
                        binding?.appDetailsHeadView?.setApplyRebate(0)
                    }
                    2 -> {
                        //直接返利 显示标签
                        binding?.appDetailsHeadView?.setApplyRebate(1)
                    }
                    else -> {
                        //不返利
                        binding?.appDetailsHeadView?.setApplyRebate(2)
                    }
                }
            }
        }
    }

    /**
     * 初始化工具
     */
    private fun initMagicIndicator() {
        commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            // The count is read live from title_2, so notifyDataSetChanged after a list change
            // shows new tabs.
            override fun getCount(): Int = title_2.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = title_2[index]
                titleView.normalColor = Color.GRAY
                titleView.selectedColor = ContextCompat.getColor(context, R.color.black)
                // Tapping a title jumps the pager to that index.
                titleView.setOnClickListener { binding?.appDetailVp?.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context)
            }
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = commonNavigatorAdapter
        binding?.appDetailVp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            // Each page change recomputes which bottom button row is visible.
            override fun onPageSelected(position: Int) {
                bottomButtonShow()
            }
        })
        binding?.appDetailsMagic?.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        commonNavigator.titleContainer.dividerPadding = UIUtil.dip2px(this, 15.0).toInt()
        // Binds the indicator to the pager so scrolling moves the indicator line and the title
        // colours.
        ViewPagerHelper.bind(binding?.appDetailsMagic, binding?.appDetailVp)
    }

    /**
     * 设置视频信息
     * @param appVideo AppVideoEntity?
     */
    private fun setVideoInfo(appVideo: AppVideoEntity?) {
        // The player is shown only when there is a video URL. Without a thumbnail, the video URL
        // itself is passed to the image loader as the cover.
        if (ObjectUtils.isNotEmpty(appVideo) && !TextUtils.isEmpty(appVideo?.url)) {
            binding?.dkPlayer?.visibility = View.VISIBLE
            mController = FullScreenRotateMatchController(this)
            mController?.addDefaultControlComponent(app?.name, false)
            binding?.dkPlayer?.setVideoController(mController)
            binding?.dkPlayer?.setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
            binding?.dkPlayer?.setUrl(appVideo?.url)
            if (!TextUtils.isEmpty(appVideo?.thumbnail)) {
                BmImageLoader.displayImage(this, appVideo?.thumbnail, mController?.thumb, R.color.color_f4f4f4)
            } else {
                BmImageLoader.displayImage(this, appVideo?.url, mController?.thumb, R.color.color_f4f4f4)
            }
            // Portrait layout is used only when displayWay is exactly "vertical".
            mController?.setPortrait(TextUtils.equals("vertical", appVideo?.displayWay ?: ""))
            // Autoplay happens only on Wi-Fi; on other networks the user must start playback.
            if (BmNetWorkUtils.isWifiConnected()) {
                binding?.dkPlayer?.start()
            }
            // Registers this activity, so onPlayStateChanged receives the player's state changes.
            binding?.dkPlayer?.addOnStateChangeListener(this)
        } else {
            // Without a video there is no image behind the toolbar. The status bar is made opaque
            // white, and the header is pushed down 60dp to clear the toolbar.
            StatusCompatUtils.setColor(this, resources.getColor(R.color.color_ffffff), 0)
            StatusCompatUtils.setImmersiveStatusBar(this, true)
            StatusCompatUtils.setTranslucent(this, 255, 255, 255, 255)
            val params = binding?.appDetailsHeadView?.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, AutoSizeUtils.dp2px(this, 60f), 0, 0)
            binding?.appDetailsHeadView?.layoutParams = params
        }
    }

    /**
     * 获取当前应用信息类
     * @return AppInfo
     */
    private val appInfo: AppInfo
        get() {
            // Returns a blank AppInfo until appPackage is set. Otherwise it builds one from the
            // package, the app name, the icon and startMode. installUpdate then adjusts it, given
            // whether the package is installed in the sandbox.
            var mAppInfo = AppInfo()
            appPackage?.let {
                mAppInfo = BuildAppInfoBiz.initAppInfo(it, app?.name, app?.icon, app?.startMode
                        ?: 0)
                GetAppListUtils.installUpdate(this, mAppInfo, SandBox32And64Util.isAppInstalled(it.packageName))
            }
            return mAppInfo
        }

    /**
     * 设置应用下载状态
     */
    private fun setAppStatus() {
        // In two-button mode the official button gets getModAppInfo(0). In single-button mode the
        // appInfo getter result goes to the button chosen by getProgressBtn, which is marked as
        // having no script edition.
        val appInfo: AppInfo
        val processBtn: AppDetailProgressButton?
        if (ObjectUtils.isNotEmpty(appScript)) {
            appInfo = getModAppInfo(0)
            processBtn = binding?.relativeProgress?.btnOfficialEdition
        } else {
            appInfo = this.appInfo
            processBtn = getProgressBtn(appInfo)
            processBtn?.isNoAppScript(true)
        }
        processBtn?.updateStatus(appInfo)
        processBtn?.updateProgress(appInfo.progress)
        // The script button is updated only in two-button mode, from the sign "3" AppInfo.
        if (ObjectUtils.isNotEmpty(appScript)) {
            val scriptAppInfo = getModAppInfo(1)
            binding?.relativeProgress?.btnScriptEdition?.updateStatus(scriptAppInfo)
            binding?.relativeProgress?.btnScriptEdition?.updateProgress(scriptAppInfo.progress)
        }
        bottomButtonShow()
    }

    /**
     * 设置界面头部数据
     */
    @SuppressLint("SetTextI18n")
    private fun setHeadData(appInfo: AppInfoEntity?) {
        if (appInfo != null) {
            binding?.appDetailsHeadView?.visibility = View.VISIBLE
            appInfo.app?.let {
                binding?.appDetailsHeadView?.setAppIcon(it.icon, appInfo.appCornerMarks)
                binding?.appDetailsHeadView?.setAppName(it.name)
                mCurrAppName = it.name
                appInfo.androidPackage?.let { pack ->
                    binding?.appDetailsHeadView?.setAppSize(pack.sizeStr)
                }
                appInfo.appCount?.let { count ->
                    if (count.downloadNum >= 10000) {
                        val numberFormat = DecimalFormat("0.0")
                        binding?.appDetailsHeadView?.let { detail ->
                            val value = count.downloadNum * 1.0 / 10000
                            detail.setDownCount("${numberFormat.format(value)}万人在玩", count.downloadNum, appInfo.androidPackage?.version
                                    ?: "", it.categoryId)
                        }
                    } else {
                        binding?.appDetailsHeadView?.let { detail ->
                            detail.setDownCount("${count.downloadNum}人在玩", count.downloadNum, appInfo.androidPackage?.version ?: "", it.categoryId)
                        }
                    }
                    binding?.appDetailsHeadView?.setDegreeHeat(count.heatNumber)
                }
            }
            appInfo.discountAndAmountInfo?.let {
                mDiscountAndAmountInfo = it
                // The label is the total amount minus the VIP part. For example, faceAmountSum 100
                // and vipFaceAmountSum 30 give "送70元代金券".
                if (it.faceAmountSum > BmConstants.COMMON_ZERO) {
                    binding?.task?.llVouchersTimeTask?.visibility = View.VISIBLE
                    binding?.task?.llVouchers?.visibility = View.VISIBLE
                    binding?.task?.tvVouchersCount?.text = "送" + (it.faceAmountSum - it.vipFaceAmountSum) + "元代金券"
                } else {
                    binding?.task?.llVouchers?.visibility = View.GONE
                    //如果都为0则隐藏 如果抵扣金额>0 福利选项 另外处理
                    if (binding?.task?.llVouchersTimeTask?.visibility != View.VISIBLE) {
                        binding?.task?.llVouchersTimeTask?.visibility = View.GONE
                    }
                }
            } ?: run {
                // With no discount info at all, only the voucher row is hidden; the time-task row
                // keeps its earlier state.
                binding?.task?.llVouchers?.visibility = View.GONE
            }
            // A welfare keyword shows the welfare row and its parent. The separator is added only
            // when a voucher amount above zero is also shown.
            if (ObjectUtils.isNotEmpty(appInfo.appBtExtend) && !TextUtils.isEmpty(appInfo.appBtExtend?.welfareKeyword)) {
                if (ObjectUtils.isNotEmpty(mDiscountAndAmountInfo) && (mDiscountAndAmountInfo?.faceAmountSum
                                ?: BmConstants.COMMON_ZERO) > BmConstants.COMMON_ZERO
                ) {
                    binding?.task?.viewInterval?.visibility = View.VISIBLE
                }
                mWelfareKeyword = appInfo.appBtExtend?.welfareKeyword
                binding?.task?.llVouchersTimeTask?.visibility = View.VISIBLE
                binding?.task?.llAbnormalWelfare?.visibility = View.VISIBLE
                binding?.task?.tvAbnormalWelfare?.text = appInfo.appBtExtend?.welfareKeyword
            } else {
                binding?.task?.llAbnormalWelfare?.visibility = View.GONE
            }
            // A non-empty keyword list fills the keyword row and returns early, so the flags and
            // inflateGameTag below are skipped for such apps.
            appInfo.appKeywords?.let {
                if (it.isNotEmpty()) {
                    binding?.appDetailsHeadView?.inflateKeyWord(appInfo.appKeywords)
                    return
                }
            }
            appInfo.app?.let {
                if (BmConstants.COMMON_ONE == it.startMode) {
                    isModStart = true
                }
                isAccelerate = it.startForeignAccelerator
            }
            appInfo.appDetail?.let {
                isCloudStorage = it.supportCloudArchive
                if (BmConstants.COMMON_ONE == it.needGoogleFramework) {
                    isGoogle = true
                }
                if (BmConstants.COMMON_ONE == it.needSixtyFourSign) {
                    is64 = true
                }
            }
            binding?.appDetailsHeadView?.inflateGameTag(isModStart, isCloudStorage, isGoogle, is64, isAccelerate)
        }
    }

    /**
     * 底部下载按钮点击
     * @param info AppInfo
     */
    private fun detailBottomDownClicked(info: AppInfo) {
        // Download needs WRITE_EXTERNAL_STORAGE. Without it, a settings dialog opens with request
        // code 125 and nothing downloads.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { //已经有权限
            //判断当前App是否卸载
            if (info.appstatus == 2) {
                val installedInSandbox = SandBox32And64Util.isAppInstalled(info.apppackagename)
                // appstatus 2 is trusted only if the package is really found, either on the device
                // or in the sandbox. Otherwise the status is reset to 0, a sticky
                // NotifyExceptionEvent is posted, and no download starts.
                if (!AppUtil.isInstalled(this, info.apppackagename) && !installedInSandbox) {
                    //软件被卸载了 设置其状态为未安装
                    // 如果发现从开始游戏过来的APK安卓启动器中不存在且沙盒模式下也不存在
                    BMToast.show(this, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventBus.getDefault().postSticky(NotifyExceptionEvent(info))
                    return
                }
            }
            // The progress button is chosen from the info's sign, so the download updates the
            // matching edition's button.
            val processBtn = getProgressBtn(info)
            BuildAppInfoBiz.startDownload(this, info, processBtn, null)
            TDBuilder.onEvent(this, "应用详情-底部下载按钮", info.appname ?: "")

        } else { //没有权限时申请
            AppSettingsDialog.Builder(this).setRationale(getString(R.string.permission_requirements_hint))
                .setTitle(getString(R.string.permission_requirements))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.no))
                .setRequestCode(125).build().show()
        }
    }

    /**
     * 判断当前播放视频控件位置 是否被覆盖
     * @param view View
     * @return Boolean
     */
    private fun isCover(view: View): Boolean {
        // A 200dp margin. For example, at density 2 it is 400 px, so a 600 px player counts as
        // covered once less than 200 px of it is visible.
        val coverMargin = ConvertUtils.dip2px(this, 200f)
        val rect = Rect()
        // getGlobalVisibleRect returns false when no part of the view is on screen, and that case
        // counts as covered.
        val isVisible = view.getGlobalVisibleRect(rect)
        return if (!isVisible) {
            true
        } else {
            rect.height() + coverMargin < view.measuredHeight
        }
    }

    /**
     * 改变按钮状态 显示隐藏
     */
    private fun bottomButtonShow() {
        // Two-button mode shows the edition row and hides the single button; otherwise the
        // reverse.
        if (ObjectUtils.isNotEmpty(appScript)) {
            binding?.relativeProgress?.llDownloadingMode?.visibility = View.VISIBLE
            binding?.relativeProgress?.llBottomDown?.visibility = View.GONE
        } else {
            binding?.relativeProgress?.llDownloadingMode?.visibility = View.GONE
            binding?.relativeProgress?.llBottomDown?.visibility = View.VISIBLE
        }
    }

    /**
     * 下载状态监听
     * @param obj Any?
     * @return Int
     */
    override fun updateProgress(obj: Any?): Int {
        // The cast assumes every update carries an AppInfo. Updates for other app ids are ignored.
        val info = obj as AppInfo
        if (app != null && info.appid == app?.id) {
            updateDownloadStatus(info)
            // In two-button mode, when one edition reaches state 5 with appstatus 0, the other
            // edition's button is redrawn from a synthetic AppInfo with state 5 and appstatus 0.
            // This happens only if that other edition is not installed in its place (the sandbox
            // for the script edition, the device for the official one).
            if (ObjectUtils.isNotEmpty(appScript) && info.state == 5 && info.appstatus == 0) {
                if ("0" == info.sign) { //获取当前安装在模拟器上的应用
                    if (!SandBox32And64Util.isAppInstalled(info.packageName)) {
                        val scriptInfo = AppInfo()
                        scriptInfo.sign = "1"
                        scriptInfo.appstatus = 0
                        scriptInfo.state = 5
                        binding?.relativeProgress?.btnScriptEdition?.setText(scriptInfo)
                    }
                } else if ("3" == info.sign) {
                    if (!AppUtil.isInstalled(this, info.packageName)) {
                        val officialInfo = AppInfo()
                        officialInfo.sign = "0"
                        officialInfo.appstatus = 0
                        officialInfo.state = 5
                        binding?.relativeProgress?.btnOfficialEdition?.setText(officialInfo)
                    }
                }
            }
        }
        // Always 0; the value does not depend on the update.
        return 0
    }

    /**
     * 处理异常
     * @param obj Any?
     */
    override fun handleExcption(obj: Any?) {
        val info = obj as AppInfo
        // For this app only; an error just re-evaluates which button row is shown.
        if (info.appid == (app?.id ?: 0)) {
            bottomButtonShow()
        }
    }

    /**
     * 更新应用状态
     */
    fun updateDownloadStatus(info: AppInfo) {
        // No button is updated when getProgressBtn returns null, as when the binding is gone, but
        // the row visibility is still recomputed.
        getProgressBtn(info)?.let {
            it.setProgress(info.progress)
            it.updateStatus(info)
        }
        bottomButtonShow()
    }

    /**
     * 回调监听
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 200 reloads the data, with the usual offline
        // check.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            http()
        }
    }

    /**
     * 通知应用已经点击下载
     * @param event NotifyAppStartDownEvent?
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        // Any start-download event, for any app, refreshes the title's download marker.
        initDownStatus()
    }

    /**
     * 通知应用已经卸载
     * @param appDeleteEvent NotifyAppDeleteEvent
     */
    @Subscribe
    override fun onEvent(appDeleteEvent: NotifyAppDeleteEvent?) {
        // This subscriber has no threadMode, so EventBus calls it on the posting thread. A payload
        // that is not an AppInfo skips the button update, but the marker is still refreshed.
        val info = appDeleteEvent?.`object` as? AppInfo
        if (info != null) {
            getProgressBtn(info)?.let {
                it.updateStatus(info)
            }
        }
        initDownStatus()
    }

    /**
     * 检查当前任务处于下载状态的APP，更新UI
     */
    fun initDownStatus() {
        // The marker is on when any task has state 0 to 4 or appstatus 3, other than tasks for the
        // two Google packages listed. A null or empty list turns it off.
        var isDownload = false
        val downloadManager = BMDownloadService.getDownloadManager(applicationContext)
        val downInfos = downloadManager.downloadInfoList
        if (downInfos != null) {
            for (i in downInfos.indices) {
                if ((downInfos[i].state in 0..4 || downInfos[i].appstatus == 3) &&
                        !TextUtils.equals("com.google.android.gms", downInfos[i].apppackagename) &&
                        !TextUtils.equals("com.android.vending", downInfos[i].apppackagename)) {
                    isDownload = true
                }
            }
        }
        if (isDownload) {
            binding?.appDetailTitle?.setHasDownload(true)
        } else {
            binding?.appDetailTitle?.setHasDownload(false)
        }
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // The player is released after the superclass teardown.
        binding?.dkPlayer?.release()
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // The cases match the logged labels: state 1 logs a start and state 5 logs completion. At
        // state 2, mute is forced on until the first completion; after that it is set from the
        // controller's silence flag.
        when (playState) {
            1 -> {
                TDBuilder.onEvent(this, "应用详情-视频播放", "游戏Id = $appId" + "开始播放")
            }
            2 -> {
                if (playComplete) { //播放完成没有设置静音
                    binding?.dkPlayer?.let {
                        it.setMute(mController?.silence != true)
                    }
                } else {
                    binding?.dkPlayer?.setMute(true)
                }
            }
            5 -> {
                playComplete = true
                TDBuilder.onEvent(this, "应用详情-视频播放", "游戏Id = $appId" + "播放完成")
            }
        }
    }

    override fun setStatusColor() {
        // Removes the transparent status bar set up elsewhere and turns on the immersive status
        // bar.
        StatusCompatUtils.removeTransparent(this)
        StatusCompatUtils.setImmersiveStatusBar(this, true)
    }

    /**
     * In single-button mode the bottom download button is always returned. In two-button mode,
     * sign "3" returns the script button; anything else, including a null info, returns the
     * official button.
     */
    private fun getProgressBtn(info: AppInfo?): AppDetailProgressButton? {
        var processBtn: AppDetailProgressButton? = null
        if (ObjectUtils.isEmpty(appScript)) {
            processBtn = binding?.relativeProgress?.appDetailBottomDown
        } else {
            when {
                "0" == info?.sign -> {
                    processBtn = binding?.relativeProgress?.btnOfficialEdition
                }
                "3" == info?.sign -> {
                    processBtn = binding?.relativeProgress?.btnScriptEdition
                }
                else -> {
                    processBtn = binding?.relativeProgress?.btnOfficialEdition
                }
            }
        }
        return processBtn
    }

    /**
     * The message names the edition being chosen: "脚本版" for "3" and "绿色版" otherwise.
     */
    private fun showReplaceTaskDialog(gameType: String, processBtn: AppDetailProgressButton?) {
        val dialogMessage: String?
        dialogMessage = when (gameType) {
            "3" -> {
                String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "脚本版", "其它版本")
            }
            else -> {
                String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "绿色版", "其它版本")
            }
        }
        BMDialogUtils.getDialogTwoBtn(this, "提示", dialogMessage,
            object : BmCommonDialog.OnDialogClickListener {
                override fun onViewClick(dialog: BmCommonDialog?, sum: Int) {
                    // Only a listener result of 3 acts. It clears the other edition's button,
                    // deletes this app's cached task, builds a new AppInfo with gameType as its
                    // sign and starts that download on the given button.
                    when (sum) {
                        3 -> {
                            when (gameType) {
                                "3" -> {
                                    getBinding()?.relativeProgress?.btnOfficialEdition?.setText(AppInfo())
                                }
                                else -> {
                                    getBinding()?.relativeProgress?.btnScriptEdition?.setText(AppInfo())
                                }
                            }
                            AppCache.deleteDownloadInfo(AppCache.getAppInfoById(app?.id ?: 0))
                            val apppackageinfo = BuildAppInfoBiz.initAppInfo(appPackage?.size
                                    ?: 0, appPackage?.downloadUrl, app?.name, app?.icon, app?.id
                                    ?: 0, appPackage?.packageName, appPackage?.versionCode, appPackage?.signature,
                                    gameType, appPackage?.version, appPackage?.speedUrlMd5)
                            BuildAppInfoBiz.startDownload(this@BmAppDetailActivity, apppackageinfo, processBtn)
                        }
                    }

                }
            }).show()
    }

    /**
     * 接收32模拟器安装64位虚拟机的广播
     * @param event InstallSandboxEvent
     * @return Unit
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxOneInstall(event: InstallSandboxEvent) {
        // Only a successful install sets the flag; a failed one leaves it unchanged.
        if (event.isInstallStatus) {
            installSandboxEvent = true
        }
    }

    /**
     * When Mod64Utils is not connected, the same three-way choice runs later inside
     * setBindSuccess: permission screen, sandbox install if the package is already added, or add
     * it with a progress dialog. When connected, the choice runs at once.
     */
    private fun startPlug(info: AppInfo) {
        if (!Mod64Utils.getInstance().isConnect) {
            Mod64Utils.getInstance().start64OnePixelActivity(this)
            Mod64Utils.getInstance().setBindSuccess {
                if (!Mod64Utils.getInstance().hasWRPermissions()) {
                    isStartPlug = true
                    Mod64Utils.getInstance().start64OnePixelActivityPermission(this)
                } else if (Mod64Utils.getInstance().appInstallApk.contains(info.apppackagename)) {
                    SandBox32And64Util.installToSandbox(this, info)
                } else {
                    showProgressDialog("游戏添加中...")
                    Mod64Utils.getInstance().addModApp(info.apppackagename, info.apksavedpath, false)
                }
            }
        } else if (!Mod64Utils.getInstance().hasWRPermissions()) {
            isStartPlug = true
            Mod64Utils.getInstance().start64OnePixelActivityPermission(this)
        } else if (Mod64Utils.getInstance().appInstallApk.contains(info.apppackagename)) {
            SandBox32And64Util.installToSandbox(this, info)
        } else {
            showProgressDialog("游戏添加中...")
            Mod64Utils.getInstance().addModApp(info.apppackagename, info.apksavedpath, false)
        }
        // The add callback is registered on every call, whichever branch ran. It closes the
        // progress dialog and installs into the sandbox only on success.
        Mod64Utils.getInstance().setAddSuccess { isSuccess ->
            dismissProgressDialog()
            if (isSuccess) {
                SandBox32And64Util.installToSandbox(this, info)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both flags are cleared here, so the retry happens once per return to the screen and
        // always uses the script edition's AppInfo.
        if (isStartPlug || installSandboxEvent) { //回退到脚本启动器需要重新判断是否安装成功
            installSandboxEvent = false
            startPlug(getModAppInfo(1))
            isStartPlug = false
        }
        if (mFlag) {
            mFlag = false
            // Shortcuts are offered from VERSION_CODES.O onwards. An existing pinned shortcut
            // with id "ry" + appId sets showPermission to true, which suppresses creating
            // another one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //创建快捷方式
                val shortcutManager = getSystemService(SHORTCUT_SERVICE) as ShortcutManager
                if (shortcutManager.isRequestPinShortcutSupported) {
                    for (info in shortcutManager.pinnedShortcuts) {
                        if ("ry" + appId == info.id) {
                            DataPreferencesUtils.putBoolean("showPermission", true)
                        }
                    }
                }
                // A shortcut is requested only while showPermission is false; initView and the
                // script button reset it to false before a plugin download.
                if (!DataPreferencesUtils.getBoolean("showPermission")) {
                    CreateShortcutUtil.addShortCutCompact(this, app?.name ?: "", app?.icon
                            ?: "", app?.id ?: 0, appPackage?.packageName, false)
                }
            }
        }
    }

    /**
     * type 1 builds the script edition (sign "3"); any other type builds the official edition
     * (sign "0"). A cached task for this app replaces the built info only when its sign matches,
     * so its progress carries over.
     */
    private fun getModAppInfo(type: Int): AppInfo {
        var apppackageinfo = BuildAppInfoBiz.initJBAppInfo(appPackage?.size ?: 0, appPackage?.downloadUrl, app?.name, app?.icon, app?.id ?: 0, appPackage?.packageName, appPackage?.versionCode,
                appPackage?.signature, if ((type == 1)) "3" else "0", appPackage?.version, appPackage?.speedUrlMd5)
        val isInstall = AppUtil.isInstalled(this, apppackageinfo.apppackagename)
        val isAppInstalled = SandBox32And64Util.isAppInstalled(apppackageinfo.apppackagename)
        val appInfo = AppCache.getAppInfoById(app?.id ?: 0)
        //本地缓存的下载任务与当前版本一致时使用缓存任务
        var cacheSign: String? = null
        if (appInfo != null && apppackageinfo.sign == appInfo.sign) {
            cacheSign = appInfo.sign
            apppackageinfo = appInfo
        }
        // Official edition: appstatus 2 when installed on the device; otherwise state 5 when
        // installed in the sandbox or when the cached task has state 5; otherwise state -1 unless
        // a matching cached task keeps its own state. For example, an APK in the sandbox only
        // shows the official button with state 5.
        if (type == 0) {
            if (isInstall) {
                apppackageinfo.appstatus = 2
            } else if (isAppInstalled || (appInfo != null && appInfo.state == 5)) {
                apppackageinfo.appstatus = 0
                apppackageinfo.state = 5
            } else if (cacheSign == null || "3" == cacheSign) {
                apppackageinfo.appstatus = 0
                apppackageinfo.state = -1
            }
        } else {
            // Script edition mirrors this with the two install checks swapped: appstatus 2 when
            // installed in the sandbox, and state 5 when installed on the device only.
            if (isAppInstalled) {
                apppackageinfo.appstatus = 2
            } else if (isInstall || (appInfo != null && appInfo.state == 5)) {
                apppackageinfo.appstatus = 0
                apppackageinfo.state = 5
            } else if (cacheSign == null || "0" == cacheSign) {
                apppackageinfo.appstatus = 0
                apppackageinfo.state = -1
            }
        }
        return apppackageinfo
    }
}
