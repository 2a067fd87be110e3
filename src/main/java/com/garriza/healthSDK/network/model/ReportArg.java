/*
 * Holds one module code. Unlike the argument classes here, it extends BaseMessage and names no
 * relativePath of its own.
 */
package com.garriza.healthSDK.network.model;

/**
 * <pre>
 * 统计接口
 * </pre>
 *
 */
public class ReportArg extends BaseMessage{

	/**
	 * 模块
	 */
	private String moduleCode;

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}
}
