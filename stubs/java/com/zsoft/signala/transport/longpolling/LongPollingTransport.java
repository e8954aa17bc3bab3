/** Stand-in for SignalA (SignalR client): the long-polling transport (repeated poll requests). */
package com.zsoft.signala.transport.longpolling;

import com.zsoft.signala.transport.ITransport;

public class LongPollingTransport implements ITransport {
    @Override
    public String getTransportName() {
        return "longPolling";
    }
}
