package com.zaldetec.kaifaban.guagua.UI;

/**
 * 标签：单击与触摸事件
 */
public class myLabel extends myView {
	public String clickEvent = "";
	public String downEvent = "";
	public String upEvent = "";
	public String moveEvent = "";
}
