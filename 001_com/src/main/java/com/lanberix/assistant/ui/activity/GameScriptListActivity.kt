/*
 * Shows one game's screen: a header with icon, name, script count and strategy links, above a
 * pager that holds a script list page and, for recommended launches, a detail page in front of it.
 * The launch extras supply the game id, name, package and icon. The script list fragment then
 * sends back the server's app info, the installed copies of the game and the selected script
 * through a callback, and the activity keeps these in fields that later clicks read. The download
 * area either downloads the game or, when a local copy exists, launches it. Launching goes through
 * root handling or through the Mod64 plugin sandbox, which is installed or updated first when
 * needed, and presenter results come back through the contract's view methods.
 */
package com.lanberix.assistant.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.arouter.log.ALog
import com.lanberix.assistant.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.lanberix.assistant.adapter.SectionsPagerAdapter
import com.lanberix.assistant.mvp.contract.GameScriptListContract
import com.lanberix.assistant.mvp.presenter.GameScriptListPresenter
import com.lanberix.assistant.sandbox.utils.ShaheUtils
import com.lanberix.assistant.ui.fragment.GameDetailFragment
import com.lanberix.assistant.ui.fragment.GameScriptListFragment
import com.lanberix.assistant.utils.Mod64Utils
import com.lanberix.assistant.vm.appdetail.AppDetailVM
import com.lanberix.assistant.widget.SelectLocalGameDialog
import com.torvenix.downframework.utils.AppUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tendcloud.tenddata.TCAgent
import com.zaldetec.kaifaban.guagua.Ones
import com.zaldetec.kaifaban.guagua.adapter.ScriptAdapter
import com.zaldetec.kaifaban.guagua.root.RootUtil
import com.zaldetec.kaifaban.guagua.shotscreen.ScreenShotUtil
import com.drasalia.basecommonlib.BmConstant
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader
import com.drasalia.basecommonlib.base.BamenMvpActivity
import com.drasalia.basecommonlib.bean.AppInfoBean
import com.drasalia.basecommonlib.bean.GameInfoBean
import com.drasalia.basecommonlib.bean.MakeWishDetailsBean
import com.drasalia.basecommonlib.bean.ModUpdateVersion
import com.drasalia.basecommonlib.bean.SingleKeyBean
import com.drasalia.basecommonlib.bean.VipHintConfigBean
import com.drasalia.basecommonlib.bean.WoolLinkBean
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.dialog.BMDialogUtils
import com.drasalia.basecommonlib.dialog.BmCommonDialog
import com.drasalia.basecommonlib.dialog.CommonHintDialog
import com.drasalia.basecommonlib.dialog.DownloadHintDialog
import com.drasalia.basecommonlib.dialog.NetHintDialog
import com.drasalia.basecommonlib.download.utils.ACache
import com.drasalia.basecommonlib.entity.DataObject
import com.drasalia.basecommonlib.entity.ScriptBean
import com.drasalia.basecommonlib.event.DownloadEvent
import com.drasalia.basecommonlib.event.SendScriptGameName
import com.drasalia.basecommonlib.interfaces.BaseCallBack1
import com.drasalia.basecommonlib.sandbox.SandBox32And64Util
import com.drasalia.basecommonlib.ui.CommonWebViewActivity
import com.drasalia.basecommonlib.utils.AppUtils
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.BitmapUtils
import com.drasalia.basecommonlib.utils.BmNetWorkUtils
import com.drasalia.basecommonlib.utils.MD5Util
import com.drasalia.basecommonlib.utils.SPUtils
import com.drasalia.basecommonlib.widget.BaseActionBar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.drasalia.downframework.data.entity.AppInfo

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus

/**
 * 游戏详情和脚本列表
 */

@Route(path = "/app/GameScriptListActivity")
class GameScriptListActivity : BamenMvpActivity<GameScriptListPresenter>(),GameScriptListContract.View {

    /**
     * Set only by the script fragment's setApplicationInfo callback, so it stays null until the
     * server's app info arrives; downloadApp and the strategy clicks read it.
     */
    private var appinfoBean: AppInfoBean? = null
    /**
     * Decoded from the icon byte extra when no icon URL extra was given, or taken from the default
     * drawable if decoding throws.
     */
    private var gameIcon: Bitmap? = null
    /**
     * Read from INTENT_RECOMMEND; when true the pager gets the detail page in front of the script
     * page and the tab strip is shown.
     */
    private var isRecommend = false

    private var mDatas: ArrayList<ScriptBean> = ArrayList()
    /**
     * Read from INTENT_GAME_ID with default 0; both fragments get it in a shared bundle, and it is
     * sent with wool link and run record requests.
     */
    @JvmField
    var gameId: Long = 0
    /**
     * Empty until initViews reads it from the extras (jumpType 0) or the app info callback fills
     * it.
     */
    private var gameName: String = ""
    private var gamePackageName: String = ""
    /**
     * Only 0 makes initViews read name, package and icon from the extras; neither launch helper
     * puts this extra, so their launches read 0.
     */
    @JvmField
    var jumpType = 0
    /**
     * Source tag sent to the analytics event and as "source" in run records.
     */
    @JvmField
    var jumpPage = ""
    /**
     * Assigned only by the fragment's getScriptBean callback; saveRunRecord(1) and the root run
     * callback read it, and a lateinit read before assignment throws.
     */
    private lateinit var currentSelectedScript: ScriptBean

    /**
     * Installed apps matching this game, replaced whole by downloadStatus; its size decides
     * between download and launch in onClick and between direct run, picker and app list in
     * continueRun.
     */
    var localGame = ArrayList<com.lanberix.assistant.sandbox.data.AppInfo>()
    private var pageNum = 1
    private val pageSize = 20
    private var mGameScriptListFragment: GameScriptListFragment?=null
    private var vipConfigBean: VipHintConfigBean? = VipHintConfigBean(
        "开通人鱼助手VIP",
        "畅享VIP专享脚本，29元/月",
        1
    )
    /**
     * Tab titles whose order must match the pager's fragment order: "详情" only when recommended,
     * then "脚本"; setApplicationInfo swaps the last entry for one with the script count.
     */
    private var mTaps: MutableList<String> = ArrayList()
    private var mGameDetailFragment: GameDetailFragment?=null
    /**
     * Created in initViews and used only to show the plugin download dialog; downloadPlug shows
     * nothing while it is null.
     */
    private var appDetailVM: AppDetailVM?=null
    //沙盒
    private var mInfo: AppInfo? = null
    private var initMatchApplication = false
    /**
     * Becomes true once the user confirms the DownloadHintDialog, so later presses in this
     * activity download without the dialog.
     */
    private var download = false
    /**
     * Handed to the download event built in the fragment's onDownload callback.
     */
    private var gameDownloadListener: GameDownloadListener =
        GameDownloadListener(this)
    /**
     * Lets the type 2 run record go out at most once per activity.
     */
    private var isInitRecord = false
    /**
     * Set to true whenever startPlug opens the plugin's permission screen.
     */
    private var isStartPlug = false
    private var permissions: RxPermissions?=null
    private var mCommonAdapter: ScriptAdapter?=null



    /**
     * Extra keys shared by the two launch helpers and by initViews, which reads them back.
     */
    companion object Start{
        const val INTENT_GAME_ID = "gameId"
        const val INTENT_GAME_NAME = "gameName"
        const val INTENT_GAME_ICON = "gameIcon"
        const val INTENT_GAME_ICON_URL = "gameIconUrl"
        const val INTENT_GAME_PACKAGE_NAME = "gamePackageName"
        const val INTENT_JUMP_PAGE = "jumpPage"
        const val INTENT_JUMP_TYPE = "jumpType"
        const val INTENT_RECOMMEND = "isRecommend"
        /**
         * Builds the launch intent without the recommend extra, so isRecommend reads false and
         * only the script page is shown. A drawable icon travels as bitmap bytes; the URL extra is
         * added only when non-empty, and initViews prefers the URL whenever it is present.
         */
        fun startGameScriptList(context: Context,gameId:Long,gameName:String,gamePackageName:String?,icon: Drawable? = null,url:String?,jumpPage:String){
            var intent = Intent(context,GameScriptListActivity::class.java)
                .apply {
                    putExtra(INTENT_GAME_ID,gameId)
                    putExtra(INTENT_GAME_NAME,gameName)
                    putExtra(INTENT_JUMP_PAGE,jumpPage)
                // A null or empty package becomes "", so the extra is always a string when
                // initViews reads it.
                val gamePackageNameStr = if(TextUtils.isEmpty(gamePackageName))"" else gamePackageName
                    putExtra(INTENT_GAME_PACKAGE_NAME,gamePackageNameStr)
                    icon?. let {
                        putExtra(
                            INTENT_GAME_ICON,
                            BitmapUtils.bitmap2Bytes(BitmapUtils.drawableToBitamp(it))
                        )
                    }
                   if(!TextUtils.isEmpty(url)){
                       putExtra(INTENT_GAME_ICON_URL,url)
                   }
                }

            context.startActivity(intent)
        }
        /**
         * Same as the helper above, but also stores commend as INTENT_RECOMMEND; passing true adds
         * the detail tab in front of the scripts.
         */
        fun startGameScriptList(context: Context,commend:Boolean,gameId:Long,gameName:String,gamePackageName:String?,icon: Drawable? = null,url:String?,jumpPage:String){
            var intent = Intent(context,GameScriptListActivity::class.java)
                .apply {
                    putExtra(INTENT_GAME_ID,gameId)
                    putExtra(INTENT_GAME_NAME,gameName)
                    putExtra(INTENT_JUMP_PAGE,jumpPage)
                    val gamePackageNameStr = if(TextUtils.isEmpty(gamePackageName))"" else gamePackageName
                    putExtra(INTENT_GAME_PACKAGE_NAME,gamePackageNameStr)
                    icon?. let {
                        putExtra(
                            INTENT_GAME_ICON,
                            BitmapUtils.bitmap2Bytes(BitmapUtils.drawableToBitamp(it))
                        )
                    }
                    if(!TextUtils.isEmpty(url)){
                        putExtra(INTENT_GAME_ICON_URL,url)
                    }
                    putExtra(INTENT_RECOMMEND,commend)

                }
            context.startActivity(intent)
        }
    }

    /**
     * Needs a non-empty link, otherwise it only shows a toast. On mobile data, while the global
     * no-wifi flag is still false, the NetHintDialog's confirm sets that flag for the whole
     * process before posting, so later downloads skip the prompt; on other networks the
     * DownloadEvent with type 1 is posted at once.
     */
    private fun downloadApp() {
        if (TextUtils.isEmpty(appinfoBean?.downloadLink)) {
            toast("下载应用链接异常，请刷新重试")
            return
        }
        AppUtils.saveTDEvent(this, "应用详情", "游戏下载",appinfoBean?.name)
        if (!BmConstant.isNotWifiDownload && BmNetWorkUtils.isMobileData()) {
            var netHintDialog = NetHintDialog()
            netHintDialog.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    BmConstant.isNotWifiDownload = true
                    EventBus.getDefault().post(
                        DownloadEvent(
                            appinfoBean?.downloadLink,
                            1
                        )
                    )
                    netHintDialog.dismissAllowingStateLoss()
                }
            })
            netHintDialog.show(supportFragmentManager, "netHint")
        } else {
            EventBus.getDefault().post(
                DownloadEvent(
                    appinfoBean?.downloadLink,
                    1
                )
            )
        }
    }

    override fun onClick(view: View?) {
        // Each branch compares the clicked view with a findViewById result, so only the exact
        // registered view matches.
        when (view) {
            findViewById<RelativeLayout>(R.id.rl_download) -> {
                //本机未安装该游戏
                if (localGame.size == 0) {
                    // A rootRun of 0, or an earlier confirm, downloads directly. With appinfoBean
                    // still null the comparison is false, so the hint dialog appears and
                    // downloadApp then shows its link error toast.
                    if (appinfoBean?.rootRun == 0 || download) {
                        downloadApp()
                    } else {
                        var downloadHintDialog = DownloadHintDialog()
                        downloadHintDialog.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                downloadHintDialog.dismissAllowingStateLoss()
                                downloadApp()
                                download = true
                            }
                        })
                        downloadHintDialog.show(supportFragmentManager, "hintDialog")
                    }
                } else {
                    // A matching game is installed but no script was started; the dialog callback
                    // continues to continueRun only when which is 3.
                    BMDialogUtils.getDialogTwoBtn(
                        this,
                        "你当前还没有运行脚本，确定要直接启动游戏吗？",
                        "取消",
                        "启动",
                        BmCommonDialog.OnDialogClickListener { dialog, which ->
                            if (which == 3) {
                                continueRun()
                            }
                        }).show()
                }
            }
            findViewById<LinearLayout>(R.id.ll_service) -> {
                // Opens the QQ customer service.
                AppUtils.jumpQQServer(context)
            }
            findViewById<LinearLayout>(R.id.ll_game_raiders) -> {
                // Does nothing until the app info callback has set appinfoBean.
                appinfoBean?.let {
                    CommonWebViewActivity.startWebView(
                        context,
                        it.strategyLink,
                        it.strategyTitle
                    )
                }
            }
            findViewById<LinearLayout>(R.id.ll_wool_raiders) -> {
                // The wool strategy link is fetched from the server with this gameId, and the
                // answer arrives in setWoolLink; logged-out users go to the login route instead.
                if (SPUtils.isLogin()) {
                    var params = MD5Util.getPublicParams()
                    params["gameId"] = gameId
                    mPresenter.getWoolLink(params)
                } else {
                    ARouter.getInstance().build("/user/LoginActivity").navigation()
                }
            }
        }
    }

    override fun initPresenter(): GameScriptListPresenter {
        return GameScriptListPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.activity_game_script_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    /**
     * Order matters: the extras must be read before initViewpager and initIndicator, because the
     * page set and the tab titles depend on isRecommend and the fragments need gameId.
     */
    override fun initViews() {
        super.initViews()
         // Alpha 0, so the action bar and its back area are fully see-through and the header shows
         // through them.
         val transparent = Color.argb(0, 255, 255, 255)//第一个参数表示透明度，后三个表示颜色
        findViewById<BaseActionBar>(R.id.action_bar).setBackBtnResource(R.drawable.back_black)
        findViewById<BaseActionBar>(R.id.action_bar)?.let {  bar ->
               bar.setBackgroundColor(transparent)
               bar.backContainer.setBackgroundColor(transparent)
               bar.middleTitle.setTextColor(Color.BLACK)
               bar.middleTitle.typeface = Typeface.DEFAULT_BOLD
               bar.rightTitle.text = "求脚本"
               // The "求脚本" action asks the server for wish details first (see setMakeWishDetails);
               // logged-out users go to login.
               bar.rightTitle.setOnClickListener(object : View.OnClickListener{
                   override fun onClick(v: View?) {
                       if (SPUtils.isLogin()) {
                           getMakeWishDetails()
                       }else{
                           ARouter.getInstance().build("/user/LoginActivity").navigation()
                       }
                   }
               })
               bar.backBtn.setOnClickListener(object : View.OnClickListener{
                   override fun onClick(v: View?) {
                       finish()
                   }

               })
          }
        appDetailVM = AppDetailVM()
        jumpPage = intent.getStringExtra(INTENT_JUMP_PAGE)
        gameId = intent.getLongExtra(INTENT_GAME_ID,0)
        jumpType = intent.getIntExtra(INTENT_JUMP_TYPE,0)
        isRecommend = intent.getBooleanExtra(INTENT_RECOMMEND,false)
        // Only a jumpType 0 launch reads name, package and icon from the extras and broadcasts the
        // name through SendScriptGameName.
        if (jumpType == 0) {
            gameName = intent.getStringExtra(INTENT_GAME_NAME)
            gamePackageName = intent.getStringExtra(INTENT_GAME_PACKAGE_NAME)
            EventBus.getDefault().post(SendScriptGameName(gameName))
            try {
                var bytes = intent.getByteArrayExtra(INTENT_GAME_ICON)
                var iconUrl = intent.getStringExtra(INTENT_GAME_ICON_URL)
                // With no URL the icon bytes are decoded; if the extra is missing, bytes!! throws,
                // and the catch only sets gameIcon to the default drawable without loading it into
                // the view. setApplicationInfo later loads the server icon either way.
                if(iconUrl==null){
                    gameIcon = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
                    Glide.with(context).load(BitmapUtils.bitmap2Bytes(gameIcon!!))
                        .into(findViewById<ImageView>(R.id.iv_game_icon))
                }else{
                    Glide.with(context).load(iconUrl)
                        .into(findViewById<ImageView>(R.id.iv_game_icon))
                }

            } catch (e: Exception) {
                gameIcon = BitmapFactory.decodeResource(resources, R.drawable.default_icon)
            }
        }
        initViewpager()
        initIndicator()
        findViewById<LinearLayout>(R.id.ll_wool_raiders).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_game_raiders).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_service).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_download).setOnClickListener(this)
        // Reports the open source, then the type 2 run record, which goes out only when gameId >
        // 0.
        saveOpenGame()
        saveRunRecord(2)
    }

    /**
     * Both fragments receive the same Bundle with gameId. The script list callback below is the
     * main route through which server and device data reach this activity.
     */
    private fun initViewpager() {
        val fragmentList = ArrayList<Fragment>()
        //这里使用一个Bundle对象传递一个参数
        val bundle = Bundle()
        bundle.putLong("gameId", gameId)
        mGameScriptListFragment = GameScriptListFragment()
        mGameScriptListFragment?.arguments = bundle
        mGameScriptListFragment?.setListener(object: GameScriptListFragment.OnCallback {
            override fun onDownload(data: DataObject<AppInfoBean>?) {
                // Unlike downloadApp, this event uses type 0 and carries gameDownloadListener and
                // the download size.
                EventBus.getDefault().post(
                    data?.content?.downloadSize?.let {
                        DownloadEvent(
                            data.content?.downloadLink,
                            0, gameDownloadListener, it
                        )
                    }
                )
            }

            // Saves the bean, fills the header and title, hides the download area, and forwards
            // the bean to the detail page when it exists.
            override fun setApplicationInfo(data: DataObject<AppInfoBean>?) {
                data?.content?.let {
                    appinfoBean = it
                    // A banner launch (jumpType 1) carries no name or package; the app info fills them.
                    if (TextUtils.isEmpty(gameName)) gameName = it.name ?: ""
                    if (TextUtils.isEmpty(gamePackageName)) gamePackageName = it.packageName ?: ""
                    this@GameScriptListActivity.setApplicationInfo(it)
                    findViewById<BaseActionBar>(R.id.action_bar).setMiddleTitle(gameName,"#000000")
                    findViewById<RelativeLayout>(R.id.rl_download).visibility = View.GONE
                    if (isRecommend) {
                        mGameDetailFragment?.setAppinfoBean(it);
                        mGameDetailFragment?.hideDownloadLayout()
                    }
                }

            }

            // With no scripts the service entry and the "求脚本" action are hidden.
            override fun noData() {
                findViewById<LinearLayout>(R.id.ll_service).visibility = View.GONE
                findViewById<BaseActionBar>(R.id.action_bar).rightTitle.visibility = View.GONE
            }

            override fun showData() {
                findViewById<BaseActionBar>(R.id.action_bar).rightTitle.visibility = View.VISIBLE
                // Service is shown only when a QQ service number is configured.
                findViewById<LinearLayout>(R.id.ll_service).visibility =
                    if (TextUtils.isEmpty(BmConstant.QQ_SERVICE)) View.GONE else View.VISIBLE
            }

            // The detail page gets the same installed-app list so it can show or hide its own
            // download area.
            override fun downloadStatus(list: ArrayList<com.lanberix.assistant.sandbox.data.AppInfo>) {
                localGame = list
                if (isRecommend) {
                    mGameDetailFragment?.setLocalGame(list)
                    mGameDetailFragment?.showHideDownloadLayout()
                }
            }

            override fun getScriptBean(scriptBean: ScriptBean) {
                currentSelectedScript = scriptBean
            }

            // Closes this screen and opens MainActivity with indexTab 1.
            override fun finish() {
                var intent = Intent(this@GameScriptListActivity,MainActivity::class.java)
                intent.putExtra("indexTab",1)
                startActivity(intent)
                this@GameScriptListActivity.finish()
            }

        })
        mGameDetailFragment = GameDetailFragment()
        mGameDetailFragment?.arguments = bundle
        // The detail fragment's only callback fills the tag row in the header.
        mGameDetailFragment?.setListener(object : GameDetailFragment.OnCallback{
            override fun addTag(data: MutableList<GameInfoBean.TagsBean>) {
                // Clears old chips first, so repeated calls do not pile up tags; tags with a null
                // name are skipped.
                findViewById<LinearLayout>(R.id.ll_game_tag).removeAllViews()
                data.forEach {
                    it.name?.let {
                        val textView = TextView(this@GameScriptListActivity)
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // The margin and padding values are raw pixels, not dp.
                        layoutParams.marginEnd = 15
                        textView.layoutParams = layoutParams
                        textView.setBackgroundColor(Color.parseColor("#ffeded"))
                        textView.setTextColor(Color.RED)
                        textView.setPadding(8, 0, 8, 0);
                        textView.textSize = 10f
                        textView.text = it
                        findViewById<LinearLayout>(R.id.ll_game_tag).addView(textView)

                    }

                }
            }
        })
        // With the detail page first, the script page sits at index 1; otherwise it is the only
        // page, at index 0. This must match the mTaps order.
        if (isRecommend) {
            fragmentList.add(mGameDetailFragment!!)
        }
        fragmentList.add(mGameScriptListFragment!!)
        val favAdapter = SectionsPagerAdapter(supportFragmentManager)
        favAdapter.setFragmentList(fragmentList)
        // Keeps one neighbouring page alive, so with two pages both fragments stay created while
        // swiping.
        findViewById<ViewPager>(R.id.game_viewpager).offscreenPageLimit = 1
        findViewById<ViewPager>(R.id.game_viewpager).adapter = favAdapter
    }

    private fun initIndicator()   {

        mTaps = ArrayList()
        if (isRecommend) {
            mTaps.add("详情")
        }
        mTaps.add("脚本")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        // Title count and text come from mTaps, so the tab strip follows the pager only while both
        // lists keep the same order.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (mTaps == null) 0 else mTaps.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = context.resources.getColor(com.lanberix.assistant.R.color.text_gray_99)
                colorTransitionPagerTitleView.selectedColor = context.resources.getColor(com.lanberix.assistant.R.color.text_black)
                colorTransitionPagerTitleView.text = mTaps?.get(index)
                colorTransitionPagerTitleView.textSize = 14f
                // Tapping title index n selects pager page n.
                colorTransitionPagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(com.lanberix.assistant.R.id.game_viewpager).currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            // Returns no indicator, so no underline is drawn and the selected tab shows only
            // through its text colour.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }


        }

        findViewById<MagicIndicator>(R.id.game_magic_indicator).setNavigator(commonNavigator)

        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Divider padding of 15 dp, converted to pixels by AutoSizeUtils.
        commonNavigator.titleContainer.dividerPadding = AutoSizeUtils.dp2px(this, 15f)
        findViewById<ViewPager>(R.id.game_viewpager)!!.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<MagicIndicator>(R.id.game_magic_indicator)
                    .onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.game_magic_indicator)
                    .onPageSelected(position)
                // Position 1 exists only when the detail page is present, so the script guide is
                // triggered here only for recommended launches.
                if (position == 1) {
                    mGameScriptListFragment?.showGuide()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.game_magic_indicator)
                    .onPageScrollStateChanged(state)
            }

        })
        // Opens on page 0: the detail page when recommended, otherwise the script page.
        findViewById<ViewPager>(R.id.game_viewpager)!!.currentItem = 0
        // The tab strip is hidden when the script page is the only page.
        findViewById<MagicIndicator>(R.id.game_magic_indicator).visibility =
            if(!isRecommend)View.GONE else View.VISIBLE
    }

    /**
     * 上报脚本详情页的打开来源
     */
    private fun saveOpenGame() {
        // Starts from the shared default analytics group and adds jumpPage as the open source.
        val maps = AppUtils.getTDDefaultGroup()
        maps["打开来源"] = jumpPage
        TCAgent.onEvent(activity, "脚本详情页", "打开来源", maps)

    }
    /**
     * 获取求脚本详情信息
     */
    private fun getMakeWishDetails() {

        // Queries wish details by game name, first page of 10; the result arrives in
        // setMakeWishDetails.
        var params = MD5Util.getPublicParams()
        params["name"] = gameName
        params["pageNum"] = "1"
        params["pageSize"] = "10"
        mPresenter.getMakeWishDetails(params)
    }

    /**
     * 游戏信息回调
     *
     * @param data
     */
    private fun setApplicationInfo(data: AppInfoBean) {
        // Example: scriptNum 12 with downloadSize 0 gives "脚本12   " with no size after the spaces.
        findViewById<TextView>(R.id.tv_game_name).text = gameName
        findViewById<TextView>(R.id.tv_game_info).text = "脚本" + data.scriptNum + "   " +
                if (data.downloadSize == 0) "" else AppUtils.formetFileSize(data.downloadSize)
        // Example: ["详情", "脚本"] becomes ["详情", "脚本(12)"]. removeLast needs at least one entry,
        // which initIndicator always adds before this callback can run.
        mTaps?.let {
            it.removeLast()
            it.add("脚本(" + data.scriptNum + ")")
            findViewById<MagicIndicator>(R.id.game_magic_indicator).run {
                // Rebuilds the title views so the new script count shows.
                this.navigator.notifyDataSetChanged()
            }
        }
        BmImageLoader.displayImage(
            context,
            data.icon,
            findViewById(R.id.iv_game_icon),
            R.drawable.default_icon
        )

        // The section is hidden only when both links are empty. Inside it, the wool column is
        // decided by woolStrategyTitle and the game column by strategyLink.
        if (TextUtils.isEmpty(data.woolStrategyLink) && TextUtils.isEmpty(data.strategyLink)) {
            findViewById<LinearLayout>(R.id.ll_raiders).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_raiders).visibility = View.VISIBLE
            // When both are present, each column gets its split background; when only one is
            // present, that column gets the "alone" background and the other is hidden.
            if (!TextUtils.isEmpty(data.woolStrategyTitle) && !TextUtils.isEmpty(data.strategyLink)
            ) {
                //两个都存在
                findViewById<LinearLayout>(R.id.ll_game_raiders).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_wool_raiders).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_game_raiders).setBackgroundResource(R.drawable.ic_script_column)
                findViewById<LinearLayout>(R.id.ll_wool_raiders).setBackgroundResource(R.drawable.ic_wool_column)
            } else if (!TextUtils.isEmpty(data.woolStrategyTitle)) {
                //只有羊毛攻略
                findViewById<LinearLayout>(R.id.ll_game_raiders).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_wool_raiders).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_wool_raiders).setBackgroundResource(R.drawable.ic_wool_column_alone);
            } else if (!TextUtils.isEmpty(data.strategyLink)) {
                findViewById<LinearLayout>(R.id.ll_game_raiders).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_wool_raiders).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_game_raiders).setBackgroundResource(R.drawable.ic_script_column_alone)
            }
            findViewById<TextView>(R.id.tv_game_introduction).text = data.strategyTitle
            findViewById<TextView>(R.id.tv_wool_introduction).text = data.woolStrategyTitle
        }
    }


    /**
     * Request code 6 with RESULT_OK and both extras present runs the picked app under this
     * activity's gameName. Request code 10 is first handed to ScreenShotUtil, then continues the
     * launch only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            val appName = data?.getStringExtra("name")
            val packageName = data?.getStringExtra("packageName")
            if (appName != null && packageName != null) {
                runGame(appName, gameName, packageName)
            }

        } else if (requestCode == 10) {
            ScreenShotUtil.activityResult(this, requestCode, resultCode, data)
            if (resultCode == Activity.RESULT_OK) {
                continueRun()
            }
        }

    }

    /**
     * && binds tighter than ||, so the test reads (first time, gameId > 0 and type 2) or type 1.
     * Example: with gameId 5, the first saveRunRecord(2) sends and later ones do not; every
     * saveRunRecord(1) sends, with scriptId from currentSelectedScript.
     */
    private fun saveRunRecord(type: Int) {
        if (!isInitRecord && gameId > 0 && type == 2 || type == 1) {
            isInitRecord = true
            var params = MD5Util.getPublicParams()
            if (type == 1) params["scriptId"] = currentSelectedScript.id
            params["gameId"] = gameId
            params["source"] = jumpPage
            params["type"] = type
            mPresenter.saveRunStart(params)

        }

    }

    private fun continueRun() {
        // One match launches directly with its package name. Several matches let the user pick
        // and use the picked package. No match sends the user to the app list.
        if (localGame.size == 1) {
            ALog.i("脚本运行  localGame.size  gameName =$gameName")
            // The single local app's name and package are used, while the game name stays the one
            // this screen shows.
            runGame(localGame[0].name.toString(), gameName, localGame[0].packageName)
        } else if (localGame.size > 1) {
            var selectLocalGameDialog = SelectLocalGameDialog()
            selectLocalGameDialog.setData(localGame)
            selectLocalGameDialog.setOnSelectGameListener {
                runGame(it.name.toString(), gameName, it.packageName)
            }
            selectLocalGameDialog.show(supportFragmentManager, "selectGame")

        } else {
            toast(
                "该脚本未匹配到本机已安装的游戏，请手动选择你想要开启的游戏"
            )
            ListAppsActivity.gotoListsAppMatchGame(
                activity,
                "appname"
            )

        }
    }

    fun getMInfo(): AppInfo? {
        return mInfo
    }

    fun setMInfo(mInfo: AppInfo?) {
        this.mInfo = mInfo
    }

    /**
     * On a rooted device, ShaheUtils handles the run, and its ok callback records app, package and
     * script title in Ones and marks a script as loaded. Otherwise it builds an AppInfo with the
     * installed APK path, keeps it in mInfo, and chooses between plugin install, plugin update and
     * a direct start.
     */
    fun runGame(appName: String, gameName: String, packageName: String) {
        if (RootUtil.checkDevRoot()) {

            ShaheUtils.runGameHandle(activity, appName, gameName, packageName, object : BaseCallBack1<Int>{
                override fun ok(t: Int?) {
                    Ones.appName = appName
                    Ones.packageName = packageName
                    Ones.scriptTitle = currentSelectedScript.scriptName
                    Ones.scriptLoad = true
                }
            })

            return
        }
        // If the package is not found, orignApkPath stays null and the AppInfo carries no APK
        // path.
        var packageInfo = AppUtil.queryAppInfoByName(context, packageName)
        var orignApkPath: String? = null
        if (packageInfo != null) {
            val applicationInfo = packageInfo?.applicationInfo
            if (applicationInfo != null) {
                // publicSourceDir is preferred; sourceDir is the fallback when it is null.
                if (applicationInfo.publicSourceDir != null) {
                    orignApkPath = applicationInfo.publicSourceDir
                } else {
                    orignApkPath = applicationInfo.sourceDir
                }
            }
        }
        var appInfo = AppInfo()
        appInfo.setApppackagename(packageName)
        appInfo.setAppname(appName)
        appInfo.setApksavedpath(orignApkPath)
        mInfo = appInfo
        if (!Mod64Utils.getInstance().checkAppInstalled(context)) {
            //需要安装虚拟插件
            downloadPlug(BmConstants.COMMON_ZERO, appInfo)
        } else if (Mod64Utils.getInstance().checkBMVirtualVersion(context)) {
            downloadPlug(BmConstants.COMMON_ONE, appInfo)
        } else {
            startPlug(appInfo)
        }
    }

    /**
     * The plugin starts without a dialog only when it is installed, has no forced update (no
     * version info or updateType other than 1), and the cached "isShowPlugUpdate" flag is "true".
     * Otherwise the download dialog is shown, but only while appDetailVM exists.
     */
    private fun downloadPlug(type: Int, info: AppInfo) {
        val modUpdateVersion: ModUpdateVersion? = Mod64Utils.getInstance().getMod64Info(context)
        var isShowUpdate = ACache.get(context).getAsString("isShowPlugUpdate")
        if (Mod64Utils.getInstance()
                .checkAppInstalled(context) && (modUpdateVersion == null || modUpdateVersion.updateType != 1)
            && TextUtils.equals("true", isShowUpdate)
        ) {
            //不需要更新直接打开
            startPlug(info)
        } else {
            //沙盒下载弹窗处理
            if (appDetailVM != null) {
                appDetailVM!!.showDownload32Dialog(
                    context as Activity,
                    supportFragmentManager,
                    modUpdateVersion?.packageUrl, type, modUpdateVersion?.updateContent?:null
                ) {
                    // After the dialog, the plugin starts only when type is not 0 and there is no
                    // forced update; the flag is then cached for 86400 seconds, so for one day
                    // later runs skip the dialog.
                    if (type != 0) {
                        if (modUpdateVersion == null || modUpdateVersion.updateType != 1) {
                            startPlug(info)
                            ACache.get(context).put("isShowPlugUpdate", "true", 86400)
                        }
                    }
                }
            }
        }
    }

    /**
     * When the plugin service is not connected, a one-pixel activity is started and the choice
     * waits for the bind callback; when it is connected, the same three-way choice runs at once.
     * Missing read/write permission opens the permission screen; an app already known to the
     * plugin goes to installToSandbox; any other app is added with a progress dialog.
     */
    private fun startPlug(info: AppInfo) {
        if (!Mod64Utils.getInstance().isConnect()) {
            Mod64Utils.getInstance().start64OnePixelActivity(context)
            Mod64Utils.getInstance().setBindSuccess { aBoolean ->
                if (!Mod64Utils.getInstance().hasWRPermissions()) {
                    isStartPlug = true
                    Mod64Utils.getInstance().start64OnePixelActivityPermission(context)
                } else if (Mod64Utils.getInstance().getAppInstallApk().contains(
                        info.apppackagename
                    )
                ) {
                    SandBox32And64Util.installToSandbox(context,info)
                } else {
                    showProgressNewDialog(context, "游戏添加中...")
                    Mod64Utils.getInstance().addModApp(info.apppackagename, info.apksavedpath, false)
                }
            }
        } else if (!Mod64Utils.getInstance()
                .hasWRPermissions()
        ) {
            isStartPlug = true
            Mod64Utils.getInstance().start64OnePixelActivityPermission(context)
        } else if (Mod64Utils.getInstance().getAppInstallApk().contains(info.apppackagename)) {
            SandBox32And64Util.installToSandbox(context,info)
        } else {
            showProgressNewDialog(context, "游戏添加中...")
            Mod64Utils.getInstance().addModApp(info.apppackagename, info.apksavedpath, false)
        }
        // Registered on every call; the add-success callback closes the progress dialog and
        // confirms with a toast.
        Mod64Utils.getInstance().setAddSuccess { packageAppData ->
            dismissProgressNewDialog()
            BMToast.show(context, "游戏添加成功~")
        }
    }

    /**
     * Status 1 with more than zero users opens the wish details page; every other case, including
     * a failed request, opens the wish creation page with its list hidden. content!! assumes
     * status 1 always comes with content.
     */
    override fun setMakeWishDetails(data: DataObject<MakeWishDetailsBean>) {
        if(data!=null&& data.status==1){
            if(data.content!!.userNum>0){
                ARouter.getInstance().build("/developer/MakeWishDetailsActivity")
                    .withString("gameName",gameName).navigation()
            }else{
                ARouter.getInstance().build("/developer/MakeWishActivity")
                    .withBoolean("listShow",false).withString("gameName",gameName).navigation()
            }

        }else{
            ARouter.getInstance().build("/developer/MakeWishActivity")
                .withBoolean("listShow",false).withString("gameName",gameName).navigation()
        }

    }

    /**
     * A non-empty link opens in a web view titled with the app info's wool title. An empty link
     * means a membership is required: woolVipType 1 maps to VIP with pay type 1, 4 to CIP with 0,
     * and anything else to SVIP with 2. The same number goes to getVipPrice and to the payType
     * extra; for example, type 4 shows getVipPrice(0) and opens recharge with payType 0.
     */
    override fun setWoolLink(data: DataObject<WoolLinkBean>?) {
        data?.let {
            if (data.status == 1) {
                if (!TextUtils.isEmpty(data.content!!.woolStrategyLink)) {
                    CommonWebViewActivity.startWebView(
                        this,
                        data.content!!.woolStrategyLink,
                        appinfoBean?.woolStrategyTitle
                    )
                } else {
                    val hintStr: String
                    val payType: String
                    var i = 1
                    when (data.content!!.woolVipType) {
                        1 -> {
                            hintStr = "该羊毛攻略是VIP月卡及以上会员专享，请开通VIP月卡会员使用。"
                            payType = "开通VIP月卡(" + AppUtils.getVipPrice(1) + "元)"
                        }
                        4 -> {
                            hintStr = "该羊毛攻略是CIP月卡及以上会员专享，请开通CIP月卡会员使用。"
                            payType = "开通CIP月卡(" + AppUtils.getVipPrice(0) + "元)"
                            i = 0
                        }
                        else -> {
                            hintStr = "该羊毛攻略是SVIP月卡及以上会员专享，请开通SVIP月卡会员使用。"
                            payType = "开通SVIP月卡(" + AppUtils.getVipPrice(2) + "元)"
                            i = 2
                        }
                    }
                    CommonHintDialog.newInstant(
                        hintStr, "温馨提示", payType, View.OnClickListener {
                            var intent = Intent(context,MeRechargeActivity::class.java)
                            intent.putExtra("payType",i)
                            startActivity(intent)
                        }).show(supportFragmentManager,"RechargeHint")
                }

            } else {
                // A failed status shows the server's message, or the generic network error when
                // there is none.
                if (!TextUtils.isEmpty(data.msg))
                    toast(data.msg)
                else
                    toast(getString(R.string.network_err))
            }
        }

    }


    override fun setVipConfig(bean: DataObject<SingleKeyBean>) {

    }

    override fun setScriptList(data: DataObject<AppInfoBean>) {

    }

    /**
     * Transparent status bar, matching the transparent action bar set up in initViews.
     */
    override fun setTopStatusColor(): Int {
        return R.color.transparent
    }
}
