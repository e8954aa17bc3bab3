/** Stand-in for SignalA (SignalR client): one hub on the server. */
package com.zsoft.signala.hubs;

import java.util.Collection;

public interface IHubProxy {
    void On(String eventName, HubOnDataCallback callback);

    void Invoke(String method, Collection<?> args, HubInvokeCallback callback);
}
