package com.zalrezo.gundam.coc.model;

import java.io.Serializable;
import java.util.List;

/**
 * 自动搜索的一组设置: 名称、是否勾选和其中的数值条件
 */
public class CocConfigInfo implements Serializable {

	private String name;

	private boolean isCheck;

	private List<CocConfigItemInfo> infos;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public List<CocConfigItemInfo> getInfos() {
		return infos;
	}

	public void setInfos(List<CocConfigItemInfo> infos) {
		this.infos = infos;
	}
}
