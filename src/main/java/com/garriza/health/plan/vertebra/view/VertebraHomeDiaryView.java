/*
 * Fills a diary card from a GetDiaryInfoAck response. updateView stores the diary data and
 * refreshes the shared header and score row from VertebraHomeView. It then shows one of three
 * panels: the diary detail, the write button or the empty notice. The choice depends on whether
 * the day is today and whether the data reports OK. The detail panel renders text through
 * EmoticonTextFormatter and loads an optional picture, and clicks save the bonus, open the diary
 * editor or preview the picture.
 */
package com.garriza.health.plan.vertebra.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.emoticon.util.EmoticonTextFormatter;
import com.garriza.health.moments.PhotoPreviewActivity;
import com.garriza.health.plan.vertebra.DiaryActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.GetDiaryInfoAck;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的日记
 * 
 */
public class VertebraHomeDiaryView extends VertebraHomeView {

	/**
	 * Last non-null diary data received by updateView. showDiaryInfo and the picture click read
	 * it, and it stays unchanged when a later response carries no data.
	 */
	private GetDiaryInfoAck.DiaryInfo mData;

	LinearLayout mDiaryDetailLayout, mDiaryEmptyLayout;
	TextView mDiaryContentTv;
	ImageView mDiaryContentIv;
	LinearLayout mDiaryBtn;// 写日记按钮

	public VertebraHomeDiaryView(Context context, View parent, int schemeId) {
		super(context, parent, schemeId);
	}

	@Override
	protected void initView() {
		mIcon = (ImageView) mParent.findViewById(R.id.iv_diary_icon);
		mTitle = (TextView) mParent.findViewById(R.id.tv_diary_title);

		mScoreTv = (TextView) mParent.findViewById(R.id.tv_diary_score);
		mBonusBtn = (Button) mParent.findViewById(R.id.btn_diary_bonus);
		mBonusBtn.setOnClickListener(this);

		mBonusDoneBtn = (Button) mParent.findViewById(R.id.btn_diary_bonus_done);

		mDiaryBtn = (LinearLayout) mParent.findViewById(R.id.btn_write_diary);
		// The write button, empty layout and detail layout all start hidden until updateView makes
		// one of them visible.
		mDiaryBtn.setVisibility(View.GONE);
		mDiaryBtn.setOnClickListener(this);

		mDiaryEmptyLayout = (LinearLayout) mParent.findViewById(R.id.layout_diary_empty);
		mDiaryEmptyLayout.setVisibility(View.GONE);

		mDiaryDetailLayout = (LinearLayout) mParent.findViewById(R.id.layout_diary_detail);
		mDiaryDetailLayout.setVisibility(View.GONE);
		mDiaryContentTv = (TextView) mParent.findViewById(R.id.tv_diary_content);
		mDiaryContentIv = (ImageView) mParent.findViewById(R.id.iv_diary_image);
		mDiaryContentIv.setOnClickListener(this);
	}

	/**
	 * Casts ack to GetDiaryInfoAck, so callers must pass that type. With null data only
	 * mCurrentDay changes and the panels stay as they were. Otherwise the header and score row are
	 * refreshed, using the response flag as the bonus-taken state, before the today or history
	 * panel logic runs.
	 */
	public void updateView(AutoJsonAck ack, int currentDay, boolean isToday) {
		mCurrentDay = currentDay;

		GetDiaryInfoAck.DiaryInfo tem = ((GetDiaryInfoAck) ack).data;
		if (tem != null) {
			mData = tem;
			subSchemeId = tem.getSubSchemeId();
			updateHeadView(tem.getIcon(), tem.getName());
			updateHeadScoreView(isToday, tem.isOK(), tem.getFlag(), tem.getScore());
			if (isToday) {
				updateTodayView();
			} else {
				updateHistoryView();
			}
		}
	}

	/**
	 * Posts to the app handler, so the clickable change runs on that handler's thread rather than
	 * the caller's. Only the write button is affected.
	 */
	public void updateButton(final boolean isClickable) {
		BaseApp.getApp().getAppHandler().post(new Runnable() {

			@Override
			public void run() {
				mDiaryBtn.setClickable(isClickable);
			}
		});

	}

	/**
	 * For today, data that is OK shows the diary content, and otherwise the write button is
	 * offered.
	 */
	private void updateTodayView() {
		if (mData.isOK()) {
			showDiaryInfo();
		} else {
			showDiaryBtn();
		}
	}

	/**
	 * Past days never offer the write button: data that is not OK shows the empty layout instead.
	 */
	private void updateHistoryView() {
		if (mData.isOK()) {
			showDiaryInfo();
		} else {
			showDiaryEmptyInfo();
		}
	}

	/**
	 * Hides the other two panels before showing the detail one, so only one panel is visible. The
	 * picture view is shown only when the picture address is non-empty, and its URL is loaded
	 * through Tools.getOriginalImageUrl with the default image options.
	 */
	private void showDiaryInfo() {
		mDiaryBtn.setVisibility(View.GONE);
		mDiaryEmptyLayout.setVisibility(View.GONE);
		mDiaryDetailLayout.setVisibility(View.VISIBLE);
		showDiaryContent(mData.getContent());
		String tem = mData.getPicAddr();
		if (!Tools.isStrEmpty(tem)) {
			mDiaryContentIv.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(Tools.getOriginalImageUrl(tem), mDiaryContentIv, AppContext.options_img_default, null);
		} else {
			mDiaryContentIv.setVisibility(View.GONE);
		}
	}

	/**
	 * TextView.getLineSpacingExtra needs API 16. Empty content hides the text view. Otherwise the
	 * formatter, sized from the text view's own text size and extra line spacing, turns the
	 * content into styled text.
	 */
	@TargetApi(16)
	private void showDiaryContent(String content) {
		if (Tools.isStrEmpty(content)) {
			mDiaryContentTv.setVisibility(View.GONE);
		}else {
			mDiaryContentTv.setVisibility(View.VISIBLE);
			float lineSpace = mDiaryContentTv.getLineSpacingExtra();
			EmoticonTextFormatter parser=new EmoticonTextFormatter(mDiaryContentTv.getTextSize(),lineSpace);
			CharSequence spannedContent=parser.format(content);
			mDiaryContentTv.setText(spannedContent);
			
			
		}
	}

	private void showDiaryEmptyInfo() {
		mDiaryBtn.setVisibility(View.GONE);
		mDiaryDetailLayout.setVisibility(View.GONE);
		mDiaryEmptyLayout.setVisibility(View.VISIBLE);
	}

	private void showDiaryBtn() {
		mDiaryEmptyLayout.setVisibility(View.GONE);
		mDiaryDetailLayout.setVisibility(View.GONE);
		mDiaryBtn.setVisibility(View.VISIBLE);
		mDiaryBtn.setClickable(true);
	}

	/**
	 * Does nothing when Tools.isFastDoubleClick reports true. The bonus button saves the bonus and
	 * the write button opens DiaryActivity for mCurrentDay, each after recording an analytics
	 * event. The picture opens a single-photo preview of the stored address.
	 */
	@Override
	public void onClick(View v) {
		if (Tools.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_diary_bonus:
			MobclickAgent.onEvent(mContext, "click_170");
			saveBonusToServer();
			break;
		case R.id.btn_write_diary:
			MobclickAgent.onEvent(mContext, "click_167");
			DiaryActivity.start(mContext, 1, mCurrentDay);
			break;
		case R.id.iv_diary_image:
			PhotoPreviewActivity.startSingle(mContext, mData.getPicAddr());
			break;
		default:
			break;
		}
	}
}
