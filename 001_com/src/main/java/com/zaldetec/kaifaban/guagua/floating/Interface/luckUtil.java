package com.zaldetec.kaifaban.guagua.floating.Interface;

/**
 * VIP 经验值对应的折扣(百分比)
 */
public class luckUtil {
	/**
	 * 没有经验等级的折扣表，一律不打折(100)
	 */
	public static int expToDiscount(int exp) {
		return 100;
	}
}
