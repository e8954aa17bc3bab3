/** Stand-in for SignalA (SignalR client): the outcome of Send. */
package com.zsoft.signala;

public abstract class SendCallback {
    public abstract void OnSent(CharSequence messageSent);

    public abstract void OnError(Exception ex);
}
