/** Stand-in for SheHuan StatusView: fills a status page each time it is shown. */
package com.shehuan.statusview;

public interface StatusViewConvertListener {
    void onConvert(ViewHolder viewHolder);
}
