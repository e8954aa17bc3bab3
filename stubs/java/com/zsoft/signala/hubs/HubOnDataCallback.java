/** Stand-in for SignalA (SignalR client): receives the arguments of one hub method the server calls. */
package com.zsoft.signala.hubs;

import org.json.JSONArray;

public abstract class HubOnDataCallback {
    public abstract void OnReceived(JSONArray args);
}
