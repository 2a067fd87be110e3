/*
 * Collects a birth year and month from two number wheels, saves them to the server, then binds the
 * band whose MAC address and type came in the launching intent. Wheel scroll listeners copy picked
 * values into the package-visible year and month fields, and the save click turns them into an
 * upload. On success, that upload's callback calls bindBand, and the binding callback calls
 * postFinish. postFinish goes through DelayedFinishTask and FinishTask, so the screen closes about
 * one second after binding succeeds. onCreate must fill YEARS and run initViews before initWheel,
 * because initWheel reads tipLayout and yearWheel.
 */
package com.garriza.health.ble.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.MyNumberWheelView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.network.model.BindOrUnBindBandArg;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;

public class CompleteBirthdayInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private MyNumberWheelView yearWheel;

	/**
	 * Filled in onCreate with 1920 through 2015, so index 70 is 1990.
	 */
	private static final String[] YEARS = new String[96];

	private static final String[] MONTHS = new String[] { "01", "02", "03",
			"04", "05", "06", "07", "08", "09", "10", "11", "12" };

	private MyNumberWheelView monthWheel;

	private LinearLayout tipLayout;
	private TextView saveButton;

	String year;

	String month;

	private String birthday;

	private String macAddress;
	int bandType;

	private MyNumberWheelView findWheel(int id) {
		return (MyNumberWheelView) this.findViewById(id);
	}

	/**
	 * Needs initViews to have run, since it reads the heights of tipLayout and yearWheel; the
	 * adapter keeps a reference to the array passed in.
	 */
	private void initWheel(int id, String[] datas) {
		MyNumberWheelView wv = this.findWheel(id);
		wv.setLayoutId(id);
		wv.setTopPartHight(this.tipLayout.getHeight());
		wv.setWheelViewHigt(this.yearWheel.getHeight());
		wv.setAdapter(new ArrayWheelAdapter(datas));
		this.configureWheel(id, wv);
		wv.setVisibleItems(7);
		wv.setCyclic(true);
		wv.setInterpolator(new AnticipateOvershootInterpolator());
		wv.getCurrentItemValue();
		return;
	}

	private void configureWheel(int id, MyNumberWheelView wv) {
		switch (id) {
		case R.id.birthday_info_year:
			// Index 70 of YEARS is "1990", the same value saveBirthday uses when year is still
			// null.
			wv.setCurrentItem(70);
			this.attachYearListener(wv);
			break;
		case R.id.birthday_info_month:
			wv.setCurrentItem(0);
			this.attachMonthListener(wv);
			break;
		}
	}

	/**
	 * The extra keys must match the ones onCreate reads back.
	 */
	public static void start(Activity ctx, String devMacAddress, int bandType) {
		Intent intent = new Intent(ctx, CompleteBirthdayInfoActivity.class);
		intent.putExtra("mMacAddress", devMacAddress);
		intent.putExtra("mBandType", bandType);
		ctx.startActivity(intent);
		ctx.overridePendingTransition(R.anim.activity_in_from_down, 0);
	}

	private void attachYearListener(MyNumberWheelView wv) {
		wv.addScrollListener(new YearChangeListener(this));

	}

	private void uploadBirthday(String year1, String month1) {
		ModBaseInfoArg arg = new ModBaseInfoArg();
		arg.setYear(year1);
		arg.setMonth(month1);
		BaseApp.getManager().getNetworkService().modBaseInfo(arg, new BirthdaySaveCallback(this, year1, month1));
	}

	private void attachMonthListener(MyNumberWheelView wv) {
		wv.addScrollListener(new MonthChangeListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_complete_birthday_info);

		ButterKnife.bind(this);

		if (this.getIntent() != null) {
			this.macAddress = this.getIntent().getStringExtra("mMacAddress");
			// A missing band type reads as 0, which FinishTask does not copy into the user info.
			this.bandType = this.getIntent().getIntExtra("mBandType", 0);
		}
		this.initViews();
		for (int i = 0; i < 96; i++) {
			YEARS[i] = "" + (1920 + i);
		}
		this.initWheel(R.id.birthday_info_year, YEARS);
		this.initWheel(R.id.birthday_info_month, MONTHS);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.birthday_save:
			// save runs only when isFastClick returns false.
			if (!StringUtils.isFastClick()) {
				this.save();
			}
			return;
		}
	}

	private void initViews() {
		this.yearWheel = (MyNumberWheelView) this
				.findViewById(R.id.birthday_info_year);
		this.monthWheel = (MyNumberWheelView) this
				.findViewById(R.id.birthday_info_month);
		this.tipLayout = (LinearLayout) this.findViewById(R.id.input_tip);
		this.saveButton = (TextView) this.findViewById(R.id.birthday_save);
		this.saveButton.setOnClickListener(this);
	}

	private void save() {
		this.saveBirthday();
	}

	private void saveBirthday() {
		// year and month stay null until a wheel scroll ends, so an untouched wheel falls back to
		// "1990" and "1".
		if (this.year == null) {
			this.year = "1990";
		}
		if (this.month == null) {
			this.month = "1";
		}
		// Pad single-digit months with a leading zero
		int day = Integer.parseInt(this.month);
		// For example, month "1" parses to 1 and becomes "01", while "11" is kept as is; a
		// non-numeric month throws NumberFormatException.
		if ((day > 0) && (day < 10)) {
			this.birthday = "0" + this.month;
		} else {
			this.birthday = this.month + "";
		}

		this.uploadBirthday(this.year, this.birthday);
	}

	/**
	 * Called by BirthdaySaveCallback only after the birthday save succeeds.
	 */
	final void bindBand() {
		BindOrUnBindBandArg arg = new BindOrUnBindBandArg();
		arg.setBandDeviceId(this.macAddress);
		arg.setBandDeviceType(this.bandType);
		BaseApp.getManager().getNetworkService().bindOrUnBindBand(arg, new BindBandCallback(this));
	}

	final void postFinish() {
		// Runs DelayedFinishTask on the app handler, which in turn schedules FinishTask one second
		// later.
		BaseApp.getApp().getHandler().post(new DelayedFinishTask(this));
	}

	// The back key is consumed and does not close this screen
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keycode, event);
	}
}
