package com.zaldetec.kaifaban.guagua.UI;

/**
 * 图片：单击与触摸事件
 */
public class myImage extends myView {
	public String clickEvent = "";
	public String downEvent = "";
	public String upEvent = "";
	public String moveEvent = "";
}
