/** Stand-in for the Umeng share/sign-in SDK: process-wide switches (toast tips, progress dialog). */
package com.umeng.socialize;

public class Config {
    public static boolean IsToastTip = true;
    public static boolean dialogSwitch = true;
}
