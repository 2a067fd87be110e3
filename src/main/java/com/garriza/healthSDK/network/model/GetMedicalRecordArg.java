/*
 * Request argument carrying a page number, 0 until setPage runs, for the constant case-history
 * relativePath.
 */
package com.garriza.healthSDK.network.model;

public class GetMedicalRecordArg extends ArgMsg {
	private int page;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/user/user-case!getCaseHistory.action";
	}

}
