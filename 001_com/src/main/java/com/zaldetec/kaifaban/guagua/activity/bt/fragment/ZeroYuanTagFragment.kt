/*
 * Shows a paged list of apps with vouchers, filled first from CacheManager.GET_COUPONS_HAVE_DATA,
 * and lets the user claim a voucher in place. Tapping a voucher makes the adapter listener record
 * the row index, voucher index and entity in fields, then ask ZeroYuanTagVM to receive that
 * voucher. The receiveLD observer reads those same fields. On "success" it marks the voucher as
 * received in the model and updates that coupon's view directly, with no full rebind; any other
 * result is shown as a toast. Refreshed lists are persisted under "collectCoupons" and written
 * back to the shared cache field.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrezo.gundam.R
import com.torvenix.bamenshenqi.appcenter.vm.oneyuan.ZeroYuanTagVM
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.ZeroYuanTagAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.appcache.CacheManager
import com.zaldetec.kaifaban.guagua.activity.bt.appcache.CacheManagerVM
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.AppVoucherEntity
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.TDBuilder
import java.math.BigDecimal

class ZeroYuanTagFragment : BasePageLoadFragment() {


    override val viewModel: ZeroYuanTagVM by viewModels()


    var tagAdapter: ZeroYuanTagAdapter? = null


    override fun lazyInit() {
        // Created before the base lazyInit because getSelfAdapter attaches its listener to this
        // field and returns it.
        tagAdapter = ZeroYuanTagAdapter(CacheManager.GET_COUPONS_HAVE_DATA)
        if (CacheManager.GET_COUPONS_HAVE_DATA != null) {
            setShowLoadingView(false)
            Log.i("Better.Tan", "有缓存数据")
        }
        mDataId = arguments?.getInt(OneYuanTagFragment.DATA_ID)
        viewModel.setDataId(mDataId ?: 0)
        // The observer is tied to this fragment's lifecycle. It acts on whatever row and voucher
        // the last tap stored, so each result is applied to the most recently tapped voucher.
        viewModel.receiveLD.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {

                if (TextUtils.equals(t, "success")) {
                    // 1. 更新数据模型
                    val entity = tagAdapter
                        ?.getItem(mAdapterPosition)
                    // The bounds check against the voucher list means an out-of-range index leaves
                    // the model unchanged.
                    if (entity?.vouchers != null && mVoucherPosition < (entity.vouchers?.size
                            ?: 0)) {
                        entity.vouchers?.get(mVoucherPosition)?.apply {
                            receiveStatus = 1 // 更新为已领取状态
                        }
                    }

                    // 2. 更新UI
                    val container = tagAdapter?.getViewByPosition(
                        mAdapterPosition,
                        R.id.ll_coupon_container
                    ) as? LinearLayout

                    // getViewByPosition gives null when the row has no bound view, and then only
                    // the model is changed. The code treats the container's child at the voucher
                    // index as that voucher's view. The gray background and the received label are
                    // applied only while a context exists.
                    if (container != null && mVoucherPosition < container.childCount) {
                        val couponView = container.getChildAt(mVoucherPosition)

                        // 更新背景
                        context?.let { ctx ->
                            couponView.background =
                                ContextCompat.getDrawable(ctx, R.drawable.bg_zero_yuan_coupon_gray)

                            // 更新按钮状态
                            couponView.findViewById<TextView>(R.id.btn_coupon_receive)?.apply {
                                text = getString(R.string.one_received)
                                setTextColor(ContextCompat.getColor(ctx, com.torvenix.shahe.R.color.color_909090))
                            }
                        }

                        // This is remainNum minus one over totalNum, rounded down to two places,
                        // held at least 0.01, then scaled to whole percent. For example, 10 of 50
                        // gives 9/50 = 0.18, which is 18%. 2 of 1000 gives 0.001, which rounds to
                        // 0.00 and is raised to 0.01, so 1%. A remainNum of 1 or less leaves 0%.
                        var remainingPercent = 0
                        if ((mVoucherEntity?.remainNum ?: 0) > 1 && mVoucherEntity?.totalNum != 0) {
                            remainingPercent =
                                BigDecimal.valueOf(
                                    BigDecimal.valueOf(mVoucherEntity?.remainNum?.toLong() ?: 0L)
                                        .subtract(BigDecimal.valueOf(1))
                                        .divide(BigDecimal.valueOf(mVoucherEntity?.totalNum?.toLong() ?: 0L), 2, BigDecimal.ROUND_DOWN)
                                        .toDouble().coerceAtLeast(0.01)
                                ).multiply(BigDecimal.valueOf(100)).toInt()
                        }

                        // 更新进度条
                        couponView.findViewById<TextView>(R.id.tv_coupon_percent)?.text =
                            "$remainingPercent%"
                        couponView.findViewById<ProgressBar>(R.id.progress_bar)?.progress =
                            remainingPercent
                    }
                } else {
                    // Any other value, including null, is shown as the toast text exactly as
                    // received.
                    BMToast.show(context, t)
                }
            }
        })
        // The base setup runs only after the adapter, data id and observer are all in place.
        super.lazyInit()
    }

    private val cacheVM: CacheManagerVM by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.fragment_zero_yuan_list
    }

    override fun loadSuccess(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        super.loadSuccess(isRefresh, data)
        if (isRefresh && context != null) {
            // Only a refresh is cached. A non-MutableList casts to null and clears
            // GET_COUPONS_HAVE_DATA.
            cacheVM.saveCacheData(requireContext(), "collectCoupons", data as? MutableList<AppInfoEntity>)
            CacheManager.GET_COUPONS_HAVE_DATA = data as? MutableList<AppInfoEntity>
            Log.i("Better.Tan", "新数据")
        }
    }

    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // The listener is set again on every call. The returned adapter is null until lazyInit has
        // run.
        tagAdapter?.setOnVoucherReceiveListener(object :
            ZeroYuanTagAdapter.OnVoucherReceiveListener {
            override fun onVoucherReceive(
                adapterPosition: Int,
                voucherPosition: Int,
                voucherEntity: AppVoucherEntity?
            ) {
                // The shared public parameters get the row index, voucher index and voucher id
                // added, with 0 as the id when the entity is null, and are then sent with
                // receiveVouchers.
                val params = PublicParamsUtils.getPublicParams(context)
                // These are stored before receiveVouchers runs, because the receiveLD observer
                // uses them to find which voucher and view to update.
                mAdapterPosition = adapterPosition
                mVoucherPosition = voucherPosition
                mVoucherEntity = voucherEntity
                params["adapterPosition"] = adapterPosition
                params["voucherPosition"] = voucherPosition
                params["id"] = voucherEntity?.id ?: 0
                viewModel.receiveVouchers(voucherEntity, params)
                val item = tagAdapter?.getItem(adapterPosition)
                // Sends an event named by the received_have_fun string with the row's app name, or
                // an empty string when it has none.
                context?.let { TDBuilder.onEvent(it, getString(R.string.received_have_fun), item?.app?.name ?: "") }
            }
        })
        return tagAdapter as BaseQuickAdapter<AppInfoEntity, BaseViewHolder>?
    }

    override fun getRecyclerViewId(): Int {
        return R.id.recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refresh_layout
    }

    private var mDataId: Int? = 0

    /**
     * These three fields are written by the voucher listener and read by the receiveLD observer.
     * They stay 0 and null until the first tap.
     */
    private var mAdapterPosition: Int = 0
    private var mVoucherPosition: Int = 0
    private var mVoucherEntity: AppVoucherEntity? = null

    companion object {
        /**
         * Puts dataId under OneYuanTagFragment.DATA_ID, the key lazyInit reads.
         */
        fun newInstance(dataId: Int): ZeroYuanTagFragment {
            val autoTagFragment = ZeroYuanTagFragment()
            val bundle = Bundle()
            bundle.putInt(OneYuanTagFragment.DATA_ID, dataId)
            autoTagFragment.arguments = bundle
            return autoTagFragment
        }
    }
}
