/*
 * Static helpers that map a recommendation ID to a meal slot and an operation kind, pick the
 * after-meal tip string resource, and check whether the current clock time falls inside an HH:mm
 * window; they share no state and can be called in any order.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;

import com.garriza.health.R;
import com.garriza.healthSDK.common.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PlanTools {
	/**
	 * 转化菜式ID，得到对应的餐类型
	 */
	public static int getMealType(int recId) {
		// Four groups of four IDs map to slots 1–4, and any unlisted ID falls back to 1; for
		// example, 4116 gives 1 and 4128 gives 3.
		switch (recId) {
		case 4102:
		case 4112:
		case 4116:
		case 4120:
			return 1;
		case 4103:
		case 4113:
		case 4117:
		case 4121:
			return 2;
		case 4104:
		case 4114:
		case 4118:
		case 4128:
			return 3;
		case 4105:
		case 4115:
		case 4119:
		case 4129:
			return 4;
		}
		return 1;
	}

	/**
	 * 获取操作状态
	 */
	public static int getOperateType(int recId) {
		// IDs 4102–4105 and 4116–4119 give 1, the other eight listed IDs give 2, and anything else
		// defaults to 1.
		switch (recId) {
		case 4102:
		case 4103:
		case 4104:
		case 4105:
		case 4116:
		case 4117:
		case 4118:
		case 4119:
			return 1;
		case 4112:
		case 4113:
		case 4114:
		case 4115:
		case 4120:
		case 4121:
		case 4128:
		case 4129:
			return 2;
		}
		return 1;
	}

	/**
	 * 获取餐后提示语资源
	 */
	public static int getTipsResId(Context ctx, String category) {
		int victoryContentId = R.string.plan_vertebra_victory_text;
		// An empty category keeps the default text; only an exact match with the "others" string
		// selects the other text.
		if (!Tools.isStrEmpty(category)) {
			boolean isOther = ctx.getString(R.string.dietary_completed_others)
					.equals(category);
			if (isOther) {
				victoryContentId = R.string.plan_vertebra_victory_other_text;
			}
		}
		return victoryContentId;
	}

	/**
	 * 获取餐后提示语资源
	 */
	public static int getTipsResId(int type) {
		// Type 2 selects the other text; every other value gets the default.
		return 2 == type ? R.string.plan_vertebra_victory_other_text
				: R.string.plan_vertebra_victory_text;
	}
	
	/**
	 * 是否在有效用餐时间
	 */
	public static boolean isInMealTime(String startTime, String endTime) {
		boolean b = false;
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		Calendar calendar = Calendar.getInstance();
		// Neither field is zero-padded, so 9:05 becomes "9:5", which still parses as 09:05 because
		// parsing ignores the pattern's digit count.
		String now_str = calendar.get(Calendar.HOUR_OF_DAY)+":"+(calendar.get(Calendar.MINUTE));
		try {
			Date beginTime = df.parse(startTime);//开始时间
			Date finishTime = df.parse(endTime);//结束时间
			Date nowTime = df.parse(now_str);//当前时间
			// Both bounds are inclusive, and all three times fall on the same date, so a window
			// crossing midnight such as 22:00–02:00 never matches.
			if(nowTime.before(beginTime) == false
					&& nowTime.after(finishTime) == false) {
				b = true;
			}
		} catch (ParseException e) {
			// An unparseable bound leaves the result false.
			e.printStackTrace();
		}
		return b;
	}
}
