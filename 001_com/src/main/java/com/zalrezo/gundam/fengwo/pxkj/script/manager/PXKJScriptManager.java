package com.zalrezo.gundam.fengwo.pxkj.script.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.zalrezo.cjencrypt.CJEncrypt;
import com.zalrezo.cjencrypt.EncryptJni;
import com.zalrezo.cjfileencrypt.FileEncryptJni;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.bean.ScriptPathInfo;
import com.zalrezo.gundam.fengwo.pxkj.script.model.ScriptModelDispatch;
import com.zalrezo.gundam.script.model.inf.IScriptUiModel;
import com.zalrezo.gundam.fengwo.pxkj.script.ui.view.ScriptFuncDialog;
import com.zalrezo.gundam.fengwo.pxkj.tools.common.IntentUtil;
import com.zalrezo.gundam.fengwo.pxkj.tools.constans.FileConfig;
import com.zalrezo.gundam.fengwoscript.bean.SZScriptInfo;
import com.zalrezo.mobileanjian.ipc.interfaces.OnScriptListener;
import com.zalrezo.mobileanjian.ipc.script.MqRunnerLite;
import com.zalrezo.mobileanjian.ipc.stuff.Script4Run;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.MD5Util;

import java.io.File;
import java.io.FileInputStream;

/**
 * 脚本的代理类
 * 
 */
public class PXKJScriptManager
{

	private static volatile PXKJScriptManager manager;

	private ScriptPathInfo mInfo;
    private IScriptUiModel model;

	public static final int SCRIPT_START = 1;

	public static final int SCRIPT_STOP = 2;

	public volatile boolean isUip = false;
	

	private boolean decodeSciptIng;

	private PXKJScriptManager()
	{

	}

	public void init()
	{
		initScriptListener();
	}

	/**
	 * Start and stop events update the heartbeat manager and send SCRIPT_START or SCRIPT_STOP as a
	 * local broadcast. Pause, resume and bar-position events are ignored.
	 */
	private void initScriptListener()
	{
		MqRunnerLite.getInstance().setOnScriptListener(new OnScriptListener()
		{
			@Override
			public void onStartScript()
			{
				ScriptHeartAndPermManager.getInstance().scriptStartRun();
				IntentUtil.toLocalBroadcastForScriptState(SCRIPT_START);
			}

			@Override
			public void onStopScript(int code, String msg)
			{
				ScriptHeartAndPermManager.getInstance().scriptStopRun();
				IntentUtil.toLocalBroadcastForScriptState(SCRIPT_STOP);
			}

			@Override
			public void onPause()
			{

			}

			@Override
			public void onResume()
			{

			}

			@Override
			public void onScriptIsRunning()
			{
				Log.i(PXKJScriptManager.class.getSimpleName(), "onScriptIsRunning");
			}

			@Override
			public void onUpdateControlBarPos(float StartX, int StartY)
			{

			}
		});
	}

	/**
	 * 运行脚本
	 */
	public void runScript()
	{
		Log.i(PXKJScriptManager.class.getSimpleName(), "runScript");
		// Runs only once paths are set, and only if the content is already decrypted or no decode
		// is under way, so a half-finished decode is never handed to the runner.
		if(mInfo!=null&&(mInfo.compiledContent!=null||!decodeSciptIng))
		{
			// 运行脚本
			ScriptFuncDialog.dismissDialog();
			// Registered again on every run so state callbacks reach this manager even if another
			// listener was set after init.
			initScriptListener();
			Script4Run mScript = new Script4Run();
			mScript.compiledContent = mInfo.compiledContent;
			mScript.lcPath = mInfo.lc_path;
			mScript.atcPath = mInfo.atc_Path;
			mScript.uiCfgPath = mInfo.uiCfgPath;
			// A script that is already running is not replaced; the call then only dismisses the
			// dialog.
			if (!isRunningScript())
			{
				MqRunnerLite.getInstance().setScript(mScript);
				MqRunnerLite.getInstance().start();
			}
		}
	}

	public void stopScript()
	{
		// 停止脚本
		if (isRunningScript())
		{
			MqRunnerLite.getInstance().stop();
		}
	}

	public void onDestory()
	{
		// Paths are dropped before stopping, so runScript does nothing until setScriptPath is
		// called again.
		mInfo = null;
		stopScript();
	}

	public boolean isRunningScript()
	{
		return MqRunnerLite.getInstance().isScriptStarted();
	}

	/**
	 * 传入脚本下载的路径，用以解压获取脚本各个文件的路径
	 * 
	 * @param filePath
	 */
	public void setScriptPath(String filePath, String onlyID) throws RuntimeException
	{
		File file = new File(filePath);
		if (file.exists())
		{
			mInfo = new ScriptPathInfo();
			// Names are appended straight to filePath, so it must end with a separator: "/s/abc/"
			// + "main.lc" gives "/s/abc/main.lc". If several files share an extension, the last
			// one listed wins.
			for (String fileName : file.list())
			{
				if (fileName.endsWith(".lc"))
				{
					// 加密脚本-----lc脚本路径
					mInfo.lc_path = filePath + fileName;
				} else if (fileName.endsWith(".atc"))
				{
					// 脚本内容-----txt脚本路径
					mInfo.atc_Path = filePath + fileName;
				} else if (fileName.endsWith(".ui"))
				{
					// 脚本压缩包ui
					mInfo.uiPath = filePath + fileName;
				} else if (fileName.endsWith(".uicfg"))
				{
					// 脚本ui配置文件-----ui配置路径
					mInfo.uiCfgPath = filePath + fileName;
				} else if (fileName.endsWith(".rtd")) {
					mInfo.rtd_path = filePath + fileName;
				}
				else if(fileName.endsWith(".uip"))
				{
					//uip脚本
					mInfo.uipPath = filePath + fileName;
				}
			}
		}

		if (!file.exists())
		{
			mInfo = null;
			return;
		}

		// When no .uicfg file was found, a.uicfg in the same folder is assumed.
		if(mInfo.uiCfgPath == null || mInfo.uiCfgPath.equals(""))
		{
			mInfo.uiCfgPath = filePath + "a.uicfg";
		}
		
		if(!TextUtils.isEmpty(onlyID))
		{
			// With an onlyID, the per-script copy overrides whatever config was found in the
			// folder.
			mInfo.uiCfgPath = setUiConfig(filePath, onlyID);
		}

	}
	
	public LinearLayout decpdeUi(Context context) throws Exception
	{
      model = ScriptModelDispatch
          .getScriptModel(context, mInfo);
      LinearLayout linearLayout = model.read();
      model.parseUIConfigFile();
      model.generateUIConfigFile();
      // An empty layout becomes null, which tells the caller the script has no settings UI.
      if (linearLayout.getChildCount() <= 0)
      {
        linearLayout = null;
      }
      
      return linearLayout;
	}

    private String setUiConfig(String filePath, String onlyID)
    {
        // The config name is the MD5 of onlyID. An existing copy is never overwritten, so saved
        // settings survive re-extraction. a.uicfg is copied only the first time, and the path is
        // returned even if neither file exists.
        String configPath = FileConfig.SCRIPT_UICONFIG_PATH+MD5Util.MD5(onlyID)+".uicfg";
        String configUnzipPath = filePath + "a.uicfg";
        if(!FileUtils.isFileExits(configPath))
        {
            if(FileUtils.isFileExits(configUnzipPath))
            {
                FileUtils.createDir(FileConfig.SCRIPT_UICONFIG_PATH);
                FileUtils.copyFile(configUnzipPath, configPath);
            }
        }
        return configPath;
    }
	
	public void decodeScript(String EncryptKey) throws RuntimeException
	{
		// The flag skips a call made while a decode is in progress. It is reset in finally so a
		// failure does not block later attempts. Any failure is rethrown as a bare
		// RuntimeException, and its cause is only printed.
		if(mInfo!=null&&FileUtils.isFileExits(mInfo.lc_path)&&!decodeSciptIng)
		{
			decodeSciptIng = true;
			try
			{
				decodeEntry(EncryptKey);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException();
			}finally
			{
				decodeSciptIng = false;
			}
		}
	}

	/**
	 * 解密脚本--将lc脚本的内容
	 * 
	 * @param EncryptKey
	 *            产生秘钥所需要的key值
	 * @throws Exception
	 */
	private void decodeEntry(String EncryptKey) throws Exception
	{
		FileInputStream in = new FileInputStream(mInfo.lc_path);
		byte[] fis = new byte[in.available()];
		in.read(fis);
		in.close();
		CJEncrypt cjEncrypt = new CJEncrypt();
		cjEncrypt.setSource(EncryptKey);
		cjEncrypt.setCryptType(2);
		cjEncrypt.setPurpose(0);
		cjEncrypt.setIndex(0);
		String sKey = EncryptJni.getInstance().Encrypt(cjEncrypt, BaseApplication.getInstance());

		// The key arrives as comma-separated decimal values. The first 8 fill t2 and the next 8
		// fill t1, which is passed first to FileDecode. The byte cast wraps, so "200" becomes -56,
		// and more than 16 values throws.
		String[] keyStrArry = sKey.split(",");

		byte[] t1 = new byte[8];
		byte[] t2 = new byte[8];

		for (int i = 0; i < keyStrArry.length; i++)
		{
			if (i <= 7)
			{
				t2[i] = (byte) Integer.parseInt(keyStrArry[i]);
			} else if (i > 7)
			{
				t1[i - 8] = (byte) Integer.parseInt(keyStrArry[i]);
			}
		}

		byte[] compiledContent = FileEncryptJni.getInstance().FileDecode(fis, t1, t2, BaseApplication.getInstance());
		mInfo.compiledContent = compiledContent;
	}

	public String saveUIConfig()
	{
		if (model != null)
		{
			try
			{
				return model.generateUIConfigFile();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	public String getLcFilePath()
	{
		return (mInfo==null)?null:mInfo.lc_path;
	}
	
	public byte[] getCompiledContent()
    {
        return (mInfo==null)?null:mInfo.compiledContent;
    }

	/**
	 * 判断当前存储脚本的路径中是否有lc脚本文件
	 * 
	 * @return
	 */
	public boolean isExistLcFile()
	{
	    // Returns false when no paths have been set.
	    return (mInfo!=null&&mInfo.lc_path!=null&&new File(mInfo.lc_path).exists());
	}
	
	public boolean isExistUIPFile(){
	    return (mInfo!=null&&mInfo.uipPath!=null&&new File(mInfo.uipPath).exists());
	}

	public boolean uiFileExist(SZScriptInfo mInfo)
	{
		// Checks only that the extraction folder, named by the MD5 of ScriptPath, exists.
		String filePath = FileConfig.SCRIPT_FILE_PATH + MD5Util.MD5(mInfo.ScriptPath) + File.separatorChar;
		File file = new File(filePath);
		return file.exists();
	}

	public static PXKJScriptManager getInstance()
	{
		PXKJScriptManager sManager = manager;
		if (manager == null)
		{
			synchronized (PXKJScriptManager.class)
			{
				sManager = manager;
				if (sManager == null)
				{
					manager = sManager = new PXKJScriptManager();
				}
			}
		}
		return sManager;
	}

}
