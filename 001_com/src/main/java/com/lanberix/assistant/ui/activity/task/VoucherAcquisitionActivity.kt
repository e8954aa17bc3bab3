package com.lanberix.assistant.ui.activity.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanberix.assistant.R
import com.lanberix.assistant.bean.GameVouchersBean
import com.zaldetec.kaifaban.guagua.activity.bt.repo.AppRepo
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.utils.SPUtils
import com.drasalia.basecommonlib.utils.ToastTools
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 领取游戏专属代金券，extra taurusGameId 为游戏 id
 */
class VoucherAcquisitionActivity : AppCompatActivity() {
    private val repo by lazy { AppRepo() }
    private val vouchers = ArrayList<GameVouchersBean.VouchersBean>()
    private var gameId = 0L
    private lateinit var tvNotData: TextView
    private lateinit var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_acquisition)
        gameId = intent.getLongExtra("taurusGameId", intent.getIntExtra("taurusGameId", 0).toLong())
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        tvNotData = findViewById(R.id.tv_not_data)
        val rv = findViewById<RecyclerView>(R.id.recycler_view)
        rv.layoutManager = LinearLayoutManager(this)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_voucher, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val bean = vouchers[position]
                holder.itemView.findViewById<TextView>(R.id.tv_amount).text = "¥${bean.faceAmount}"
                holder.itemView.findViewById<TextView>(R.id.tv_name).text = bean.name
                holder.itemView.findViewById<TextView>(R.id.tv_condition).text =
                    "满${bean.thresholdAmount}元可用  ${bean.expireTime ?: ""}"
                val btn = holder.itemView.findViewById<TextView>(R.id.btn_receive)
                btn.text = if (bean.receiveState == 1) "已领取" else "领取"
                btn.isEnabled = bean.receiveState != 1
                btn.setOnClickListener { receive(bean) }
            }

            override fun getItemCount(): Int = vouchers.size
        }
        rv.adapter = adapter
        load()
    }

    private fun params(): MutableMap<String?, Any?> {
        val map: MutableMap<String?, Any?> = HashMap(PublicParamsUtils.getPublicParams(this))
        map["taurusGameId"] = gameId
        return map
    }

    private fun load() {
        lifecycleScope.launch {
            val flow = if (SPUtils.isLogin()) repo.exclusiveList(params()) else repo.exclusiveListNotLogin(params())
            flow?.catch { ToastTools.showToast(getString(R.string.network_err)) }
                ?.collect {
                    vouchers.clear()
                    it.list?.let { list -> vouchers.addAll(list) }
                    adapter.notifyDataSetChanged()
                    tvNotData.visibility = if (vouchers.isEmpty()) View.VISIBLE else View.GONE
                }
        }
    }

    private fun receive(bean: GameVouchersBean.VouchersBean) {
        if (!SPUtils.isLogin()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/LoginActivity").navigation()
            return
        }
        lifecycleScope.launch {
            val map = params()
            map["id"] = bean.id
            repo.receiveVouchers(map)
                .catch { ToastTools.showToast(it.message ?: getString(R.string.network_err)) }
                .collect {
                    bean.receiveState = 1
                    adapter.notifyDataSetChanged()
                    ToastTools.showToast("领取成功")
                }
        }
    }
}
