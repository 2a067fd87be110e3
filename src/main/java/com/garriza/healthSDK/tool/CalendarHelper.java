/*
 * Converts between yyyy-MM-dd strings, Date values and display text: day offsets, week and month
 * boundaries, inclusive day counts, Chinese month and weekday labels, birthday parsing and
 * seconds-to-clock formatting. Most date methods parse and format through getDateFromString and
 * getStringFromDate. With a null format argument, those two share one lazily created yyyy-MM-dd
 * formatter; with any other format they build a fresh Locale.CHINA formatter. The week methods
 * make Sunday the calendar's first day and shift Sundays, so each week runs Monday to Sunday.
 * Callers that catch ParseException print it and return null or zero instead.
 */
package com.garriza.healthSDK.tool;

import android.content.Context;

import com.garriza.healthSDK.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Description:日期格式帮助类
 */
public class CalendarHelper {

	/** 数据格式 **/
	private static SimpleDateFormat yyyyMMddFormat;
	/**
	 * Index 0 holds January, so callers subtract one from a 1-based month number.
	 */
	static final String[] mMonthCN = new String[] {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};

	/**
	 * @Description：创建数据格式器
	 */
	public static void setup() {
		// Replaces the shared formatter on each call; getDateFromString and getStringFromDate call
		// this themselves while the formatter is still null, so calling it first is not required.
		yyyyMMddFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
	}
	
	/**
	 * @Description：转换格式成几月几日
	 * @param date
	 * @return
	 */
	public static String formatToDay(String date) {
		// Stays null if parsing fails, so callers can get null here as well as the empty string
		// for empty input.
		String result = null;
		if(StringUtil.isStringEmpty(date))
		{
			return "";
		}
		// The Chinese long format renders a date like 2016年12月19日; cutting the first five
		// characters removes the four-digit year and its 年, leaving 12月19日.
		DateFormat mDateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINA);
		try {
			result = mDateFormat.format(getDateFromString(date, null));
			//去掉年份
			result = result.substring(5);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * @Description：获取当前年份
	 * @return
	 */
	public static int getCurrentYear(){
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		return year;
	}
	
	/**
	 * @Description：转换格式成几月 12月
	 * @param date
	 * @return
	 */
	public static String formatToMonth(String date){
		if (StringUtil.isStringEmpty(date)) {
			return "";
		}
		//2016-12-19
		if(date.length() < 7)
		{
			return "";
		}
		String result = "";
		// For 2016-12-19 the characters at positions 5 and 6 are 12, which maps to mMonthCN[11]; a
		// value outside 1 to 12 leaves the empty result.
		String month = date.substring(5,7);
		int value = Integer.parseInt(month);
		if (value > 0 && value < 13) {
			result = mMonthCN[value - 1];
		}
		return result;
	}
	
	/**
	 * @Description：判断是否今天
	 * @param date 【yyyy-mm-dd】
	 * @return
	 */
	public static boolean checkIsToday(String date){
		Calendar cal = Calendar.getInstance();
		// A null format gives yyyy-MM-dd, so this is an exact string comparison and unpadded input
		// such as 2016-1-5 never counts as today.
		String stringFromDate = getStringFromDate(cal.getTime(), null);
		//判断是否是今天
		return stringFromDate.equals(date);
	}
	
	/**
	 * @Description：解析长日期字符串string - date
	 * @param dateString
	 * @param dateFormat
	 * @return
	 * @throws ParseException
	 */
	public static Date getDateFromString(String dateString, String dateFormat) throws ParseException {
		SimpleDateFormat formatter = null;
		// A null format reuses the single shared formatter; any other pattern gets its own
		// formatter on every call.
		if (dateFormat == null) {
			if (null == yyyyMMddFormat) {
				setup();
			}
			formatter = yyyyMMddFormat;
		} else {
			formatter = new SimpleDateFormat(dateFormat, Locale.CHINA);
		}
		return formatter.parse(dateString);
	}

	/**
	 * @Description：格式化日期为字符串 date - string
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static String getStringFromDate(Date date, String dateFormat) {
		// A null date returns null, and every boundary method below passes that result straight
		// back.
		if (date == null) {
			return null;
		}
		SimpleDateFormat formatter = null;
		if (dateFormat == null) {
			if (null == yyyyMMddFormat) {
				setup();
			}
			formatter = yyyyMMddFormat;
		} else {
			formatter = new SimpleDateFormat(dateFormat, Locale.CHINA);
		}
		return formatter.format(date);
	}
	
	/**
	 * @Description：获取今天的日期
	 * @return
	 */
	public static String getTodayDateString() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return simpleDateFormat.format(new java.util.Date());
	}
	
	/**
	 * @Description：获取某日期前或后 offset 天的日期
	 * @param dateString
	 * @param offset
	 * @return
	 */
	public static String getDateStringByOffset(String dateString, int offset) {
		// Zero returns the input unchanged without parsing it, so an unparsable string comes back
		// as is here but as null for any other offset.
		if (offset == 0) {
			return dateString;
		}
		String result = null;
		Date curDate;
		try {
			curDate = getDateFromString(dateString, null);

			Calendar cal = Calendar.getInstance();
			cal.setTime(curDate);
			// Calendar.add carries over month and year ends: 2016-12-31 plus 1 gives 2017-01-01,
			// and 2017-03-01 minus 1 gives 2017-02-28.
			cal.add(Calendar.DAY_OF_MONTH, offset);
			result = getStringFromDate(cal.getTime(), null);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * @Description：获取某日期的星期一日期
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static String getFirstDayOfWeek(Date date, String dateFormat) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		cal.setTime(date);

		// Uses a calendar week starting on Sunday. A Sunday then sits at the start
		// of its week, so it first steps back seven days to reach the preceding Monday: Sunday
		// 2016-12-18 gives 2016-12-12.
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			cal.add(Calendar.DAY_OF_MONTH, -7);
		}
		// Any other day goes to the Monday of its own Sunday-started week: Wednesday 2016-12-14
		// gives 2016-12-12.
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		Date firstDayOfWeek = cal.getTime();

		return getStringFromDate(firstDayOfWeek, dateFormat);
	}
	
	/**
	 * @Description：获取某日期的星期天日期
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static String getLastDayOfWeek(Date date, String dateFormat) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		cal.setTime(date);
		// Non-Sundays jump a week ahead because setting Sunday in a Sunday-started week moves
		// backwards: Wednesday 2016-12-14 goes to 2016-12-21, then back to Sunday 2016-12-18. A
		// Sunday is returned as is.
		if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
			cal.add(Calendar.DAY_OF_MONTH, 7);
		}
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

		Date lastDayOfWeek = cal.getTime();

		return getStringFromDate(lastDayOfWeek, dateFormat);
	}
	
	/**
	 * @Description：获取n周前的星期一日期 【n>0 , n<0】 this week return firstday
	 * @param date
	 * @param weekCount
	 * @param dateFormat
	 * @return
	 */
	public static String getFirstDayOfPreviousWeek(Date date, int weekCount, String dateFormat) {
		if (date == null) {
			return null;
		}
		// weekCount is added as given, so negative values give earlier weeks and positive values
		// later ones.
		if (weekCount == 0) {
			return getFirstDayOfWeek(date, dateFormat);
		}
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		cal.setTime(date);
		// A Sunday ends its Monday-to-Sunday week, so it moves one extra week back. Sunday
		// 2016-12-18 with -1 moves 14 days to 2016-12-04, then to Monday 2016-12-05. That matches
		// Wednesday 2016-12-14, which moves 7 days to 2016-12-07 and then to 2016-12-05.
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			cal.add(Calendar.DAY_OF_MONTH, (weekCount - 1) * 7);
		} else {
			cal.add(Calendar.DAY_OF_MONTH, weekCount * 7);
		}
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

		Date firstDayOfWeek = cal.getTime();

		return getStringFromDate(firstDayOfWeek, dateFormat);
	}
	
	/**
	 * @Description：获取n周前的星期日日期 【n>0 , n<0】
	 * @param date
	 * @param weekCount
	 * @param dateFormat
	 * @return
	 */
	public static String getLastDayOfPreviousWeek(Date date, int weekCount, String dateFormat) {
		if (date == null) {
			return null;
		}
		if (weekCount == 0) {
			return getLastDayOfWeek(date, dateFormat);
		}
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		cal.setTime(date);
		// Wednesday 2016-12-14 with -1 adds zero days, then drops to Sunday 2016-12-11; Sunday
		// 2016-12-18 with -1 moves back 7 days to the same 2016-12-11.
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			cal.add(Calendar.DAY_OF_MONTH, weekCount * 7);
		} else {
			cal.add(Calendar.DAY_OF_MONTH, (weekCount + 1) * 7);
		}
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

		Date lastDayOfWeek = cal.getTime();

		return getStringFromDate(lastDayOfWeek, dateFormat);
	}
	
	/**
	 * @Description：获取某日期的月第一天日期
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static String getFirstDayOfMonth(Date date, String dateFormat) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		cal.set(Calendar.DAY_OF_MONTH, 1);
		Date firstDayOfMonth = cal.getTime();

		return getStringFromDate(firstDayOfMonth, dateFormat);
	}
	
	/**
	 * @Description：获取某日期的月最后一天日期
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static String getLastDayOfMonth(Date date, String dateFormat) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// getActualMaximum follows the month and year, so February 2016 gives 29 and February 2017
		// gives 28.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date lastDayOfMonth = cal.getTime();

		return getStringFromDate(lastDayOfMonth, dateFormat);
	}
	
	/**
	 * @Description：获取n月前的第一天天日期 【n>0 , n<0】
	 * @param date
	 * @param monthCount
	 * @param dateFormat
	 * @return
	 */
	public static String getFirstDayOfPreviousMonth(Date date, int monthCount, String dateFormat) {
		if (date == null) {
			return null;
		}
		if (monthCount == 0) {
			return getFirstDayOfMonth(date, dateFormat);
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar clamps the day when the month shifts: 2016-03-31 with -1 lands on 2016-02-29,
		// then becomes 2016-02-01.
		cal.add(Calendar.MONTH, monthCount);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		Date firstDayOfMonth = cal.getTime();

		return getStringFromDate(firstDayOfMonth, dateFormat);
	}
	
	/**
	 * @Description：获取n月前的最后一天天日期 【n>0 , n<0】
	 * @param date
	 * @param monthCount
	 * @param dateFormat
	 * @return
	 */
	public static String getLastDayOfPreviousMonth(Date date, int monthCount, String dateFormat) {
		if (date == null) {
			return null;
		}
		if (monthCount == 0) {
			return getLastDayOfMonth(date, dateFormat);
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, monthCount);
		// The maximum is read after the month shift, so it reflects the target month: 2016-03-31
		// with -1 gives 2016-02-29.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date lastDayOfMonth = cal.getTime();

		return getStringFromDate(lastDayOfMonth, dateFormat);
	}
	
	/**
	 * @Description：获取指定两个日期的间隔天数：dateTo - dateFrom
	 * @param dateStringFrom yyyy-MM-dd
	 * @param dateStringTo
	 * @return
	 */
	public static int getIntervalDay(String dateStringFrom, String dateStringTo) {

		// Stays zero when either string fails to parse, so a failure reads as zero days rather
		// than one.
		long result = 0l;
		try {
			Date dateFrom = getDateFromString(dateStringFrom, null);
			Date dateTo = getDateFromString(dateStringTo, null);
			// 创建Calendar类
			Calendar cal = Calendar.getInstance();
			// 设置Calendar时间为用户输入的日期
			cal.setTime(dateFrom);
			long f = cal.getTimeInMillis();// 得到确切的毫秒值
			// 设置Calendar时间为用户输入的日期
			cal.setTime(dateTo);
			long t = cal.getTimeInMillis();
			// The count is inclusive: 2016-12-12 to 2016-12-18 is 6 days apart plus one, giving 7.
			// Equal dates give 1, and reversed dates give a negative span plus one, here -5.
			// Rounding rather than truncating keeps a span an hour short of whole days, as across
			// a daylight-saving change, at the full day count.
			result = Math.round((t - f) / (double) (1000 * 60 * 60 * 24)) + 1;

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (int) result;
	}
	
	/**
	 * @Description：从一个日期时间字符串中获取日期部分
	 * @param dateTimeString yyyy-MM-dd hh:mm[:ss]
	 * @return
	 */
	public static String getDateFromDateTimeString(String dateTimeString) {
		if (!StringUtil.isStringEmpty(dateTimeString)) {
			String[] dateTimeArray = dateTimeString.split(" ");
			// Takes the text before the first space: 2016-12-19 08:30 gives 2016-12-19, and a
			// string with no space comes back whole.
			return dateTimeArray[0];
		}
		return "";
	}
	
	/**
	 * @Description：从一个日期时间字符串中获取时间部分
	 * @param dateTimeString yyyy-MM-dd hh:mm[:ss]
	 * @return
	 */
	public static String getTimeFromDateTimeString(String dateTimeString) {
		if (!StringUtil.isStringEmpty(dateTimeString)) {
			String[] dateTimeArray = dateTimeString.split(" ");
			// Drops the seconds part: 08:30:15 gives 08:30, and 08:30 gives 08:30.
			// Input without a space throws ArrayIndexOutOfBoundsException.
			String time = dateTimeArray[1];
			return time.indexOf(":") == time.lastIndexOf(":") ? time : time.substring(0, time.lastIndexOf(":"));
		}
		return "";
	}
	
	/**
	 * @Description：格式化出生日期显示
	 * @param year
	 * @param month
	 * @return
	 */
	public static String formatBirthday(Context context, int year, int month) {
		// The year and month fill the birthday_format string resource, so that resource decides
		// the layout of the output.
		return context.getResources().getString(R.string.birthday_format, year, month);
	}
	
	/**
	 * @Description：获取出生年份
	 * @param birthday
	 * @return
	 */
	public static int getYearOfBirthday(String birthday) {
		int year = 1990;
		try {
			// Reads the digits before 年, so 1990年5月 gives 1990. Null input, a missing 年 or
			// non-numeric text are all swallowed and leave the default 1990.
			year = Integer.parseInt(birthday.substring(0, birthday.indexOf('年')));
		} catch (Exception e) {
		}
		return year;
	}
	
	/**
	 * @Description：获取出生月份
	 * @param birthday
	 * @return
	 */
	public static int getMonthOfBirthday(String birthday) {
		int month = 1;
		try {
			// Reads between 年 and 月: 1990年5月 gives 5; any failure leaves the default 1.
			month = Integer.parseInt(birthday.substring(birthday.indexOf('年') + 1, birthday.indexOf('月')));
		} catch (Exception e) {
		}
		return month;
	}
	
	/**
	 * @Description：转换时间显示为中文
	 * @param dayInt
	 * @return
	 */
	public static String convertToDayString(String dayInt) {
		// dayInt is a mask read left to right from Monday to Sunday, with '1' marking a chosen
		// day.
		if (!StringUtil.isStringEmpty(dayInt)) {
			if ("0000000".equals(dayInt)) {
				return "从不";
			} else if ("1111111".equals(dayInt)) {
				return "每天";
			} else if ("1111100".equals(dayInt)) {
				return "工作日";
			} else {
				// Other masks list the chosen days in order, each name with its leading space:
				// 1010000 gives " 周一 周三". Characters other than 1 are skipped, and positions past
				// the seventh add nothing.
				StringBuffer mSB = new StringBuffer();
				int length = dayInt.length();
				for (int i = 0; i < length; i++) {
					if ('1' == dayInt.charAt(i)) {
						mSB.append(dayOfIndex(i));
					}
				}
				return mSB.toString();
			}
		}
		return "";
	}
	
	/**
	 * @Description：设置周几
	 * @param index
	 * @return
	 */
	public static String dayOfIndex(int index) {
		// Index 0 is Monday and 6 is Sunday; any other index returns the empty string.
		String result = "";
		switch (index) {
			case 0:
				result = " 周一";
				break;
			case 1:
				result = " 周二";
				break;
			case 2:
				result = " 周三";
				break;
			case 3:
				result = " 周四";
				break;
			case 4:
				result = " 周五";
				break;
			case 5:
				result = " 周六";
				break;
			case 6:
				result = " 周日";
				break;
		}
		return result;
	}

	/**
	 * Formats a second count as HH:mm:ss, where the seconds are what remains after whole hours and
	 * minutes. For example, 59 gives 00:00:59 and 3725 gives 01:02:05; zero and negatives give
	 * 00:00:00.
	 */
	public static String secToTime(int time) {
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		if (time <= 0) {
			return "00:00:00";
		} else {
			minute = time / 60;
			if (minute < 60) {
				second = time % 60;
				timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
			} else {
				hour = minute / 60;
				// Hours are capped at two digits, so 360000 seconds or more shows 99:59:59.
				if (hour > 99) {
					return "99:59:59";
				}
				minute = minute % 60;
				second = time - hour * 3600 - minute * 60;
				timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
			}
		}
		return timeStr;
	}

	/**
	 * Formats as mm:ss without folding minutes into hours: 3725 gives 62:05, and zero or negative
	 * input gives 00:00.
	 */
	public static String secToMinSec(int time) {
		String timeStr = "";
		int minute = 0;
		int second = 0;
		if (time <= 0) {
			return "00:00";
		} else {
			minute = time / 60;
			second = time % 60;
			timeStr = unitFormat(minute) + ":" + unitFormat(second);
		}
		return timeStr;
	}

	/**
	 * Pads 0 to 9 to two digits; negatives and values of 10 or more print unchanged, so 120 stays
	 * 120.
	 */
	public static String unitFormat(int i) {
		String retStr = "";
		if (i >= 0 && i < 10) {
			retStr = "0" + Integer.toString(i);
		} else {
			retStr = "" + i;
		}
		return retStr;
	}
}
