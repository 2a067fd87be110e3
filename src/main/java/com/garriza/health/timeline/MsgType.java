/*
 * Message kinds with the integer codes they carry. getMsgTypeByResource maps a code back to its
 * constant. Code 0 is not in the switch, so it falls to UNKNOW along with every other unlisted
 * code such as 7 or 8.
 */
package com.garriza.health.timeline;

public enum MsgType {

	ACTIVITY(0),
	
	NOTICE(1), 
	
	HABIT(2), 
	BE_ATTENTION(3), 
	BE_SHARED(4), 
	BE_COMMENTED(5), 
	SPIRIT_NOTIFY(6), 
	BE_PRAISE(9),
	
	WEIBO(10),
	
	UNKNOW(-1);

	private final int value;

	public int value() {
		return this.value;
	}

	private MsgType(int value) {
		this.value = value;
	}

	public static MsgType getMsgTypeByResource(int resource) {

		switch (resource) {
		case 1:
			return NOTICE;// 通知
		case 2:
			return HABIT;// 习惯请求
		case 3:
			return BE_ATTENTION; // 关注
		case 4:
			return BE_SHARED; // 分享
		case 5:
			return BE_COMMENTED; // 评论或回复
		case 6:
			return SPIRIT_NOTIFY; // 精神通知
		case 9:
			return BE_PRAISE; // 喜欢一个圈子
		case 10:
			return WEIBO; // 有人发布在微博
		default:
			return UNKNOW;
		}
	}

}
