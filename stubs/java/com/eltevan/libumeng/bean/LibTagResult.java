/** Stand-in for the vendor's Umeng wrapper: result of adding/deleting push tags (push is not used here). */
package com.eltevan.libumeng.bean;

public class LibTagResult {
}
