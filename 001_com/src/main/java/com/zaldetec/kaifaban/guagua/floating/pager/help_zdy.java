package com.zaldetec.kaifaban.guagua.floating.pager;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 自定义帮助：帮助目录里的图片按文件名排序，每张一页，视图的 tag 是图片路径
 */
public class help_zdy {
	public static ArrayList<View> getHelpViews(Context context, String helpPath) {
		ArrayList<View> views = new ArrayList<>();
		File[] files = new File(helpPath == null ? "" : helpPath).listFiles();
		if (files == null) {
			return views;
		}
		Arrays.sort(files);
		for (File f : files) {
			String name = f.getName().toLowerCase();
			if (f.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".bmp"))) {
				View v = new View(context);
				v.setTag(f.getPath());
				views.add(v);
			}
		}
		return views;
	}
}
