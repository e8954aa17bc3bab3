package com.zalrezo.gundam.fengwo.pxkj.script.model;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.bean.GameScriptInfo;
import com.zalrezo.gundam.fengwo.pxkj.bean.base.BaseResultWrapper;
import com.zalrezo.gundam.fengwo.pxkj.bean.request.VipRunPermRequestInfo;
import com.zalrezo.gundam.fengwo.pxkj.script.manager.CurrOpenAppManager;
import com.zalrezo.gundam.fengwo.pxkj.tools.common.IntentUtil;
import com.zalrezo.gundam.fengwo.pxkj.tools.http.HttpUtils;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.UUIDManager;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IAnalysisJson;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.http.inf.IUIDataListener;

/**
 * 
 * 脚本运行权限进行判断
 */
public class ScriptRunPermModel
{
	private VipRunPermRequestInfo mRequest;

	private boolean isRunPermLoading;
	
	/**
	 * Http请求的控制类
	 */
	private ActivityHttpHelper mActivityHttpHelper;
	
	private VipAdResultInfo mInfo;

	private boolean isFrist = true;

	private int count = 5;
	
	/**
	 * Failures are printed and swallowed, so mRequest may be only partly filled; getTopId throws
	 * if no app data has been set.
	 */
	public ScriptRunPermModel(GameScriptInfo mInfo)
	{
		try
		{
			mRequest = new VipRunPermRequestInfo();
			mRequest.OnlyId = mInfo.OnlyId;
			mRequest.ToolId = mInfo.ScriptId;
			mRequest.TopicId = CurrOpenAppManager.getInstance().getTopId();
			mRequest.AdSource = 1;
			mRequest.isInternalTool = 0L;
			mRequest.ToolKey = "";
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("deprecation")
    private void loadData(IUIDataListener mListener)
	{
		try
		{
		    // Only one request is in flight at a time; the flag is cleared in uiDataSuccess and uiDataError.
		    if(!isRunPermLoading)
		    {
		        // Session and user id are read on every request so a new login is picked up.
		        mRequest.SessionId = LoginManager.getInstance().getSessionId();
				mRequest.UserID = LoginManager.getInstance().getUid();
				
				// The helper is built once, with the first listener passed in.
				if(mActivityHttpHelper == null)
				    mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
				
				String uuid = UUIDManager.getInstance().generateUUID();
				mActivityHttpHelper
						.sendGetRequest(this, "https://app.vendor.example/api/GetRunPerm?"
								+ mRequest.toPrames() + "&uuid="+uuid, 30000);
				
	            // Set only after the send returns, so a send that throws leaves loading possible
	            // again.
	            isRunPermLoading = true;
		    }
		} catch (Exception e) {e.printStackTrace();}
	}

	public void load()
	{
		loadData(mListener);
	}
	

	private IAnalysisJson mJson = new IAnalysisJson()
	{
		@Override
		public Object getData(String value)
		{
			return HttpUtils.dataDecode(BaseApplication.getInstance(), value, new TypeToken<VipAdResultInfo>()
			{
			});
		}
	};

	private IUIDataListener mListener = new IUIDataListener()
	{

		@Override
		public void uiDataSuccess(Object listener)
		{
		    isRunPermLoading = false;
			@SuppressWarnings("unchecked")
			BaseResultWrapper<VipAdResultInfo> wrapper = (BaseResultWrapper<VipAdResultInfo>) listener;
			// Only code 1 is handled. Script info in the result is broadcast as is; otherwise the
			// permission result, possibly null, is broadcast.
			if (wrapper != null && wrapper.code == 1)
			{
				VipAdResultInfo vipAdResultInfo = wrapper.data;
				if (vipAdResultInfo != null && vipAdResultInfo.ScriptInfo != null)
				{
					IntentUtil.toLocalBradcastForScriptInfo(1, vipAdResultInfo.ScriptInfo);
				}else{
					IntentUtil.toLocalBroadcastForScriptperm(vipAdResultInfo);
				}
				
			}
		}

		@Override
		public void uiDataError(VolleyError error)
		{
		    isRunPermLoading = false;
            error.printStackTrace();
		}
	};

	
	public VipAdResultInfo getVipAdResultInfo()
	{
		return mInfo;
	}
	
	/**
	 * Returns false only when a result is cached and no request is pending; with nothing cached it
	 * starts a load and reports true.
	 */
	public boolean isLoading()
	{
	    boolean mResult = true;
	    if(!isRunPermLoading)
	    {
	    	if(mInfo==null)
	    		load();
	    	else
	    		mResult = false;
	    }
		return mResult;
	}

	public void setInfo(VipAdResultInfo info)
	{
		this.mInfo = info;
	}
}
