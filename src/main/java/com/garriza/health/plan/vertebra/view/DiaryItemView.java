/*
 * A plan card for one day's diary entry, built on PlanCard's header, score and bonus widgets.
 * bindViews looks up every widget and hides the write, empty and detail layouts. bindData then
 * shows one of them: the detail when the entry is done, or else the write button for today and the
 * empty placeholder for another day. Clicks open the diary editor, preview the photo or request
 * bonus points. setClickableDelayed lets callers toggle the write button through the main thread's
 * queue.
 */
package com.garriza.health.plan.vertebra.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.health.moments.PhotoPreviewActivity;
import com.garriza.health.plan.vertebra.DiaryActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.GetDiaryInfoAck;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class DiaryItemView extends PlanCard {
	LinearLayout writeLayout;
	LinearLayout emptyLayout;
	LinearLayout detailLayout;
	
	TextView contentText;
	ImageView imageView;
	
	/**
	 * Null until bindData receives an entry; onClick's photo case reads it.
	 */
	private GetDiaryInfoAck.DiaryInfo diaryInfo;
	
	public DiaryItemView(Context context, View parent, int index) {
		super(context, parent, index);
	}
	
	/**
	 * getLineSpacingExtra needs API 16, hence the target annotation.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void showContent(String content) {
		if(StringUtils.isEmpty(content)) {
			contentText.setVisibility(View.GONE);
		}
		else {
			contentText.setVisibility(View.VISIBLE);
			// A new formatter is built on each call from the view's current text size and extra
			// line spacing, and it turns the content into styled text.
			EmoticonTextFormatter formatter = new EmoticonTextFormatter(contentText.getTextSize(), contentText.getLineSpacingExtra());	
			CharSequence tempTxt = formatter.format(content);
			contentText.setText(tempTxt);
		}
	}
	
	private void updateContentState() {
		if(diaryInfo.isOK()) {
			showDetail();
		}
		else {
			showWriteButton();
		}
	}
	
	private void updateEmptyState() {
		if(diaryInfo.isOK()) {
			showDetail();
		}
		else {
			showEmpty();
		}
	}
	
	private void showDetail() {
		this.writeLayout.setVisibility(View.GONE);
		this.emptyLayout.setVisibility(View.GONE);
		this.detailLayout.setVisibility(View.VISIBLE);
		
		String content = diaryInfo.getContent();
		showContent(content);
		
		String pic = diaryInfo.getPicAddr();
		// With no picture the image view is hidden, so onClick's preview case is not reached with
		// an empty address.
		if(!StringUtils.isEmpty(pic)) {
			this.imageView.setVisibility(View.VISIBLE);	
			ImageLoader.getInstance().displayImage(StringUtils.resolveImageUrl(pic), this.imageView, 
					AppContext.imageOptions, null);
		}
		else {
			this.imageView.setVisibility(View.GONE);
		}
	}
	
	private void showEmpty() {
		this.writeLayout.setVisibility(View.GONE);
		this.detailLayout.setVisibility(View.GONE);		
		this.emptyLayout.setVisibility(View.VISIBLE);
	}
	
	private void showWriteButton() {
		this.emptyLayout.setVisibility(View.GONE);
		this.detailLayout.setVisibility(View.GONE);
		this.writeLayout.setVisibility(View.VISIBLE);
		// Re-enables clicks in case setClickableDelayed(false) disabled them earlier.
		this.writeLayout.setClickable(true);
	}

	@Override
	protected void bindViews() {
		this.iconView = (ImageView)rootView.findViewById(R.id.iv_diary_icon);
		this.titleView = (TextView)rootView.findViewById(R.id.tv_diary_title);
		this.scoreView = (TextView)rootView.findViewById(R.id.tv_diary_score);
		this.bonusButton = (Button)rootView.findViewById(R.id.btn_diary_bonus);
		this.bonusButton.setOnClickListener(this);
		this.bonusDoneButton = (Button)rootView.findViewById(R.id.btn_diary_bonus_done);
		
		this.writeLayout = (LinearLayout) rootView.findViewById(R.id.btn_write_diary);
		this.writeLayout.setVisibility(View.GONE);
		this.writeLayout.setOnClickListener(this);
		this.emptyLayout = (LinearLayout) rootView.findViewById(R.id.layout_diary_empty);
		this.emptyLayout.setVisibility(View.GONE);
		this.detailLayout = (LinearLayout) rootView.findViewById(R.id.layout_diary_detail);
		this.detailLayout.setVisibility(View.GONE);
		this.contentText = (TextView) rootView.findViewById(R.id.tv_diary_content);
		this.imageView = (ImageView) rootView.findViewById(R.id.iv_diary_image);
		this.imageView.setOnClickListener(this);
	}

	@Override
	public void bindData(AutoJsonAck data, int dayIndex, boolean today) {
		// The day is stored even when the response holds no entry; in that case the widgets keep
		// whatever they showed before.
		this.day = dayIndex;
		
		// The caller must pass a GetDiaryInfoAck; any other AutoJsonAck makes this cast throw
		// ClassCastException.
		GetDiaryInfoAck diaryAck = (GetDiaryInfoAck) data;
		GetDiaryInfoAck.DiaryInfo info = diaryAck.data;
		if (info != null) {
			this.diaryInfo = info;
			this.subSchemeId = diaryInfo.getSubSchemeId();
			
			bindHeader(diaryInfo.getIcon(), diaryInfo.getName());
			bindScore(today, diaryInfo.isOK(), diaryInfo.getFlag(), diaryInfo.getScore());
			
			if(today) {
				updateContentState();
			}
			else {
				updateEmptyState();
			}
		}
	}

	public void setClickableDelayed(boolean clickable) {
		// Posting to the main handler runs the change on the UI thread after messages already
		// queued, so the caller's thread does not touch the view.
		BaseApp.getInstance().getMainHandler().post(new SetClickableTask(this, clickable));
	}
	
	@Override
	public void onClick(View v) {
		// Any click is dropped while StringUtils.isFastClick() returns true.
		if(StringUtils.isFastClick()) {
			return;
		}
		
		int id = v.getId();
		switch(id) {
		case R.id.btn_write_diary:
			//点击 “写日记” 跳转事件
			MobclickAgent.onEvent(context, "click_167");
			// Passes the stored day index on to DiaryActivity.
			DiaryActivity.start(context, 1, day);
			break;
		case R.id.iv_diary_image:
			PhotoPreviewActivity.startSingle(context, diaryInfo.getPicAddr());
			break;
		case R.id.btn_diary_bonus:
			//点击 “求奖励分”
			MobclickAgent.onEvent(context, "click_170");
			saveBonus();
			break;
		}
	}
	
}
