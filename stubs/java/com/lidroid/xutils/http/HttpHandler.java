/** Stand-in for xUtils 2: the running request, which may be cancelled before its answer is delivered. */
package com.lidroid.xutils.http;

import java.util.concurrent.Future;

public class HttpHandler<T> {

    private volatile boolean cancelled;
    private volatile Future<?> future;

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
    }
}
