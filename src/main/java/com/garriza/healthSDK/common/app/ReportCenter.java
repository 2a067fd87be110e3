/*
 * Counts the seconds the app is in use and uploads that total as an active-level report. A Timer
 * task adds one to seconds each second while the static count flag is true. A ReportThread loop
 * saves the count to UserConfig once it has grown by more than 120 since the last save. It sends
 * the count when the report flag is set or the last successful report fell on another day. A
 * successful ack stamps the report time and zeroes both the saved and live counts, and start must
 * be called to begin counting and reporting.
 */
package com.garriza.healthSDK.common.app;

import android.app.Activity;

import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.AploadUserActiveLevelAck;
import com.garriza.healthSDK.network.model.AploadUserActiveLevelArg;
import com.garriza.healthSDK.network.model.FeedbackArg;
import com.garriza.healthSDK.network.model.FindPasswordArg;
import com.garriza.healthSDK.network.model.GetCollectionArg;
import com.garriza.healthSDK.network.model.GetDoctorRecordArg;
import com.garriza.healthSDK.network.model.GetLatestVersionArg;
import com.garriza.healthSDK.network.model.LoginArg;
import com.garriza.healthSDK.network.model.LogoutArg;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;
import com.garriza.healthSDK.network.model.RegisterArg;
import com.garriza.healthSDK.network.model.ResetPasswordArg;
import com.garriza.healthSDK.network.model.SetMessageReadArg;
import com.garriza.healthSDK.network.model.TimeLineArg;
import com.garriza.healthSDK.network.model.UploadMedicalRecordArg;
import com.garriza.healthSDK.network.model.UserBehaviourReportAck;
import com.garriza.healthSDK.network.model.UserBehaviourReportArg;
import com.garriza.healthSDK.network.model.UserInfoArg;
import com.garriza.healthSDK.network.model.VerifyArg;
import com.garriza.healthSDK.user.UserConfig;
import com.lorrivex.mtk.util.SimpleThread;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ReportCenter {
	private Timer timer = new Timer();
	private long lastReportTime;
	/**
	 * Formats only the day, so two formatted strings are equal exactly when both times fall on the
	 * same local calendar day.
	 */
	final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Set by the constructor when the saved count belongs to an earlier day; cleared by the thread
	 * after sending and by the failure callbacks.
	 */
	private boolean report;
	/**
	 * Live count, incremented on the timer thread and zeroed by a successful ack, both under the
	 * ReportCenter monitor.
	 */
	public volatile long seconds;
	private long countSeconds;
	/**
	 * Static, so setting it false pauses counting in every instance; volatile so the timer thread
	 * sees the change.
	 */
	public static volatile boolean count = true;
	/**
	 * Maps a request argument class to a string code; a second put for the same class replaces the
	 * earlier value, and several classes map to the empty string.
	 */
	public static final Map<Class, String> REPORTMAP = new HashMap<>();
	static {
		REPORTMAP.put(TimeLineArg.class, "Page0010");
		REPORTMAP.put(LoginArg.class, "Button0001");
		REPORTMAP.put(VerifyArg.class, "Button0007");
		REPORTMAP.put(TimeLineArg.class, "Page0010");
		REPORTMAP.put(FeedbackArg.class, "Button0041");
		REPORTMAP.put(FindPasswordArg.class, "Button0019");
		REPORTMAP.put(GetCollectionArg.class, "Button0039");
		REPORTMAP.put(GetDoctorRecordArg.class, "Button0038");
		REPORTMAP.put(LogoutArg.class, "Button0055");
		REPORTMAP.put(RegisterArg.class, "Button0009");
		REPORTMAP.put(ResetPasswordArg.class, "Page0010");
		REPORTMAP.put(SetMessageReadArg.class, "Button0061");
		REPORTMAP.put(UploadMedicalRecordArg.class, "Button0056");
		REPORTMAP.put(ModBaseInfoArg.class, "Button0049");
		// 版本更新
		REPORTMAP.put(GetLatestVersionArg.class, "");
		// 时长上报
		REPORTMAP.put(AploadUserActiveLevelArg.class, "");
		// 用户事件上报
		REPORTMAP.put(UserBehaviourReportArg.class, "");
		REPORTMAP.put(UserInfoArg.class, "");
	}

	/*计时任务，每秒累加使用时长*/
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			if (count) {
				// The lock keeps an increment from being lost against the reset in onAck, since ++
				// on a volatile is a read then a write.
				synchronized (ReportCenter.this) {
					seconds++;
				}
			}
		}

	};

	/**
	 * Restores the saved count and decides whether a report is due: with the last report yesterday
	 * and 300 saved seconds, seconds becomes 300 and report is set. Same day or zero saved only
	 * restores.
	 */
	public ReportCenter() {
		lastReportTime = UserConfig.getConfig().getLastReport();
		countSeconds = UserConfig.getConfig().getUserTime();
		Date lastDay = new Date(lastReportTime);
		String lastday = FORMAT.format(lastDay);
		String today = FORMAT.format(new Date());
		if (today.equals(lastday) || countSeconds == 0) {
			seconds = countSeconds;
		} else {
			seconds = countSeconds;
			report = true;
		}
	}

	/**
	 * Calling start a second time reschedules the same TimerTask, which Timer rejects with
	 * IllegalStateException.
	 */
	public void start() {
		/*初始化*/
		initTimer();
		new ReportThread("ReportThread").start();
	}

	private void reportTime() {
		AploadUserActiveLevelArg arg = new AploadUserActiveLevelArg();
		arg.setModuleCode("0");
		// The long count is cast to int for the request field.
		arg.setOnlineSeconds((int) seconds);
		arg.setOnlineDate(FORMAT.format(new Date()));

		new IRequest<AploadUserActiveLevelArg, AploadUserActiveLevelAck>(arg,
				new AploadUserActiveLevelAck()) {
			public void onRequestTimeOut() {
				report = false;
			}

			public void onAck(AploadUserActiveLevelAck t) {
				// Data is non-null only when the reply held a data object with a level, so only
				// that case resets the counts.
				if (t.getData() != null) {
					// Stamping now makes the day check in onLoop stop firing until the date
					// changes.
					UserConfig.getConfig().setLastReport(System.currentTimeMillis());
					UserConfig.getConfig().setUserTime(0);
					synchronized (ReportCenter.this) {
						seconds = 0;
					}
				}
			}

			@Override
			public void onRequestError(int errorCode) {
				report = false;
			}
		}.sendPostRequest();
	}

	/*定时上报或保存使用时长的线程*/
	public class ReportThread extends SimpleThread {

		public ReportThread(String name) {
			super(name);
		}

		@Override
		protected boolean onLoop() {
			// Checked in order: a pending report wins, then saving, then the day check. Example:
			// seconds 500 with 350 saved gives 150 > 120, so 500 is saved.
			if (report) {
				reportTime();
				report = false;
			} else if (seconds - UserConfig.getConfig().getUserTime() > 2 * 60) {
				UserConfig.getConfig().setUserTime((int) seconds);
			} else {
				//日期错乱的时候立刻上报一次
				if(!FORMAT.format(new Date()).equals(
						FORMAT.format(new Date(UserConfig.getConfig().getLastReport())))){
					reportTime();
				}
			}
			waitWithLock(30 * 1000);
			return true;
		}

		@Override
		protected void onStop() {

		}
	}

     /*初始化计时器*/
	public void initTimer() {
		// First run after 1000 ms, then 1000 ms between runs; Timer uses fixed delay, so the count
		// can fall behind wall time under load.
		timer.schedule(task, 1000, 1000);
	}

	public static void reportUserEvent(Activity activity) {
		activity.getClass();
}

	/**
	 * Sends a behaviour event with comType as its module code; all three callbacks are empty, so
	 * the outcome is ignored.
	 */
	public static void reportUserEvent(String comType) {
		UserBehaviourReportArg arg = new UserBehaviourReportArg();
		arg.setModuleCode(comType);
		new IRequest<UserBehaviourReportArg, UserBehaviourReportAck>(arg,
				new UserBehaviourReportAck()) {

		   @Override
			public void onRequestTimeOut() {
				
			}

			@Override
			public void onAck(UserBehaviourReportAck t) {
				
			}

			@Override
			public void onRequestError(int errorCode) {

			}
		}.sendPostRequest();
		
	}
}
