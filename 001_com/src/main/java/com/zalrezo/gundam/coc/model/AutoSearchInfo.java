package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

/**
 * 自动搜索 (掠夺) 的条件, 交给 Tool.CocSearch
 */
public class AutoSearchInfo implements Serializable {

	private String gold;

	private String water;

	private String oil;

	private String goldCollector;

	private String elixirCollector;

	private String darkElixirCollector;

	private String cup;

	private String building;

	private String distance;

	private String condition;

	private String condition_search_toast_sound;

	private String condition_search_toast_vibrator;

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getWater() {
		return water;
	}

	public void setWater(String water) {
		this.water = water;
	}

	public String getOil() {
		return oil;
	}

	public void setOil(String oil) {
		this.oil = oil;
	}

	public String getGoldCollector() {
		return goldCollector;
	}

	public void setGoldCollector(String goldCollector) {
		this.goldCollector = goldCollector;
	}

	public String getElixirCollector() {
		return elixirCollector;
	}

	public void setElixirCollector(String elixirCollector) {
		this.elixirCollector = elixirCollector;
	}

	public String getDarkElixirCollector() {
		return darkElixirCollector;
	}

	public void setDarkElixirCollector(String darkElixirCollector) {
		this.darkElixirCollector = darkElixirCollector;
	}

	public String getCup() {
		return cup;
	}

	public void setCup(String cup) {
		this.cup = cup;
	}

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getCondition_search_toast_sound() {
		return condition_search_toast_sound;
	}

	public void setCondition_search_toast_sound(String condition_search_toast_sound) {
		this.condition_search_toast_sound = condition_search_toast_sound;
	}

	public String getCondition_search_toast_vibrator() {
		return condition_search_toast_vibrator;
	}

	public void setCondition_search_toast_vibrator(String condition_search_toast_vibrator) {
		this.condition_search_toast_vibrator = condition_search_toast_vibrator;
	}

}
