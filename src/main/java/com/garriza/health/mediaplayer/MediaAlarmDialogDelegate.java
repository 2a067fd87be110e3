/*
 * Builds the alarm-clock dialog view from layout_set_alarm_clock. It exposes the hour and minute
 * pickers, and routes clicks on the confirm and cancel views to a callback the caller supplies.
 * The picker getters return null until initWidget has assigned the fields.
 */
package com.garriza.health.mediaplayer;

import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.widget.PickerView;
import com.garriza.healthSDK.mvp.view.AppDelegate;

public class MediaAlarmDialogDelegate extends AppDelegate{

	private PickerView media_hour;
	private PickerView media_minutes;
	private TextView mediaSure,mediaCancel;
	/**
	 * Ids of the two clickable views, the same ids that clickListener switches on.
	 */
	protected int[] mViewGroup = new int[]{R.id.media_sure,R.id.media_cancel};
	
	public MediaAlarmDialogDelegate(){
		super();
	}

	@Override
	public int getRootInflateId() {
		return R.layout.layout_set_alarm_clock;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		
		// The casts assume the layout declares these views as PickerView and TextView; any other
		// type throws ClassCastException here.
		media_hour = (PickerView) getId(R.id.media_hour_picker);
		media_minutes = (PickerView) getId(R.id.media_minutes_picker);
		mediaSure = (TextView) getId(R.id.media_sure);
		mediaCancel = (TextView) getId(R.id.media_cancel);
		
		
	}
	
	
	/**
	 * 获取 Hour picker
	 */
	public PickerView getHourPicker(){
		return media_hour;
	}
	/**
	 * 获取 Minutes picker
	 */
	public PickerView getMinutesPicker(){
		return media_minutes;
	}

	public void clickListener(int viewId, OnAlarmDialogClick mNotify){
		// Any id besides the confirm and cancel ids matches no case, so mNotify is never called
		// for it.
		switch (viewId) {
		
		case R.id.media_sure:
			mNotify.sureBusiness();
			break;
		case R.id.media_cancel:
			mNotify.cancelBusiness();
			break;
		}
	}
	
	
	
	public interface OnAlarmDialogClick{
		public void sureBusiness();
		public void cancelBusiness();
	}
	
	
}
