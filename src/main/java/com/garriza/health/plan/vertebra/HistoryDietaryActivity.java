/*
 * Opens the dietary screen in mode 2 with the history title, for a given scheme, day and
 * preselected meal. Because mode is not 1, it shows no next-day button and sends no home refresh
 * when closed. start passes no last-day flag.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.health.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 历史饮食信息界面(饮食界面的第2种模式)
 *
 */
public class HistoryDietaryActivity extends DietaryBaseActivity {

    /**
     * 启动该Activity
     *
     * @param context     上下文
     * @param schemeId    方案id
     * @param currentDay  当前天数
     * @param mealIndex   默认选中的餐次
     */
    public static void start(Context context, int schemeId, int currentDay, int mealIndex) {
        Intent intent = new Intent(context, HistoryDietaryActivity.class);
        intent.putExtra("extra_scheme_id", schemeId);
        intent.putExtra("extra_current_day", currentDay);
        intent.putExtra("extra_meal_type", mealIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both setters must run before super.onCreate, which reads the title and the mode while
        // building the views.
        setTitleRes(R.string.dietary_history);
        setMode(2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HistoryDietaryActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HistoryDietaryActivity");
        MobclickAgent.onResume(this);
    }
}
