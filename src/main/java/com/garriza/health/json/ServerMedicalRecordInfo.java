/*
 * Holds one medical record from the server (title, visit time, hospital, department, doctor,
 * picture URL and a status) with plain getters and setters. ServerMedicalRecordList fills it from
 * caseInfo, visitTime, hospital, department, doctorName and casePicAddr; that parser does not set
 * status.
 */
package com.garriza.health.json;

public class ServerMedicalRecordInfo {


	private String   mMedicalRecordTitle;  //标题
  	/**
  	 * Holds the long read from visitTime, in whatever unit the server sends.
  	 */
  	private long   mMedicalRecordTime;  //日期
	private String   mMedicalRecordHospital;  //医院
	private String  mMedicalRecordOffice;  //科室
	private String   mMedicalRecordDoctor;  //医生
	private String  mMedicalRecordIconUrl;  //图标地址
	private int		mStatus;

	/**
	 * The picture URL starts at null and status at 0; the time also starts at 0 and the other
	 * strings at null until set.
	 */
	public ServerMedicalRecordInfo() {
		mMedicalRecordIconUrl = null;
		mStatus = 0;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int mStatus) {
		this.mStatus = mStatus;
	}

	public String getMedicalRecordTitle() {
		return mMedicalRecordTitle;
	}

	public void setMedicalRecordTitle(String mMedicalRecordTitle) {
		this.mMedicalRecordTitle = mMedicalRecordTitle;
	}

	public long getMedicalRecordTime() {
		return mMedicalRecordTime;
	}

	public void setMedicalRecordTime(long mMedicalRecordTime) {
		this.mMedicalRecordTime = mMedicalRecordTime;
	}

	public String getMedicalRecordHospital() {
		return mMedicalRecordHospital;
	}

	public void setMedicalRecordHospital(String mMedicalRecordHospital) {
		this.mMedicalRecordHospital = mMedicalRecordHospital;
	}

	public String getMedicalRecordOffice() {
		return mMedicalRecordOffice;
	}

	public void setMedicalRecordOffice(String mMedicalRecordOffice) {
		this.mMedicalRecordOffice = mMedicalRecordOffice;
	}

	/**
	 * Returns the picture URL stored by setMedicalRecordIconUrl.
	 */
	public String getMedicalRecordUrl() {
		return mMedicalRecordIconUrl;
	}

	public void setMedicalRecordIconUrl(String mMedicalRecordIconUrl) {
		this.mMedicalRecordIconUrl = mMedicalRecordIconUrl;
	}

	public String getMedicalRecordDoctor() {
		return mMedicalRecordDoctor;
	}

	public void setMedicalRecordDoctor(String mMedicalRecordDoctor) {
		this.mMedicalRecordDoctor = mMedicalRecordDoctor;
	}

}
