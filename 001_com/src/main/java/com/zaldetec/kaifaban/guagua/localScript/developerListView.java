package com.zaldetec.kaifaban.guagua.localScript;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.activity.developer_release;
import com.zaldetec.kaifaban.guagua.scrollview.my_LinearLayout_item;

import java.io.File;
import java.util.Arrays;

/**
 * 开发者本地工程列表：工程文件目录下带“界面”文件夹的每个工程一行，点击进入发布表单
 */
public class developerListView {

	public static void loadAdapter(ScrollView scrollView, Activity activity) {
		my_LinearLayout_item item = new my_LinearLayout_item(activity);
		File[] files = new File(Ones.scriptRootPath + "/工程文件/").listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				if (!new File(file, "界面").isDirectory()) {
					continue;
				}
				final String name = file.getName();
				TextView tvName = new TextView(activity);
				tvName.setText(name);
				tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				tvName.setGravity(Gravity.CENTER_VERTICAL);
				int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
				tvName.setPadding(padding, padding, padding, padding);
				tvName.setOnClickListener(v -> activity.startActivity(new Intent(activity, developer_release.class)
						.putExtra(developer_release.INTENT_NAME, name)));
				item.getView().addView(tvName, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		scrollView.removeAllViews();
		scrollView.addView(item.getView());
		scrollView.setTag(item);
	}
}
