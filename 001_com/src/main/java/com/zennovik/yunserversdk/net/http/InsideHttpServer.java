/*
 * Runs a local NanoHTTPD server that takes a JSON payload from the "data" query parameter of a GET
 * or from the raw body of a POST. For /process, it parses an envelope holding data, time, sign and
 * from. It checks an MD5 signature built from the time and the sorted data values, then passes the
 * data to the handler registered under its command through addProcess. Every reply is a text/plain
 * JSON string.
 */
package com.zennovik.yunserversdk.net.http;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InsideHttpServer extends NanoHTTPD implements IInsideHttpServer {

    /**
     * Keyed by command name. Registering the same id again replaces the earlier handler.
     */
    private Map<String, IProcess> processMap = new HashMap<>();
    private Context context;

    public InsideHttpServer(Context context, int port) {
        super(port);
        this.context = context;
    }

    @Override
    public void addProcess(String id, IProcess p) {
        processMap.put(id, p);
    }

    @Override
    public Response serve(IHTTPSession session) {
        Method method = session.getMethod();
        String uri = session.getUri();
        String data = "";
        try {
            if (Method.GET.equals(method)) {
                Map<String, String> params = session.getParms();
                Log.i("httpserver", "serve uri=" + uri + " data=" + params.get("data"));
                // A missing data parameter leaves the payload empty.
                data = params.get("data") != null ? URLDecoder.decode(params.get("data"), "utf-8") : "";
            } else if (Method.POST.equals(method)) {
                String contentType = session.getHeaders().get("content-type");
                if (contentType != null) {
                    // Stripping the form type keeps parseBody from decoding the body into form
                    // fields, so the raw body is stored under "postData" instead.
                    contentType = contentType.replace("application/x-www-form-urlencoded", "");
                    session.getHeaders().put("content-type",contentType);
                }
                Map<String, String> files = new HashMap<String, String>();
                session.parseBody(files);
                String body = files.get("postData");
                if (body == null)
                    body = "";
                data = body;
                Log.i("httpserver", "serve uri=" + uri + " ,data=" + data);
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
        }


        if (uri.equals("/process")) { //处理设备请求
            try {
                JsonObject object = new JsonParser().parse(data).getAsJsonObject();                 //外部包
                JsonObject param = object.get("data").getAsJsonObject();                            //原始包
                String time = String.valueOf(object.get("time").getAsLong());                       //时间戳
                String sign = object.get("sign").getAsString();                                     //外部包签名
                // Example: time 1234567890123 gives "1234" + value string + "0123". A time shorter
                // than four digits is used whole at both ends, so "12" gives "12" + values + "12".
                String signSrc =  time.substring(0,Math.min(4,time.length())) + getJsonSignStr(param.toString()) + time.substring(Math.max(0,time.length()-4),time.length());      //签名计算参数
                String signLocal = EncryptUtils.encryptMD5ToString(signSrc);                        //本地计算签名
                if (sign != null && sign.equalsIgnoreCase(signLocal)) {                             //与远程签名匹配
                    if (param.has("command")) {
                        String command = param.get("command").getAsString();
                        if (processMap.containsKey(command)) {
                            // "from" is added after verification, so it is not part of the signed
                            // content.
                            param.add("from",object.get("from"));                          //来源
                            JsonObject response = processMap.get(command).response(param);       //处理命令
                            Log.i("httpserver", "serve uri=" + uri + " response=" + response.toString());
                            return newFixedLengthResponse(Response.Status.OK, "text/plain", response.toString());
                        }
                    }
                } else {
                    // The reply includes the locally computed signing string.
                    return newFixedLengthResponse(Response.Status.UNAUTHORIZED, "text/plain", responseSimpleMsg("auth err. sign data=" + signSrc));
                }
            } catch (Exception e) {
                // Any parse error, missing envelope field or handler exception produces 417 with
                // the exception message.
                return newFixedLengthResponse(Response.Status.EXPECTATION_FAILED, "text/plain", responseSimpleMsg("process request exception " + e.getMessage()));
            }
        }
        // Other URIs, other HTTP methods, a payload without a command, and an unregistered command
        // all end here with 404.
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", responseSimpleMsg("unknow request method."));

    }

    /**
     * Builds {"code":0,"msg":msg,"version":app version name} for error replies.
     */
    public static String responseSimpleMsg(String msg){
        Log.i("httpserver", "err response=" + msg);
        JsonObject jresponse = new JsonObject();
        jresponse.addProperty("code", 0);
        jresponse.addProperty("msg", msg);
        jresponse.addProperty("version", AppUtils.getAppVersionName());
        return jresponse.toString();
    }



    /**
     * Only top-level keys are used. They are sorted with String.compareTo, and their values are
     * joined as JSON text, so strings keep their quotes. For example, {"b":"x","a":1} gives 1"x".
     */
    public String getJsonSignStr(String jsonstr){
        JsonObject jsonObject = new JsonParser().parse(jsonstr).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> jsonEntrys = jsonObject.entrySet();
        //第一步：将Json的key放入 List
        List<String> keyList = new ArrayList<String>();
        for (Map.Entry<String, JsonElement> entry : jsonEntrys)
        {
            keyList.add(entry.getKey());
        }

        //第二步：将Key List 按升序排列
        Collections.sort(keyList, new Comparator<String>()
        {
            @Override
            public int compare(String s1, String s2)
            {
                return s1.compareTo(s2);
            }
        });

        //第三步：将Value依次拼接
        StringBuilder buf = new StringBuilder();
        for (String key : keyList)
        {
            String valueStr = jsonObject.get(key).toString();         //注意需要将不参与签名的参数排除掉
            // Values whose JSON text contains a quote followed by a comma are skipped. For
            // example, ["p","q"] or an object with two string fields adds nothing to the string.
            if(valueStr.contains("\",")){
                continue;
            }
            buf.append(jsonObject.get(key));
        }

        return buf.toString();

    }
}
