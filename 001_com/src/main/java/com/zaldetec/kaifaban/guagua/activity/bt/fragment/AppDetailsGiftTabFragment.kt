/*
 * Shows an app's gift tab, which switches between an ordinary gift list and a recharge gift list
 * held as child fragments in one frame. onViewCreated reads the app and package from the
 * arguments, paints the ordinary tab as selected and asks the view model for gift counts. The
 * giftCount observer then reveals the tabs and creates or reuses the children. Clicks and the
 * observer both go through initFragment, which adds a child once by tag, hides both cached
 * children and shows the chosen one. Clicking a tab can only show a child after the observer has
 * filled its field.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.lanberix.assistant.databinding.FragmentAppDetailsGiftTabBinding
import com.torvenix.shahe.R
import com.zaldetec.kaifaban.guagua.activity.bt.entity.GiftBagCountEntity
import com.zaldetec.kaifaban.guagua.activity.bt.vm.appdetails.AppDetailsGiftTabVM
import com.drasalia.basecommonlib.base.DataBindingConfig
import com.drasalia.basecommonlib.base.fragment.BaseVmFragment
import com.drasalia.basecommonlib.bean.AppEntity
import com.drasalia.basecommonlib.bean.AppPackageEntity
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.utils.BmGlideUtils
import com.drasalia.basecommonlib.utils.CheckVersionUtil
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.clickNoRepeat

class AppDetailsGiftTabFragment : BaseVmFragment<FragmentAppDetailsGiftTabBinding>() {

    /**
     * Scoped to this fragment by viewModels(); the same instance is passed to the binding config
     * and receives the count request.
     */
    val viewModel: AppDetailsGiftTabVM by viewModels()

    /**
     * Null until onViewCreated reads the arguments; handed on to each child fragment when it is
     * created.
     */
    private var app: AppEntity? =null
    private var appPackage: AppPackageEntity? = null

    //普通礼包
    private var giftFragment:AppGiftFragment?=null
    //充值礼包
    private var rechargeGiftFragment:AppRechargeGiftFragment?=null


    /**
     * Several constants share values (3, 2 and 1 each appear twice), so a numeric comparison
     * cannot tell those names apart.
     */
    companion object{
        //一天一个状态的礼包类型
        const val ONE_DAY_PACK = 3
        //多天多个状态的礼包类型
        const val MULTI_DAY_PACK = 2
        //vip免费礼包类型
        const val VIP_FREE_GIFT = 8
        //商城礼包
        const val MALL_GIFT_BAG = 9
        //开服预约礼包
        const val APPOINTMENT_PACKAGE = 6
        //充值送礼包
        const val RECHARGE_PACKAGE = 2
        //普通礼包
        const val GENERAL_GIFT_PACKAGE = 1
        //无码赠送礼包
        const val NO_CODE_GIFT_PACKAGE = 3
        //普通礼包tag
        const val ORDINARY_GIFT_PACKAGE = 1


        /**
         * Either argument may be null; both are stored as Serializable under the keys "app" and
         * "appPackage", which onViewCreated reads back.
         */
        fun getInstance(app: AppEntity?, appPackage: AppPackageEntity?):AppDetailsGiftTabFragment{
            val detailsGiftTabFragment = AppDetailsGiftTabFragment()
            val bundle = Bundle()
            bundle.putSerializable("app",app)
            bundle.putSerializable("appPackage",appPackage)
            detailsGiftTabFragment.arguments = bundle
            return detailsGiftTabFragment
        }
    }

    override fun getLayoutId(): Int {
        return com.zalrezo.gundam.R.layout.fragment_app_details_gift_tab
    }

    override fun observe() {
        viewModel.giftCount.observe(this, Observer<GiftBagCountEntity?> {
            // The context!! calls further down depend on this early return while the fragment is
            // detached.
            if (context == null){
                return@Observer
            }

            if (it != null){
                baseBinding?.tvOrdinaryGiftCount?.text = "${it.generalCount}"
                baseBinding?.linearOrdinaryGift?.visibility = View.VISIBLE
                // Looking up the tag first reuses a child the FragmentManager already holds, for
                // example after recreation, instead of building a second one.
                giftFragment = childFragmentManager.findFragmentByTag("gift") as AppGiftFragment? ?: AppGiftFragment.getInstance(app,appPackage)
                //设置默认显示的礼包
                initFragment(giftFragment,"gift")
                // The recharge tab stays hidden unless its count is above BmConstants.COMMON_ZERO.
                // Example: generalCount 0 and rechargeCount 5 show both tabs and end on the
                // recharge list.
                if (it.rechargeCount > BmConstants.COMMON_ZERO){
                    baseBinding?.tvRechargeGiftCount?.text = "${it.rechargeCount}"
                    baseBinding?.linearRechargeGift?.visibility = View.VISIBLE
                    rechargeGiftFragment = childFragmentManager.findFragmentByTag("rechargeGift") as AppRechargeGiftFragment? ?: AppRechargeGiftFragment.getInstance(app,appPackage)
                    // With no ordinary gifts, the recharge child replaces the one just shown and
                    // its tab gets the selected colors; the ordinary tab keeps the colors set in
                    // onViewCreated.
                    if (it.generalCount == BmConstants.COMMON_ZERO){
                        initFragment(rechargeGiftFragment,"rechargeGift")
                        baseBinding?.tvRechargeGift?.setTextColor(ContextCompat.getColor(context!!, R.color.color_ffffff))
                        baseBinding?.tvRechargeGiftCount?.setTextColor(ContextCompat.getColor(context!!,R.color.color_CBE6FF))
                        baseBinding?.linearRechargeGift?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.color_F67B29))
                    }
                }
            }else{
                // A null result still shows the ordinary tab and list, but its count text is left
                // as the layout sets it.
                baseBinding?.linearOrdinaryGift?.visibility = View.VISIBLE
                giftFragment = childFragmentManager.findFragmentByTag("gift") as AppGiftFragment? ?: AppGiftFragment.getInstance(app,appPackage)
                initFragment(giftFragment,"gift")
            }
        })
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId(), viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before bagCount is requested, so that the observer builds
        // children with app and appPackage already set.
        arguments?.let {
            app = it.getSerializable("app") as AppEntity?
            appPackage = it.getSerializable("appPackage") as AppPackageEntity?
        }

        context?.let {
            baseBinding?.tvOrdinaryGift?.setTextColor(ContextCompat.getColor(it,R.color.color_ffffff))
            baseBinding?.linearOrdinaryGift?.setBackgroundColor(ContextCompat.getColor(it,R.color.color_F67B29))
            baseBinding?.tvOrdinaryGiftCount?.setTextColor(ContextCompat.getColor(it,R.color.color_CBE6FF))
            //查询礼包数量
            val publicParams = PublicParamsUtils.getPublicParams(it)
            // If app is null, null.toString() sends the literal "null" as appId.
            publicParams["appId"] = app?.id.toString()
            publicParams["versionCode"] = CheckVersionUtil.getVersionCode(it)
            viewModel.bagCount(publicParams)

            // Click listeners are attached only when a context exists at this point.
            onClick(it)
        }
    }

    private fun onClick(context: Context) {

        baseBinding?.linearOrdinaryGift?.clickNoRepeat(1000L) {
            // Pass the selected colors (white text, light count, orange background) to the first
            // button and the unselected greys to the second; the recharge handler swaps them.
            setTextColor(context,R.color.color_ffffff,R.color.color_CBE6FF,R.color.color_F67B29,
                R.color.color_505050,R.color.color_909090,R.color.color_ffffff)
            baseBinding?.viewLineOne?.visibility = View.GONE

            //跳转到普通默认显示的礼包fragment
            initFragment(giftFragment,"gift")
        }

        baseBinding?.linearRechargeGift?.clickNoRepeat(1000L) {
            setTextColor(context,R.color.color_505050,R.color.color_909090,R.color.color_ffffff,
                R.color.color_ffffff,R.color.color_CBE6FF,R.color.color_F67B29)
            baseBinding?.viewLineOne?.visibility = View.GONE

            // This does nothing until the observer has set rechargeGiftFragment, which happens
            // only when the recharge tab is made visible.
            initFragment(rechargeGiftFragment,"rechargeGift")
        }
    }


    /**
     * The six arguments are color resource ids, each resolved through ContextCompat against the
     * given context.
     */
    private fun setTextColor(context: Context,
                             giftTextColor: Int,//第一个文字
                             giftCountColor: Int,//第一个后面数量文字
                             giftBgColor: Int,//第一个按钮（线性布局）
                             rechargeTextColor: Int,//第二个文字
                             rechargeCountColor: Int,//第二个后面数量文字
                             rechargeBgColor: Int,//第二个按钮（线性布局）
    ) {

        baseBinding?.tvOrdinaryGift?.setTextColor(ContextCompat.getColor(context, giftTextColor))
        baseBinding?.tvOrdinaryGiftCount?.setTextColor(ContextCompat.getColor(context, giftCountColor))
        baseBinding?.linearOrdinaryGift?.setBackgroundColor(ContextCompat.getColor(context, giftBgColor))
        baseBinding?.tvRechargeGift?.setTextColor(ContextCompat.getColor(context, rechargeTextColor))
        baseBinding?.tvRechargeGiftCount?.setTextColor(ContextCompat.getColor(context, rechargeCountColor))
        baseBinding?.linearRechargeGift?.setBackgroundColor(ContextCompat.getColor(context, rechargeBgColor))

    }

    private fun initFragment(fragment: Fragment?,tag:String) {
        // Proceeds only while the fragment is attached and BmGlideUtils.checkContext(activity)
        // returns false; otherwise the request is dropped.
        if (isAdded && !BmGlideUtils.checkContext(activity)) {
            fragment?.let {
                val beginTransaction = childFragmentManager.beginTransaction()
                // Checking both isAdded and the tag keeps the same child from being added to
                // frame_layout twice.
                if (!it.isAdded && childFragmentManager.findFragmentByTag(tag) == null) {
                    beginTransaction.add(R.id.frame_layout, it, tag)
                }
                // Both cached children are hidden and the target is then shown in the same
                // transaction, so only the target ends up visible.
                hideFragment(beginTransaction)
                beginTransaction.show(it)
                // commitAllowingStateLoss does not throw if state was already saved; a change made
                // then may not survive restoration.
                beginTransaction.commitAllowingStateLoss()
            }
        }
    }

    private fun hideFragment(beginTransaction: FragmentTransaction) {
        // Only the two cached fields are hidden; any other child in frame_layout is left as it is.
        giftFragment?.let { beginTransaction.hide(it)}
        rechargeGiftFragment?.let { beginTransaction.hide(it)}
    }

}
