/*
 * Holds the result of a login as a plain data object: an AutoJsonAck subclass carrying a
 * new-registration flag, an unread-message count and a nested LoginUser profile. Setters store
 * values as given and getters return them unchanged, with one exception: the nickname getter
 * passes the stored text through Tools.decodeText first. No method checks ranges or converts
 * types, so unset ints read as 0 and unset references as null. Both classes build their toString
 * by hand from their fields.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.common.Tools;

public class LoginAck extends AutoJsonAck {

	/**
	 * Kept as an int rather than a boolean; no method limits it to 0 or 1, and it reads 0 until
	 * setIsFirst is called.
	 */
	private int isFirst;// 是否新注册页面用户
	private int un_read_msg_count;// 未读消息数量
	/**
	 * Stays null until setUser is called; the getter returns this same reference, so changes made
	 * through it show up in this object.
	 */
	private LoginUser user;

	public int getIsFirst() {
		return isFirst;
	}

	public void setIsFirst(int isFirst) {
		this.isFirst = isFirst;
	}

	public int getUn_read_msg_count() {
		return un_read_msg_count;
	}

	public void setUn_read_msg_count(int un_read_msg_count) {
		this.un_read_msg_count = un_read_msg_count;
	}

	public LoginUser getUser() {
		return user;
	}

	public void setUser(LoginUser user) {
		this.user = user;
	}

	@Override
	public String toString() {
		// String concatenation calls user's toString implicitly, and a null user prints as the
		// text "null" without throwing.
		return "LoginAck [un_read_msg_count=" + un_read_msg_count + ", user="
				+ user + ", isFirst=" + isFirst + "]";
	}

	/**
	 * A static nested class, so it can be created and filled without any LoginAck instance. Its
	 * yes/no settings, such as the push and remind flags, are plain ints with no range check.
	 */
	public static class LoginUser {

		private int id;
		private String nickName;// 昵称
		private String mobile;// 电话
		private String userName;// 姓名
		private String idcardNum;// 身份证号
		private String addr;// 地址
		private String postcode;// 邮编
		private int sex;// 性别
		private String birthday;// 生日
		private int age;// 年龄
		private int height;// 身高
		private int weight;// 体重
		private String headPortraitUrl;// 头像地址
		private String userVector;// 用户画像介绍
		private int deviceType;// 设备类型
		private String bdChannelId;// 推送通道id
		private int level;// 等级
		/**
		 * A float, while the level-day fields below are Strings, so any comparison between them
		 * needs parsing by the caller.
		 */
		private float activeDay;// 活跃天数
		private int isPraisePush;// 是否点赞推送
		private int isCommPush;// 是否评论推送
		private int isFansPush;// 是否关注推送
		/**
		 * Kept as raw text; nothing here parses or validates the time format.
		 */
		private String lastLoginTime;// 用户最后一次登陆时间
		private String nextLevelDay;// 下一级用户所需的活跃天数
		private String upLevelDay;// 上一级用户活跃天数
		private int completionStatus;// 完善标识
		private int bindStatus; // 用户绑定的第三方状态
		private String signature;// 签名
		private int isUpdate;// 是否需要更新信息完善页面
		private int score;// 积分
		private int isSmsRemind;// 是否短信推送
		private int isMobileRemind;// 是否手机推送

		public int getIsUpdate() {
			return isUpdate;
		}

		public void setIsUpdate(int isUpdate) {
			this.isUpdate = isUpdate;
		}

		public float getActiveDay() {
			return activeDay;
		}

		public void setActiveDay(float activeDay) {
			this.activeDay = activeDay;
		}

		public String getAddr() {
			return addr;
		}

		public void setAddr(String addr) {
			this.addr = addr;
		}

		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public String getBdChannelId() {
			return bdChannelId;
		}

		public void setBdChannelId(String bdChannelId) {
			this.bdChannelId = bdChannelId;
		}

		public String getBirthday() {
			return birthday;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public int getDeviceType() {
			return deviceType;
		}

		public void setDeviceType(int deviceType) {
			this.deviceType = deviceType;
		}

		public String getHeadPortraitUrl() {
			return headPortraitUrl;
		}

		public void setHeadPortraitUrl(String headPortraitUrl) {
			this.headPortraitUrl = headPortraitUrl;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getIdcardNum() {
			return idcardNum;
		}

		public void setIdcardNum(String idcardNum) {
			this.idcardNum = idcardNum;
		}

		public int getIsPraisePush() {
			return isPraisePush;
		}

		public void setIsPraisePush(int isPraisePush) {
			this.isPraisePush = isPraisePush;
		}

		public int getIsCommPush() {
			return isCommPush;
		}

		public void setIsCommPush(int isCommPush) {
			this.isCommPush = isCommPush;
		}

		public int getIsFansPush() {
			return isFansPush;
		}

		public void setIsFansPush(int isFansPush) {
			this.isFansPush = isFansPush;
		}

		public String getLastLoginTime() {
			return lastLoginTime;
		}

		public void setLastLoginTime(String lastLoginTime) {
			this.lastLoginTime = lastLoginTime;
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getNextLevelDay() {
			return nextLevelDay;
		}

		public void setNextLevelDay(String nextLevelDay) {
			this.nextLevelDay = nextLevelDay;
		}

		public String getNickName() {

			// Returns the decoded form, not the stored field. Decoding runs again on every call,
			// and the result is not cached. As a result, getNickName and toString can show
			// different text. Calling setNickName(getNickName()) also replaces the stored value
			// with its decoded form.
			return Tools.decodeText(nickName);
		}

		public void setNickName(String nickName) {
			// Stores the text as given, without decoding, so the field always holds the undecoded
			// form that toString prints.
			this.nickName = nickName;
		}

		public String getPostcode() {
			return postcode;
		}

		public void setPostcode(String postcode) {
			this.postcode = postcode;
		}

		public int getSex() {
			return sex;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public String getUpLevelDay() {
			return upLevelDay;
		}

		public void setUpLevelDay(String upLevelDay) {
			this.upLevelDay = upLevelDay;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getUserVector() {
			return userVector;
		}

		public void setUserVector(String userVector) {
			this.userVector = userVector;
		}

		public int getWeight() {
			return weight;
		}

		public void setWeight(int weight) {
			this.weight = weight;
		}

		/**
		 * These accessors come before their fields, which is legal because Java fields are in
		 * scope throughout the class body.
		 */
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
		 * Declared after their accessors; the position has no effect on initialization, and they
		 * default to 0 and null like the other fields.
		 */
		private int bandDeviceType;
		private String bandDeviceId;
		private int bandType;

		@Override
		public String toString() {
			// Written by hand, so a new field appears here only if it is appended to this chain.
			// It prints the raw stored nickName, and it includes identity and contact fields as
			// well.
			return "LoginUser [id=" + id + ", nickName=" + nickName
					+ ", mobile=" + mobile + ", userName=" + userName
					+ ", idcardNum=" + idcardNum + ", addr=" + addr
					+ ", postcode=" + postcode + ", sex=" + sex + ", birthday="
					+ birthday + ", age=" + age + ", height=" + height
					+ ", weight=" + weight + ", headPortraitUrl="
					+ headPortraitUrl + ", userVector=" + userVector
					+ ", deviceType=" + deviceType + ", bdChannelId="
					+ bdChannelId + ", level=" + level + ", activeDay="
					+ activeDay + ", isPraisePush=" + isPraisePush
					+ ", isCommPush=" + isCommPush + ", isFansPush="
					+ isFansPush + ", lastLoginTime=" + lastLoginTime
					+ ", nextLevelDay=" + nextLevelDay + ", upLevelDay="
					+ upLevelDay + ", completionStatus=" + completionStatus
					+ ", bindStatus=" + bindStatus + ", signature=" + signature
					+ ", isUpdate=" + isUpdate + ", score=" + score
					+ ", bandDeviceId=" + bandDeviceId + "]";
		}

		public int getCompletionStatus() {
			return completionStatus;
		}

		/**
		 * Plain int; this class gives no meaning to particular values and does not validate them.
		 */
		public void setCompletionStatus(int completionStatus) {
			this.completionStatus = completionStatus;
		}

		/**
		 * Plain int like completionStatus; any bit or code meaning lies outside this class.
		 */
		public int getBindStatus() {
			return bindStatus;
		}

		public void setBindStatus(int bindStatus) {
			this.bindStatus = bindStatus;
		}

		public String getSignature() {
			return signature;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}

		/**
		 * Plain int, like the push flags above; 0 until set.
		 */
		public int getIsSmsRemind() {
			return isSmsRemind;
		}

		public void setIsSmsRemind(int isSmsRemind) {
			this.isSmsRemind = isSmsRemind;
		}

		/**
		 * Plain int; 0 until set.
		 */
		public int getIsMobileRemind() {
			return isMobileRemind;
		}

		public void setIsMobileRemind(int isMobileRemind) {
			this.isMobileRemind = isMobileRemind;
		}
	}
}
