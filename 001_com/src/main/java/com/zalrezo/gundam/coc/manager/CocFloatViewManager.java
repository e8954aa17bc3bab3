/*
 * Singleton that keeps floating views on a stack and adds each view to the screen when pushed and
 * removes it when popped. startCoc pushes CocRunFV only when the stack is empty or its bottom is
 * not a CocRunFV. addFloatView first closes every layer above the bottom, whereas addOnlyFloatView
 * stacks on top. The schedule helpers reuse a CocScheduleFv that is already on top. clearStack
 * empties the stack, and onKill also drops the instance.
 */
package com.zalrezo.gundam.coc.manager;

import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.wight.base.ui.dialog.floatview.BaseFloat;
import com.zalrezo.gundam.coc.floatview.CocMainPageFV;
import com.zalrezo.gundam.coc.floatview.CocRunFV;
import com.zalrezo.gundam.coc.floatview.CocScheduleFv;
import com.zalrezo.gundam.coc.floatview.doubtful.CocDoubtfulFv;
import com.zalrezo.gundam.coc.floatview.doubtful.CocDoubtfulLibraryFv;

import java.util.Stack;

/**
 * @Description 用来管理 Float 的类
 */
public class CocFloatViewManager {
	private static CocFloatViewManager manager;
	/**
	 * Raw Stack of BaseFloat. Index 0 is the bottom layer that isStartCoc checks, and
	 * closeFloatView keeps it.
	 */
	private Stack mStack = new Stack<BaseFloat>();

	private CocFloatViewManager() {
	}

	public static CocFloatViewManager getInstance() {
		synchronized (CocFloatViewManager.class) {
			if (manager == null) {
				manager = new CocFloatViewManager();
			}
			return manager;
		}
	}
	
	/**
	 * 专用于加入进度图标
	 */
	public void addScheduleFloatView(Context context,int code,float scala,int[] location){
		// peek throws EmptyStackException on an empty stack, so this needs at least one layer, for
		// example one added by startCoc.
		BaseFloat temp = (BaseFloat) mStack.peek();
		if(!(temp instanceof CocScheduleFv)){
			temp = new CocScheduleFv(context);
			mStack.push(temp);
			temp.addFloat();
		}
		((CocScheduleFv)temp).setLocation(code, scala, location);
	}

	/**
	 * 专用于移除进度图标
	 */
	public void removeScheduleFloatView(){
		if (!mStack.isEmpty()) {
			BaseFloat temp = (BaseFloat) mStack.peek();
			if(temp instanceof CocScheduleFv){
				temp.removeFloat();
				mStack.pop();
			}
		}
	}
	
	/**
	 * 直接加入 FloatView，不关闭其他层
	 */
	public void addOnlyFloatView(BaseFloat baseFloat) {
		mStack.push(baseFloat);
		baseFloat.addFloat();
	}
	
	/**
	 * 加入 小飞机底下的 抬头
	 */
	public void addFloatView(BaseFloat baseFloat) {
		// Closing first means the new panel replaces any panels above the bottom layer instead of
		// stacking on them.
		closeFloatView();
		mStack.push(baseFloat);
		baseFloat.addFloat();
	}
	
	/**
	 * 添加 小飞机底下的 抬头
	 */
	public void addMainFloatView(Context context) {
		// This toggles the main page: it closes the page if it is on top and opens it otherwise.
		// It has the same empty-stack caveat as addScheduleFloatView.
		BaseFloat temp = (BaseFloat) mStack.peek();
		if (temp instanceof CocMainPageFV) {
			removeFloatView();
		} else {
			addFloatView(new CocMainPageFV(context));
		}
	}

	/**
	 * 关闭上一层
	 */
	public void removeFloatView() {
		if (!mStack.isEmpty()) {
			// Popping a CocDoubtfulLibraryFv pushes a fresh CocDoubtfulFv in its place. Because
			// the library view is already popped, the closeFloatView inside addFloatView does not
			// touch it, and it is removed once at the removeFloat call below.
			BaseFloat temp = (BaseFloat) mStack.pop();
			if (temp instanceof CocDoubtfulLibraryFv) {
				CocFloatViewManager.getInstance().addFloatView(
						new CocDoubtfulFv(temp.getContext()));
			}
			temp.removeFloat();
		}
	}
	
	/**
	 * 关闭 小飞机底下的 抬头
	 */
	public void closeFloatView(){
		if(mStack != null){
			// The loop stops at one element, which leaves the bottom layer on screen.
			while (mStack.size() > 1) {
				BaseFloat temp = (BaseFloat) mStack.pop();
				temp.removeFloat();
			}
		}
	}

	/**
	 * 首页通知FloatView跑 coc 的时候调
	 */
	public void startCoc(Context context) {
		// The main page is added only on the first start of this instance while no script is
		// running. isFirst is reset only when onKill leads to a new instance.
		synchronized (object) {
			if (isStartCoc()) {
				addFloatView(new CocRunFV(context));
				if (!CocScriptManager.getInstance().isRuning()&&isFirst) {
					isFirst=false;
					addFloatView(new CocMainPageFV(context));
				}
			}
		}
		Log.i("FFF", "startCoc");
	}
	
	/**
	 * Lock shared only by startCoc and clearStack; the other stack methods do not synchronize on
	 * it.
	 */
	Object object=new Object();
	private boolean isFirst=true;
	/**
	 * 首页通知FloatView停 coc 的时候调
	 */
	public void clearStack() {
		synchronized (object) {
			while (!mStack.isEmpty()) {
				BaseFloat temp = (BaseFloat) mStack.pop();
				temp.removeFloat();
			}
		}
		Log.i("FFF", "clearStack");
	}
	
	public void onKill(){
		clearStack();
		manager = null;
	}
	
	/**
	 * 判断第一层是否加入小飞机 的 Float；
	 */
	private boolean isStartCoc(){
		boolean ret = true;
		if (!mStack.isEmpty()) {
			BaseFloat temp = (BaseFloat) mStack.get(0);
			if(temp instanceof CocRunFV){
				ret = false;
			}
		}
		return ret;
	}
}
