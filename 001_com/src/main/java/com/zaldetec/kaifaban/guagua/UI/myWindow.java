package com.zaldetec.kaifaban.guagua.UI;

/**
 * 窗口：PC 设计尺寸及触摸、加载事件
 */
public class myWindow extends myView {
	public int width = 0;
	public int height = 0;
	public String downEvent = "";
	public String upEvent = "";
	public String moveEvent = "";
	public String loadEvent = "";
}
