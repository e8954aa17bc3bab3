/** Stand-in for SignalA (SignalR client): the states of a connection. */
package com.zsoft.signala;

public enum ConnectionState {
    Connecting, Connected, Reconnecting, Disconnecting, Disconnected
}
