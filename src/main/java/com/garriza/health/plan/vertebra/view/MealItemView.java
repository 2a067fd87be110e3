/*
 * A row summarising one meal of a day's plan: icon, meal name, time range, and then the recorded
 * content, an empty notice or an add button. bindMeal stores the meal with its index and the today
 * and scored flags, binds the icon, title and time, and picks the content state. Under today's
 * rules an unfinished meal gets the add button. Tapping the row or the add button opens today's
 * dietary screen or the history dietary screen for the meal.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.plan.vertebra.HistoryDietaryActivity;
import com.garriza.health.plan.vertebra.TodayDietaryActivity;
import com.garriza.healthSDK.network.model.GetMealsInfoAck;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class MealItemView extends LinearLayout implements View.OnClickListener {

	private Context context;

	LinearLayout container;

	ImageView icon;
	TextView title;
	TextView timeText;
	TextView contentText;
	TextView emptyText;
	Button addButton;

	private GetMealsInfoAck.MealDetail meal;
	/**
	 * Position of the meal in the day, passed on to the dietary screens.
	 */
	private int mealIndex;
	private boolean today;
	/**
	 * Only forwarded to TodayDietaryActivity.
	 */
	private boolean scored;

	public MealItemView(Context context) {
		this(context, null);
	}

	public MealItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.item_plan_meal, this);
		initViews();

	}

	private void initViews() {
		container = (LinearLayout) findViewById(R.id.layout_plan_meal);
		container.setOnClickListener(this);

		icon = (ImageView) findViewById(R.id.iv_plan_meal_icon);
		title = (TextView) findViewById(R.id.tv_plan_meal_title);
		timeText = (TextView) findViewById(R.id.tv_plan_meal_time);
		contentText = (TextView) findViewById(R.id.tv_plan_meal_content);
		contentText.setVisibility(View.GONE);
		emptyText = (TextView) findViewById(R.id.tv_plan_meal_content_empty);
		emptyText.setVisibility(View.GONE);
		addButton = (Button) findViewById(R.id.btn_plan_meal_add);
		// The add button starts visible until bindMeal chooses the state.
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(this);
	}

	private void updateVisibility(boolean adding, boolean contentShown,
			boolean emptyShown) {
		addButton.setVisibility(adding ? View.VISIBLE : View.GONE);
		contentText.setVisibility(contentShown ? View.VISIBLE : View.GONE);
		emptyText.setVisibility(emptyShown ? View.VISIBLE : View.GONE);
	}

	private void bindData() {
		String icon = meal.getIcon();
		// An empty icon address skips loading, so the view keeps whatever image it already had.
		if (!StringUtils.isEmpty(icon)) {
			ImageLoader.getInstance().displayImage(StringUtils.resolveImageUrl(icon), this.icon,
					AppContext.mealImageOptions, null);
		}
		this.title.setText(StringUtils.getMealTypeName(meal.getMealType()));
		bindTime();
		if(today) {
			bindTodayContent();
		}
		else {
			bindHistoryContent();
		}
	}
	
	private void bindTime() {
		String timeText = StringUtils.formatTimeRange(context, meal.getStartTime(), meal.getEndTime());
		// Meal type 4 never shows a time, and neither does a meal whose formatted range is empty.
		boolean timeHidden = (4 == meal.getMealType() ||
								StringUtils.isEmpty(timeText));
		
		if(timeHidden) {
			this.timeText.setVisibility(View.GONE);
		}
		else {
			this.timeText.setVisibility(View.VISIBLE);
			this.timeText.setText(timeText);
		}
	}

	private void bindTodayContent() {
		// For example, a finished meal with content "oatmeal" shows that text, a finished meal
		// with no content shows the empty notice, and an unfinished meal shows only the add
		// button.
		if (meal.isOK()) {
			String content = meal.getContent();
			if (!StringUtils.isEmpty(content)) {
				updateVisibility(false, true, false);
				this.contentText.setText(content);
			} else {
				updateVisibility(false, false, true);
			}
		} else {
			updateVisibility(true, false, false);
		}
	}
	
	private void bindHistoryContent() {
		if (meal.isOK()) {
			String content = meal.getContent();
			if (StringUtils.isEmpty(content)) {
				updateVisibility(false, false, true);
			} else {
				updateVisibility(false, true, false);
				this.contentText.setText(content);
			}
		} else {
			// Past days never offer the add button; an unfinished meal just shows the empty
			// notice.
			updateVisibility(false, false, true);
		}
	}

	public void bindMeal(GetMealsInfoAck.MealDetail meal, int mealIndex, boolean today, boolean scored) {
		this.meal = meal;
		this.mealIndex = mealIndex;
		this.today = today;
		this.scored = scored;
		bindData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_plan_meal_add:
		case R.id.layout_plan_meal:
			// The event is logged before the check, so it is recorded even when nothing opens.
			MobclickAgent.onEvent(context, "click_162");
			// With no bound meal or a scheme id of 0, the click opens nothing.
			if(meal == null || meal.getSchemeId() == 0) {
				return;
			}
			
			if(today) {
				TodayDietaryActivity.start(context, meal.getSchemeId(), mealIndex, meal.getMealType(), scored);
			}
			else {
				HistoryDietaryActivity.start(context, meal.getSchemeId(), mealIndex, meal.getMealType());
			}
			break;
		}
	}
}
