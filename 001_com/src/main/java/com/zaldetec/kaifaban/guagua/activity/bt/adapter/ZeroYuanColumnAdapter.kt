package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.utils.BmImageLoader
import com.lanberix.assistant.R
import com.torvenix.downframework.utils.BuildAppInfoBiz
import com.zaldetec.kaifaban.guagua.view.BmDetailProgressNewButton

/**
 * 0元专区栏目：应用图标、名称、大小与下载按钮
 */
class ZeroYuanColumnAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_common, data) {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.tv_app_name, item.app?.name ?: "")
        holder.setText(R.id.tv_app_size, item.androidPackage?.sizeStr ?: "")
        BmImageLoader.displayImage(context, item.app?.icon, holder.getView(R.id.iv_app_icon))
        val button = holder.getView<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        val appInfo = BuildAppInfoBiz.initAppInfo(item.androidPackage, item.app?.name, item.app?.icon, 0)
        button.updateStatus(appInfo)
        button.setOnButtonListener {
            BuildAppInfoBiz.startDownload(context, appInfo, button)
        }
    }
}
