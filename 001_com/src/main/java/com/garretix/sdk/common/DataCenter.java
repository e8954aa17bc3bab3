/*
 * Lazily created singleton that holds the current stream session, the client identity, per-session
 * timestamps, error strings and a shared JSON log. Setters fill these as a session runs;
 * getEndStatus then combines them into a report, reading the start time under the key that getKey
 * maps the session id to, and all other times under the session id. Missing times read as 0, which
 * the report treats as unknown.
 */
package com.garretix.sdk.common;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DataCenter {

	public String session_id = null;
	public String streamer_addr = null;
	public String testId = "";
	public int stream_port = 0;
	public int session_status = -1;

	public String mClientId = null;
	public String mDeviceId = null;

	private HashMap<String, Long> mStartTime;
	private HashMap<String, Long> mStartSorketTime;
	private HashMap<String, Long> mShowVideoDuration;
	/**
	 * Looked up by getKey with the session id, so session ids are the map's keys.
	 */
	private HashMap<String, String> mKeyMap;// 存储key 对应的 sessionId
	private HashMap<String, Long> mCloseMap;
	/**
	 * Static, so these values are shared by all users of the class rather than stored per session.
	 */
	public static long mTotalDelayTime = 0;
	public static long mTouchActionTime;
	public static String mKey;
	public static String mEndError = "";
	public static String mVideoDeodeErr = "";
	public static String mAudioDeodeErr = "";

	private JSONObject mLogData = new JSONObject();
	private static DataCenter instance;

	private DataCenter() {
		initData();
	}

	/**
	 * Created on the first call and then reused; the constructor builds all five maps through
	 * initData.
	 */
	public static DataCenter getInstance() {
		if (instance == null)
			instance = new DataCenter();
		return instance;
	}

	/**
	 * Calling this again replaces every map, dropping all stored times and key mappings.
	 */
	public void initData() {
		mStartTime = new HashMap<String, Long>();
		mStartSorketTime = new HashMap<String, Long>();
		mShowVideoDuration = new HashMap<String, Long>();
		mKeyMap = new HashMap<String, String>();
		mCloseMap = new HashMap<String, Long>();
	}

	public void setKey(String keyPkg, String value) {
		mKeyMap.put(keyPkg, value);
	}

	public String getKey(String value) {
		if (mKeyMap == null) {
			return null;
		}
		return mKeyMap.get(value);
	}

	public void setStartTime(String key, long startTime) {
		mStartTime.put(key, startTime);
	}

	/**
	 * 0 is the "unknown" value for a null id or a missing entry, and getEndStatus tests for it.
	 */
	public long getStartTime(String sessionId) {
		if (sessionId == null) {
			return 0;
		}
		
		Object temp = mStartTime.get(sessionId);
		if (temp == null) {
			return 0;
		}
		return mStartTime.get(sessionId);
	}

	public void setSorketStartTime(String key, long startTime) {
		mStartSorketTime.put(key, startTime);
	}

	public long getSorketStartTime(String sessionId) {
		if (mStartSorketTime == null) {
			return 0;
		}
		Object temp = mStartSorketTime.get(sessionId);
		if (temp == null) {
			return 0;
		}
		return mStartSorketTime.get(sessionId);
	}

	public void setShowVideoTime(String key, long startTime) {
		mShowVideoDuration.put(key, startTime);
	}

	public long getShowVideoTime(String sessionId) {
		if (mShowVideoDuration == null) {
			return 0;
		}

		Object temp = mShowVideoDuration.get(sessionId);

		if (temp == null) {
			return 0;
		}
		return mShowVideoDuration.get(sessionId);
	}

	public void setCloseAppTime(String sessionId, long time) {
		mCloseMap.put(sessionId, time);
	}

	/**
	 * An empty map is handled like a missing entry, returning 0.
	 */
	public long getCloseAppTime(String sessionId) {
		if (mCloseMap == null || mCloseMap.size() == 0) {
			return 0;
		}
		Long time = mCloseMap.get(sessionId);
		if (time == null) {
			return 0;
		}
		return time;
	}

	public void setEndError(String msg) {
		mEndError = msg;
	}

	public void setVideoDecodeErr(String msg) {
		mVideoDeodeErr = msg;
	}

	public void setAudioDecodeErr(String msg) {
		mAudioDeodeErr = msg;
	}

	public void setTouchActionTime(long time) {
		mTouchActionTime = time;
	}

	public void setTotalDelayTime(long time) {
		// Adds rather than sets: calls with 30 then 45 leave 75 until resetDelayTime.
		mTotalDelayTime += time;

	}

	public void resetDelayTime() {
		mTotalDelayTime = 0;
	}

	public long getTotalDelayTime() {

		return mTotalDelayTime;
	}

	public long getTouchActionTime() {
		return mTouchActionTime;
	}

	public void addData(String key, Object value) {
		// Locks the shared log object; a JSONException, which org.json raises for a null name or a
		// non-finite number, is only printed.
		synchronized (mLogData) {
			try {
				mLogData.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes identity fields into the shared log object and returns that object itself, not a
	 * copy; "package" is left out when the session id has no mapped key, because org.json removes
	 * a name put with null.
	 */
	public JSONObject getLogData(String sessionId) {

		if (mLogData != null) {
			try {
				String key = getKey(sessionId);
				mLogData.put("client_id", mClientId);
				mLogData.put("session_id", sessionId);
				mLogData.put("package", key);
				mLogData.put("version", "1.0");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return mLogData;
	}

	public JSONObject getEndStatus(String sessionId) {
		JSONObject status = new JSONObject();

		// Checked after the JSONObject is made; a null id returns null rather than an empty
		// status.
		if (sessionId == null) {
			return null;
		}
		try {
			String key = getKey(sessionId);
			long startShow = DataCenter.getInstance().getShowVideoTime(sessionId);
			long startTime = DataCenter.getInstance().getStartTime(key);
			long startSorketTime = DataCenter.getInstance().getSorketStartTime(sessionId);

			status.put("client_id", mClientId);
			status.put("device_id", mDeviceId);
			status.put("start_time", startTime);
			status.put("end_time", DataCenter.getInstance().getCloseAppTime(sessionId));
			status.put("end_desc", mEndError);
			status.put("key", key);
			// Durations are reported only when all three times are known, e.g. start 1000, socket
			// 1300, show 2500 give response_duration 300 and start_show 1500; otherwise both are
			// the string "-1".
			if (startShow != 0 && startTime != 0 && startSorketTime != 0) {
				status.put("start_show", startShow - startTime);
				status.put("response_duration", startSorketTime - startTime);
			} else {
				status.put("start_show", "-1");
				status.put("response_duration", "-1");
			}
			status.put("video_decode_err", mVideoDeodeErr);
			status.put("audio_decode_err", mAudioDeodeErr);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return status;
	}

	/**
	 * Clears only the static error strings and mKey; the delay total and the maps keep their
	 * values.
	 */
	public void resetEndStauts() {
		mEndError = "";
		mKey = "";
		mVideoDeodeErr = "";
		mAudioDeodeErr = "";
	}

	public void setUserDate(String clientId, String deviceId) {
		mClientId = clientId;
		mDeviceId = deviceId;
	}

	public String getClientId() {
		return mClientId;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public void setData(String session, String streamerAddr, int streamerPort, int status) {
		this.session_id = session;
		this.session_status = status;
		this.streamer_addr = streamerAddr;
		this.stream_port = streamerPort;
		Log.w("TCP", streamerAddr);
	}

	/**
	 * Restores the declared defaults of the session fields; testId is left unchanged.
	 */
	public void resetData() {
		this.session_id = null;
		this.streamer_addr = null;
		this.session_status = -1;
		this.stream_port = 0;
	}

	private String mTempIp;

	public void setTempIp(String ip) {
		this.mTempIp = ip;
	}

	/**
	 * Stored apart from the address; nothing here compares it with the current time.
	 */
	private long mValidTime = 0;

	public void setTempIpValidTime(long cTime) {
		mValidTime = cTime;
	}

	public long getTemIpValidTime() {
		return mValidTime;
	}

	public String getTempIp() {
		return mTempIp;
	}

}
