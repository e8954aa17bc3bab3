package com.zalrezo.gundam.tools.preparadata.bean;

import java.io.Serializable;

/**
 * 分享内容: 链接、文字、图标和标题
 */
public class AppShareInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String Url;
    public String Content;
    public String Logo;
    public String Title;
}
