/*
 * Turns a day count into display text, capping large counts.
 */
package com.garriza.health.plan.seniorvertebra;

public class SeniorPlanTools {

	//获取坚持天数显示文本
	public static String getKeepDaysString(int days) {
		String count = "999+";
		if (days > 1000) {//大于1000天显示999+
			return count;

		} else {
			// Counts up to 1000, including negatives, show as plain digits.
			count = days + "";
		}
		return count;
	}
}
