package com.zalrezo.gundam.fengwo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.fengwo.bean.VoucherListInfo;
import com.zalrezo.gundam.loadstate.BaseListLoadActivity;
import com.zalrezo.gundam.model.request.BaseUserForPageRequestInfo;
import com.zalrezo.gundam.utils.http.HttpConstants;

import java.util.List;

/**
 * 我的代金券: 当前用户领取了代金券的游戏和面值, 点击打开该游戏的代金券详情
 */
public class MyGameVouchersActivity extends BaseListLoadActivity<VoucherListInfo> {

    @Override
    protected String getTitleText() {
        return getString(R.string.fw_my_vouchers_title);
    }

    @Override
    protected String getUrl(int page) throws Exception {
        BaseUserForPageRequestInfo info = new BaseUserForPageRequestInfo();
        info.setCurrentPage(page);
        return HttpConstants.MY_GAME_VOUCHER_INFO + info.toPrames();
    }

    @Override
    protected Class<VoucherListInfo[]> getItemsClass() {
        return VoucherListInfo[].class;
    }

    @Override
    protected BaseAdapter createAdapter(List<VoucherListInfo> infos) {
        return new BasicAdapter<VoucherListInfo>(this, infos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                VoucherListInfo info = mData.get(position);
                tv.setPadding(24, 24, 24, 24);
                tv.setText(getString(R.string.fw_my_vouchers_item, info.APPName, info.Price));
                return tv;
            }
        };
    }

    @Override
    protected void onItemClick(VoucherListInfo info) {
        Intent intent = new Intent(this, GameVoucherDetailActivity.class);
        intent.putExtra(Constants.VOUCHER_LIST_TO_DETAIL, info);
        startActivity(intent);
    }
}
