package com.zalrezo.cjencrypt;

/**
 * Stand-in for the native encryption library's key request bean (the library is absent).
 */
public class CJEncrypt {
    private String source;
    private int cryptType;
    private int purpose;
    private int index;

    public void setSource(String source) { this.source = source; }
    public void setCryptType(int cryptType) { this.cryptType = cryptType; }
    public void setPurpose(int purpose) { this.purpose = purpose; }
    public void setIndex(int index) { this.index = index; }
}
