/*
 * Singleton that runs script folders through the shared ScriptManager and MqAgent. startScript
 * shows a root-guidance view when neither root nor temporary root is available. Otherwise it
 * initializes ScriptManager once, returns early when the folder is missing, records the script
 * type as the option code, gathers the folder's script files into a ScriptPathInfo, and runs it.
 * While a run is marked, the callback methods broadcast start or stop with that option code
 * through IntentUtil.
 */
package com.zalrezo.gundam.coc.manager;

import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.coc.CocConstants;
import com.zalrezo.gundam.coc.model.CocTjScriptInfo;
import com.zalrezo.gundam.coc.uitl.CocRootShell;
import com.zalrezo.gundam.manager.ScriptManager;
import com.zalrezo.gundam.model.ScriptPathInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.rootguidance.RootGuidanceView_1;
import com.zalrezo.mobileanjian.ipc.MqAgent;

import java.io.File;

/**
 * @Description 执行脚本的 ScriptManager
 */
public class CocScriptManager {
	/*************** value *******************/
	public final static int COC_VALUE_SCRIPT_DOUBTFUL = 2; // 找疑似
	public final static int COC_VALUE_SCRIPT_TOOL_RES = 1; // 找三个 工具 / 资源 / 仓库

	/*************** key *********************/
	public final static String COC_KEY_OPTION_SCRIPT = "coc_key_option_script"; // 脚本的
																				// optionCode

	private static CocScriptManager manager;
	/**
	 * Context from the latest startScript, used by the callbacks; it is null before any start.
	 */
	private Context mContext;
	private ScriptPathInfo mInfo;
	/**
	 * Set after runScript and cleared only by stopCallBack; stopScript leaves it set.
	 */
	private boolean isRun;
	private boolean isInit;
	private int mOptionCode;

	/**
	 * Unlike the other managers, creation here is not synchronized.
	 */
	public static CocScriptManager getInstance() {
		if (manager == null) {
			manager = new CocScriptManager();
		}
		return manager;
	}

	/**
	 * Returns true only when no run was marked, so false means a stop broadcast was sent and the
	 * run is now unmarked.
	 */
	public boolean stopCallBack() {
		boolean ret = false;
		if (isRun) {
			IntentUtil
					.toCocScriptBr(mContext, false, mOptionCode);
			isRun = false;
		} else {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * Returns false when a start broadcast was sent, so true means no run was marked.
	 */
	public boolean startCallBack() {
		boolean ret = true;
		if (isRun) {
			IntentUtil
					.toCocScriptBr(mContext, true, mOptionCode);
			ret = false;
		}
		return ret;
	}

	public void executeScript(Context context) {
		// isInit limits the ScriptManager setup to the first call, so a later context passed here
		// is ignored.
		if (!isInit) {
			isInit = true;
			mContext = context;
			ScriptManager.getInstance().initContext(context);
			ScriptManager.getInstance().init(context);
		}
	}

	public boolean stopScript() {
		boolean ret = true;
		if (isRun) {
			MqAgent.getInstance().stopScript();
			ret = false;
		}
		return ret;
	}

	/**
	 * @param info
	 *            type 取值见 {@link CocScriptManager#COC_VALUE_SCRIPT_DOUBTFUL}
	 */
	public void startScript(Context context, CocTjScriptInfo info) {
		mContext = context;
		if (!CocRootShell.ismRooted() && !CocConstants.isTmepRoot) {
			RootGuidanceView_1 view = new RootGuidanceView_1(mContext);
			view.addInWindowManager();
		} else {
			executeScript(mContext);
			// A missing folder returns silently, leaving isRun and mOptionCode as they were.
			if (!new File(info.getPath()).exists()) {
				return;
			}
			mOptionCode = info.getType();
			ScriptManager.getInstance().setScriptRunTJRequestInfo(info.getScriptRunTJRequestInfo());
			CocScriptManager.getInstance().setScriptPath(info.getPath());
			ScriptManager.getInstance().runScript();
			isRun = true;
		}
	}

	/**
	 * Files are matched by suffix; for example, folder/x.lc sets the lc path. When several files
	 * share a suffix, the last one in File.list order wins.
	 */
	private void setScriptPath(String folder) {
		File file = new File(folder);
		if (file.exists()) {
			mInfo = new ScriptPathInfo();
			String[] fileNames = file.list();
			for (String fileName : fileNames) {
				if (fileName.endsWith(".lc")) {
					mInfo.setLc_path(folder + File.separatorChar + fileName);
				} else if (fileName.endsWith(".atc")) {
					mInfo.setAtc_Path(folder + File.separatorChar + fileName);
				} else if (fileName.endsWith(".ui")) {
					mInfo.setUiPath(folder + File.separatorChar + fileName);
				} else if (fileName.endsWith(".uicfg")) {
					mInfo.setUiCfgPath(folder + File.separatorChar + fileName);
				} else if (fileName.endsWith(".rtd")) {
					mInfo.setRtd_path(folder + File.separatorChar + fileName);
				}
			}
			// When no .uicfg file was found, a default a.uicfg path inside folder is used.
			if(mInfo.getUiCfgPath() == null || mInfo.getUiCfgPath().equals("")){
				mInfo.setUiCfgPath(folder + File.separatorChar + "a.uicfg");
			}
		}
		// When the folder does not exist, mInfo keeps the previous run's value, or null, and that
		// value is passed on.
		ScriptManager.getInstance().setmInfo(mInfo);
	}
	
	public boolean isRuning(){
		Log.i("FFF", "isRun=" + MqAgent.getInstance().isRunningScript());
		// Both the local flag and MqAgent must report running, because isRun alone stays true
		// after stopScript.
		return isRun && MqAgent.getInstance().isRunningScript();
	}
	
	public void kill(){
		// stopScript stops MqAgent only when a run is marked. Dropping the instance then clears
		// isInit, so the next start re-initializes ScriptManager.
		stopScript();
		manager = null;
	}
}
