package com.zalrezo.mobileanjian.ipc;

import android.content.Context;
import android.net.LocalSocket;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zalrezo.mobileanjian.ipc.proto.Ipc;
import com.zalrezo.mobileanjian.ipc.proto.IpcMsg;
import com.zalrezo.mobileanjian.ipc.rpc.Invocator;
import com.zalrezo.mobileanjian.ipc.stuff.AppAttr;
import com.zalrezo.mobileanjian.ipc.stuff.DeviceInfo;
import com.zalrezo.mobileanjian.ipc.stuff.StartStuff;
import com.zalrezo.mobileanjian.ipc.utils.CLog;
import com.zalrezo.mobileanjian.ipc.utils.MiscUtils;
import com.zalrezo.mobileanjian.ipc.utils.RpcError;
import com.zalrezo.rootipc.R;
import com.zalrezo.share.util.UniqIdUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalClient {
	private static final String TAG = "IPC";
	private static final int BUF_SIZE = 4096;
	
	private Context mContext = null;
	private AppAgent mAgent = null;
	
	private LocalSocket mSocket = null;
	private InputStream mInput = null;
	private OutputStream mOutput = null;
	private boolean mConnected = false;
	private byte[] mLenBuf = new byte[4];
	private byte[] bufWrite = new byte[BUF_SIZE];
	private Ipc.IpcPkg mIpcPkg = null;
	
	private boolean isAnjian = true;

	// log run start & finish and send to server
	private long runScriptTimeMoment;
	private final static int LOGTYPE_RUNSCRIPT_DURATION = 4;
	private String mUriApiRunScriptDuratrion = null;
	private final static String KEY_RUNSCRIPT_DURATION_API = "RunScriptDurationApi";
	private final static String uriAPI;
	static {
		uriAPI = "http://logapi.scriptapp.example/api/SetLog";
	}
	
	private Handler getHanderA(){
        return MqAgent.getInstance().getHanderA();
    }
    
    private Handler getHanderS(){
        return MqAgent.getInstance().getHanderS();
    }

	public LocalClient(Context context, LocalSocket socket) {
		try {
			mContext = context;
			isAnjian = mContext.getApplicationContext().getPackageName().equals("com.zalrezo.mobileanjian");
			mAgent = new AppAgent(mContext);
			mSocket = socket;
			mConnected = true;
			mInput = socket.getInputStream();
			mOutput = socket.getOutputStream();
			
			sendAppInfo();
			
			// 调试模式下从测试地址加载分时计费的配置，从中取出上传日志的API。
			if (CLog.isDebug()) {
				String resString = MiscUtils
						.sendGet("http://testurls.scriptapp.example/minielf.html", null);
				if (!TextUtils.isEmpty(resString)) {
					JSONObject jsonObj;
					jsonObj = new JSONObject(resString);
					mUriApiRunScriptDuratrion = jsonObj
							.getString(KEY_RUNSCRIPT_DURATION_API);
				} else {
					mUriApiRunScriptDuratrion = uriAPI;
				}
			} else {
				mUriApiRunScriptDuratrion = uriAPI;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean isConnected() {
		return mConnected;
	}

	// 防止重复close。
	public synchronized void close() {
		try {
			if (mConnected) {
				mConnected = false;
				mInput.close();
				mOutput.close();
				mSocket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private int readLength() {
		int len = -1;
		int iLenRead = 0;
		try {
			iLenRead = mInput.read(mLenBuf);
			if (iLenRead < 0) {
				len = iLenRead;
			} else {
				ByteBuffer bb = ByteBuffer.wrap(mLenBuf);
				len = bb.getInt();
			}
		} catch (IOException e) {
			e.printStackTrace();
			len = -2;
		}
		return len;
	}
	
	/**
	 * Read a message/package from input stream.
	 * Return:  >=0  message length read successfully.
	 * 			-1   No data available because read() return -1 
	 * 			-2   error occurred
	 */
	private int readPkg() {
		int total_read = 0;
		int current_read = 0;
		int len = readLength();
		if (len >= 0) {
			try {
				byte[] inArray = new byte[len];
				while (total_read < len) {
					current_read = mInput.read(inArray, total_read, len - total_read);
					if (current_read < 0) {
						len = current_read;
						break;
					} else if (current_read == 0) {
						CLog.d(TAG, "read count = 0");
						continue;
					} else {
						total_read += current_read;
					}
				}
				if (len >= 0) {
					CLog.i(TAG, "Server (apk process) read " + (total_read + 4) + "/" + (len + 4) + " bytes of data.");
					mIpcPkg = Ipc.IpcPkg.parseFrom(inArray);
				}
			} catch (IOException e) {
				e.printStackTrace();
				len = -2;
			}
			catch (OutOfMemoryError e)
			{
				
				CLog.e(TAG, "OutOfMemoryError when IpcPkg.parseFrom(array)!!!");
				mIpcPkg = Ipc.IpcPkg.newBuilder().build();
			}
		}
		return len;
	}
	
	private boolean sendIpcMsg(IpcMsg msg) {
		boolean isOK = false;
		try {
			isOK = true;
            ByteBuffer src = msg.toByteBuffer();

            while (src.hasRemaining()) {
            	byte[] arr;
                if (src.remaining() >= BUF_SIZE) {
                    src.get(bufWrite);
                    arr = bufWrite;
                } else {
                    arr = new byte[src.remaining()];
                    src.get(arr);
                }
                mOutput.write(arr);
            }
            mOutput.flush();
            CLog.i(TAG, "Server (apk process) send "+src.capacity()+" bytes of data.");
		} catch (IOException e) {
			e.printStackTrace();
			isOK = false;
		}
		return isOK;
	}
	
	public synchronized boolean sendMessage(Ipc.IpcPkg msg) {
		IpcMsg imsg = new IpcMsg(msg);
		return sendIpcMsg(imsg);
	}
	
	/**
	 * Send device info to server.
	 */
	private void sendAppInfo() {
		String imei = mAgent.getImei();
		String macAddr = mAgent.getMacAddress();
		String defaultIm = mAgent.getCurrentIm();
		String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		CLog.v(TAG, "SD卡路径sdPath = " + sdPath);
		String myIm;
		if(isAnjian)
		{
			myIm = mContext.getApplicationContext().getPackageName() + "/.input.inputkb";
		}
		else {
			myIm = mContext.getApplicationContext().getPackageName() + "/com.zalrezo.mobileanjian.input.inputkb";
		}
		
		if(imei == null)
		{
			imei = "UNKNOW";
		}
		
		if(macAddr == null)
		{
			macAddr = "UNKNOW";
		}
		
		//重设分辨率
		DeviceInfo.setScreenResolutionX(MqAgent.getInstance().GetResolutionX());
		DeviceInfo.setScreenResolutionY(MqAgent.getInstance().GetResolutionY());
		CLog.e(TAG, "DeviceInfo getScreenResolutionX: " + DeviceInfo.getScreenResolutionX());
		CLog.e(TAG, "DeviceInfo getScreenResolutionY: " + DeviceInfo.getScreenResolutionY());
		DeviceInfo.setImei(imei);
		DeviceInfo.setMacAddr(macAddr);
		DeviceInfo.setDefaultIm(defaultIm);
		DeviceInfo.setMyIm(myIm);
		DeviceInfo.setSdPath(sdPath);
		
		Ipc.IpcPkg msg = Ipc.IpcPkg.newBuilder().setCmd(240)
				.addArg1(DeviceInfo.getScreenResolutionX())
				.addArg1(DeviceInfo.getScreenResolutionY()).addArg2(imei).addArg2(macAddr)
				.addArg2(defaultIm).addArg2(myIm).addArg2(sdPath).build();
		sendMessage(msg);
	}
	
	public void startProcessLoop() {
		while (isConnected()) {
			int len = readPkg();
			if (len < 0)
			{// len < 0, no data can be read or error occurs						
			    // 根进程意外死亡
                close();
                resetState();
                MQRunner.getInstance().setState(MQRunner.State.CRASH);
                CLog.e(TAG, "root process crashed!!\n" + MQRunner.getInstance().toDebugString());
                rebootRootProcess();
				break;
			}
			
			int cmd = mIpcPkg.getCmd();
			switch (cmd) {
			case 5: // 脚本启动成功
				runScriptOk();
				break;
			case 6: // 脚本正在运行
				isRunningNow();
				break;
			case 7: // 脚本停止成功
				stopScriptOk();
				break;
			case 8: // 脚本启动失败
				runScriptFailed();
				break;
			case 10: // 启动超时
				stopScriptTimeOut();
				break;
			case 11: // 解密失败
				decryptFailed();
				break;
			case 25: // 截图完成
				screenShotDone();
				break;
			case 129: // 按键事件
				onKeyEvent();
				break;
			case 32:
				if (getHanderS()!= null) {
					CLog.d(TAG, "traceprint: ==>  " + mIpcPkg.getArg2(0));
					Message msg = getHanderS().obtainMessage(mIpcPkg.getCmd(), mIpcPkg.getArg2(0));
					msg.sendToTarget();
				}
				break;
			case 33:
				mAgent.showMessage(mIpcPkg.getArg2(0), 0);
				break;
			case 34:
				mAgent.vibrate(mIpcPkg.getArg1(0));
				break;
			case 35:
				mAgent.playSound(mIpcPkg.getArg2(0));
				break;
			case 36:
				if (!mAgent.runApp(mIpcPkg.getArg2(0))) {
					if (CLog.isDebug())
						mAgent.showMessage("Application \""
								+ mIpcPkg.getArg2(0) + "\" NOT FOUND! :(");
				}
				break;
			case 37:
				mAgent.keepScreenOn(mIpcPkg.getArg1(0));
				break;
			case 39:
				if (!mAgent.killApp(mIpcPkg.getArg2(0))) {
					if (CLog.isDebug())
						mAgent.showMessage("Application \""
								+ mIpcPkg.getArg2(0)
								+ "\" is NOT running!!!");
				}
				break;
			case 48: // 远程调用API
				int errno = 0;
				Object retObj = Invocator.invoke(mIpcPkg.getPkgName(),
						mIpcPkg.getClassName(), mIpcPkg.getMethodName(),
						mIpcPkg.getTypesList(), mIpcPkg.getParamsList(), errno);
				CLog.d(TAG, "retObj = " + retObj);
				CLog.d(TAG, "errno = " + errno);
				if (errno != 0) {
					RpcError.printError(errno);
				}
				if (mIpcPkg.getIsSyncCall()) {
					Ipc.FundType rType = mIpcPkg.getRetValue().getType();
					Ipc.ReturnValue.Builder rvBldr = Ipc.ReturnValue
							.newBuilder().setType(rType);
					Ipc.IpcPkg.Builder builder = Ipc.IpcPkg.newBuilder()
							.setCmd(mIpcPkg.getCmd()).setIsSyncCall(true)
							.setWaitId(mIpcPkg.getWaitId());
					try {
						switch (rType) {
						case INT:
							rvBldr.setValInt((Integer) retObj);
							break;
						case LONG:
							rvBldr.setValLong((Long) retObj);
							break;
						case FLOAT:
							rvBldr.setValFloat((Float) retObj);
							break;
						case DOUBLE:
							rvBldr.setValDouble((Double) retObj);
							break;
						case BOOLEAN:
							rvBldr.setValBoolean((Boolean) retObj);
							break;
						case STRING:
							rvBldr.setValString((String) retObj);
							break;
						case VOID:
						default:
							break;
						}
					} catch (Throwable t) {
						CLog.e(TAG, "Illigal RETURN_TYPE");
						CLog.e(TAG, "retObj = " + retObj);
						t.printStackTrace();
					}
					if (rType != Ipc.FundType.VOID) {
						builder.setRetValue(rvBldr.build());
					}
					sendMessage(builder.build());
				}
				break;
			case 38:
				mAgent.inputText(mIpcPkg.getArg2(0));
				break;
			case 40: // 触摸事件
				if (getHanderA() != null) {
					Message msg = getHanderA().obtainMessage(
							mIpcPkg.getCmd());
					float fDelay = mIpcPkg.getArg3(0);
					int iId = mIpcPkg.getArg1(0);
					msg.arg1 = iId;
					msg.obj = fDelay;
					msg.sendToTarget();
				}
				break;
			case 240: // 根进程环境信息
				initMQRunner();
				if (MqAgent.getInstance().getHanderR() != null) {
					MqAgent.getInstance().getHanderR().sendEmptyMessage(13);
				} 
				break;
			case 65535: // 根进程退出
				close();
				break;
			default:
				break;
			}
		}
		CLog.w("=== ipc client loop end..! ===");
	}
	
	private void initMQRunner() {
		if (arg1OkayWith(1)) {
			MQRunner runner = MQRunner.getInstance();
			runner.setState(MQRunner.State.IDLE);
			int size = mIpcPkg.getArg1Count();
			CLog.d(TAG, "[APP SERVER] size of Arg1 is " + size);
			for (int i = 0; i < size; i++) {
				int value = 0;
				switch (i) {
				case 0:
					value = mIpcPkg.getArg1(0);
					runner.setPid(value);
					break;
				default:
					break;
				}
			}
		} else {
			CLog.e(TAG, "initRootPsInfo() Failed");
		}
	}
	// 产生的数据格式如下
	/*
	 * {"LogType":"4","Data":{"AppID":...,"MachineCode":...,"AppVersion":...,
	 * "IsFree":"1"/"0","UsedTime":运行的时间（单位秒）}}
	 */
	private String generateJsonLog(int logType) {
		JSONObject jsonObj = new JSONObject();
		try {
			JSONObject jsonDataObj = new JSONObject();
			jsonDataObj.put("AppID", AppAttr.getAppId());
			jsonDataObj.put("MachineCode", UniqIdUtil.getUniqId(mContext));
			jsonDataObj.put("AppVersion", AppAttr.getEfinVersion());
			jsonDataObj.put("IsFree", AppAttr.isEfinFree() ? "1" : "0");
			jsonDataObj.put("UsedTime", String.valueOf((SystemClock
						.uptimeMillis() - runScriptTimeMoment) / 1000));
			
			jsonObj.put("LogType", String.valueOf(logType));// 我们的分时计费都是4
			jsonObj.put("Data", jsonDataObj);
			CLog.d(TAG, jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj.toString();
	}

	private void httpUploadRunLog(String jsonRunLog) {
		httpUploadRunLog(jsonRunLog, null);
	}
	
	private void httpUploadRunLog(String jsonRunLog, RequestCallBack callback) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("Data", jsonRunLog);
		httpUtils.send(HttpRequest.HttpMethod.GET,
				mUriApiRunScriptDuratrion, params, callback);

	}

	public void sendStartScriptLog() {
	}

	public void sendStopScriptLog(RequestCallBack callback) {
		if(!isAnjian){
			httpUploadRunLog(generateJsonLog(LOGTYPE_RUNSCRIPT_DURATION), callback);
		}
	}

	private void runScriptOk() {
		MQRunner.getInstance().setState(MQRunner.State.RUNNING);
		mAgent.showMessage(mContext.getString(R.string.floatview_toast));
		if (getHanderS() != null) {
			getHanderS().sendEmptyMessage(5);
		}
		if (getHanderA() != null) {
			getHanderA().sendEmptyMessage(5);
		}
		if(!isAnjian){
		runScriptTimeMoment = SystemClock.uptimeMillis();
		}
	}

	private void isRunningNow() {
		MQRunner.getInstance().setState(MQRunner.State.RUNNING);
		if (getHanderS() != null) {
			getHanderS().sendEmptyMessage(mIpcPkg.getCmd());
		}
		if (getHanderA() != null) {
			getHanderA().sendEmptyMessage(6);
		}
		mAgent.showMessage(mContext.getString(R.string.floatview_running_toast));
	}
	
	private void stopScriptOk() {
		MQRunner.getInstance().setState(MQRunner.State.IDLE);
		mAgent.stopVibrate();
		mAgent.stopPlayingSound();
		mAgent.showMessage(mContext.getString(R.string.floatview_finish_toast));
		if (getHanderA() != null) {
			getHanderA().sendEmptyMessage(7);
		}
		if (getHanderS() != null) {
			getHanderS().sendEmptyMessage(7);
		}
		if(!isAnjian){
		httpUploadRunLog(generateJsonLog(LOGTYPE_RUNSCRIPT_DURATION));
		}
	}

	private void runScriptFailed() {
		MQRunner.getInstance().setState(MQRunner.State.IDLE);
		int retCode = mIpcPkg.getArg1(0);
		mAgent.showMessage("运行脚本失败： error code= " + retCode);
		if (getHanderS() != null) {
			getHanderS().sendEmptyMessage(8);
		}
		if (getHanderA() != null) {
			getHanderA().sendEmptyMessage(8);
		}
	}
	
	private void stopScriptTimeOut() {
		MQRunner.getInstance().setState(MQRunner.State.IDLE);
		mAgent.stopVibrate();
		mAgent.stopPlayingSound();
		CLog.d(TAG, ">>>stopScriptTimeOut");
		mAgent.showMessage(mContext.getString(R.string.floatview_finish_toast));
		if (getHanderA() != null) {
			getHanderA().sendEmptyMessage(mIpcPkg.getCmd());
		}
		if (getHanderS() != null) {
			getHanderS().sendEmptyMessage(mIpcPkg.getCmd());
		}
		if(!isAnjian){
		httpUploadRunLog(generateJsonLog(LOGTYPE_RUNSCRIPT_DURATION));
		}
	}

	private void decryptFailed() {
		MQRunner.getInstance().setState(MQRunner.State.IDLE);	
		mAgent.showMessage(mContext.getString(R.string.script_checked_failed));
	}
	
	private void screenShotDone() {
		int iNumRemain = 0;
		
		if (getHanderS() != null) {
			Message msg = getHanderS().obtainMessage(mIpcPkg.getCmd());
			
			/*
			 * id参数格式 高16位（0-65535）代表线程编号 低16位代表剩余待抓取图片数量，
			 * 当传送最后一张图片时，该值为零
			 */
			iNumRemain = mIpcPkg.getArg1(3);
			iNumRemain--;
			CLog.e(TAG, "screenShotDone iNumRemain = "+iNumRemain+"; id = " +mIpcPkg.getArg1(0));
			msg.arg1 = mIpcPkg.getArg1(0) << 16 | iNumRemain;
			/*
			 * 图片信息参数格式 高16位=图片宽度 低16位=图片高度
			 */
			msg.arg2 = mIpcPkg.getArg1(1) << 16 | mIpcPkg.getArg1(2);
			msg.obj = mIpcPkg.getFileData();
			msg.sendToTarget();
		}
		if (iNumRemain == 0) {
			MQRunner.getInstance().setShot(false);
		}
	}
	
	

	private void onKeyEvent() {
		Handler handler = ((LocalServerService)mContext).getHandler();
		handler.obtainMessage(129, mIpcPkg.getArg1(0), 0).sendToTarget();
	}
	
	/*
	 * 如果根进程意外停止线程,会执行该方法
	 */
	private void resetState() {
		MQRunner.State state = MQRunner.getInstance().getState();
		switch (state) {// 如果当前正在运行，则通知handler相关的事件。
		case READY_TO_RUN:
		case RUNNING:
			if (MqAgent.getInstance().getHanderA() != null) {
				MqAgent.getInstance().getHanderA()
						.sendEmptyMessage(9);
			}
			if (MqAgent.getInstance().getHanderS() != null) {
				MqAgent.getInstance().getHanderS()
						.sendEmptyMessage(9);
			}
		default:
		}
		
		if (MQRunner.getInstance().isShotting()) {
			if (MqAgent.getInstance().getHanderS() != null) {
				MqAgent.getInstance().getHanderS()
						.sendEmptyMessage(25);
			}
		}

		// 杀死当前已经出现的脚本运行进程
		int pid = MQRunner.getInstance().getPid();
		mAgent.killProcess(pid);
		
		// 切换im到默认im
		String im = mAgent.getCurrentIm();
		if (im != null && im.trim().equals(DeviceInfo.getMy_im().trim())) {
			mAgent.switchImTo(DeviceInfo.getDefault_im());
		}
	}
	
	private void rebootRootProcess() {
		StartStuff stuff = new StartStuff();
		stuff.from = StartStuff.From.BOOT;
		RootShell.open().startMQRunner(stuff);
	}
	
	private boolean arg1OkayWith(int countExpect) {
        return mIpcPkg.getArg1Count() >= countExpect;
    }
    
    private boolean arg2OkayWith(int countExpect) {
        return mIpcPkg.getArg2Count() >= countExpect;
    }

}
