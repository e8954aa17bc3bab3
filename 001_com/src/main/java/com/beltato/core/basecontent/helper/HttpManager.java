/*
 * Tracks HttpInfo entries so their requests can be cancelled together: close cancels each non-null
 * handler that is not already cancelled, then drops the whole list.
 */
package com.beltato.core.basecontent.helper;

import java.util.ArrayList;
import java.util.List;

public class HttpManager {

    /**
     * Created lazily on the first add and set back to null by close, so each method checks for
     * null first.
     */
    private List<HttpInfo> mHttpInfos;

    public void addHttpHandler(HttpInfo handler) {
        if(mHttpInfos == null)
            mHttpInfos = new ArrayList<>();
        mHttpInfos.add(handler);
    }

    public void removeHandler(HttpInfo handler) {
        if(mHttpInfos != null) {
            // HttpInfo does not override equals, so this removes the first entry that is the same
            // instance.
            mHttpInfos.remove(handler);
        }
    }

    public void close() {
        if(mHttpInfos != null) {
            for (int i = 0; i < mHttpInfos.size(); i++) {
                HttpInfo handler = mHttpInfos.get(i);
                if (handler != null && handler.getmHttpHandler() != null
                        && !handler.getmHttpHandler().isCancelled()) {
                    handler.getmHttpHandler().cancel();
                }
            }
            mHttpInfos.clear();
            // A later addHttpHandler starts a fresh list, so the manager can be reused after
            // close.
            mHttpInfos = null;
        }
    }
}
