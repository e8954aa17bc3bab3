/*
 * Groups the log-writing entry points used elsewhere, one method per log category. Every method
 * body here is empty, so each call returns at once without writing anything or throwing.
 */
package com.zalrezo.gundam.utils;

import garvalix.QCIErr;

public class LogRecordUtils {

    public static void writeNewEnginMsgToFile(String msg){
    }

    public static void writeBeautityMsgToFile(String msg){
    }

    public static void writePXKJMsgToFile(String msg){
    }

    public static void writeErrorMsgToFile(String msg){
    }

    public static void writeAnrMsgToFile(String msg){
    }

    public static void writeXBYCommandToFile(long protocol,int type,long processId,long command,String sign){
    }

    public static void writeXBYSendwebToFile(long result,int captureOption,String str,String param){
    }

    public static void writeXBYMsgToFile(String msg){
    }

    public static void writeXBYErrorToFile(String tag, QCIErr qciErr, String msg){
    }

    public static void recordTempRoot(String msg) {
    }

    public static void writeABXLog(String msg) {
    }

    /**
     * This overload of writeXBYCommandToFile takes a URL, account and hook with two ids instead of
     * protocol and command values. It is also empty.
     */
    public static void writeXBYCommandToFile(long processId, String url, String account, String hook,long pid) {
    }
}
