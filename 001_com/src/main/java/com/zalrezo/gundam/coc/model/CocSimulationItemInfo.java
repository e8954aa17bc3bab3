package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

/**
 * 模拟战斗的一个兵种/药水: key、名称和等级
 */
public class CocSimulationItemInfo implements Serializable {

	private String key;

	private String name;

	private int level;

	private int maxLevel;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

}
