/*
 * Holds one user's profile, login reply, push switches and bound band data. Many fields are public
 * and also have accessors, and many methods are alternate names for the same field, so one value
 * is often reachable under several names. loginStatus doubles as the reply code: 1, 2 and 3 count
 * both as logged in and as success. clear() resets the session and profile fields, but leaves the
 * push switches, desc, birthDay, userId, goalValue and the band sync state as they were.
 */
package com.garriza.healthSDK.login;

import com.garriza.healthSDK.util.StringUtils;

/**
 * 用户详细信息
 */
public class UserInfo {
    /**
     * Starts at 1, but clear() sets it to 0, so a cleared object reports 0 from getBandType,
     * getStepCounterType and getBindState.
     */
    private int bandDeviceType = 1;
    private String bandDeviceId = "";
    private String account;
    /**
     * Written by setPassword through setUserValue, and set to null by clear().
     */
    private String userValue;
    /**
     * Written by setLoginStatus, setRecode and setStatus alike; isLoggedIn treats 1, 2 and 3 as
     * logged in and anything else, including the default 0, as not.
     */
    private int loginStatus;
    /**
     * Returned by getDesc, getErrorMessage and getLoginMessage; clear() does not reset it.
     */
    private String desc = "";
    /**
     * Only setPhoneNumber writes it, also copying the value into account; only toString reads it.
     */
    private String phoneNumber;
    public boolean isRemindPush = true;//提醒推送
    public boolean isSystemPush = true;//系统消息推送
    private int sexuality;
    /**
     * Shared by getBandState, getBandSyncState, getBandSyncState2 and getWearType;
     * setBandSyncState and setBandSyncState2 both write it.
     */
    private int bandSyncState = 1;
    private int bandModel = 1;

    public int getBandState() {
        return getBandSyncState();
    }

    public int getBandModel() {
        return bandModel;
    }

    public void setBandModel(int bandModel) {
        this.bandModel = bandModel;
    }

    public void setUserValue(String userValue) {
        this.userValue = userValue;
    }
    public void setFansPush(boolean fansPush) {
        isFansPush = fansPush;
    }
    public boolean isLoggedIn() {
        // For example, status 2 gives true, while 0 or 4 gives false.
        return loginStatus == 1 || loginStatus == 2 || loginStatus == 3;
    }
    public void setAccount(String account) {
        this.account = account;
    }

    public void setCommPush(boolean commPush) {
        isCommPush = commPush;
    }
    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setPraisePush(boolean praisePush) {
        isPraisePush = praisePush;
    }
    /**
     * Writes the public sex field declared further down, not the private sexuality field.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Only toString reads address, and clear() leaves it as is.
     */
    public String address = "";
    public String birthDay = "";
    public float activeDay = 0;

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }
    public void setRemindPush(boolean remindPush) {
        isRemindPush = remindPush;
    }

    public int height = 0;
    public int recordId = 0;
    public String idcardNum = "";
    public String medicardNum = "";
    public int medicardType;
    public String mobile = "";
    public String postcode = "";
    public int sectionId = 0;
    public int sex = 2;
    public int status = 0;
    public String telephone = "";
    public int totalScore = 0;
    /**
     * getUserId and setUserId use this field, and clear() does not reset it.
     */
    @Deprecated
    public int userId = 0;
    public String nickName = "";
    public int weight = 0;
    public int age = 0;
    public String headUrl = "";
    public void setHeight(int height) {
        this.height = height;
    }

    public String getUserValue() {
        return userValue;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setSystemPush(boolean systemPush) {
        isSystemPush = systemPush;
    }
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAccount() {
        return account;
    }
    public boolean isPraisePush = true;//点赞通知
    public boolean isCommPush = true;//评论推送
    public boolean isFansPush = true;//关注推送

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public int completeLogin = 0;
    public String signature = "";

    public void setCompleteLogin(int completeLogin) {
        this.completeLogin = completeLogin;
    }

    public String getDesc() {
        return desc;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    public void setBandSyncState(int bandSyncState) {
        this.bandSyncState = bandSyncState;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
    /**
     * No method here writes it; because it is public, callers set it directly, and isUpdate reads
     * it.
     */
    public boolean update;
    public String sign = "";
    /**
     * getGoalValue and getBeanCount both return this value.
     */
    public int goalValue = 0;

    /**
     * Sets sessionId to null although it starts as "0000", and sets nickName to null, which
     * getNickName turns back into "". sex returns to its default of 2, while bandDeviceType
     * becomes 0 rather than its initial 1.
     */
    public void clear() {
        sessionId = null;
        nickName = null;
        account = null;
        userValue = null;
        loginStatus = 0;
        mobile = "";
        weight = 0;
        height = 0;
        age = 0;
        sex = 2;
        headUrl = "";
        sign = "";
        remark = "";
        extraInfo = "";
        level = 0;
        bandDeviceType = 0;
        bandDeviceId = "";
    }
    public void setBandSyncState2(int bandSyncState) {
        this.bandSyncState = bandSyncState;
    }

    public int getHeight() {
        return height;
    }

    public String remark = "";
    public String extraInfo = "";
    public int level = 0;//等级
    public void setBandDeviceId(String bandDeviceId) {
        this.bandDeviceId = bandDeviceId;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean hasMobile() {
        return !StringUtils.isEmpty(mobile);
    }
    public int getGoalValue() {
        return goalValue;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        // Replaces null with "" and stores it, so callers never receive null, even after clear().
        if (nickName == null) nickName = "";
        return nickName;
    }

    public int getWeight() {
        return weight;
    }

    public String getHeadPortraitUrl() {
        return getHeadUrl();
    }

    public String getHeadUrl() {
        return headUrl;
    }


    public boolean isUpdate() {
        return update;
    }
    /**
     * Starts as "0000"; only clear() and toString use it.
     */
    private String sessionId = "0000";

    public boolean isFansPush() {
        return isFansPush;
    }

    public boolean isCommPush() {
        return isCommPush;
    }

    public boolean isPraisePush() {
        return isPraisePush;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        // In the output, address appears as addr and recordId as id; the push flags and band
        // fields come last.
        return "UserInfo{" +
                "account='" + account + '\'' +
                ", sexuality=" + sexuality +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", uservalue='" + userValue + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", loginStatus=" + loginStatus +
                ", desc='" + desc + '\'' +
                ", addr='" + address + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", activeDay=" + activeDay +
                ", height=" + height +
                ", id=" + recordId +
                ", idcardNum='" + idcardNum + '\'' +
                ", medicardNum='" + medicardNum + '\'' +
                ", medicardType=" + medicardType +
                ", mobile='" + mobile + '\'' +
                ", postcode='" + postcode + '\'' +
                ", sectionId=" + sectionId +
                ", sex=" + sex +
                ", status=" + status +
                ", telephone='" + telephone + '\'' +
                ", totalScore=" + totalScore +
                ", userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", weight=" + weight +
                ", age=" + age +
                ", headUrl='" + headUrl + '\'' +
                ", isPraisePush=" + isPraisePush +
                ", isCommPush=" + isCommPush +
                ", isFansPush=" + isFansPush +
                ", completeLogin=" + completeLogin +
                ", signature='" + signature + '\'' +
                ", sign='" + sign + '\'' +
                ", isUpdate=" + update +
                ", bandDeviceType=" + bandDeviceType +
                ", bandDeviceId=" + bandDeviceId +
                '}';
    }

    /**
     * Text flag read by BandDeviceManager.isTrackingEnabled; no reply field fills it yet, so it
     * stays 0 (not tracking).
     */
    private int trackingFlag;

    private int isNewUser;

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getTrackingFlag() {
        return trackingFlag;
    }

    public int getBandSyncState() {
        return bandSyncState;
    }

    public String getBandDeviceId() {
        return bandDeviceId;
    }

    public int getBandType() {
        return bandDeviceType;
    }

    public void setBandType(int bandType) {
        this.bandDeviceType = bandType;
    }
    public boolean isRemindPush() {
        return isRemindPush;
    }
    public boolean isSystemPush() {
        return isSystemPush;
    }

    public int getBandSyncState2() {
        return bandSyncState;
    }

    // Names the account screens use for the login status, the reply text and the credentials above.
    private int bindPhoneState;

    /**
     * isSuccess and isLogin apply the same test as isLoggedIn; getErrorCode returns the raw
     * loginStatus, for example 1 after a successful login.
     */
    public boolean isSuccess() {
        return isLoggedIn();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public int getErrorCode() {
        return loginStatus;
    }

    public String getErrorMessage() {
        return desc;
    }

    public String getLoginMessage() {
        return desc;
    }

    /**
     * A reply code of 1, 2 or 3 stored here makes isSuccess true.
     */
    public void setRecode(int recode) {
        setLoginStatus(recode);
    }

    /** The phone just registered or verified is the account that onLoginSuccess stores. */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        setAccount(phoneNumber);
    }

    public void setPassword(String password) {
        setUserValue(password);
    }

    /**
     * Writes mobile only, while setPhoneNumber writes phoneNumber and account; neither touches the
     * other's fields.
     */
    public void setPhone(String phone) {
        setMobile(phone);
    }

    /** 1 when a phone is bound to the account (LoginAck bindStatus, or a bind reply's recode). */
    public int getBindPhoneState() {
        return bindPhoneState;
    }

    /**
     * The code is stored unchanged; isPhoneBound does not consult it.
     */
    public void setBindCode(int bindCode) {
        bindPhoneState = bindCode;
    }

    public String getAvatar() {
        return headUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        setHeadUrl(avatarUrl);
    }

    // Names the screens use for the fields above.
    public void setStatus(int status) {
        setLoginStatus(status);
    }

    /**
     * True whenever mobile is non-empty, whatever bindPhoneState holds.
     */
    public boolean isPhoneBound() {
        return hasMobile();
    }

    public String getPhone() {
        return getMobile();
    }

    public String getTelephone() {
        return getMobile();
    }

    public String getPhotoUrl() {
        return getHeadUrl();
    }

    public String getNickname() {
        return getNickName();
    }

    public String getBirthday() {
        return getBirthDay();
    }

    public void setBirthday(String birthday) {
        setBirthDay(birthday);
    }

    /** The user's score, shown as beans. */
    public int getBeanCount() {
        return goalValue;
    }

    /**
     * Returns bandSyncState, not bandModel or the band type.
     */
    public int getWearType() {
        return getBandSyncState();
    }

    public boolean isCommentPush() {
        return isCommPush();
    }

    /**
     * These three setters write the praise, comment and fans switches in that order; read them
     * back with isPraisePush, isCommPush (or isCommentPush) and isFansPush.
     */
    public void setPushEnabled(boolean praisePush) {
        setPraisePush(praisePush);
    }

    public void setPushSoundEnabled(boolean commPush) {
        setCommPush(commPush);
    }

    public void setPushVibrateEnabled(boolean fansPush) {
        setFansPush(fansPush);
    }

    /**
     * Stores into completeLogin, which clear() leaves untouched.
     */
    public void setBaseInfoState(int state) {
        setCompleteLogin(state);
    }

    /**
     * Both this and getBindState return bandDeviceType, the same value as getBandType.
     */
    public int getStepCounterType() {
        return getBandType();
    }

    public int getBindState() {
        return getBandType();
    }

    /** The bound band's MAC address (bandDeviceId), under the names callers use. */
    public String getBandMac() {
        return getBandDeviceId();
    }

    public String getBandAddress() {
        return getBandDeviceId();
    }

    public void setBandAddress(String address) {
        setBandDeviceId(address);
    }

    /** The band's SMS and call alert switches (isSmsRemind / isMobileRemind on the server). */
    public void setSmsSwitch(boolean on) {
        setRemindPush(on);
    }

    /**
     * Writes isSystemPush, which isPhonePushEnabled reads; setSmsSwitch pairs the same way with
     * isRemindPush and isMessagePushEnabled.
     */
    public void setPhoneSwitch(boolean on) {
        setSystemPush(on);
    }

    public boolean isMessagePushEnabled() {
        return isRemindPush();
    }

    public boolean isPhonePushEnabled() {
        return isSystemPush();
    }
}
