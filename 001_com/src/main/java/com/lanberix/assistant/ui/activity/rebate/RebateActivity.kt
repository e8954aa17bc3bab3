package com.lanberix.assistant.ui.activity.rebate

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drasalia.basecommonlib.adapter.commadapter.MultiItemTypeAdapter
import com.drasalia.basecommonlib.base.BaseActivity
import com.drasalia.basecommonlib.constant.BmConstants
import com.drasalia.basecommonlib.utils.PageJumpUtil
import com.drasalia.basecommonlib.widget.BaseActionBar
import com.lanberix.assistant.R
import com.lanberix.assistant.adapter.RebateGameAdapter
import com.lanberix.assistant.bean.RebateApplyBean
import com.lanberix.assistant.vm.rebate.RebateViewModel

/**
 * 返利申请：可申请返利的游戏，点一行进入返利申请信息
 */
@Route(path = "/app/RebateActivity")
class RebateActivity : BaseActivity() {
    private val viewModel: RebateViewModel by viewModels()
    private lateinit var adapter: RebateGameAdapter

    override fun layoutId(): Int = R.layout.activity_rebate

    override fun initViews() {
        val actionBar = findViewById<BaseActionBar>(R.id.action_bar)
        actionBar.setActionBarBackgroundColor("#ffffff")
        actionBar.setBackBtnResource(R.drawable.back_black)
        actionBar.setMiddleTitle("返利申请", "#000000")
        actionBar.setRightTitle(resources.getString(R.string.rebate_guide))
        actionBar.getBackBtn().setOnClickListener { finish() }
        actionBar.getRightTitle().setOnClickListener {
            PageJumpUtil.goWebView(this, BmConstants.GUIDE_REBATES_URL, 1, "返利指南")
        }
        val tvNotHint = findViewById<TextView>(R.id.tv_not_hint)
        val rvGames = findViewById<RecyclerView>(R.id.rv_record)
        adapter = RebateGameAdapter(this)
        rvGames.adapter = adapter
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val games = ArrayList<RebateApplyBean>(adapter.datas)
                startActivity(Intent(this@RebateActivity, RebateApplySubmitActivity::class.java)
                        .putParcelableArrayListExtra("rebate_games", games)
                        .putExtra("rebate_games_position", position))
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
        })
        viewModel.gamesLiveData.observe(this, Observer {
            adapter.setDatasAndNotify(it)
            tvNotHint.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    override fun initDatas() {
        viewModel.requestRebateGames()
    }
}
