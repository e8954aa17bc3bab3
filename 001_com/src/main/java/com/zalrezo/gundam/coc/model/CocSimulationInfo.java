package com.zalrezo.gundam.coc.model;

import java.util.List;

import java.io.Serializable;

/**
 * 模拟战斗的设置: 我方部队、药水, 守方和攻方部队
 */
public class CocSimulationInfo implements Serializable {

	private List<CocSimulationItemInfo> myTroops;

	private List<CocSimulationItemInfo> myMedicine;

	private List<CocSimulationItemInfo> ownerTroops;

	private List<CocSimulationItemInfo> enemyTroops;

	public List<CocSimulationItemInfo> getMyTroops() {
		return myTroops;
	}

	public void setMyTroops(List<CocSimulationItemInfo> myTroops) {
		this.myTroops = myTroops;
	}

	public List<CocSimulationItemInfo> getMyMedicine() {
		return myMedicine;
	}

	public void setMyMedicine(List<CocSimulationItemInfo> myMedicine) {
		this.myMedicine = myMedicine;
	}

	public List<CocSimulationItemInfo> getOwnerTroops() {
		return ownerTroops;
	}

	public void setOwnerTroops(List<CocSimulationItemInfo> ownerTroops) {
		this.ownerTroops = ownerTroops;
	}

	public List<CocSimulationItemInfo> getEnemyTroops() {
		return enemyTroops;
	}

	public void setEnemyTroops(List<CocSimulationItemInfo> enemyTroops) {
		this.enemyTroops = enemyTroops;
	}

}
