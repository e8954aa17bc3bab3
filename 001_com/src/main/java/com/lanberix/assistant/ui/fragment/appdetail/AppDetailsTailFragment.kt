package com.lanberix.assistant.ui.fragment.appdetail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanberix.assistant.databinding.FragmentAppDetailsTailBinding
import com.drasalia.basecommonlib.BmConstant
import com.drasalia.basecommonlib.bean.GameInfoEntity
import com.drasalia.basecommonlib.bean.PeripheralInformationEntity
import com.drasalia.basecommonlib.utils.AppUtils

/**
 * 游戏详情页的“详情”标签：简介、版本信息、返利、客服
 */
class AppDetailsTailFragment : Fragment() {
    private var gameInfo: GameInfoEntity? = null
    private var peripheralInfo: PeripheralInformationEntity? = null
    private var binding: FragmentAppDetailsTailBinding? = null

    companion object {
        @JvmStatic
        fun getInstance(gameInfo: GameInfoEntity?): AppDetailsTailFragment {
            val fragment = AppDetailsTailFragment()
            fragment.gameInfo = gameInfo
            fragment.peripheralInfo = gameInfo?.peripheralInfo
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = FragmentAppDetailsTailBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * 刷新周边信息(返利等)
     */
    fun setPeripheryData(info: PeripheralInformationEntity?) {
        peripheralInfo = info
        showData()
    }

    private fun showData() {
        val b = binding ?: return
        val appInfo = gameInfo?.appInfo
        val summary = appInfo?.app?.summary
        b.relativeProductBrie.visibility = if (TextUtils.isEmpty(summary)) View.GONE else View.VISIBLE
        b.productBriefContent.text = summary
        val pack = appInfo?.androidPackage
        b.relativeProductInformation.visibility = if (pack == null) View.GONE else View.VISIBLE
        b.productInformationContent.text = "版本：${pack?.version ?: ""}\n大小：${pack?.sizeStr ?: ""}"
        b.relativeRevaluationRebate.visibility = if (peripheralInfo?.rebateDetails == null) View.GONE else View.VISIBLE
        b.relativeContactService.visibility = if (TextUtils.isEmpty(BmConstant.QQ_SERVICE)) View.GONE else View.VISIBLE
        b.tvServiceQq.text = BmConstant.QQ_SERVICE
        b.linearContactQq.setOnClickListener { context?.let { AppUtils.jumpQQServer(it) } }
    }
}
