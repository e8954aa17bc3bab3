package com.zaldetec.kaifaban.guagua.UI;

/**
 * 复选框：单击与触摸事件
 */
public class myCheck extends myView {
	public String clickEvent = "";
	public String downEvent = "";
	public String upEvent = "";
	public String moveEvent = "";
}
