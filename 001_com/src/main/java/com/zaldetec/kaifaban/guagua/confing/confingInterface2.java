package com.zaldetec.kaifaban.guagua.confing;

import com.zaldetec.kaifaban.guagua.UI.myWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 脚本主窗口(界面文件)的分页配置：窗口尺寸、页名、组间距与选项卡样式
 */
public class confingInterface2 {
	/** 主窗口 */
	public static myWindow mWin = new myWindow();
	/** 各页的名称 */
	public static List<String> mPageList = new ArrayList<>();
	/** 组与组的间距(PC 尺寸) */
	public static int mGroupSpacing = 0;
	/** 选项卡样式，界面文件没有选项卡时为 null */
	public static Tab mTab = null;

	/**
	 * 取得转换后的界面文件；界面文件不需转换时就是它自己
	 */
	public static String getNewInterfaceFile(String path) {
		return path;
	}

	/**
	 * 选项卡样式与各页的位置
	 */
	public static class Tab {
		public String backColor = "";
		public String selItemColor = "";
		public String textColor = "";
		public String selFontColor = "";
		public int fontSize = 0;
		public int sel = 0;
		/** 各页顶部位置(PC 尺寸) */
		public List<Integer> mPagingTop = new ArrayList<>();

		public int getPagingTop(int index) {
			return index >= 0 && index < mPagingTop.size() ? mPagingTop.get(index) : 0;
		}

		/**
		 * 滚动位置所在的页
		 */
		public int getPagingIndex(int top) {
			int index = 0;
			for (int i = 0; i < mPagingTop.size(); i++) {
				if (mPagingTop.get(i) <= top) {
					index = i;
				}
			}
			return index;
		}
	}
}
