package com.drasalia.basecommonlib.bean;

/**
 * 支付渠道
 */
public class PayChannelBean {
    private long id;
    /** 渠道标识 */
    private String identification;
    private String payButtonName;
    private String payButtonIconUrl;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getPayButtonName() {
        return payButtonName;
    }

    public void setPayButtonName(String payButtonName) {
        this.payButtonName = payButtonName;
    }

    public String getPayButtonIconUrl() {
        return payButtonIconUrl;
    }

    public void setPayButtonIconUrl(String payButtonIconUrl) {
        this.payButtonIconUrl = payButtonIconUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
