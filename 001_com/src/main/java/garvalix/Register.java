/*
 * Registers the device with a login server and keeps what it returns for later speed tests and
 * playback stats. init sends device info through Network. Each response first goes to
 * parseRegister, which copies the first entry's address and speed-test target into fields and
 * every entry into NetInfoList. The callback then checks rtn, updates Network addresses and tells
 * the listener. speedTest then plays the stored target on a SurfacePlayer in network-test mode and
 * reports per-frame delay, while the remaining getters read UDT and video figures from a given
 * player, returning 0 when the player or its info is missing.
 */
package garvalix;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import garvalix.LiveShow.ScriptData;

import com.garretix.sdk.common.Common;
import com.garretix.sdk.common.DataCenter;
import com.garretix.sdk.common.DeviceInfo;
import com.garretix.sdk.common.NetInfoList;
import com.garretix.sdk.common.Network;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

public class Register {
	
	private String speed_ip = "203.0.113.10";
	private int speed_port = 22356;
	private String speed_name;
	private boolean isInitSuccsee = false;
	
	private boolean isInitIng;
	private String host;
	private int port;
	private String  reg_id;
	private String  chanel;
	private QCIListener mListener;
	public  String jifang;
	
	public Register(){
		
	}
	
	/**
	 * isInitIng is set before sending, so getisInitIng reports a request in flight.
	 * DataCenter.initData is called as soon as Network.register returns, without waiting for the
	 * callback.
	 */
	public void init(String appKey,String chanelstring,Context c,QCIListener listener){
		this.mListener = listener;
		this.chanel = chanelstring;
		this.isInitIng = true;
		register(appKey, c);
		DataCenter.getInstance().initData();
	}

	private void register(final String key, final Context c) {
		final JSONObject jsonObject = DeviceInfo.getLoginDeviceInfo(key, c);
		Log.v("QC","register address="+Network.getInstance()
				.getLoginListAddress()+" json = "+jsonObject);
		Network.getInstance().register(c,
				Network.getInstance().getLoginListAddress(),chanel, jsonObject,
				new Network.RequestResult() {
					@Override
					public void response(String result) {
						// parseRegister runs before the rtn check below and even without a
						// listener. Its own check needs rtn 0: with rtn 200 it takes the toast
						// branch and fills no speed or net info, while the listener below still
						// hears success.
						parseRegister(result, c);
						if (mListener != null) {
							// On a response, isInitIng is cleared only while a listener is set. The
							// error path always clears it.
							isInitIng = false;
							try {
								
								JSONObject object = new JSONObject(result);
								Log.v("QC", "register response = "+object.toString());
								int rtn = object.getInt("rtn");
								if(rtn == 200  || rtn == 0){
									isInitSuccsee = true;
									Log.v("QC","register success");
									JSONArray entries = object.getJSONArray("entries");
									JSONArray jars = new JSONArray();
									JSONObject pp = new JSONObject();
									// An empty entries array skips the loop, so Network is not
									// updated and jifang keeps its prior value.
									for(int i  =0;i!=entries.length();i++){
										JSONObject entry = entries.getJSONObject(i);
										if(i==0){
											// Only the first entry sets Network addresses and
											// jifang, and url_prefix is applied after addr, so the
											// later update call carries url_prefix.
											Network.getInstance().update(entry.getString("addr"));
											String urlPrefix = entry.getString("url_prefix");
											if(urlPrefix!=null){
												Network.getInstance().update(entry.getString("url_prefix"));
											}
											jifang = entry.getString("section");
										}
										jars.put(entry.getString("section"));
									} 
									pp.put("section", jars);
									DataCenter.getInstance().setUserDate(object.getString("client_id"),object.getString("device_id"));
									mListener.initResult( QCIErr.QCIErr_INIT_SUCCESS, object.getString("client_id"),jifang);
									
								}else{
									mListener
									.initResult(
											QCIErr.QCIErr_NOT_SPECIFIED,
											object.getString("msg"),"");
								
								Log.v("QC","register error");
							}
							
						} catch (Exception e) {
							// A missing key or malformed JSON ends here, and the listener is told
							// init failed.
							Log.v("QC", "exception response error "+e.toString());
							mListener.initResult(QCIErr.QCIErr_NOT_SPECIFIED, e.toString(), "");
						}
					}
					}

					@Override
					public void error(int code, String result) {
						Log.v("QC", code+"/"+result);
						isInitIng = false;
						if (mListener != null) {
							mListener.initResult(
									QCIErr.QCIErr_REGISTER_SERVER_ERROR, ""
											+ code, "");
						}
					}
				});
	}
	
	/**
	 * Any parse failure is swallowed, so a malformed reply leaves reg_id, host, port and the speed
	 * fields as they were. An rtn other than 0 shows err_msg as a toast, and media_available false
	 * shows a fixed toast.
	 */
	private void parseRegister(String respond, Context c) {
		try {
			JSONObject object = new JSONObject(respond);
			int rtn = object.getInt("rtn");
			if (rtn != 0) {
				Common.showToast(c, object.getString("err_msg"));
			} else {
				boolean videoSupported = object
						.getBoolean("media_available");
				if (!videoSupported) {
					Common.showToast(c, "您的机型暂不能使用");
				} else {
					reg_id = object.getString("client_id");
					JSONArray array = object.getJSONArray("entries");
					if (array.length() > 0) {
						JSONObject json = array.getJSONObject(0);
						speedTest(json);
					}
					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);
						setNetInfoList(json);
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	private void setNetInfoList(JSONObject json) {
		QINetInfo info = new QINetInfo();
		try {
			String httpDomain = json.getString("addr");
                    	info.http_host = httpDomain;
			info.http_port = Integer.parseInt(httpDomain.split(":")[1]);


			String speedTest = json.getString("speed_test");

			String ip = speedTest.split(":")[0];
			String speedPortText = speedTest.split(":")[1];
			String profile = json.getString("prop_resolution");
			info.speed_ip = ip;
			info.speed_port = Integer.parseInt(speedPortText);
			info.speed_name = profile;
			info.jifang = json.getString("section");
			NetInfoList netList = NetInfoList.getInstance();
			netList.setNetInfo(info);
		} catch (Exception e) {
			Log.e("QC", "setNetInfoList parse error");
			e.printStackTrace();
		}
	}
	
	private void speedTest(JSONObject entry) {
		try {


			String httpDomain = entry.getString("addr");
                        host = httpDomain.split(":")[0];
			port = Integer.parseInt(httpDomain.split(":")[1]);
			String speed_test = entry.getString("speed_test");
			String ip = speed_test.split(":")[0];
			// The field port stays as set from addr above; the speed test's port goes to speed_port.
			String speedPortText = speed_test.split(":")[1];
			String profile = entry.getString("prop_resolution");
			// Fields are assigned one by one, so a parseInt failure below leaves speed_ip already
			// updated while speed_port and speed_name keep their old values.
			speed_ip = ip;
			speed_port = Integer.parseInt(speedPortText);
			speed_name = profile;
		} catch (Exception e) {
			Log.e("QC", "speedTest parse error");
			e.printStackTrace();
		}
	}
	
	public SurfacePlayer player_speed;
	public void stop_speedTest(){
		if(player_speed != null)
		player_speed.stop();
		player_speed  = null;
	}
	
	public double getReceiveRate() {
		if (player_speed != null) {
			UDTInfo info = player_speed.getUDTInfo();
			if (info != null) {
				// A receive rate of 8 gives 8 * 1024 / 8 = 1024; unlike getRate, this value is not
				// rounded.
				return info.mbpsRecvRate * 1024 / 8;
			}
		}
		return 0;
	}

	public void reSetUDTFlag(SurfacePlayer player) {
		if (player != null) {
			player.setUDTFlag(1);
		}
		
	}
	public void speedTest(final SpeedTest speedTest,Activity activity) {
		// Proceeds once registration has succeeded, or whenever speedTest is null, even before
		// init.
		if(isInitSuccsee || speedTest == null){
		Log.v("QC", "begin speedTest");
		// Any earlier test player is stopped first, so only one network-test stream runs at a
		// time.
		stop_speedTest();
		player_speed = new SurfacePlayer(activity);
		Log.v("QC", "begin speedTest--");
		Log.v("QC", getSpeed_ip()+"/"+getSpeed_port()+"/"+getSpeed_name());
		Log.v("QC", "begin speedTest---");
		if(speedTest!=null)
		speedTest.testInfo(getSpeed_ip()+"/"+getSpeed_port()+"/"+getSpeed_name());
		// In network-test mode SurfacePlayer connects without waiting for a surface and decodes no
		// frames, so only the callbacks below see the data.
		player_speed.play(SurfacePlayer.PlayMode.PlayMode_NetWrokTest, getSpeed_ip(), getSpeed_port(),
				getSpeed_name(), 1920,1080 ,true, new SurfacePlayer.DataCallBack() {
					
					@Override
					public void receiveVideoData(byte[] data, int timestamp) {
						// Delay is the stream offset minus the frame timestamp minus 50: offset
						// 5000 and timestamp 4800 give 150.
						long delay = player_speed.getOffSet()-timestamp-50;
						if(speedTest!=null){
							speedTest.onData(delay);
						}
					}
					
					@Override
					public void receiveAudioData(byte[] data, int timestamp) {
					}
					
					@Override
					public void reveiveScriptData(ScriptData scriptData) {
						
					}

					@Override
					public void connectedFail() {
						if(speedTest!=null){
							speedTest.connectFail();
						}
						
					}

					
					@Override
					public void onVideoSizeChanged(int width, int height) {
						
					}
				});
		}
		
	}
	
	/**
	 * 获取帧率
	 */
	public int getFps(SurfacePlayer player){
		return player == null ? 0 : player.getFps();
		
	}
	
	public double getRtt(SurfacePlayer player){
		if (player != null) {
			UDTInfo info = player.getUDTInfo();
			if (info != null) {
				// Rounds half up to two decimals, so 12.3456 becomes 12.35.
				return new BigDecimal(info.msRTT).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			}
		}
		return 0;
	}
	/**
	 * 网速
	 */
	public double getRate(SurfacePlayer player){
		if (player != null) {
			UDTInfo info = player.getUDTInfo();
			if (info != null) {
				// Uses the same conversion as getReceiveRate, then rounds to two decimals: a rate
				// of 3 gives 384.00.
				return new BigDecimal(info.mbpsRecvRate*1024/8).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			}
		}
		return 0;
	}
	
	
	
	/**
	 * 丢包率
	 */
	public int getPktLos(SurfacePlayer player){
		if (player != null) {
			UDTInfo info = player.getUDTInfo();
			if (info != null) {
				return info.pktRcvLoss ;
			}
		}
		
		return 0;
	}
	
	public long getPktRecv(SurfacePlayer player){
		if (player != null) {
			UDTInfo info = player.getUDTInfo();
			if (info != null) {
				return info.pktRecv;
			}
		}
		
		return 0;
	}
	
	public int getSendAck(SurfacePlayer player){
		if (player != null) {
			UDTInfo info = player.getUDTInfo();
			if (info != null) {
				return info.pktSentACK;
			}
		}
		
		return 0;
	}
	
	public int getPktRecvBuffer(SurfacePlayer player){
		if (player != null) {
			UDTInfo info = player.getUDTInfo();
			if (info != null) {
				return info.byteAvailRcvBuf;
			}
		}
		
		return 0;
	}
	
	public void clearUDTInfo(SurfacePlayer player){
		if (player != null) {
			player.setUDTFlag(1);
		}
	}
	
	public int getVideoWidth(SurfacePlayer player){
		return player == null ? 0 : player.getVideoWidth();
	}
	
	public int getVideoHeight(SurfacePlayer player){
		return player == null ? 0 : player.getVideoHeight();
	}

	public void setSpeedIp(String s){
		this.speed_ip = s;
	}
	public void setSpeedPort(int speedPort){
		this.speed_port = speedPort;
	}
	public void setSpeedName(String s){
		this.speed_name = s;
	}
	/**
	 * True from init until a response arrives while a listener is set, or until the error callback
	 * runs.
	 */
	public boolean getisInitIng() {
		return isInitIng;
	}
	public String getSpeed_ip() {
		return speed_ip;
	}
	public int getSpeed_port() {
		return speed_port;
	}
	public String getSpeed_name() {
		return speed_name;
	}
	public boolean getisInitSuccsee() {
				return isInitSuccsee;
	}
	public String getHost(){
		return host;
	}
	public String getReg_id(){
		return reg_id;
	}
	public int getPort(){
		return port;
	}
	
}
