package com.lanberix.assistant.cloudphone.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.lanberix.assistant.R;

import java.util.List;

/**
 * 云手机设备列表 (单排): one full-size card per phone with its screenshot; an empty bean (the last
 * entry) is the "添加云手机" card. A phone shared with the user offers no renewal, and only the
 * strategy-3 share keeps the "更多" menu.
 */
public class HomeSingleItemQuickAdapter extends BaseQuickAdapter<CloudPhoneInfo.ContentBean, BaseViewHolder> {
    private boolean cpValue;
    private int parentWidth;
    private int parentHeight;

    public HomeSingleItemQuickAdapter(int layoutResId, List<CloudPhoneInfo.ContentBean> data) {
        super(layoutResId, data);
    }

    /** True for a build that sells no renewals in the list. */
    public void setCpValue(boolean cpValue) {
        this.cpValue = cpValue;
    }

    /** The size each card takes (the list page). */
    public void setParentWidthAndHeight(int width, int height) {
        this.parentWidth = width;
        this.parentHeight = height;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CloudPhoneInfo.ContentBean item) {
        if (parentWidth > 0 && parentHeight > 0) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.width = parentWidth;
            lp.height = parentHeight;
            holder.itemView.setLayoutParams(lp);
        }
        boolean addCard = item.getCloudPhoneId() == 0 && TextUtils.isEmpty(item.getPhoneId());
        holder.setGone(R.id.rl_add_devices, !addCard);
        holder.setGone(R.id.ll_phone_card, addCard);
        if (addCard) {
            return;
        }
        holder.setText(R.id.tv_modify_device_name, TextUtils.isEmpty(item.getName()) ? item.getPhoneId() : item.getName());
        holder.setText(R.id.tv_phone_id, item.getPhoneId());
        Bitmap capture = item.getScreenCaptureInfo();
        ImageView captureView = holder.getView(R.id.iv_show_capture);
        captureView.setImageBitmap(capture);
        holder.setGone(R.id.loading_view, !item.isShowLoading());
        holder.setGone(R.id.tv_image_failed, item.isShowLoading() || capture != null);
        holder.setText(R.id.tv_image_failed, statusText(item.getRunningStatus()));
        CloudPhoneInfo.ContentBean.AuthoritionBean auth = item.getAuthorition();
        boolean shared = auth != null && auth.getAuthorizationBehavior() == 2;
        holder.setGone(R.id.tv_renewal, cpValue || shared);
        holder.setGone(R.id.tv_more, shared && auth.getAuthorizationStrategy() != 3);
    }

    private static String statusText(int runningStatus) {
        switch (runningStatus) {
            case 2:
                return "关机中";
            case 3:
                return "重启中";
            case 4:
                return "恢复出厂中";
            case 5:
                return "连接已断开，点击重连";
            default:
                return "点击进入设备";
        }
    }
}
