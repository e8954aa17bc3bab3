/** Stand-in for SignalA (SignalR client): an ASP.NET SignalR connection (negotiate, connect, poll, send, abort over HttpURLConnection) with hub proxies. */
package com.zsoft.signala.hubs;

import android.content.Context;
import android.content.OperationApplicationException;
import android.util.Log;

import com.zsoft.signala.ConnectionState;
import com.zsoft.signala.SendCallback;
import com.zsoft.signala.transport.ITransport;
import com.zsoft.signala.transport.StateBase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class HubConnection {

    private static final String TAG = "SignalA";
    private static final String PROTOCOL = "1.3";

    private final String url;
    private final Context context;
    private final ITransport transport;
    private final Map<String, HubProxy> proxies = new HashMap<>();
    private final AtomicInteger invokeId = new AtomicInteger();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile StateBase state = new StateBase(ConnectionState.Disconnected);
    private volatile String connectionToken;
    private volatile String messageId;
    private volatile Thread pollThread;

    public HubConnection(String url, Context context, ITransport transport) {
        String u = url == null ? "" : url;
        this.url = u.endsWith("/") ? u.substring(0, u.length() - 1) : u;
        this.context = context;
        this.transport = transport;
    }

    public Context getContext() {
        return context;
    }

    public StateBase getCurrentState() {
        return state;
    }

    // ---- hooks a subclass may override ----

    public void OnMessage(String message) {
    }

    public void OnError(Exception exception) {
        Log.w(TAG, "error", exception);
    }

    public void OnStateChanged(StateBase oldState, StateBase newState) {
    }

    // ---- connection ----

    public IHubProxy CreateHubProxy(String hubName) throws OperationApplicationException {
        if (state.getState() != ConnectionState.Disconnected) {
            throw new OperationApplicationException("A HubProxy cannot be added after the connection has been started.");
        }
        synchronized (proxies) {
            String key = hubName.toLowerCase(Locale.ROOT);
            HubProxy proxy = proxies.get(key);
            if (proxy == null) {
                proxy = new HubProxy(this, hubName);
                proxies.put(key, proxy);
            }
            return proxy;
        }
    }

    /** Connects in the background; does nothing unless the connection is disconnected. */
    public synchronized void Start() {
        if (state.getState() != ConnectionState.Disconnected) {
            return;
        }
        setState(ConnectionState.Connecting);
        Thread t = new Thread(this::run, "SignalA-poll");
        t.setDaemon(true);
        pollThread = t;
        t.start();
    }

    public synchronized void Stop() {
        Thread t = pollThread;
        pollThread = null;
        if (state.getState() == ConnectionState.Disconnected) {
            return;
        }
        setState(ConnectionState.Disconnecting);
        if (t != null) {
            t.interrupt();
        }
        final String token = connectionToken;
        if (token != null) {
            sender.execute(() -> {
                try {
                    request("POST", endpoint("abort", token, null), "");
                } catch (Exception e) {
                    // the server drops the connection on its own after a timeout
                }
            });
        }
        connectionToken = null;
        setState(ConnectionState.Disconnected);
    }

    private void run() {
        try {
            JSONObject negotiate = new JSONObject(request("GET", url + "/negotiate?clientProtocol=" + PROTOCOL
                    + "&connectionData=" + enc(connectionData()), null));
            connectionToken = negotiate.getString("ConnectionToken");
            handleResponse(request("GET", endpoint("connect", connectionToken, null), null));
            request("GET", endpoint("start", connectionToken, null), null);
            setState(ConnectionState.Connected);
            while (pollThread == Thread.currentThread() && !Thread.currentThread().isInterrupted()) {
                handleResponse(request("GET", endpoint("poll", connectionToken, messageId), null));
            }
        } catch (Exception e) {
            if (pollThread == Thread.currentThread()) {
                pollThread = null;
                OnError(e);
                connectionToken = null;
                setState(ConnectionState.Disconnected);
            }
        }
    }

    private void setState(ConnectionState newState) {
        StateBase old = state;
        if (old.getState() == newState) {
            return;
        }
        state = new StateBase(newState);
        OnStateChanged(old, state);
    }

    private String connectionData() throws Exception {
        JSONArray hubs = new JSONArray();
        synchronized (proxies) {
            for (HubProxy p : proxies.values()) {
                hubs.put(new JSONObject().put("name", p.hubName.toLowerCase(Locale.ROOT)));
            }
        }
        return hubs.toString();
    }

    private String endpoint(String action, String token, String msgId) throws Exception {
        StringBuilder sb = new StringBuilder(url).append('/').append(action)
                .append("?transport=").append(transport == null ? "longPolling" : transport.getTransportName())
                .append("&clientProtocol=").append(PROTOCOL)
                .append("&connectionToken=").append(enc(token))
                .append("&connectionData=").append(enc(connectionData()));
        if (msgId != null) {
            sb.append("&messageId=").append(enc(msgId));
        }
        return sb.toString();
    }

    private void handleResponse(String body) {
        if (body == null || body.trim().isEmpty()) {
            return;
        }
        try {
            JSONObject response = new JSONObject(body);
            if (response.has("C")) {
                messageId = response.getString("C");
            }
            JSONArray messages = response.optJSONArray("M");
            if (messages == null) {
                return;
            }
            for (int i = 0; i < messages.length(); i++) {
                Object m = messages.get(i);
                OnMessage(m.toString());
                if (m instanceof JSONObject) {
                    JSONObject msg = (JSONObject) m;
                    HubProxy proxy;
                    synchronized (proxies) {
                        proxy = proxies.get(msg.optString("H").toLowerCase(Locale.ROOT));
                    }
                    if (proxy != null) {
                        proxy.dispatch(msg.optString("M"), msg.optJSONArray("A"));
                    }
                }
            }
        } catch (Exception e) {
            OnError(e);
        }
    }

    /** Sends a raw message to the connection (the server's OnReceived). */
    public void Send(final Object message, final SendCallback callback) {
        final String token = connectionToken;
        final String data = String.valueOf(message);
        sender.execute(() -> {
            try {
                if (token == null) {
                    throw new IllegalStateException("The connection is not started");
                }
                request("POST", endpoint("send", token, null), "data=" + enc(data));
                if (callback != null) {
                    callback.OnSent(data);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.OnError(e);
                }
            }
        });
    }

    void invoke(String hubName, String method, Collection<?> args, final HubInvokeCallback callback) {
        final String token = connectionToken;
        final String id = String.valueOf(invokeId.getAndIncrement());
        sender.execute(() -> {
            try {
                if (token == null) {
                    throw new IllegalStateException("The connection is not started");
                }
                JSONObject call = new JSONObject();
                call.put("H", hubName);
                call.put("M", method);
                call.put("A", new JSONArray(args == null ? java.util.Collections.emptyList() : args));
                call.put("I", id);
                String body = request("POST", endpoint("send", token, null), "data=" + enc(call.toString()));
                JSONObject result = body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
                if (callback == null) {
                    return;
                }
                if (result.has("E")) {
                    callback.OnResult(false, result.optString("E"));
                } else {
                    Object r = result.opt("R");
                    callback.OnResult(true, r == null || r == JSONObject.NULL ? null : r.toString());
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.OnError(e);
                }
            }
        });
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static String request(String method, String address, String formBody) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(120000);
            conn.setRequestMethod(method);
            if (formBody != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(formBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                throw new java.io.IOException("HTTP " + code + " from " + address);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }

    /** One hub: its event handlers and its Invoke. */
    private static final class HubProxy implements IHubProxy {
        private final HubConnection connection;
        private final String hubName;
        private final Map<String, HubOnDataCallback> handlers = new HashMap<>();

        HubProxy(HubConnection connection, String hubName) {
            this.connection = connection;
            this.hubName = hubName;
        }

        @Override
        public void On(String eventName, HubOnDataCallback callback) {
            synchronized (handlers) {
                handlers.put(eventName.toLowerCase(Locale.ROOT), callback);
            }
        }

        @Override
        public void Invoke(String method, Collection<?> args, HubInvokeCallback callback) {
            connection.invoke(hubName, method, args, callback);
        }

        void dispatch(String method, JSONArray args) {
            HubOnDataCallback cb;
            synchronized (handlers) {
                cb = handlers.get(method == null ? "" : method.toLowerCase(Locale.ROOT));
            }
            if (cb != null) {
                cb.OnReceived(args == null ? new JSONArray() : args);
            }
        }
    }
}
