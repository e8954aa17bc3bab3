/** Stand-in for SignalA (SignalR client): how a connection reaches the server. */
package com.zsoft.signala.transport;

public interface ITransport {
    /** The transport name the server expects in its query string. */
    String getTransportName();
}
