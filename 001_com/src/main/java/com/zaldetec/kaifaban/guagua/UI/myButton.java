package com.zaldetec.kaifaban.guagua.UI;

/**
 * 按钮：单击与触摸事件
 */
public class myButton extends myView {
	public String clickEvent = "";
	public String downEvent = "";
	public String upEvent = "";
	public String moveEvent = "";
}
