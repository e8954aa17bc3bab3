package com.zalrezo.gundam.fengwo.pxkj.script.manager;

import android.content.Context;

import com.zalrezo.gundam.fengwo.pxkj.bean.GameInfo;
import com.zalrezo.gundam.fengwo.pxkj.bean.GameScriptInfo;
import com.zalrezo.gundam.fengwo.pxkj.script.ui.presenter.ScriptFuncPresenter;
import com.zalrezo.gundam.fengwo.pxkj.script.ui.view.ScriptControlSmallFlaot;

/**
 * 当前开启脚本对象的管理类
 * 
 */
public class CurrOpenAppManager
{
	/**
	 * The instance is created lazily by getInstance and lives for the whole process.
	 */
	private static volatile CurrOpenAppManager manager;

	private GameInfo gameInfo;
	
	private GameScriptInfo mScriptInfo;
	
	public long getTopId()
	{
		// Requires setAppData to have been called with a non-null GameInfo first.
		return gameInfo.GameId;
	}
	
	public String getOnlyId()
	{
	    return (mScriptInfo==null)?null:mScriptInfo.OnlyId;
	}
	
	public GameScriptInfo getScriptInfo()
    {
        return mScriptInfo;
    }

    public void setScriptInfo(GameScriptInfo scriptInfo)
    {
        this.mScriptInfo = scriptInfo;
    }

    public GameInfo getAppData()
	{
		return gameInfo;
	}

	public void setAppData(GameInfo gameInfo)
	{
		this.gameInfo = gameInfo;
	}

	/**
	 * 初始化
	 */
	public void execute(Context context)
	{
		// onCreate runs before the float ball is added; any exception from either is printed and
		// swallowed, so the caller never sees a failure.
		try
		{
			onCreate();
			// 初始添加小球
			SZFloatViewManager.getInstance().addFloatView(new ScriptControlSmallFlaot(context));
			
		} catch (Exception e) { e.printStackTrace(); }
	}

	public void onCreate()
	{
		ScriptHeartAndPermManager.getInstance().initData();
	}

	public void onDestory()
	{
	    // Cleared first, so getOnlyId returns null once teardown has started.
	    mScriptInfo = null;
	    PXKJScriptManager.getInstance().onDestory();
		ScriptFuncPresenter.clearStack();
		SZFloatViewManager.getInstance().clearFloatView();
	}

	private CurrOpenAppManager()
	{

	}

	public static CurrOpenAppManager getInstance()
	{
		CurrOpenAppManager sManager = manager;
		if (manager == null)
		{
			// The lock is taken only while no instance exists; the second null check inside means
			// two racing threads still create just one instance.
			synchronized (CurrOpenAppManager.class)
			{
				sManager = manager;
				if (sManager == null)
				{
					manager = sManager = new CurrOpenAppManager();
				}
			}
		}
		return sManager;
	}
}
