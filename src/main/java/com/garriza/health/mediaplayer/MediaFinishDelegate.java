/*
 * Shows an exercise-session summary from layout_media_finish: two durations converted from seconds
 * to whole minutes, an obtained count, and max, min and average heart rates, plus a dispatcher for
 * the two buttons. initWidget resolves every view, so it must run before initInfo or
 * getWholeLayout. initInfo then fills the texts and hides the unit label of any heart rate given
 * as zero.
 */
package com.garriza.health.mediaplayer;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.mvp.view.AppDelegate;

import java.text.DecimalFormat;

public class MediaFinishDelegate extends AppDelegate{

	/**
	 * Order matters: index 0 is bound to nextTimeBtn and index 1 to sighWithEmotion in initWidget.
	 */
	public int[] viewGroup = new int[]{R.id.media_leftbutton,R.id.media_rightbutton};
	private Button nextTimeBtn, sighWithEmotion;
	private TextView exerciseDuration, effectiveExerciseDuration, thisTimeObtain,
		maxHeartRate,minHeartRate,averageHeartRate,maxUnit,minUnit,averageUnit;
	private OnViewClick notify;
	private RelativeLayout mediaFinishRelative;
	public MediaFinishDelegate(){
		super();
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		
		nextTimeBtn = (Button) getId(viewGroup[0]);
		sighWithEmotion = (Button) getId(viewGroup[1]);
		exerciseDuration = (TextView) getId(R.id.media_exercise_duration);
		effectiveExerciseDuration = (TextView) getId(R.id.media_effective_exercise_duration);
		thisTimeObtain = (TextView) getId(R.id.media_this_time_obtain);
		maxHeartRate = (TextView) getId(R.id.media_heart_rate_max);
		minHeartRate = (TextView) getId(R.id.media_min_heart_rate); 
		averageHeartRate = (TextView) getId(R.id.media_average_heart_rate);
		maxUnit = (TextView) getId(R.id.max_unit);
		minUnit = (TextView) getId(R.id.min_unit);
		averageUnit = (TextView) getId(R.id.average_unit);
		mediaFinishRelative = (RelativeLayout) getId(R.id.media_finish_relative);
		
	}
	
	@Override
	public int getRootInflateId() {
		return R.layout.layout_media_finish;
	}
	
	/*
	 * 点击事件
	 */
	public void clickListener(int viewId,OnViewClick mNotify){
		// Ids other than the two buttons fall through without calling mNotify.
		switch (viewId) {
		case R.id.media_leftbutton:
			mNotify.nextTimeBtnBusiness();
			break;
		case R.id.media_rightbutton:
			mNotify.sighWithEmotionBusiness();
			break;
		}
	}
	
	public interface OnViewClick{
		public void nextTimeBtnBusiness();
		public void sighWithEmotionBusiness();
	}
	
	/**
	 * 初始化信息
	 * @param info 课时时间、有效时间、嗨豆、最大心率、最小心率、平均心率
	 */
	public void initInfo(int... info){
		// Needs at least six values, otherwise an ArrayIndexOutOfBoundsException is thrown. For
		// example, 125 seconds becomes ceil(2.083) = 3.0, and the cast shows "3".
		exerciseDuration.setText(""+(int)secondToMinute(info[0]));
		effectiveExerciseDuration.setText(""+(int)secondToMinute(info[1]));
		thisTimeObtain.setText(""+info[2]);
		// Zero stands for no reading and is shown as "--" instead of a number.
		maxHeartRate.setText(info[3]==0?"--":info[3]+"");
		minHeartRate.setText(info[4]==0?"--":info[4]+"");
		averageHeartRate.setText(info[5]==0?"--":info[5]+"");
		// Reads the same indices 3 to 5, so a "--" value and a hidden unit always go together.
		invisiableHeartRate(info);
	}
	
	/**获取整个图层*/
	public RelativeLayout getWholeLayout(){
		return mediaFinishRelative;
	}
	
	/**
	 * 隐藏心率unit，其中infos按照最大，最小，平均的顺序
	 */
	private void invisiableHeartRate(int[] infos){
		maxUnit.setVisibility(infos[3] == 0?View.GONE:View.VISIBLE);
		minUnit.setVisibility(infos[4] == 0?View.GONE:View.VISIBLE);
		averageUnit.setVisibility(infos[5] == 0?View.GONE:View.VISIBLE);
	}
	/**
	 * 秒转换成分钟（向上取整）
	 */
	private double secondToMinute(int second){
		 DecimalFormat df= new DecimalFormat("0.0");
		 // Dividing by a double keeps the fraction so ceil can round up; integer division would
		 // truncate. 0 gives 0, 60 gives 1, and 61 gives 2.
		 double minutes = Math.ceil(second/(double)60);
		return minutes;
	}

	
	

}
