/*
 * Sends status, error and log reports through Network.trackBehavior_http under the channel
 * "GARRETIX", using one lazily created shared instance. statusReport pulls the pending end status
 * from DataCenter, adds the network type and accumulated delay, sends it and clears the status.
 * errReport sends one error message. getString uploads the log directories one report each and
 * deletes a directory once the server answers rtn 0.
 */
package garvalix;

import android.content.Context;
import android.util.Log;

import com.garretix.sdk.common.Common;
import com.garretix.sdk.common.DataCenter;
import com.garretix.sdk.common.Network;
import com.garretix.sdk.common.QCLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportStatus {
	
	private static ReportStatus instance;
	
	public static ReportStatus getInstance() {
		if (instance == null) {
			instance = new ReportStatus();
		}
		return instance;
	}
	
	/**
	 * Returns without sending when DataCenter has no end status. Without a context the report
	 * still goes out, but net_type and delay_time are absent and the delay total is not reset.
	 */
	public void statusReport(Context c, Network.RequestResult requestResult,String clinetid) {
		JSONObject params = DataCenter.getInstance().getEndStatus(clinetid);
		if (params == null) 
		{
			Log.d("QCDebug", "statusReport no data");
			return;
		}
		if (c != null) {
			try {
				
				params.put("net_type", Common.getNetWorkType(c));
				params.put("delay_time", DataCenter.getInstance().getTotalDelayTime());
				// Resetting right after reading makes the next report carry only the delay
				// gathered since this one.
				DataCenter.getInstance().resetDelayTime();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		report(params, "GARRETIX",requestResult);
		// Cleared as soon as the report is handed to Network, without waiting for its result, so a
		// later call finds no data until DataCenter records a new end status.
		DataCenter.getInstance().resetEndStauts();
	}
	
	public void errReport(String err, Network.RequestResult requestResult) {
		JSONObject params = new JSONObject();
		try {
			params.put("err_msg", err);
			report(params, "GARRETIX", requestResult);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns the text of every log file read. Each directory's report carries only the text
	 * of that directory. A missing log directory makes
	 * listFiles return null, and the method returns "".
	 */
	public String  getString() {
		StringBuffer sb = new StringBuffer("");
		try {
			File logDir = new File(QCLog.getInstance().getLogFilePath());
			Log.d("QCDebug", "logFile path: "+QCLog.getInstance().getLogFilePath());
			File dirs[] = logDir.listFiles();
			if (dirs.length > 0) {
				// upload the logs of each subdirectory, deleting it once the server accepts them
				for (final File dir : dirs) {
					File logFiles[] = dir.listFiles();
					final int start = sb.length();
					if (logFiles.length == 0) 
					{
						// An empty subdirectory is removed and the loop moves on to the next one.
						dir.delete();
						continue;
					}
					
					for(final File file : logFiles) {
                       
						BufferedReader bufread;
						String read;
						
						FileInputStream fileinputstream = new FileInputStream(file); 
						InputStreamReader inputstreamreader = new InputStreamReader(fileinputstream, "UTF-8");
						bufread = new BufferedReader(inputstreamreader);
						read = bufread.readLine();  
						while (read != null) { 
							// Every line gets a "\n", so the text of consecutive files never runs
							// together.
							sb.append(read).append("\n");
							read = bufread.readLine(); 
						}
						bufread.close();
						Log.d("QCDebug", "linf: "+sb);
					}
					
					JSONObject json = new JSONObject();
					json.put("err_msg", sb.substring(start));
					Log.d("QCDebug", "params :"+json);
					report(json , "GARRETIX", new Network.RequestResult() {
						
						@Override
						public void response(String result) {
							JSONObject object;
							try {
								Log.d("QCDebug", "re ;"+result);
								object = new JSONObject(result);
								int rtn = object.getInt("rtn");
								if ( rtn== 0) {
									// Files are deleted before their directory, because
									// File.delete removes only an empty directory. Any other rtn,
									// or the error callback, keeps the directory, so the next call
									// sends its logs again.
									File[] files = dir.listFiles();
									for (File logFile : files) {
										logFile.delete();
									}
									dir.delete();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
						}
						
						@Override
						public void error(int code, String err) {
							Log.d("QCDebug", "re code;"+code+" m:"+err);
							
						}
					});
					
				}
				
			} 
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		Log.d("QCDebug", "return: "+sb);
		return sb.toString();
		
	}
	
	public void report(JSONObject params, String chanel, Network.RequestResult requestResult) {
		
		Network.getInstance().trackBehavior_http(params, chanel, requestResult);
	}
	
}
