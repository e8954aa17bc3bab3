/** Stand-in for SignalA (SignalR client): one state a connection is in. */
package com.zsoft.signala.transport;

import com.zsoft.signala.ConnectionState;

public class StateBase {
    private final ConnectionState state;

    public StateBase(ConnectionState state) {
        this.state = state;
    }

    public ConnectionState getState() {
        return state;
    }

    @Override
    public String toString() {
        return state.name();
    }
}
