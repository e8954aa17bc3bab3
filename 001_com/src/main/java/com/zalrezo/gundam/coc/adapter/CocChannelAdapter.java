package com.zalrezo.gundam.coc.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.coc.view.donwload.CocChannleDownloadView;

import java.util.List;

/**
 * COC 渠道包列表: 渠道名和下载/安装/启动按钮
 */
public class CocChannelAdapter extends BaseAdapter {

	private Context mContext;
	private List<PackageInfo> mInfos;

	public CocChannelAdapter(Context context, List<PackageInfo> infos) {
		mContext = context;
		mInfos = infos;
	}

	@Override
	public int getCount() {
		return mInfos == null ? 0 : mInfos.size();
	}

	@Override
	public PackageInfo getItem(int position) {
		return mInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LinearLayout layout = new LinearLayout(mContext);
			layout.setOrientation(LinearLayout.VERTICAL);
			holder = new ViewHolder();
			holder.nameTv = new TextView(mContext);
			holder.downloadView = new CocChannleDownloadView(mContext);
			layout.addView(holder.nameTv);
			layout.addView(holder.downloadView);
			layout.setTag(holder);
			convertView = layout;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PackageInfo info = getItem(position);
		holder.nameTv.setText(info.versionName);
		holder.downloadView.setInfo(info);
		return convertView;
	}

	private static class ViewHolder {
		TextView nameTv;
		CocChannleDownloadView downloadView;
	}
}
