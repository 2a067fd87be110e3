/*
 * Fills a meal card from a GetMealsInfoAck response. updateView refreshes the shared header and
 * score row, deriving the bonus state from all meals together. It then hands each meal detail to
 * the MealItemView matching its type, passing the day, today and last-day flags through. Only the
 * bonus button click is handled here.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.GetMealsInfoAck;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 营养餐
 * 
 */
public class VertebraHomeMealView extends VertebraHomeView {

	/**
	 * Four item views, one per meal type from 1 to 4, each bound to its own meal detail.
	 */
	MealItemView mBreakfastLayout, mLaunchLayout, mDinnerLayout, mOtherLayout;

	public VertebraHomeMealView(Context context, View parent, int schemeId) {
		super(context, parent, schemeId);
	}

	@Override
	protected void initView() {
		mIcon = (ImageView) mParent.findViewById(R.id.iv_meal_icon);
		mTitle = (TextView) mParent.findViewById(R.id.tv_meal_title);

		mScoreTv = (TextView) mParent.findViewById(R.id.tv_meal_score);
		mBonusBtn = (Button) mParent.findViewById(R.id.btn_meal_bonus);
		mBonusBtn.setOnClickListener(this);

		mBonusDoneBtn = (Button) mParent.findViewById(R.id.btn_meal_bonus_done);

		mBreakfastLayout = (MealItemView) mParent.findViewById(R.id.meal_breakfast);
		mLaunchLayout = (MealItemView) mParent.findViewById(R.id.meal_launch);
		mDinnerLayout = (MealItemView) mParent.findViewById(R.id.meal_dinner);
		mOtherLayout = (MealItemView) mParent.findViewById(R.id.meal_other);
	}

	/**
	 * Casts ack to GetMealsInfoAck. The bonus-taken state for the score row comes from
	 * hasFetchedBonus over the whole meal list rather than from a single flag. Null data leaves
	 * every view untouched.
	 */
	public void updateView(AutoJsonAck ack, int currentDay, boolean isToday, boolean isLastDay) {
		mCurrentDay = currentDay;

		GetMealsInfoAck.MealsInfo tem = ((GetMealsInfoAck) ack).data;
		if (tem != null) {
			subSchemeId = tem.getSubSchemeId();
			updateHeadView(tem.getIcon(), tem.getName());

			updateHeadScoreView(isToday, tem.isOK(), hasFetchedBonus(tem.getMealList()), tem.getScore());

			updateMealView(tem.getMealList(), isToday, isLastDay);

		}
	}

	/**
	 * Routes each meal by type 1 to 4 to its item view and skips any other type. If a type is
	 * repeated in the list, the same view is rebound, so the last entry of that type wins.
	 */
	private void updateMealView(List<GetMealsInfoAck.MealDetail> data, boolean isToday, boolean isLastDay) {
		for (GetMealsInfoAck.MealDetail obj : data) {
			switch (obj.getMealType()) {
			case 1: // 早餐
				mBreakfastLayout.bindMeal(obj, mCurrentDay, isToday, isLastDay);
				break;
			case 2: // 午餐
				mLaunchLayout.bindMeal(obj, mCurrentDay, isToday, isLastDay);
				break;
			case 3: // 晚餐
				mDinnerLayout.bindMeal(obj, mCurrentDay, isToday, isLastDay);
				break;
			case 4: // 其他
				mOtherLayout.bindMeal(obj, mCurrentDay, isToday, isLastDay);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (Tools.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_meal_bonus:
			MobclickAgent.onEvent(mContext, "click_170");
			saveBonusToServer();
			break;
		default:
			break;
		}
	}

	/**
	 * True only when every meal's flag is true: flags true, false, true give false. Once false,
	 * the result stays false. An empty list gives true.
	 */
	private boolean hasFetchedBonus(List<GetMealsInfoAck.MealDetail> data) {
		boolean result = true;
		for (GetMealsInfoAck.MealDetail obj : data) {
			if (result && obj.getFlag()) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}
}
