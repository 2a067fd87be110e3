/*
 * Static helpers for the vertebra plan screens. They map codes to a meal index or status group,
 * pick a victory text resource, and test whether the current time falls in an HH:mm window.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VertebraUtils {

	/**
	 * For example, 4113 returns 2, and any unlisted code, such as 0, returns 1.
	 */
	public static int getMealIndex(int nCurrectTime) {
		int mealIndex = 1;
		switch (nCurrectTime) {
		case 4103:
		case 4113:
		case 4117:
		case 4121:
			mealIndex = 2;
			break;
		case 4104:
		case 4114:
		case 4118:
		case 4128:
			mealIndex = 3;
			break;
		case 4105:
		case 4115:
		case 4119:
		case 4129:
			mealIndex = 4;
			break;
		}

		return mealIndex;
	}
	
	public static int getVictoryTextRes(Context context, String victoryTag) {
		int resText = R.string.plan_vertebra_victory_text;
		// A null or empty tag keeps the default text; otherwise the other text is used only on an
		// exact match.
		if (!StringUtils.isEmpty(victoryTag)) {
			resText = context.getString(R.string.dietary_completed_others)
					.equals(victoryTag) ? R.string.plan_vertebra_victory_other_text
					: R.string.plan_vertebra_victory_text;
		}

		return resText;
	}
	
	public static boolean isInTimeRange(String startTime, String endTime) {
		boolean isBool = false;
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		Calendar calendar = Calendar.getInstance();

		String onlyTime = calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE);

		Date begin = null;
		Date end = null;
		Date now = null;
		try {
			begin = df.parse(startTime);
			end = df.parse(endTime);
			now = df.parse(onlyTime);
			// All three parse to the same day, so only the time of day is compared, with both ends
			// inclusive; a window such as 22:00 to 06:00 always gives false.
			if (now.before(begin) || now.after(end)) {
				isBool = false;
			} else {
				isBool = true;
			}
		} catch (ParseException e) {
			// A start or end time that fails to parse ends up here, and the method returns false.
			e.printStackTrace();
		}

		return isBool;
	}

	/**
	 * 根据状态获取状态组
	 * 
	 * @param mealType
	 * @return 1 或 2
	 */
	public static int getStatusGroup(int mealType) {
		// Eight codes give group 2; for example, 4113 is group 2 and also meal index 2.
		int group = 1;
		switch (mealType) {
		case 4112:
		case 4113:
		case 4114:
		case 4115:
		case 4120:
		case 4121:
		case 4128:
		case 4129:
			group = 2;
			break;
		}

		return group;
	}

	/**
	 * 通过状态组获取对应的胜利界面内容
	 */
	public static int getVictoryTextForGroup(int group) {
		// Only a group of 2 selects the other text; any other value gives the default.
		return 2 == group ? R.string.plan_vertebra_victory_other_text
				: R.string.plan_vertebra_victory_text;
	}
}
