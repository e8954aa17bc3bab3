package com.zaldetec.kaifaban.guagua.UI;

/**
 * 组框：单击与触摸事件
 */
public class myGroup extends myView {
	public String clickEvent = "";
	public String downEvent = "";
	public String upEvent = "";
	public String moveEvent = "";
}
