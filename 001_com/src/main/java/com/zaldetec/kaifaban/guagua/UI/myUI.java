package com.zaldetec.kaifaban.guagua.UI;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.arouter.log.ALog;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;

/**
 * 脚本自定义界面：由界面文件(.pz)在容器里生成控件，并按 PC 到手机的比例摆放。
 * viewType/viewPro/views 按同一下标对应：类型、属性、视图；viewExs 是组框和选项卡的子视图。
 */
public class myUI {
	public ViewGroup mLayout;
	public Context mContext;
	/** 控件类型：1窗口 2按钮 3单选框 4编辑框 5列表框 6组框 7标签 8复选框 9图片 10组合框 11选项卡 */
	public int[] viewType = new int[0];
	public Object[] viewPro = new Object[0];
	public View[] views = new View[0];
	public int mViewExNum = 0;
	public int[] viewExPIDs = new int[0];
	public View[] viewExs = new View[0];
	/** 当前界面文件 */
	public String mPath = "";

	public myUI(ViewGroup layout, Context context) {
		mLayout = layout;
		mContext = context;
	}

	/**
	 * 由界面文件生成界面。文件的控件描述由脚本引擎给出；本版本不含引擎的界面描述，读到的文件不生成控件，
	 * 界面为空。
	 */
	public void createUI(String path, int index, boolean isThread, boolean isFloating) {
		mPath = path;
		String text = MyFileHoop.readFile(path);
		ALog.i("createUI:" + path + ",长度=" + text.length());
		viewType = new int[0];
		viewPro = new Object[0];
		views = new View[0];
		mViewExNum = 0;
		viewExPIDs = new int[0];
		viewExs = new View[0];
	}

	/**
	 * 在子线程里生成的界面回到主线程继续生成
	 */
	public void thread_create_ui(String[] lines, int index, String path, boolean isThread, boolean isFloating) {
		createUI(path, index, isThread, isFloating);
	}

	/**
	 * 只显示各选项卡当前页的子视图
	 */
	public void tabShow() {
		for (int i = 0; i < viewType.length; i++) {
			if (viewType[i] != 11) {
				continue;
			}
			myTab tab = (myTab) viewPro[i];
			for (int j = 0; j < viewPro.length; j++) {
				if (viewPro[j] instanceof myView && ((myView) viewPro[j]).parentId == tab.id) {
					views[j].setVisibility(((myView) viewPro[j]).parentGroup == tab.sel ? View.VISIBLE : View.GONE);
				}
			}
		}
	}

	/**
	 * 选项卡标题的背景色：选中页与其余页
	 */
	public void setTabItemBackColor(int tabId, int sel) {
		int n = 0;
		for (int j = 0; j < mViewExNum; j++) {
			if (viewExPIDs[j] == tabId) {
				viewExs[j].setBackgroundColor(n == sel ? myUIParam.tabTitleSelColor : myUIParam.tabTitleNoSelColor);
				n++;
			}
		}
	}

	/**
	 * 按 PC 设计尺寸摆放控件(乘以 pcToPhoneZoom)
	 */
	public void setMyViewRect(View view, int x, int y, int w, int h) {
		setWindowRect(view, (int) (x * myUIParam.pcToPhoneZoom), (int) (y * myUIParam.pcToPhoneZoom),
				(int) (w * myUIParam.pcToPhoneZoom), (int) (h * myUIParam.pcToPhoneZoom));
	}

	/**
	 * 按手机像素摆放控件
	 */
	public void setWindowRect(View view, int x, int y, int w, int h) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		ViewGroup.MarginLayoutParams mp = lp instanceof ViewGroup.MarginLayoutParams
				? (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(w, h);
		mp.width = w;
		mp.height = h;
		mp.setMargins(x, y, 0, 0);
		view.setLayoutParams(mp);
	}

	/**
	 * 视图的下标，不是本界面的控件时为 -1
	 */
	int indexOf(View v) {
		for (int i = 0; i < views.length; i++) {
			if (views[i] == v) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 子视图所属控件的下标
	 */
	int indexOfEx(View v) {
		for (int j = 0; j < mViewExNum; j++) {
			if (viewExs[j] == v) {
				for (int i = 0; i < viewPro.length; i++) {
					if (viewPro[i] instanceof myView && ((myView) viewPro[i]).id == viewExPIDs[j]) {
						return i;
					}
				}
			}
		}
		return -1;
	}
}
