/*
 * Shows one app entry as a list item: an icon with corner marks, a name, a heat value, a star
 * score, either a description block or a keyword block, and a download or player count. XML
 * attributes read in the constructors set the placeholder widths and whether the start margin view
 * shows. initView then inflates the layout, caches its child views and applies those settings.
 * Callers set isPriorityDisplay and then call a bind method, and bindToViewItem routes the entity
 * to setPriority or setKeyWord for the middle area and to setPlaySum or setDownTimes for the
 * count.
 */
package com.zaldetec.kaifaban.guagua.view.modappinfo

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.lanberix.assistant.R
import com.zaldetec.kaifaban.guagua.view.ratingbar.RatingBar2
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.AppKeywordsEntity
import com.drasalia.basecommonlib.utils.BmImageLoader
import com.drasalia.basecommonlib.utils.ViewUtil
import com.drasalia.basecommonlib.utils.setIconAndColorByHeatValue
import com.drasalia.basecommonlib.view.BmRoundCardImageView
import com.drasalia.basecommonlib.view.FlowLayout

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DecimalFormat

class BmAppInfoItemView : FrameLayout {

    /**
     * Without attributes getAttr is skipped, so both margins stay 0 and appIconMargin stays false:
     * both right placeholders are hidden and the start margin view is shown.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * getAttr must run before initView, because initView reads the margins and the flag that
     * getAttr fills.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getAttr(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        getAttr(context, attrs)
        initView()
    }

    private var ivAppIcon: BmRoundCardImageView? = null//应用图标（含角标）

    private var viewSeat: View? = null // 应用logo 占位布局

    private var tvAppName: TextView? = null// 应用名称，

    private var tvDegreeHeat: TextView? = null//热度

    private var llAppFlagContainer: LinearLayout? = null //应用角标视图容器

    private var tvTagsShow: TextView? = null //标签和大小的文字说明

    private var viewNameRightPlaceholder: View? = null //名字右边占位视图

    private var viewContentRightPlaceholder: View? = null //内容区域右边占位视图

    private var llAppinfoLayout: LinearLayout? = null// 评论独家展示view

    private var llAppIntroduce: LinearLayout? = null

    private var tvAppContent: TextView? = null //软件的介绍

    private var rbRatingBarStar: RatingBar2? = null//星星

    private var tvGameScore: TextView? = null //分数

    private var tvFewComments: TextView? = null//评价少

    private var tvAppDownloadNum: TextView? = null //下载多少次

    private var tvAppSize: TextView? = null //应用的大小

    private var tvGameType: TextView? = null//游戏的类型

    private var civUserIcon: CircleImageView? = null//头像

    private var llAppKeywords: LinearLayout? = null //关键词 父布局 判断是否需要展示

    private var flowKeyword: FlowLayout? = null//关键词 父布局 判断是否需要展示
    private var constraintLayout:View?=null

    private var viewMarginStart: View? = null //起始边距占位视图

    /**
     * 是否显示评论独家优先
     */
    var isPriorityDisplay: Boolean = false //这儿决定显示什么样的布局

    /**
     * 是否显示评论少
     */
    var showComment: Boolean = false
    /**
     * Chooses setPlaySum over setDownTimes; like showComment it is only written by
     * bindToViewShowComment, so later bindToView calls keep the last value.
     */
    private var isH5: Boolean = false

    private var contentMargin: Float = 0f
    private var nameMargin: Float = 0f
    private var appIconW: Float = 0f
    private var appIconH: Float = 0f
    /**
     * When true, keywords go into flowKeyword and viewMarginStart is hidden; when false, keywords
     * fill the fixed children of llAppKeywords and the start margin view shows.
     */
    private var appIconMargin: Boolean = false

    /**
     * Compared with the first tag's id in setPriority to choose the highlighted tag text color and
     * background.
     */
    private val cloudId = 144

    /**
     * Reads the styleable by fixed index into the margin, icon size and flag fields; getDimension
     * yields pixels, and an absent attribute gives 0 or false. The TypedArray is recycled once all
     * values are read.
     */
    private fun getAttr(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BmAppInfoItemView)
        this.nameMargin = ta.getDimension(4, 0f)
        this.contentMargin = ta.getDimension(3, 0f)
        this.appIconW = ta.getDimension(2, 0f)
        this.appIconH = ta.getDimension(0, 0f)
        this.appIconMargin = ta.getBoolean(1, false)
        ta.recycle()
    }

    private fun initView() {
        // Inflating with this as root attaches common_item_app_info inside the FrameLayout, so
        // each lookup below searches that inflated tree; the id for tvAppSize comes from a
        // different R class than the rest.
        val view = View.inflate(context, com.zalrezo.gundam.R.layout.common_item_app_info, this)
        ivAppIcon = view.findViewById(com.zalrezo.gundam.R.id.iv_app_icon)
        viewSeat = view.findViewById(com.zalrezo.gundam.R.id.view_seat)
        tvAppName = view.findViewById(com.zalrezo.gundam.R.id.tv_app_name)
        viewNameRightPlaceholder = view.findViewById(com.zalrezo.gundam.R.id.view_name_right_placeholder)
        tvDegreeHeat = view.findViewById(com.zalrezo.gundam.R.id.tv_degree_heat)
        tvTagsShow = view.findViewById(com.zalrezo.gundam.R.id.tv_tags_show)
        llAppinfoLayout = view.findViewById(com.zalrezo.gundam.R.id.ll_appinfo_layout)
        rbRatingBarStar = view.findViewById(com.zalrezo.gundam.R.id.rb_ratingbar_star)
        tvGameScore = view.findViewById(com.zalrezo.gundam.R.id.tv_game_score)
        tvFewComments = view.findViewById(com.zalrezo.gundam.R.id.tv_few_comments)
        tvAppDownloadNum = view.findViewById(com.zalrezo.gundam.R.id.tv_app_download_num)
        tvAppSize = view.findViewById(com.torvenix.shahe.R.id.tv_app_size)
        llAppFlagContainer = view.findViewById(com.zalrezo.gundam.R.id.ll_app_flag_container)
        llAppIntroduce = view.findViewById(com.zalrezo.gundam.R.id.ll_app_introduce)
        tvGameType = view.findViewById(com.zalrezo.gundam.R.id.tv_game_type)
        civUserIcon = view.findViewById(com.zalrezo.gundam.R.id.civ_user_icon)
        tvAppContent = view.findViewById(com.zalrezo.gundam.R.id.tv_app_content)
        llAppKeywords = view.findViewById(com.zalrezo.gundam.R.id.ll_app_keywords)
        flowKeyword = view.findViewById(com.zalrezo.gundam.R.id.flow_keyword)
        viewContentRightPlaceholder = view.findViewById(com.zalrezo.gundam.R.id.view_content_right_placeholder)
        constraintLayout=view.findViewById<View>(com.zalrezo.gundam.R.id.constraint_layout)
        viewMarginStart=view.findViewById<View>(com.zalrezo.gundam.R.id.view_margin_start)

        // A zero nameMargin hides the placeholder; otherwise its width is set to the margin cut to
        // whole pixels, e.g. 12.7 becomes 12. The content placeholder below follows the same rule.
        if(this.nameMargin ==0f){
            viewNameRightPlaceholder?.visibility= View.GONE
        }else{
            viewNameRightPlaceholder?.visibility= View.VISIBLE
            val layoutParams = viewNameRightPlaceholder?.getLayoutParams()
            layoutParams?.width=this.nameMargin.toInt()
            this.viewNameRightPlaceholder?.setLayoutParams(layoutParams)
        }

        if(this.contentMargin==0f){
            this.viewContentRightPlaceholder?.visibility= View.GONE
        }else{
            this.viewContentRightPlaceholder?.visibility= View.VISIBLE
            val layoutParams = viewContentRightPlaceholder?.layoutParams
            layoutParams?.width=contentMargin.toInt()
            this.viewContentRightPlaceholder?.setLayoutParams(layoutParams)
        }

        // The flag works inverted: a true attribute hides the start margin view.
        if(appIconMargin){
            viewMarginStart?.visibility=View.GONE
        }else{
            viewMarginStart?.visibility=View.VISIBLE
        }
    }

    /**
     * Sets both flags before binding, so the count line shows players and a missing score may show
     * the few-comments label, for this and every later bind of the view.
     */
    fun bindToViewShowComment(appInfoObj: AppInfoEntity?, isH5: Boolean) {
        this.isH5 = isH5
        this.showComment = true
        bindToViewItem(appInfoObj)
    }

    /**
     * Binds with whatever isH5 and showComment values earlier calls left.
     */
    fun bindToView(appInfoObj: AppInfoEntity?, pos: Int) {
        bindToViewItem(appInfoObj)
    }

    /**
     * Null input returns without touching any view, so a recycled view keeps the previous entry's
     * content.
     */
    fun bindToViewItem(appInfoObj: AppInfoEntity?) {
        if (appInfoObj == null) {
            return
        }
        //应用角标
        ivAppIcon?.setTagImage(appInfoObj.appCornerMarks)
        //游戏名字
        tvAppName?.setText(appInfoObj.app?.name)
        //游戏的图标
        ivAppIcon?.setIconImage(appInfoObj.app?.icon)
        //设置温度
        appInfoObj.appCount?.also {
            // Only a positive heat is shown, e.g. 36 becomes "36℃", with its icon and color
            // applied by setIconAndColorByHeatValue; zero, a negative value or a missing appCount
            // hides it.
            val heatNumber = it.heatNumber
            if (heatNumber > 0) {
                tvDegreeHeat?.setText("$heatNumber℃")
                tvDegreeHeat?.setVisibility(View.VISIBLE)
                // 根据温度设定Icon，颜色
                tvDegreeHeat?.setIconAndColorByHeatValue(heatNumber)
            } else {
                tvDegreeHeat?.setVisibility(View.GONE)
            }
        } ?: kotlin.run {
            tvDegreeHeat?.setVisibility(View.GONE)
        }
        // A positive score shows the number and passes half of it to the stars, e.g. 8 gives
        // setStar(4); otherwise the score and stars are hidden and the stars reset to 0.
        if (appInfoObj.totalScore > 0) {
            //分数
            rbRatingBarStar?.setVisibility(View.VISIBLE)
            tvGameScore?.setText(appInfoObj.totalScore.toString())
            tvGameScore?.setVisibility(View.VISIBLE)
            tvFewComments?.setVisibility(View.GONE)
            rbRatingBarStar?.setStar((appInfoObj.totalScore / 2).toFloat())
        } else {
            tvGameScore?.setVisibility(View.GONE)
            // When showComment is false the few-comments label keeps whatever visibility it had
            // before.
            if (showComment) {
                tvFewComments?.setVisibility(View.VISIBLE)
            }
            rbRatingBarStar?.setVisibility(View.GONE)
            rbRatingBarStar?.setStar(0f)
        }

        // The priority layout wins when requested; otherwise any non-null keyword list, even an
        // empty one, selects the keyword layout.
        if (isPriorityDisplay) {
            setPriority(appInfoObj)
        } else {
            val appKeywords = appInfoObj.appKeywords
            if (appKeywords != null) {
                setKeyWord(appKeywords, appInfoObj)
            } else {
                setPriority(appInfoObj)
            }
        }
        // Both helpers write to tvAppDownloadNum, so only one kind of count is shown.
        if (isH5) {
            setPlaySum(appInfoObj)
        } else {
            setDownTimes(appInfoObj)
        }
    }

    /**
     * Shows the description area and hides every keyword view and the tag line, so switching
     * layouts on a reused view leaves no keyword content visible.
     */
    private fun setPriority(appInfoObj: AppInfoEntity) {
        llAppinfoLayout?.setVisibility(View.VISIBLE)
        llAppIntroduce?.setVisibility(View.VISIBLE)
        llAppKeywords?.setVisibility(View.GONE)
        flowKeyword?.setVisibility(View.GONE)
        tvTagsShow?.setVisibility(View.GONE)
        // A size of "0B" hides the view and leaves its text unchanged.
        if (appInfoObj.androidPackage != null && !TextUtils.equals("0B", appInfoObj.androidPackage?.sizeStr)) {
            tvAppSize?.setVisibility(View.VISIBLE)
            tvAppSize?.setText(appInfoObj.androidPackage?.sizeStr)
        } else {
            tvAppSize?.setVisibility(View.GONE)
        }
        // Only the first tag is shown; its text color and background depend on whether its id
        // equals cloudId, with a null id compared as -1.
        if (appInfoObj.tags != null) {
            tvGameType?.setVisibility(View.VISIBLE)
            tvGameType?.setText(appInfoObj.tags?.get(0)?.name)

            if (appInfoObj.tags?.get(0)?.id ?: -1 == cloudId ) {
                tvGameType?.setTextColor(context.resources.getColor(com.torvenix.shahe.R.color.main_color))
                tvGameType?.setBackgroundResource(com.torvenix.shahe.R.drawable.bm_shape_bg_color_e5f3ff_r50)
            } else {
                tvGameType?.setTextColor(context.resources.getColor(com.zalrezo.gundam.R.color.color_999999))
                tvGameType?.setBackgroundResource(com.torvenix.shahe.R.drawable.apptypebg)
            }

        } else {
            tvGameType?.setVisibility(View.GONE)
        }
        // With a user, the avatar loads and the text is the features string as is, or empty when
        // features or appDetail is null; without one, the avatar hides and the app summary is
        // parsed as HTML, empty when app is null.
        if (appInfoObj.userDetail != null) {
            civUserIcon?.setVisibility(View.VISIBLE)
            BmImageLoader.displayImage(context, appInfoObj.userDetail?.avatar, civUserIcon)
            appInfoObj.appDetail?.features?.also {
                tvAppContent?.setText(appInfoObj.appDetail?.features)
            } ?: kotlin.run {
                val text = Html.fromHtml(appInfoObj.appDetail?.features?:"")
                tvAppContent?.setText(text)
            }
            if (appInfoObj.appDetail == null) {
                tvAppContent?.setText("")
            }
        } else {
            civUserIcon?.setVisibility(View.GONE)
            tvAppContent?.setText(Html.fromHtml(appInfoObj.app?.summary ?: ""))
            if (appInfoObj.app == null) {
                tvAppContent?.setText("")
            }
        }
    }

    /**
     * Hides the description area, picks the keyword container by appIconMargin, then builds the
     * tag line that setPriority hides.
     */
    private fun setKeyWord(appKeywords: List<AppKeywordsEntity>, appInfoObj: AppInfoEntity) {
        llAppinfoLayout?.setVisibility(View.GONE)
        llAppIntroduce?.setVisibility(View.GONE)
        //展示关键词
        if (appIconMargin) {
            flowKeyword?.setVisibility(View.VISIBLE)
            this.flowKeyword?.also { addKeyWord(appKeywords, it) }
        } else {
            llAppKeywords?.setVisibility(View.VISIBLE)
            this.llAppKeywords?.also { setContent(appKeywords, it) }
        }

        // Joins at most the first two tag names with " · " and appends the size after two spaces,
        // e.g. tags A, B, C and size 12MB give "A · B  12MB"; unlike setPriority, a "0B" size is
        // still appended here.
        val stringTags = StringBuffer()
        for (i in 0 until (appInfoObj.tags?.size ?: 0)) {
            if (i == 2) {
                break
            }
            when {
                i == 0 -> {
                    stringTags.append(appInfoObj.tags?.get(i)?.name)
                }
                i == 1 -> {
                    stringTags.append(" · ${appInfoObj.tags?.get(i)?.name}")
                }
                else -> {
                }
            }
        }
        if (appInfoObj.androidPackage?.sizeStr != null) {
            stringTags.append("  ${appInfoObj.androidPackage?.sizeStr}")
        }
        tvTagsShow?.setVisibility(View.VISIBLE)
        tvTagsShow?.setText(stringTags.toString())
    }

    /**
     * Counts of 10000 or more are shown in units of 10000 with one decimal, e.g. 12345 gives
     * 1.2345, formatted as "1.2万下载"; smaller counts show whole, e.g. "9999次下载". A zero, negative
     * or missing count hides the view.
     */
    private fun setDownTimes(appInfoObj: AppInfoEntity) {
        if (appInfoObj.appCount != null) {
            val downloadNum: Long = appInfoObj.appCount?.downloadNum ?: 0L
            //设置游戏的下载次数
            tvAppDownloadNum?.setVisibility(View.VISIBLE)
            if (downloadNum >= 10000) {
                val decimalFormat = DecimalFormat("0.0")
                tvAppDownloadNum?.setText(decimalFormat.format((downloadNum * 1.0 / 10000)) + "万下载")
            } else {
                tvAppDownloadNum?.setText("${downloadNum}次下载")
            }
            if (appInfoObj.appCount == null || downloadNum <= 0) {
                tvAppDownloadNum?.setVisibility(View.GONE)
            }
        } else {
            tvAppDownloadNum?.setVisibility(View.GONE)
        }
    }

    /**
     * Uses the same scaling as setDownTimes for h5PlayNum, e.g. 25000 gives "2.5万人在玩" and 800
     * gives "800人在玩"; a count of 0 or below, or a missing appCount, hides the view.
     */
    private fun setPlaySum(appInfoObj: AppInfoEntity) {
        if (appInfoObj.appCount != null) {
            val h5PlayNum: Int = appInfoObj.appCount?.h5PlayNum ?: 0
            tvAppDownloadNum?.setVisibility(View.VISIBLE)
            if (h5PlayNum >= 10000) {
                val decimalFormat = DecimalFormat("0.0")
                tvAppDownloadNum?.setText(decimalFormat.format((h5PlayNum * 1.0 / 10000)) + "万人在玩")
            } else {
                tvAppDownloadNum?.setText("${h5PlayNum}人在玩")
            }
            if (appInfoObj.appCount == null || h5PlayNum <= 0) {
                tvAppDownloadNum?.setVisibility(View.GONE)
            }
        } else {
            tvAppDownloadNum?.setVisibility(View.GONE)
        }
    }

    /**
     * An empty list hides the container; otherwise its existing child views are filled from the
     * list.
     */
    private fun setContent(appKeywords: List<AppKeywordsEntity>, llAppKeyWords: LinearLayout) {
        //关键词
        val isOpen = !appKeywords.isEmpty()
        if (isOpen) {
            llAppKeyWords.setVisibility(View.VISIBLE)
            setAppKeyWords(appKeywords, llAppKeyWords)
        } else {
            llAppKeyWords.setVisibility(View.GONE)
        }
    }

    /**
     * 添加关键词
     */
    private fun setAppKeyWords(appKeywords: List<AppKeywordsEntity>?, llAppKeyWords: LinearLayout) {
        // Reuses the child views already in the layout rather than adding new ones; every child
        // must be a TextView or the cast throws.
        if (appKeywords == null) return

        val childCount = llAppKeyWords.childCount
        for (i in 0 until childCount) {
            val view: TextView = llAppKeyWords.getChildAt(i) as TextView
            // Child i shows keyword i when that keyword exists and is non-empty; with 3 children
            // and 2 keywords the third is hidden, and keywords beyond the child count are not
            // shown.
            if (i < appKeywords.size) {
                view.visibility = View.VISIBLE
                val word: String? = appKeywords.get(i).word
                if (!TextUtils.isEmpty(word)) {
                    view.setText(word)
                } else {
                    view.visibility = View.GONE
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private fun addKeyWord(appKeywords: List<AppKeywordsEntity>?, flowKeyWord: FlowLayout) {
        // Null or empty input clears the earlier keyword views and returns, leaving the visibility
        // as it was.
        if (appKeywords == null || appKeywords.isEmpty()) {
            flowKeyWord.removeAllViews()
            return
        }
        val keywordSize = appKeywords.size
        // Views from the previous bind are removed before one view per keyword is built by
        // ViewUtil.generateKeyWord and added in list order.
        flowKeyWord.removeAllViews()
        for (i in 0 until keywordSize) {
            val entity = appKeywords.get(i)
            val v = ViewUtil.generateKeyWord(context, entity)
            flowKeyWord.addView(v)
        }
        flowKeyWord.visibility = View.VISIBLE
    }
}
