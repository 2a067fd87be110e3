/*
 * Builds a centered popup holding either a year-and-month picker, a weight picker or a height
 * picker, chosen by the type passed to the constructor, and shows it as soon as it is constructed.
 * The constructor inflates the matching layout and sets each picker's range and starting value. It
 * then shows the popup and dims the owning activity until dismissal restores full opacity. The
 * left button only dismisses. Callers attach the right button's action through
 * setRightButtonListener and read or preset the numbers with getValue and setValue, passing the
 * same type constant.
 */
package com.garriza.health.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.garriza.health.R;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;

public class NumberPickerPopupWindow extends PopupWindow {
	public static final int PICKER_DATE = 0;
	public static final int PICKER_WEIGHT = 1;
	public static final int PICKER_HEIGHT = 2;

	private LayoutInflater inflater;
	private Activity context;
	private View parentView;
	private View pickerView;
	private Button btnLeft, btnRight;
	/**
	 * Only the pickers for the constructed type are assigned; the others stay null, which getValue
	 * and setValue check before touching them.
	 */
	private CustomerNumberPicker npYear, npMonth, npWeight, npHeight;

	/**
	 * The type must be one of the three PICKER_ constants, because pickerView is only inflated for
	 * those and the button lookups in initView rely on it.
	 */
	public NumberPickerPopupWindow(Activity context, View parentView, int type) {
		super(context);
		this.context = context;
		this.parentView = parentView;

		this.setWidth(Tools.dip2px(context, 260));
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initView(type);
		initProperty();
	}

	private void initView(int type) {
		switch (type) {

		case PICKER_DATE:
			pickerView = inflater.inflate(R.layout.dialog_number_picker_date, null);
			npYear = (CustomerNumberPicker) pickerView.findViewById(R.id.year_picker);
			npMonth = (CustomerNumberPicker) pickerView.findViewById(R.id.month_picker);
			// Years run from 1920 up to the configured maximum birth year and start at 1993;
			// months below run from 1 to 12 and start at 1.
			npYear.setMinValue(1920);
			npYear.setMaxValue(Constants.USER_BASE_DATA_DEFAULT.BIRTH_YEAR_MAX);
			npYear.setValue(1993);
			// keep the pickers' inner text fields from taking focus
			npYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

			npMonth.setMaxValue(12);
			npMonth.setMinValue(1);
			npMonth.setValue(1);
			npMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			
			break;
		case PICKER_WEIGHT:
			pickerView = inflater.inflate(R.layout.dialog_number_picker_weight, null);
			npWeight = (CustomerNumberPicker) pickerView.findViewById(R.id.weight_picker);
			// Weight ranges from 30 to 230 and starts at 70; focus is blocked so the wheel is
			// changed only by scrolling.
			npWeight.setMinValue(30);
			npWeight.setMaxValue(230);
			npWeight.setValue(70);
			npWeight.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			npWeight.setFocusable(false);
			npWeight.setFocusableInTouchMode(false);
			break;
		case PICKER_HEIGHT:
			pickerView = inflater.inflate(R.layout.dialog_number_picker_height, null);
			npHeight = (CustomerNumberPicker) pickerView.findViewById(R.id.height_picker);
			// Height ranges from 50 to 250 and starts at 170.
			npHeight.setMinValue(50);
			npHeight.setMaxValue(250);
			npHeight.setValue(170);
			npHeight.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			npHeight.setFocusable(false);
			npHeight.setFocusableInTouchMode(false);
			break;
		}

		btnLeft = (Button) pickerView.findViewById(R.id.dialog_leftbutton);
		btnRight = (Button) pickerView.findViewById(R.id.dialog_rightbutton);
		btnLeft.setText(R.string.cancel);
		btnRight.setText(R.string.ok);

		btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	private void initProperty() {
		this.setContentView(pickerView);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// Making the popup outside-touchable together with a transparent background drawable lets
		// a tap outside the popup dismiss it.
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.mypopwindow_anim_bottom_style);
		this.setBackgroundDrawable(new ColorDrawable());
		
		// The popup is shown during construction, so it is already visible before the caller can
		// attach the right button listener.
		showAtLocation(parentView, Gravity.CENTER, 0, 0);
		// dim the activity while the popup is shown
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		// An alpha of 0.3 dims the whole activity window. The dismiss listener below resets it to
		// 1.0, so every way of closing restores the activity: either button or an outside tap.
		lp.alpha = 0.3f;
		context.getWindow().setAttributes(lp);
		update();

		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = context.getWindow().getAttributes();
				lp.alpha = 1.0f;
				context.getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * Wraps the caller's listener so the popup is dismissed first and the callback runs
	 * afterwards. With a null listener the right button just closes the popup.
	 */
	public void setRightButtonListener(final View.OnClickListener lsn) {
		if (btnRight != null)
			btnRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
					if (lsn != null) {
						lsn.onClick(v);
					}
				}
			});

	}

	/**
	 * Returns a two-element array. For the date picker it holds the year, then the month.
	 * Otherwise slot 0 holds the picked value and slot 1 stays 0. If the picker for the requested
	 * type was not created by this instance, the array stays all zeros.
	 */
	public int[] getValue(int type) {
		int[] res = { 0, 0 };
		switch (type) {
		case PICKER_DATE:
			if (npYear != null && npMonth != null) {
				res[0] = npYear.getValue();
				res[1] = npMonth.getValue();
			}
		case PICKER_HEIGHT:
			if (npHeight != null) {
				res[0] = npHeight.getValue();
			}
			break;
		case PICKER_WEIGHT:
			if (npWeight != null) {
				res[0] = npWeight.getValue();
			}
			break;
		}
		return res;
	}

	/**
	 * values must not be null. An array shorter than the picker needs, for example one element for
	 * the date picker, is ignored rather than partly applied.
	 */
	public void setValue(int type, int[] values) {
		switch (type) {
		case PICKER_DATE:
			if (npYear != null && npMonth != null && values.length >= 2) {
				npYear.setValue(values[0]);
				npMonth.setValue(values[1]);
			}
		case PICKER_HEIGHT:
			if (npHeight != null && values.length >= 1) {
				npHeight.setValue(values[0]);
			}
			break;
		case PICKER_WEIGHT:
			if (npWeight != null && values.length >= 1) {
				npWeight.setValue(values[0]);
			}
			break;
		}
	}
}
