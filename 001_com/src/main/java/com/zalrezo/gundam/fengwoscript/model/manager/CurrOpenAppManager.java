/*
 * Holds, in one process-wide instance, the topic and script the user last opened, together with
 * the context, entry code and return activity passed to execute. execute stores these and
 * registers heartbeat and permission handling. It then shows the small floating control, either
 * after launching the topic's package or together with the script function dialog, and onDestory
 * undoes that setup. The getters return fallback values (-1, null, false or an empty string) while
 * nothing has been set. setScriptInfo also saves the script to shared preferences, so
 * getScriptInfoByFile can read it back later.
 */
package com.zalrezo.gundam.fengwoscript.model.manager;

import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.SZFloatViewManager;
import com.zalrezo.gundam.fengwo.pxkj.script.ui.presenter.ScriptFuncPresenter;
import com.zalrezo.gundam.fengwoscript.script.model.manager.ScriptManager;
import com.zalrezo.gundam.fengwo.pxkj.script.ui.view.ScriptFuncDialog;
import com.zalrezo.gundam.fengwo.pxkj.script.ui.view.ScriptControlSmallFlaot;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.SharepreferenceForObjectUtil;
import com.zalrezo.util.PackageUtil;

/**
 * 当前打开的脚本或者节点是管理类
 *
 */
public class CurrOpenAppManager {
	/**
	 * volatile makes the double-checked locking in getInstance hand other threads a fully built
	 * instance.
	 */
	private static volatile CurrOpenAppManager manager;
	private CurrOpenAppManager() {
	}
	/**
	 * 获取单例
	 */
	public static CurrOpenAppManager getInstance() {
		// The outer check skips the lock once the instance exists, and the inner check stops a
		// thread that waited on the lock from creating a second one.
		if (manager == null) {
			synchronized (CurrOpenAppManager.class) {
				if (manager == null)
					manager = new CurrOpenAppManager();
			}
		}
		return manager;
	}
	/**
	 * 点击的应用程序的包名
	 */
	private String mPackageName="";
	/**
	 * 回到哪个界面的Class
	 */
	private Class mHomeResutClass =GunDamMainActivity.class;
	/**
	 * 当前点击的节点
	 */
	private TopicInfo mTopicInfo;
	/**
	 * 当前点击的脚本
	 */
	private SZScriptInfo mScriptInfo;
	/**
	 * 获取当前点击的节点ID，为空时返回-1
	 * @return
	 */

	public long getTopId() {
		return mTopicInfo==null?-1:mTopicInfo.getTopicID();
	}
	/**
	 * 获取当前点击的脚本ID，为空时返回-1
	 * @return
	 */

	public long getScriptId() {
		return mScriptInfo==null?-1: mScriptInfo.ScriptID;
	}

	public String getOnlyId() {
		return mScriptInfo==null?null: mScriptInfo.OnlyID;
	}

	public boolean getSportYGJ() {
		return mScriptInfo==null?false: mScriptInfo.SportYGJ;
	}

	public boolean getSportXBY() {
		return mScriptInfo==null?false: mScriptInfo.SportXBY;
	}
	public TopicInfo getTopicInfo(){
		return mTopicInfo;
	}
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * 操作入口
	 */
	private int mWhere;

	public void execute(Context context, TopicInfo topicInfo,SZScriptInfo scriptInfo, Class resultClass, int where) {
		try {
			mContext = context;
			// onCreate registers with mContext, so it has to run after the assignment above.
			onCreate();
			mHomeResutClass=resultClass;
			mTopicInfo = topicInfo;
			mScriptInfo=scriptInfo;
			mWhere = where;
			// With no topic, only entry code 1003 goes on; any other code returns here, after
			// registration has already happened but before any float is shown.
			if (mTopicInfo == null && mWhere != 1003)
				return;
			// Entry 1001 launches the topic's Package2 when a topic is given and only adds the
			// floating control; every other entry code also opens the script function dialog.
			if (where == 1001)
			{
				if(topicInfo!=null) {
					PackageUtil.lanuchApk(BaseApplication.getInstance(), topicInfo.Package2);
				}
				SZFloatViewManager.getInstance().addFloatView(new ScriptControlSmallFlaot(context));
			}
			else
			{
				SZFloatViewManager.getInstance().addFloatView(new ScriptControlSmallFlaot(context));
				ScriptFuncDialog.showDialog(context);
			}
		} catch (Exception e) {
			// Rolls back the heartbeat registration and any float added before the failure.
			Log.e("CurrOpenAppManager", "execute failed", e);
			HeartAndPermManager.getInstance().unregister();
			SZFloatViewManager.getInstance().clearFloatView();
		}
	}

	public int where() {
		return mWhere;
	}

	public SZScriptInfo getScriptInfo() {
		return mScriptInfo;
	}

	/**
	 * Each call overwrites the cached copy, and a null script is passed straight to saveClass.
	 */
	public void setScriptInfo(SZScriptInfo scriptInfo) {
		this.mScriptInfo = scriptInfo;
		//缓存当前云挂机脚本的信息
		SharepreferenceForObjectUtil.saveClass(BaseApplication.getInstance(), "cloudHookScriptInfoFile", "cloudHookScriptInfoNode", mScriptInfo);
	}
	/**
	 * 通过文件获取脚本信息
	 * @return
	 */
	public SZScriptInfo getScriptInfoByFile()
	{
		return (SZScriptInfo) SharepreferenceForObjectUtil.jsonToClass(BaseApplication.getInstance(), "cloudHookScriptInfoFile", "cloudHookScriptInfoNode", SZScriptInfo.class);
	}
	/**
	 * 回到首页
	 */
	public void homeResut() {
		// Uses the context and class from the latest execute; before any execute, mContext is null
		// and the class is GunDamMainActivity.
		IntentUtil.toHomeResutActivity(mContext,mHomeResutClass);
	}

	/**
	 * 注册心跳和权限管理
	 */
	public void onCreate() {
		HeartAndPermManager.getInstance().register(mContext);
	}

	/**
	 * 最后使用
	 */
	public void onDestory() {
		// Tears down in this order: heartbeat unregister, script manager, presenter stack, floats,
		// then the heartbeat manager's state.
		HeartAndPermManager.getInstance().unregister();
		ScriptManager.getInstance().onDestory();
		ScriptFuncPresenter.clearStack();
		SZFloatViewManager.getInstance().clearFloatView();
		HeartAndPermManager.getInstance().clear();
	}
	public Context getContext(){
		return mContext;
	}
	public String getTopicName() {
		return mTopicInfo==null?"":mTopicInfo.getTopicName();
	}
}
