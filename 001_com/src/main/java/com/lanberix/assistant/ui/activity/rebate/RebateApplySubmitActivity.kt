/*
 * An Android screen for filling in and submitting a rebate application: the activity handles
 * clicks, pickers, tooltips and a guide overlay, while RebateApplySubmitViewModel holds the chosen
 * game, account, role and dates and makes the requests. initView reads the intent extras first:
 * the game list, the guide flag, an optional preselected position and an optional re-application
 * id. An id other than -1 starts a record lookup and disables the game, account and date pickers.
 * observe maps the view model's loading flag to a progress dialog, and a true submit result
 * returns RESULT_OK and closes the screen. In guide mode onClick blocks every view except the
 * question marks and the date cell, and the overlay is shown once, the first time window focus
 * changes.
 */
package com.lanberix.assistant.ui.activity.rebate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lanberix.assistant.R
import com.lanberix.assistant.bean.RebateApplyBean
import com.lanberix.assistant.bean.RebateApplyGameInfosBean
import com.lanberix.assistant.databinding.ActivityRebateApplySubmitBinding
import com.lanberix.assistant.vm.rebate.RebateApplySubmitViewModel
import com.drasalia.basecommonlib.base.BmBaseActivity
import com.drasalia.basecommonlib.base.DataBindingConfig
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.utils.ARouterUtils
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.BmLog
import com.drasalia.basecommonlib.utils.PageJumpUtil
import com.drasalia.basecommonlib.viewmodel.ClickHandler
import com.drasalia.basecommonlib.widget.noviceGuide.NoviceGuideHelperProvider
import com.drasalia.basecommonlib.widget.noviceGuide.support.OnStateChangedListener
import net.lucode.hackware.magicindicator.buildins.UIUtil

class RebateApplySubmitActivity : BmBaseActivity<ActivityRebateApplySubmitBinding>(), ClickHandler {

    /**
     * Game list from the "rebate_games" extra; it stays null when the extra is absent, and then
     * the game picker only shows the "no rebatable game" toast.
     */
    private var mGameLists: ArrayList<RebateApplyBean>? = null

    private var isGuild = false //是否是新手引导提交返利

    private var isGuildShowed = false//新手引导是否已经显示

    internal val viewModel: RebateApplySubmitViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_rebate_apply_submit
    }

    override fun initView() {
        mGameLists = intent?.getParcelableArrayListExtra("rebate_games")
        isGuild = intent?.getBooleanExtra("isGuild", false) ?: false

        initActionBar()
        //获取传递过来的游戏列表和需要呈现的游戏角标
        if (!isGuild) {
            // A game is preselected only outside guide mode, only with a non-empty list, and only
            // when "rebate_games_position" was passed; -1 means no preselection.
            if (mGameLists !== null && mGameLists?.isNotEmpty() == true) {
                val position = intent.getIntExtra("rebate_games_position", -1)
                if (position != -1) {
                    val choiceGame = mGameLists?.get(position)
                    if (choiceGame !== null) {
                        viewModel.selectChoiceGame(choiceGame)
                    }
                }
            }
        }

        //获取是否是返利重申请的ID
        viewModel.mRebateAppId = intent?.getIntExtra("rebate_application_id", -1) ?: -1
        // -1 marks a new application. Any other id means re-applying, so the existing record's
        // game info is requested, and the picker branches in onClick check this same value to stay
        // inactive.
        if (viewModel.mRebateAppId != -1) {
            viewModel.requestRebateRecordGameInfo()
        }
    }

    private fun initActionBar() {
        binding?.idBabActivityActionBar?.setMiddleTitle("返利申请信息", "#000000")
        binding?.idBabActivityActionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.idBabActivityActionBar?.setRightTitle(resources.getString(R.string.rebate_guide))
        binding?.idBabActivityActionBar?.setBackBtnResource(R.drawable.back_black)
        //标题栏返回
        binding?.idBabActivityActionBar?.getBackBtn()?.setOnClickListener { finish() }
        binding?.idBabActivityActionBar?.getRightTitle()?.setOnClickListener {
            PageJumpUtil.goWebView(this, BmConstants.GUIDE_REBATES_URL, 1, "返利指南")
        }
    }

    override fun observe() {
        viewModel.loadingLiveData.observe(this, Observer {
            if (it) {
                showProgressDialog("正在加载")
            } else {
                dismissProgressDialog()
            }
        })
        viewModel.submitLiveData.observe(this, Observer {
            // Comparing with true means a null or false value does nothing; only a successful
            // submit sets RESULT_OK for the caller and closes the screen.
            if (it == true) {
                BMToast.show(this, "提交成功")
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    override fun getClassName(): String {
        return getString(R.string.bm_rebate_apply_resubmit_page)
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        // Registers this activity as the click handler and the view model's observable as layout
        // variables, under binding ids 2 and 10.
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBindingParam(2, this)
        config.addBindingParam(10, viewModel.observable)
        return config
    }

    override fun onClick(v: View?) {

        /**
         * 新手引导视图有限点击支持
         */
        if (isGuild && v?.id != R.id.iv_rebate_time_question_mark && v?.id != R.id.iv_rebate_amount_question_mark   //问号按钮放行
                && v?.id != R.id.iv_role_name_question_mark
                && v?.id != R.id.iv_role_tool_reward_mark && v?.id != R.id.tv_rebate_time
        ) {
            // Guide mode lets through only the four question marks and the date cell. Even then,
            // the date cell opens the calendar only when mRebateAppId is -1.
            BMToast.show(this, "引导页面，无法进行操作");
            return;
        }

        when (v?.id) {
            //问号按钮
            R.id.iv_rebate_time_question_mark -> {
                showPopupWindow(v, "逾期无法申请返利的可联系客服")
            }
            R.id.iv_rebate_amount_question_mark -> {
                showPopupWindow(v, "可申请返利的充值金额=当日充值金\n" +
                        "额-当日上次申请返利的可申请金额；\n" +
                        "建议隔日申请，避免申请后再次充\n" +
                        "值，错过更高返利比例！")
            }
            R.id.iv_role_name_question_mark -> {
                showPopupWindow(v, "角色ID：角色的专属识别编号\n" +
                        "如何查看角色ID？\n" +
                        "1. 游戏内左上角头像，点开查看；\n" +
                        "2. 游戏内系统--设置处查看。")
            }
            R.id.iv_role_tool_reward_mark -> {
                showPopupWindow(v, "①有道具奖励时，必须要填写;\n" +
                        "②道具奖励需要选择时，请填写您选择的奖励内容;\n" +
                        "③不填、错填、瞎填，均会导致返利发放失败!")
            }
            R.id.tv_role_tool_reward_remark -> {// H5返利说明
                val bundle = Bundle()
                // The explanation page gets the current game's app id for a new application, or
                // "0" when no game is chosen yet; for a re-application it gets mRebateReApplyId.
                if (viewModel.mRebateAppId == -1) {
                    bundle.putString("appId", viewModel.mCurrentGame?.app?.id?.toString() ?: 0.toString())
                } else {
                    bundle.putString("appId", viewModel.mRebateReApplyId.toString())
                }
                ARouterUtils.byPathParams(bundle, "/webModule/BmWebViewActivity")
            }

            //游戏列表
            com.zalrezo.gundam.R.id.tv_game_name -> {
                // The click id for the game name comes from another package's R class, unlike the
                // other ids here.
                if (viewModel.mRebateAppId == -1) {
                    showGamesPickerView(mGameLists)
                }
            }
            //账号列表
            R.id.tv_sub_account_name -> {
                if (viewModel.mRebateAppId == -1) {
                    // Opens the account picker from the view model's cached info list; when that
                    // list is empty, the branch in showAccountsPickerView requests it instead.
                    showAccountsPickerView(viewModel.mInfoLists)
                }
            }
            //返利游戏时间称号cell
            R.id.tv_rebate_time -> {
                if (viewModel.mRebateAppId == -1) {
                    showCalendarView(v)
                }
            }
            //提交
            R.id.bt_submit -> {
                viewModel.submit()
            }
        }
    }

    private fun showPopupWindow(clickView: View?, tipsText: String) {
        val textView = TextView(this)
        textView.text = tipsText
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
        val padding = UIUtil.dip2px(this, 8.0)
        textView.setPadding(padding, padding, padding, padding)
        textView.background = ContextCompat.getDrawable(this, R.drawable.bm_shape_bg_stroke_gray)
        // A focusable, outside-touchable popup with a non-null background drawable, so a touch
        // outside closes it. It is anchored directly below the tapped view with no offset.
        PopupWindow(textView)
                .apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setBackgroundDrawable(ColorDrawable())
                    isOutsideTouchable = true
                    isTouchable = true
                    isFocusable = true
                    showAsDropDown(clickView, 0, 0)
                }
    }

    private fun showAccountsPickerView(datas: List<RebateApplyGameInfosBean.RebateInfosBean>?) {
        // With accounts loaded, the picker opens. Picking row options1 fills the sub-account and
        // available days from that entry, with role and date set to index 0 of it.
        if (datas !== null && datas?.isNotEmpty() == true) {
            createPickView<RebateApplyGameInfosBean.RebateInfosBean>(OnOptionsSelectListener { options1, option2, options3, v ->
                BmLog.e("ljx", "viewModel.mInfoLists" + viewModel.mInfoLists?.size)
                if (viewModel.mInfoLists?.get(options1) !== null) {
                    val infoLists = viewModel.mInfoLists
                    viewModel.setSubAccountDatas(infoLists, options1)
                    viewModel.setAvailableDaysDatas(infoLists, options1)
                    viewModel.setRoleInfoDatas(infoLists, options1, 0)
                    viewModel.setDateTimeDatas(infoLists, options1, 0)
                }
            }).apply {
                setPicker(datas)
                show()
            }

        } else {
            // With no accounts cached, a chosen game triggers a request for its account list, and
            // a missing game produces the "please choose a game" toast.
            if (viewModel.mCurrentGame?.app !== null) {
                viewModel.requestRebateApplyGameInfo(viewModel.mCurrentGame?.app?.id ?: 0)
            } else {
                BMToast.showSingleToast(this, "请选择游戏")
            }
        }
    }

    private fun showCalendarView(v: View?) {
        // The checks run in order: game first, then account. The calendar is opened only when both
        // are set.
        if (viewModel.mCurrentGame?.app == null) {
            BMToast.showSingleToast(this, "请选择游戏")
        } else if (viewModel.mCurrentAccount == null) {
            BMToast.showSingleToast(this, "请选择账号")
        } else {
            SimpleCalendarDialogFragment().apply {
                // The calendar marks mAvailableDays and uses mEarliestDayRange as its earliest
                // selectable day.
                markDays = viewModel.mAvailableDays
                earliestDay = viewModel.mEarliestDayRange
            }.show(supportFragmentManager, "dialog-calendar")
        }
    }

    private fun showGamesPickerView(datas: List<RebateApplyBean>?) {
        if (datas !== null && datas?.isNotEmpty() == true) {
            createPickView<RebateApplyBean>(OnOptionsSelectListener { options1, option2, options3, v ->
                mGameLists?.let { viewModel.selectChoiceGame(it[options1]) }
            }).apply {
                setPicker(datas)
                show()
            }
        } else {
            BMToast.showSingleToast(this, "没有可返利的游戏")
        }
    }

    private fun <T> createPickView(listener: OnOptionsSelectListener): OptionsPickerView<T> {
        // The picker shows seven rows at a time; T only types the returned view, and its items are
        // supplied afterwards with setPicker.
        return OptionsPickerBuilder(this, listener)
                .setItemVisibleCount(7)
                .build()
    }

    override fun loadData() {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        /**
         * 增加新手引导
         */
        if (isGuild && !isGuildShowed) {
            viewModel.showGuide()
            openNoviceGuide()
            isGuildShowed = true
        }
    }

    /**
     * 在识别区域绘制全屏透明区域遮罩
     */
    private fun openNoviceGuide() {
        // Highlights the rebate time and amount titles, each with its own guide drawable; the
        // final 3 is passed through unchanged.
        val provideSlidingGuideRebate = NoviceGuideHelperProvider.provideSlidingGuideRebate(this,
                binding?.tvRebateTimeTitle,
                binding?.tvRebateAmountTitle,
                R.drawable.rebate_time_guild,
                R.drawable.rebate_sum_guild,
                3)
        provideSlidingGuideRebate.setOnStateChangedListener(object : OnStateChangedListener {
            override fun onShow() {
            }

            override fun onDismiss() {
            }

            override fun onHeightlightViewClick(view: View?) {
                // Tapping a highlighted view closes the guide; the show and dismiss callbacks do
                // nothing.
                provideSlidingGuideRebate.dismiss()
            }
        })
        provideSlidingGuideRebate.show()
    }
}
