package com.zalrezo.gundam.coc.model;

import java.io.Serializable;

/**
 * 辅助文件 (so) 的版本
 */
public class CocFileVersionInfo implements Serializable {

	private int soVersion;

	public int getSoVersion() {
		return soVersion;
	}
}
