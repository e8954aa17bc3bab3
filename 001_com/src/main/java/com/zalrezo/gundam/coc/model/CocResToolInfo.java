package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

/**
 * 资源工具的选项: 1 选中, 其他未选
 */
public class CocResToolInfo implements Serializable {

	private int zy;

	private int cb;

	private int jb;

	private int yb;

	private int sq;

	public int getZy() {
		return zy;
	}

	public void setZy(int zy) {
		this.zy = zy;
	}

	public int getCb() {
		return cb;
	}

	public void setCb(int cb) {
		this.cb = cb;
	}

	public int getJb() {
		return jb;
	}

	public void setJb(int jb) {
		this.jb = jb;
	}

	public int getYb() {
		return yb;
	}

	public void setYb(int yb) {
		this.yb = yb;
	}

	public int getSq() {
		return sq;
	}

	public void setSq(int sq) {
		this.sq = sq;
	}
}
