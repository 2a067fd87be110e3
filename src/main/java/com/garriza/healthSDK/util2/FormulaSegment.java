/*
 * Formats one piece of a text template: kind 0 is printed as is, kind 1 scales the value by the
 * factor after '*', and any other kind first divides the value by 39 with integer division; a
 * positive value that rounds to "0.0" is shown as "0.1".
 */
package com.garriza.healthSDK.util2;

class FormulaSegment {
	String text;

	/**
	 * 0：普通的字符，原文显示 1：2级缩放公式 2：3级
	 */
	int kind;

	private String formatNumber(int value) {
		String str = "";
		float eIndex = (float) value;
		int start = 0;
		if (text.contains("*") || text.contains(("＊"))) {// 2级公式是存在*的
			start = text.contains("*") ? text.indexOf("*") : text.indexOf("＊");
		}

		int end = text.length() - 1;

		// Takes the text between '*' and the last character, e.g. "(*29.0/4.2)" with value 10
		// gives 29.0/4.2*10 rounded to one decimal, "69.0", while "-1" prints the value unchanged.
		String curSymboleStr = text.substring(start + 1, end);
		if (curSymboleStr.contains("/")) {
			String valueStr[] = curSymboleStr.split("/");
			float k = Float.parseFloat(valueStr[0]);
			float l = Float.parseFloat(valueStr[1]);
			str += (Math.round(k / l * eIndex * 10.0f) / 10.0f);
		} else if ("-1".equals(curSymboleStr)) {// 为-1时直接使用原值
			str += value;
		} else {
			float k = Float.parseFloat(curSymboleStr);
			str += (Math.round(k * eIndex * 10.0f) / 10.0f);
		}
		return str;
	}

	public String format(int value) {
		if (kind == 0) {
			return text;
		} else if (kind == 1) {
			if (value > 0) {
				String ret = formatNumber(value);
				if (ret.equals("0.0")) {
					ret = "0.1";
				}
				return ret;
			} else {
				return formatNumber(value);
			}
		} else {
			if (value > 0) {
				String ret = formatNumber(value / 39);
				if (ret.equals("0.0")) {
					ret = "0.1";
				}
				return ret;
			} else {
				return formatNumber(value / 39);
			}
		}
	}
}
