/*
 * Plain public-field holder for one payment order: order number, amount, goods, description,
 * merchant and key settings, and fee and account-sharing values, all strings except ext.
 */
package com.eltevan.libzgpay.bean;

public class Payinfo{
    public String trxNo;
    public String merchantNo;
    public String merchantName;
    public Object ext;
    public String money;
    public String goods;
    public String description;
    public String md5Key;
    public String notificationUrl;
    public String feeType;
    public String feeValue;
    public String accountType;
    public String sharingParams;
    public String sharingAccount;
    public String sharingNotifyUrl;
}
