package com.zaldetec.kaifaban.guagua.UI;

/**
 * 编辑框：获得/失去焦点与文字改变事件
 */
public class myEdit extends myView {
	public String getFocus = "";
	public String loseFocus = "";
	public String textChangeEvent = "";
}
