package com.zalrezo.gundam.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseListLoadActivity;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.request.BaseUserForPageRequestInfo;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.view.search.SearchKeyPeopleView;

import java.util.List;

/**
 * 我的粉丝: 关注当前用户的人, 点击一人打开他的帖子列表
 */
public class FansActivity extends BaseListLoadActivity<UserInfo> {

    @Override
    protected String getTitleText() {
        return getString(R.string.fw_fans_title);
    }

    @Override
    protected String getUrl(int page) throws Exception {
        BaseUserForPageRequestInfo info = new BaseUserForPageRequestInfo();
        info.setCurrentPage(page);
        return HttpConstants.API_MYFANSLIST + info.toPrames();
    }

    @Override
    protected Class<UserInfo[]> getItemsClass() {
        return UserInfo[].class;
    }

    @Override
    protected BaseAdapter createAdapter(List<UserInfo> infos) {
        return new BasicAdapter<UserInfo>(this, infos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new SearchKeyPeopleView(mContext, mData.get(position), position);
                row.setPadding(24, 24, 24, 24);
                return row;
            }
        };
    }
}
