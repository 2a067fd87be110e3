/*
 * Holds one medical case record for the case-history upload action: free-text case info, a picture
 * address, department, doctor, hospital and visit time. Every field is a String stored exactly as
 * the caller passes it, with no check for null or empty values.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class UploadMedicalRecordArg extends ArgMsg {

    private String caseInfo;
    private String casePicAddr;
    private String department;
    private String doctorName;
    private String hospital;
    /**
     * visitTime is a plain String rather than a date type, so no parsing or format check happens
     * here, and the caller decides its format.
     */
    private String visitTime;

    public String getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(String caseInfo) {
        this.caseInfo = caseInfo;
    }

    public String getCasePicAddr() {
        return casePicAddr;
    }

    public void setCasePicAddr(String casePicAddr) {
        this.casePicAddr = casePicAddr;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-case!uploadCaseHistory.action";
    }
}
