package com.zaldetec.kaifaban.guagua.UI;

/**
 * 单选框：单击与触摸事件
 */
public class myRadio extends myView {
	public String clickEvent = "";
	public String downEvent = "";
	public String upEvent = "";
	public String moveEvent = "";
}
