package com.zaldetec.kaifaban.guagua.UI;

/**
 * 界面文件里一个控件的属性：id、所属父控件及其页
 */
public class myView {
	public int id = 0;
	public int parentId = 0;
	public int parentGroup = 0;
}
