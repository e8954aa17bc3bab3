package com.zaldetec.kaifaban.guagua.UI;

/**
 * 选项卡：当前选中的页
 */
public class myTab extends myView {
	public int sel = 0;
}
