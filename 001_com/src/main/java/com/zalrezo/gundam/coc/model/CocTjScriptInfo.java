package com.zalrezo.gundam.coc.model;

import com.zalrezo.gundam.model.request.ScriptRunTJRequestInfo;

import java.io.Serializable;

/**
 * 交给 ScriptService 运行的 COC 脚本: 类型、脚本目录和统计信息
 */
public class CocTjScriptInfo implements Serializable {

	private int type;

	private String path;

	private ScriptRunTJRequestInfo scriptRunTJRequestInfo;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public ScriptRunTJRequestInfo getScriptRunTJRequestInfo() {
		return scriptRunTJRequestInfo;
	}

	public void setScriptRunTJRequestInfo(ScriptRunTJRequestInfo scriptRunTJRequestInfo) {
		this.scriptRunTJRequestInfo = scriptRunTJRequestInfo;
	}
}
