/*
 * Asks a local HTTP service for a screen capture and hands the decoded image bytes to a callback.
 * screencap builds a command object, serializes it through SocketHelper, and appends it to a
 * localhost URL whose port comes from CommonUtils.getBindPort. It then starts ScreenCapTask, which
 * fetches the reply off the main thread and decodes its base64 "data" field. onPostExecute passes
 * the bytes back on the main thread.
 */
package com.zennovik.yunserversdk.utils;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.zennovik.yunserversdk.net.socket.SocketHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

public class ScreenshotTool {

    public interface CallbackBytes {
        void receiveBytes(byte[] bytes);
    }

    static class ScreenCapTask extends AsyncTask<String, Void, byte[]> {

        private CallbackBytes callbackBytes;

        public ScreenCapTask(CallbackBytes callbackBytes) {
            this.callbackBytes = callbackBytes;
        }

        @Override
        protected byte[] doInBackground(String... url) {
            HttpURLConnection urlConnection = null;
            // Starts as an empty array, so any failure (timeout, bad JSON, missing "data", bad
            // base64) delivers zero bytes rather than null; callers should check the length.
            byte[] bytes = new byte[0];
            try {
                URL requestUrl = new URL(url[0]);
                urlConnection = (HttpURLConnection) requestUrl.openConnection();
                // Connect and read each allow 3 s, so a stalled service ends in the empty-array
                // result.
                urlConnection.setConnectTimeout(3000);
                urlConnection.setReadTimeout(3000);
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);

                String ret = ConvertUtils.inputStream2String(urlConnection.getInputStream(), "UTF-8");
                Log.d("SSSS", "ScreenCap:" + ret);

                JSONObject jsonObject = new JSONObject(ret);
                String dataBase64 = jsonObject.getString("data");

                bytes = Base64.decode(dataBase64, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return bytes;
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            if (callbackBytes != null) {
                callbackBytes.receiveBytes(bytes);
            }
        }
    }


    private final static String COMMAND_SCREENCAP = "screencap";

    public static void screencap(int width, int height, boolean bZip, CallbackBytes callbackBytes) {

        CmdData cmdData = new CmdData();
        // Locale.ROOT keeps the digits ASCII, so a width of 720 and a height of 1280 become
        // "720x1280".
        cmdData.data = String.format(Locale.ROOT, "%dx%d", width, height);
        cmdData.bZip = bZip;
        cmdData.command = COMMAND_SCREENCAP;

        String jsonStr = SocketHelper.getTTYWebSocketRequestMsgJson(cmdData);
        String baseurl = "http://localhost:{p}/process?data=";
        String port = String.valueOf(CommonUtils.getBindPort(2, 8181));
        baseurl = baseurl.replace("{p}", port);
        String url = baseurl + jsonStr;
        Log.i("SSSS", "ScreenshotTool screencap:" + url);

        // AsyncTask.execute must be called on the main thread, and a task instance runs only once,
        // so each capture creates a new task.
        new ScreenCapTask(callbackBytes).execute(url);
    }

    private static class CmdData {
        String data;
        boolean bZip;
        String command;
    }
}
