/** Stand-in for the vendor's Umeng wrapper: a push message (push is not received here). */
package com.eltevan.libumeng.bean;

public class LibUMessage {
}
