package com.zalrezo.gundam.coc.uitl;

import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.coc.service.CocServiceHelper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.util.DateUtil;

/**
 * Polls every 200 ms. It sends VALUE_COC_START once when the game comes to the foreground,
 * VALUE_COC_END once when it leaves, and VALUE_COC_CLOSE once when its process disappears.
 */
public class CocISRunThread extends Thread{

	private Context mContext;

	private volatile boolean isRun;
	
	private boolean isShow;

	private long startTime;

	private static volatile boolean isCocOpen;

	private static final String TAG = "CocISRunThread";
	
	public CocISRunThread(Context context) {
		this.mContext = context;
		// A new monitor assumes the game has just been opened.
		setIsCocOpen(true);
		startTime = System.currentTimeMillis();
		isRun = true;
	}

	@Override
	public void run() {
		while (isRun) {
			try {
				long time = System.currentTimeMillis();
				String cmdPSKeyworkShell = " ps -P | grep com.supercell.clashofclans";
				String returnString = CocUtil.cmdShell(cmdPSKeyworkShell);
				if (returnString != null && !returnString.equals("")) {
					if (isCocOpen) {
						if (CocUtil.foreground(mContext, "com.supercell.clashofclans")) {
							if (!isShow) {
								IntentUtil.toScriptService(mContext, CocServiceHelper.VALUE_COC_START);
								isShow = true;
								Log.i(TAG, "coc在前台了");
							} 
						} else {
							if (isShow) {
								IntentUtil.toScriptService(mContext, CocServiceHelper.VALUE_COC_END);
								isShow = false;
								Log.i(TAG, "coc在后台了");
							}
						}
					}
				} else {// 判断coc关闭了
					// The 2 s grace after construction allows for the process not yet showing in
					// ps. After VALUE_COC_CLOSE, foreground changes are ignored until setIsCocOpen(true).
					if (isCocOpen && (System.currentTimeMillis()-startTime) > 2000) {// 大于2s
						isCocOpen = false;
						isShow = false;
						
						IntentUtil.toScriptService(mContext, CocServiceHelper.VALUE_COC_CLOSE);
						Log.i(TAG, "coc关闭了");
					}
				}
				Log.i(TAG, "花费时间=" + DateUtil.testDate(time));
				Thread.sleep(200);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置是否启动coc
	 * @param isCocOpen
	 */
	public static void setIsCocOpen(boolean isCocOpen) {
		CocISRunThread.isCocOpen = isCocOpen;
		Log.i(TAG, "fuck=" + CocISRunThread.isCocOpen);
	}
	
	/**
	 * 设置是否执行
	 * @param isRun
	 */
	public void setIsRun(boolean isRun) {
		this.isRun = isRun;
	}
}
