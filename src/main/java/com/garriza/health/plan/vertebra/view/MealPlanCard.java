/*
 * Meal card of the plan screen: binds the header, the bonus area and up to four meal rows from a
 * meals response. bindViews runs inside the PlanCard constructor, so the four meal row fields are
 * filled before this class's constructor body runs. bindData stores day and sub-scheme id before
 * anything else, because saveBonus, reached from the bonus button, sends both to the server.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.GetMealsInfoAck;
import com.garriza.healthSDK.network.model.GetMealsInfoAck.MealDetail;
import com.garriza.healthSDK.network.model.GetMealsInfoAck.MealsInfo;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 【饮食效果】子类
 */
public class MealPlanCard extends PlanCard {

    MealItemView breakfastView;
    MealItemView lunchView;
    MealItemView dinnerView;
    MealItemView otherView;

    public MealPlanCard(Context context, View rootView, int schemeId) {
        super(context, rootView, schemeId);
    }

    /**
     * 填充 早餐、午餐、晚餐、加餐
     *
     * @param isToday 是当天，还是其他天
     */
    private void fillMeals(List<MealDetail> mealList, boolean isToday, boolean outDateFlag) {
        // Meal types 1 to 4 select the breakfast, lunch, dinner and extra rows; any other type is
        // skipped, and a repeated type rebinds the same row, so the last entry wins.
        for (MealDetail meal : mealList) {
            switch (meal.getMealType()) {
                case 1:
                    breakfastView.bindMeal(meal, day, isToday, outDateFlag);
                    break;

                case 2:
                    lunchView.bindMeal(meal, day, isToday, outDateFlag);
                    break;

                case 3:
                    dinnerView.bindMeal(meal, day, isToday, outDateFlag);
                    break;

                case 4:
                    otherView.bindMeal(meal, day, isToday, outDateFlag);
                    break;
            }
        }
    }

    /**
     * 判断饮食，是否全部完成
     */
    private boolean allMealsDone(List<MealDetail> mealList) {
        // Starts true, so an empty list counts as all done; one unfinished meal makes the result
        // false, and after that getFlag is not called because && short-circuits. The list must not
        // be null.
        boolean doneAll = true;
        for (MealDetail meal : mealList) {
            doneAll = doneAll && meal.getFlag();
        }
        return doneAll;
    }

    @Override
    protected void bindViews() {
        iconView = (ImageView) rootView.findViewById(R.id.iv_meal_icon);
        titleView = (TextView) rootView.findViewById(R.id.tv_meal_title);
        scoreView = (TextView) rootView.findViewById(R.id.tv_meal_score);
        bonusButton = (Button) rootView.findViewById(R.id.btn_meal_bonus);
        bonusButton.setOnClickListener(this);
        bonusDoneButton = (Button) rootView.findViewById(R.id.btn_meal_bonus_done);

        breakfastView = (MealItemView) rootView.findViewById(R.id.meal_breakfast);
        lunchView = (MealItemView) rootView.findViewById(R.id.meal_launch);
        dinnerView = (MealItemView) rootView.findViewById(R.id.meal_dinner);
        otherView = (MealItemView) rootView.findViewById(R.id.meal_other);
    }

    @Override
    public void bindData(AutoJsonAck ack, int day, boolean isToday, boolean outDateFlag) {
        this.day = day;
        // The ack must be a GetMealsInfoAck; any other type throws ClassCastException. With null
        // data only day changes and the views keep their previous content.
        GetMealsInfoAck getMealsInfoAck = (GetMealsInfoAck) ack;
        MealsInfo data = getMealsInfoAck.data;
        if (data != null) {
            this.subSchemeId = data.getSubSchemeId();
            bindHeader(data.getIcon(), data.getName());
            bindScore(isToday, data.isOK(), allMealsDone(data.getMealList()), data.getScore());
            fillMeals(data.getMealList(), isToday, outDateFlag);
        }
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isFastClick()) {
            return;
        }
        // Only the bonus button is registered on this listener, so any other id falls through to
        // default.
        switch (view.getId()) {
            case R.id.btn_meal_bonus:
                MobclickAgent.onEvent(context, "click_170");
                saveBonus();
                break;

            default:
                break;
        }
    }
}
