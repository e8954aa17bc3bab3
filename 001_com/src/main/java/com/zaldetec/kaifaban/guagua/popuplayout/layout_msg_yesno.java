package com.zaldetec.kaifaban.guagua.popuplayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * 悬浮窗上的是/否提示框：点任一按钮先关闭再回调
 */
public class layout_msg_yesno {
	private View mView;

	public void show(Context context, String title, String msg, String yes, final View.OnClickListener yesClick,
					 String no, final View.OnClickListener noClick, final View.OnClickListener closeClick) {
		mView = LayoutInflater.from(context).inflate(R.layout.guagua_popup_list_yesno, null);
		TextView tvYes = mView.findViewById(R.id.yes);
		TextView tvNo = mView.findViewById(R.id.no);
		TextView tvTitle = mView.findViewById(R.id.title);
		if (tvTitle != null) {
			tvTitle.setText(title + "\n" + msg);
		}
		tvYes.setText(yes);
		tvNo.setText(no);
		tvYes.setOnClickListener(v -> {
			floatingPopup.close();
			if (yesClick != null) yesClick.onClick(v);
		});
		tvNo.setOnClickListener(v -> {
			floatingPopup.close();
			if (noClick != null) noClick.onClick(v);
		});
		floatingPopup.createPopupViewWindow(mView, 0, 0);
	}
}
