package com.zaldetec.kaifaban.guagua.activity.bt.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.bean.NewAppSubscriptionEntity
import com.drasalia.basecommonlib.utils.BmImageLoader
import com.drasalia.basecommonlib.utils.TDBuilder
import com.drasalia.downframework.data.entity.AppInfo
import com.lanberix.assistant.R
import com.torvenix.downframework.utils.BuildAppInfoBiz
import com.zaldetec.kaifaban.guagua.view.BmDetailProgressNewButton

/**
 * 分类下的应用列表：可下载的应用显示下载按钮，新游显示预约按钮（点击交给 reserveCallBack）
 */
class GameClassificationAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_app_common, data), LoadMoreModule {

    private var mTdTitle: String? = null
    private var reserveCallBack: ((appId: String, appName: String?, data: NewAppSubscriptionEntity?, position: Int) -> Unit)? = null

    fun setTdTitle(title: String?) {
        mTdTitle = title
    }

    fun setReserveCallBack(callBack: (appId: String, appName: String?, data: NewAppSubscriptionEntity?, position: Int) -> Unit) {
        reserveCallBack = callBack
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.tv_app_name, item.app?.name ?: "")
        holder.setText(R.id.tv_app_size, item.androidPackage?.sizeStr ?: item.app?.summary ?: "")
        BmImageLoader.displayImage(context, item.app?.icon, holder.getView(R.id.iv_app_icon))
        val button = holder.getView<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        val subscription = item.newAppSubscription
        if (subscription != null) {
            // 新游：1 已预约，其余为未预约
            val appInfo = AppInfo()
            appInfo.appstatus = if (subscription.state == 1) 6 else 5
            button.updateStatus(appInfo)
            button.setOnButtonListener {
                reserveCallBack?.invoke(item.app?.id.toString(), item.app?.name, subscription, holder.adapterPosition - headerLayoutCount)
            }
            return
        }
        val appInfo = BuildAppInfoBiz.initAppInfo(item.androidPackage, item.app?.name, item.app?.icon, 0)
        button.updateStatus(appInfo)
        button.setOnButtonListener {
            if (!TextUtils.isEmpty(mTdTitle)) {
                TDBuilder.onEvent(context, mTdTitle, item.app?.name ?: "")
            }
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
}
