/*
 * Shared base for the card views. The constructor calls initView, where subclasses find their own
 * views, and their updateView then calls updateHeadView and updateHeadScoreView. The score row
 * shows one of three states: score text, bonus button or done button. The state is chosen from
 * whether the day is today, whether the item is OK and whether the bonus was taken.
 * saveBonusToServer sends the scheme, sub-scheme and day through the main proxy and switches the
 * row to done on success.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.SaveBonusAck;
import com.garriza.healthSDK.network.model.SaveBonusArg;
import com.garriza.healthSDK.service.MainProxy;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class VertebraHomeView implements View.OnClickListener {

	Context mContext;
	View mParent;
	ImageView mIcon;
	TextView mTitle;

	TextView mScoreTv;
	Button mBonusBtn;
	Button mBonusDoneBtn;

	int mCurrentDay;
	int mSchemeId;
	/**
	 * Set by subclasses from each response. saveBonusToServer sends it with mSchemeId and
	 * mCurrentDay, so a save before any update sends zero for both it and the day.
	 */
	int subSchemeId;

	/**
	 * initView runs inside the base constructor, before subclass field initializers execute. A
	 * subclass field with an explicit initializer would overwrite what initView assigned.
	 */
	public VertebraHomeView(Context context, View parent, int schemeId) {
		mContext = context;
		mParent = parent;
		mSchemeId = schemeId;
		initView();
	}

	protected abstract void initView();

	/**
	 * Both overloads do nothing here. The meal view overrides the four-argument form, and the
	 * diary and exercise views override the three-argument one.
	 */
	public void updateView(AutoJsonAck ack, int currentDay, boolean isToday, boolean isLastDay) {
	}
	
	public void updateView(AutoJsonAck ack, int currentDay, boolean isToday) {
	}


	/**
	 * An empty image URL or title leaves the existing icon or text in place.
	 */
	protected void updateHeadView(String imageUrl, String title) {
		if (!Tools.isStrEmpty(imageUrl)) {
			ImageLoader.getInstance().displayImage(Tools.getOriginalImageUrl(imageUrl), mIcon, AppContext.options_head_default, null);
		}
		if (!Tools.isStrEmpty(title)) {
			mTitle.setText(title);
		}
	}

	protected void updateHeadScoreView(boolean isToday, boolean isOK, boolean isBonused, int score) {
		if (isToday) {
			updateTodayHeadScoreView(isOK, isBonused, score);
		} else {
			updateHistoryHeadScoreView(isOK, isBonused, score);
		}
	}

	/**
	 * For today, a day that is not OK shows the score text. OK without the bonus shows the bonus
	 * button, and OK with the bonus shows the done button.
	 */
	private void updateTodayHeadScoreView(boolean isOK, boolean isBonused, int score) {
		if (isOK) {
			if (isBonused) {
				showScoreInfo(false, false, true);
			} else {
				showScoreInfo(false, true, false);
			}
		} else {
			showScoreInfo(true, false, false);
			mScoreTv.setText(mContext.getString(R.string.plan_bonus_score, score));
		}
	}

	/**
	 * Past days never offer the bonus button. Only OK and bonus together show the done button;
	 * every other case shows the score.
	 */
	private void updateHistoryHeadScoreView(boolean isOK, boolean isBonused, int score) {

		if (isOK && isBonused) {
			showScoreInfo(false, false, true);
		} else {
			showScoreInfo(true, false, false);
			mScoreTv.setText(mContext.getString(R.string.plan_bonus_score, score));
		}
	}

	/**
	 * Each caller passes exactly one true flag, so exactly one of the score, bonus button or done
	 * button is visible.
	 */
	private void showScoreInfo(boolean isShowScore, boolean isShowBonusBtn, boolean isShowBonusDoneBtn) {
		mScoreTv.setVisibility(isShowScore ? View.VISIBLE : View.GONE);
		mBonusBtn.setVisibility(isShowBonusBtn ? View.VISIBLE : View.GONE);
		mBonusDoneBtn.setVisibility(isShowBonusDoneBtn ? View.VISIBLE : View.GONE);
	}

	protected void updateBonusView() {
		mBonusBtn.setVisibility(View.GONE);
		mBonusDoneBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * A reply with recode 1 switches to the done button through the app handler. Any other reply
	 * shows its message as a toast, and a null reply is ignored.
	 */
	protected void saveBonusToServer() {
		SaveBonusArg arg = new SaveBonusArg();
		arg.setSchemeId(mSchemeId);
		arg.setSubSchemeId(subSchemeId);
		arg.setDay(mCurrentDay);
		BaseApp.getProxy().getMainProxy().saveBonus(arg, new MainProxy.RequestNotify<SaveBonusAck>() {

			@Override
			public void onMsg(SaveBonusAck ack) {
				if (ack != null) {
					if (1 == ack.getRecode()) {
						BaseApp.getApp().getAppHandler().post(new Runnable() {

							@Override
							public void run() {
								updateBonusView();
							}
						});

					} else {
						BaseApp.getApp().showtoast(ack.getMsg());
					}
				}
			}
		});

	}

	/**
	 * Holds only the fast double click guard; each subclass overrides it with its own click
	 * handling.
	 */
	@Override
	public void onClick(View v) {
		if (Tools.isFastDoubleClick()) {
			return;
		}
	}

}
