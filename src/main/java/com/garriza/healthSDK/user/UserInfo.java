/*
 * Mutable in-memory holder for one user's profile, device binding, notification preferences and
 * login state. Most fields are public and also have getters and setters, so callers can use
 * either. Login state is an int, and isLogined treats only 1, 2 and 3 as logged in. clear() resets
 * a chosen subset of fields on logout and sets some strings to null, which getNickName works
 * around. toString joins most fields into one string for logging.
 */
package com.garriza.healthSDK.user;

import com.garriza.healthSDK.common.Tools;

public class UserInfo {
    public String addr = "";                   //地址
    public String birthDay = "";               //生日
    public float activeDay = 0;             //活跃天数
    public int height = 0;                   //身高
    public int id = 0;                       //用户id
    public String idcardNum = "";              //身份证号码
    public String medicardNum = "";            //医疗卡卡号
    public int medicardType = 0;             //医疗卡类型
    public String mobile = "";                 //手机号码
    public String postcode = "";               //邮编
    public int sectionId = 0;                //所属区域id
    /**
     * 2 is both the starting value and the value clear() restores.
     */
    public int sex = 2;                      //性别
    public int status = 0;                   //用户状态
    public String telephone = "";              //电话号码
    public int totalScore = 0;               //用户当前积分
    @Deprecated
    public int userId = 0;                   //用户id
    public String nickName = "";               //昵称
    public boolean isUpdate;                     //是否已更新
    public int weight = 0;                   //体重
    public int age = 0;

    public String headUrl = "";                //头像链接
    public boolean isPraisePush = true;         //是否接收点赞推送
    public boolean isCommPush = true;           //是否接收评论推送
    public boolean isFansPush = true;           //是否接收关注推送
    public boolean isSmsPush = true;           //是否接收短信提醒
    public boolean isPhonePush = true;           //是否接收电话提醒

    public int completeLogin = 0;            //是否补充注册过信息
    public String signature = "";              //个性签名
    private String account;                //用户账户
    private String phoneNumber;
    /**
     * sexuality has a getter but no setter, so nothing in this class changes it from 0.
     */
    private int sexuality;
    private String uservalue;
    public String sign = "";
    public int beanCount = 0;
    public String macAddress = "";
    public String deviceId = "";

    public int daytargetstep = 0;


    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Starts at 1, but clear() sets it to 0, so a cleared instance differs from a new one here.
     * bandType is not reset by clear().
     */
    private int bandDeviceType = 1;
    private int bandType = 1;

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * Declared after its accessors; starts at 1, and clear() leaves it unchanged.
     */
    private int isFirst = 1;
    private String bandDeviceId = "";

    /**
     * Starts as "0000", but clear() sets it to null, so getSessionId callers must handle null
     * after a logout.
     */
    private String sessionId = "0000";

    private int loginStatus = 0;//0 未登录
    private String desc = "";

    public boolean isLogined() {
        // 0 and any other value, including negatives and 4 or more, count as not logged in.
        return loginStatus == 1 || loginStatus == 2 || loginStatus == 3;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int tempSex) {
        sex = tempSex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUservalue() {
        return uservalue;
    }

    public void setUservalue(String uservalue) {
        this.uservalue = uservalue;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAddr() {
        return addr;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String tempbirthday) {
        birthDay = tempbirthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int tempheight) {
        height = tempheight;
    }

    public int getId() {
        return id;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public String getMedicardNum() {
        return medicardNum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean hasBindMobile() {
        // Uses Tools.isStrEmpty; clear() sets mobile to "", so this returns false after a logout.
        return !Tools.isStrEmpty(mobile);
    }

    public String getPostcode() {
        return postcode;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        // clear() sets nickName to null. This check writes "" back into the field, so this getter
        // never returns null, unlike getAccount or getSessionId.
        if (nickName == null) {
            nickName = "";
        }
        return nickName;
    }

    public void setNickName(String nickname) {
        nickName = nickname;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int tempweight) {
        weight = tempweight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int tempAge) {
        age = tempAge;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String tempHeadUrl) {
        headUrl = tempHeadUrl;
    }

    public int getMedicardType() {
        return medicardType;
    }

    public int getSexuality() {
        return sexuality;
    }

    public float getActiveDay() {
        return activeDay;
    }

    public boolean isFansPush() {
        return isFansPush;
    }

    public void setIsFansPush(boolean isFansPush) {
        this.isFansPush = isFansPush;
    }

    public boolean isCommPush() {
        return isCommPush;
    }

    public void setIsCommPush(boolean isCommPush) {
        this.isCommPush = isCommPush;
    }

    public boolean isPraisePush() {
        return isPraisePush;
    }

    public void setIsPraisePush(boolean isPraisePush) {
        this.isPraisePush = isPraisePush;
    }

    public int getCompleteLogin() {
        return completeLogin;
    }

    public void setCompleteLogin(int completeLogin) {
        this.completeLogin = completeLogin;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns at most size characters plus "...". With size 5, "abcdefgh" becomes "abcde..." and
     * "abcde" is returned unchanged. Null becomes "". A negative size makes substring throw
     * whenever the signature is non-null.
     */
    public String getPartySignture(int size) {
        String text = getSignature();
        if (text == null) {
            text = "";
        } else if (text.length() > size) {
            text = text.substring(0, size) + "...";
        }
        return text;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isSmsPush() {
        return isSmsPush;
    }

    public void setIsSmsPush(boolean isSmsPush) {
        this.isSmsPush = isSmsPush;
    }

    public boolean isPhonePush() {
        return isPhonePush;
    }

    public void setIsPhonePush(boolean isPhonePush) {
        this.isPhonePush = isPhonePush;
    }

    public int getBandDeviceType() {
        return bandDeviceType;
    }

    public void setBandDeviceType(int bandDeviceType) {
        this.bandDeviceType = bandDeviceType;
    }

    public String getBandDeviceId() {
        return bandDeviceId;
    }

    public void setBandDeviceId(String bandDeviceId) {
        this.bandDeviceId = bandDeviceId;
    }

    public int getBandType() {
        return bandType;
    }

    public void setBandType(int bandType) {
        this.bandType = bandType;
    }

    /**
     * Resets only the session and device fields listed here. Fields not listed, such as id,
     * userId, signature, the push flags, beanCount, bandType, isFirst, desc and phoneNumber, keep
     * their values. sessionId, nickName, account and uservalue become null rather than "".
     */
    public void clear() {
        sessionId = null;
        nickName = null;
        account = null;
        uservalue = null;
        loginStatus = 0;
        mobile = "";
        weight = 0;
        height = 0;
        age = 0;
        sex = 2;
        headUrl = "";
        sign = "";
        macAddress = "";
        deviceId = "";
        daytargetstep = 0;
        bandDeviceType = 0;
        bandDeviceId = "";
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null. isSmsPush, isPhonePush,
        // beanCount, macAddress, deviceId, daytargetstep, bandType and isFirst are not included.
        return "UserInfo{" +
                "account='" + account + '\'' +
                ", sexuality=" + sexuality +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", uservalue='" + uservalue + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", loginStatus=" + loginStatus +
                ", desc='" + desc + '\'' +
                ", addr='" + addr + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", activeDay=" + activeDay +
                ", height=" + height +
                ", id=" + id +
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
                ", isUpdate=" + isUpdate +
                ", bandDeviceType=" + bandDeviceType +
                ", bandDeviceId=" + bandDeviceId +
                '}';
    }

    public int getBeanCount() {
        return beanCount;
    }

    public void setBeanCount(int beanCount) {
        this.beanCount = beanCount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Daily step target; starts at 0, and clear() resets it to 0.
     */
    public int getDaytargetstep() {
        return daytargetstep;
    }

    public void setDaytargetstep(int daytargetstep) {
        this.daytargetstep = daytargetstep;
    }
}
