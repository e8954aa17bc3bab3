package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.utils.BmImageLoader
import com.drasalia.downframework.data.entity.AppInfo
import com.lanberix.assistant.R
import com.torvenix.downframework.utils.BuildAppInfoBiz
import com.zaldetec.kaifaban.guagua.view.BmDetailProgressNewButton

/**
 * 通用应用列表：图标、名称、大小与下载按钮；下载进度按包名刷新对应行
 */
class AppCommonAdapter(data: MutableList<AppInfoEntity>?, private val isShowRank: Boolean) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_common, data) {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.tv_app_name, if (isShowRank) "${holder.layoutPosition + 1}. ${item.app?.name ?: ""}" else item.app?.name ?: "")
        holder.setText(R.id.tv_app_size, item.androidPackage?.sizeStr ?: "")
        BmImageLoader.displayImage(context, item.app?.icon, holder.getView(R.id.iv_app_icon))
        val button = holder.getView<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        // 无安装包的行不显示下载按钮
        button.visibility = if (item.androidPackage == null) View.GONE else View.VISIBLE
        val pack = item.androidPackage ?: return
        val appInfo = BuildAppInfoBiz.initAppInfo(pack, item.app?.name, item.app?.icon, 0)
        button.updateStatus(appInfo)
        button.setOnButtonListener {
            BuildAppInfoBiz.startDownload(context, appInfo, button)
        }
    }

    /**
     * 下载进度：刷新包名相同的行
     */
    fun updateProgress(appInfo: AppInfo?) {
        val info = appInfo ?: return
        for (i in data.indices) {
            if (TextUtils.equals(data[i].androidPackage?.packageName, info.apppackagename)) {
                (getViewByPosition(i + headerLayoutCount, R.id.id_bpb_item_down) as? BmDetailProgressNewButton)?.updateStatus(info)
            }
        }
    }

    /**
     * 下载出错或应用删除：按记录刷新按钮状态
     */
    fun showException(appInfo: AppInfo?) {
        updateProgress(appInfo)
    }
}
