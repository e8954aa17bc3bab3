/*
 * Lets the user pick a payment channel for a gift bag, creates an order, hands it to an external
 * payment SDK, and checks the order's status after the user comes back. loadData signs the app id
 * and asks the view model for channels, which observe feeds into the list. Tapping a channel
 * requests an order number, and the giftOrder observer then launches the SDK and sets isPaying.
 * The next onResume asks whether the user paid, shows a waiting dialog and schedules a delayed
 * status query. Its success closes the screen and broadcasts an event, and its error may queue
 * another query.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.ActivitySecurePaymentBinding
import com.csesteel.jishoubao.ZGPayWithoutActivity
import com.torvenix.plugin.pay.utils.JokePromptDialog
import com.torvenix.plugin.pay.utils.LightProgressDialog
import com.torvenix.resource.Provider
import com.zaldetec.kaifaban.guagua.activity.bt.adapter.PaymentPageAdapter
import com.zaldetec.kaifaban.guagua.activity.bt.event.VipGiftBuySuccessEvent
import com.zaldetec.kaifaban.guagua.activity.bt.vm.GiftOrderVM
import com.drasalia.basecommonlib.base.BmBaseActivity
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.download.utils.CommonUtils
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.MD5Util
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.TDBuilder
import com.drasalia.basecommonlib.widget.BmTimerDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

@Route(path = "/userCenter/SecurePaymentActivity")
class SecurePaymentActivity : BmBaseActivity<ActivitySecurePaymentBinding>() {

    companion object {
        /**
         * Companion fields, so they outlive this instance; the giftOrder observer writes the same
         * order number into both fields.
         */
        var mPayOrderNo: String? = null

        /**
         * Read when posting the purchase success event.
         */
        var mBmbOrderNo: String? = null
    }

    private var mAdapter: PaymentPageAdapter? = null
    private var timerDialog: BmTimerDialog? = null
    private var mGiftBagId: Int = 0
    private var mAmount: Long = 0L
    private var jokePromptDialog: JokePromptDialog? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Set when the SDK is launched and cleared once the resume prompt is shown, so the prompt
     * appears once per launch.
     */
    private var isPaying: Boolean = false

    /**
     * The first onResume is the initial display, so a count above 1 means the user returned, e.g.
     * from the payment app.
     */
    private var openSum: Int = 0

    private var mPriceStr: String? = null

    val viewModel: GiftOrderVM by viewModels()

    // 上次请求的时间（毫秒）
    private var exitTime: Long = 0

    /**
     * Holds the delayed status queries so onDestroy can cancel any still pending.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutId(): Int {
        return R.layout.activity_secure_payment
    }

    override fun getClassName(): String {
        return getString(R.string.secure_payment)
    }

    override fun initView() {
        initActionBar()

        intent.extras?.apply {
            // Missing extras leave the amount and gift bag id at 0 and the price text null.
            mAmount = this.getLong("amount", 0L)
            mPriceStr = this.getString("priceStr")
            mGiftBagId = this.getInt("giftBagId", 0)
        }

        // A null or empty price keeps the layout's own text.
        if (!TextUtils.isEmpty(mPriceStr)) {
            binding?.tvPayPrice?.text = mPriceStr
        }
        initAdapter()
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@SecurePaymentActivity)
            adapter = mAdapter
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitle(getString(R.string.secure_payment), "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(com.torvenix.shahe.R.drawable.back_black)
        binding?.actionBar?.getBackBtn()?.setOnClickListener {
            TDBuilder.onEvent(this, "安全支付", "返回")
            finish()
        }
    }

    override fun loadData() {
        val map: HashMap<String, String> = HashMap<String, String>()
        // The sign is computed over a map holding only appId, before "sign" is added, so the
        // signature never covers itself.
        val appid: String = Provider.getProperty("TAURUS_APP_ID")
        map["appId"] = appid

        //签名
        val sign: String = MD5Util.getSign(map)
        map["sign"] = sign
        viewModel.getChannel(map)
    }

    override fun observe() {
        viewModel.payChannel.observe(this, { t ->
            t?.content?.apply {
                // A null response or null content leaves the current list unchanged.
                mAdapter?.setNewData(t.content)
            }
        })

        viewModel.giftOrder.observe(this) { order ->
            val orderNo = order?.orderNo ?: return@observe
            mPayOrderNo = orderNo
            mBmbOrderNo = orderNo
            isPaying = true
            // The amount goes to the SDK as the decimal string of the Long, e.g. 600 becomes
            // "600".
            ZGPayWithoutActivity(orderNo, mAmount.toString(), getString(R.string.secure_payment), mPriceStr, order.payUrl).wakeup_sdk()
        }

        viewModel.showPaySuccess.observe(this) {

            // Either the timer or the query dialog may be showing, depending on which prompt
            // button was pressed, so both are dismissed.
            timerDialog?.dismiss()
            alertDialog?.dismiss()

            // 通知礼包购买成功
            EventBus.getDefault().post(VipGiftBuySuccessEvent(mBmbOrderNo))

            finish()
        }

        viewModel.showError.observe(this) {
            // The timer text is parsed as an int, falling back to COMMON_ZERO; while it exceeds
            // COMMON_ONE, e.g. 5, another query runs 3 seconds later instead of reporting failure.
            if (timerDialog != null && CommonUtils.getStringToInt(timerDialog?.num?.text.toString(),
                    BmConstants.COMMON_ZERO) > BmConstants.COMMON_ONE) {
                queryPayResult()
                return@observe
            }

            // This is the timer path once its count has run down, so a generic failure toast is
            // shown.
            if (timerDialog != null) {
                BMToast.show(this@SecurePaymentActivity, "交易失败，如有疑问，请联系客服")
                timerDialog?.dismiss()
                timerDialog = null
            }

            // On the progress dialog path the view model's own error message is shown.
            if (alertDialog != null) {
                BMToast.show(this@SecurePaymentActivity, it)
                alertDialog?.dismiss()
                alertDialog = null
            }
        }
    }

    /**
     * 是否要延迟确认
     * @return Boolean true是 ，false代表否
     */
    private fun delayReq(): Boolean {
        // exitTime starts at 0, so the first tap passes. With a pass at t, a tap at t+1500 is
        // ignored and one at t+2500 passes; only passing taps reset the window.
        return if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis()
            false
        } else {
            true
        }
    }

    private fun initAdapter() {
        mAdapter = PaymentPageAdapter(null)
        mAdapter?.setOnItemClickListener { _, _, position ->
            val channel = mAdapter?.getItem(position) ?: return@setOnItemClickListener
            // The debounce runs after the item lookup, so a missing item never updates exitTime.
            if (delayReq()) return@setOnItemClickListener
            TDBuilder.onEvent(this, "安全支付", channel.payButtonName ?: "")
            val params = PublicParamsUtils.getPublicParams(this)
            params["giftBagId"] = mGiftBagId
            params["amount"] = mAmount
            params["paymentMode"] = channel.paymentMode ?: ""
            viewModel.getGiftOrderNo(params)
        }
    }

    override fun onResume() {
        super.onResume()
        openSum++
        if (openSum > 1 && isPaying && !TextUtils.isEmpty(mPayOrderNo)) {
            // Both answers start a status query and differ only in which waiting dialog is shown.
            jokePromptDialog = JokePromptDialog.with(this)
                .setContent(getString(R.string.confirm_payment_status))
                .setRightButtonText(getString(R.string.paid))
                .setLeftButtonText(getString(R.string.i_no_pay))
                .setOnclick(object : JokePromptDialog.OnClickListener {
                    // "Paid" shows the countdown timer dialog, whose count decides whether errors
                    // trigger retries.
                    override fun onRightClick(dialog: JokePromptDialog, view: View) {
                        showTimerDialog()
                        queryPayResult()
                        dialog.dismiss()
                    }

                    // "Not paid" still queries, showing a progress dialog that reports the first
                    // error directly.
                    override fun onLiftClick(dialog: JokePromptDialog, view: View) {
                        showQueryDialog()
                        queryPayResult()
                        dialog.dismiss()
                    }
                })
            jokePromptDialog?.show()
            isPaying = false
        }
    }

    private fun showTimerDialog() {
        // A non-cancelable dialog is built when there is none or the current one is showing; an
        // existing hidden one is shown again.
        if (timerDialog == null || timerDialog!!.isShowing) {
            timerDialog = BmTimerDialog(this)
            timerDialog?.setCanceledOnTouchOutside(false)
            timerDialog?.setCancelable(false)
            timerDialog?.show()
        } else {
            timerDialog?.show()
        }
    }

    private fun showQueryDialog() {
        // Same reuse rule as the timer dialog, applied to the progress dialog.
        if (alertDialog == null || alertDialog!!.isShowing) {
            alertDialog = LightProgressDialog.create(this, getString(R.string.query_transaction_status))
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.setCancelable(false)
            alertDialog?.show()
        } else {
            alertDialog?.show()
        }
    }

    /**
     * 3秒后查询订单状态
     */
    @SuppressLint("CheckResult")
    private fun queryPayResult() {
        // The 3-second timer is subscribed on the io scheduler and emits on the main thread, so
        // queryOrder is called on the main thread.
        disposables.add(Flowable.timer(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Reads the companion order number, i.e. the most recently created order.
                viewModel.queryOrder(mPayOrderNo)
            })
    }

    override fun onDestroy() {
        // Cancelling pending timers stops a query from firing against this destroyed screen.
        disposables.dispose()
        super.onDestroy()
    }
}
