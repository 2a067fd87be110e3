/*
 * A card for one meal of the plan that switches among three layouts: a to-do layout with the food
 * list and the complete and other buttons, a completed layout with an optional photo and a
 * message, and an uncompleted layout. setMeal stores the meal and state and calls refreshByState,
 * which binds the name and time and then picks a layout by state. The complete and other buttons
 * only report to the listeners the caller has set. The caller may later call markCompleted or
 * setButtonsVisible to change what is shown.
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
import com.garriza.health.moments.PhotoPreviewActivity;
import com.garriza.health.plan.vertebra.VertebraUtils;
import com.garriza.health.plan.vertebra.adapter.FoodAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class DietaryView extends LinearLayout implements View.OnClickListener {
	private Context context;
	/**
	 * refreshByState calls showTodo for 1, showDone for 2 and showPending for 3; any other value
	 * rebinds only the name and time and leaves the layouts as they were.
	 */
	private int state;
	private GetDietaryInfoAck.MealDetail meal;
	
	private ImageView icon;
	private TextView nameText;
	private TextView timeText;
	private Button completeButton;
	private Button otherButton;
	// 展示可食用的食物
	private HorizontalScrollViewLayout foodScroll;
	// 完成布局
	private LinearLayout completedLayout;
	private ImageView completedImage;
	private TextView completedTips;
	// 不完成布局
	private LinearLayout uncompletedLayout;
	
	/**
	 * The last address passed to showCompletedPhoto, read when the completed image is tapped.
	 */
	private String picAddr;
	
	private LinearLayout todoLayout;
	
	private LinearLayout buttonLayout;
	
	private CompleteListener completeListener;
	private OtherListener otherListener;
	
	public DietaryView(Context context) {
		this(context, null);
	}
	
	public DietaryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_plan_dietary_view, this);
		initViews();
	}
	
	private void initViews() {
		icon = (ImageView)findViewById(R.id.iv_dietary_icon);
		nameText = (TextView)findViewById(R.id.tv_dietary_name);
		timeText = (TextView)findViewById(R.id.tv_dietary_time);
		completeButton = (Button)findViewById(R.id.btn_dietary_complete);
		completeButton.setOnClickListener(this);
		otherButton = (Button)findViewById(R.id.btn_dietary_other);
		otherButton.setOnClickListener(this);
		
		foodScroll = (HorizontalScrollViewLayout)findViewById(R.id.layout_hsv_dietary);

		completedImage = (ImageView)findViewById(R.id.iv_dietary_completed);
		completedImage.setOnClickListener(this);
		
		completedTips = (TextView)findViewById(R.id.tv_dietary_completed_tips);
		
		todoLayout = (LinearLayout)findViewById(R.id.layout_dietary_view_todo);
		completedLayout = (LinearLayout)findViewById(R.id.layout_dietary_view_completed);	
		uncompletedLayout = (LinearLayout)findViewById(R.id.layout_dietary_view_uncompleted);
		
		buttonLayout = (LinearLayout)findViewById(R.id.layout_dietary_do_buttons);
	}
	
	private void showCompletedPhoto(String picAddr, int textResId) {
		this.picAddr = picAddr;
		
		if(!StringUtils.isEmpty(picAddr)) {
			completedImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(StringUtils.resolveImageUrl(picAddr), completedImage, 
					AppContext.imageOptions, null);
		}
		else {
			completedImage.setVisibility(View.GONE);
		}
		// textResId must be a string resource id; setText(int) looks it up and throws if it does
		// not exist.
		completedTips.setText(textResId);
	}
	
	private void refreshByState() {
		bindMealInfo();
		
		if(1 == state) {
			showTodo();
		}
		else if(3 == state) {
			showPending();
		}
		else if(2 == state) {
			showDone();
		}
	}
	
	private void bindMealInfo() {
		nameText.setText(StringUtils.getMealTypeName(meal.getMealType()));
		
		String timeText = StringUtils.formatTimeRange(context, meal.getStartTime(), meal.getEndTime());
		// Meal type 4 never shows a time, nor does any meal whose formatted range is empty.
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
	
	private void showTodo() {
		icon.setImageResource(R.drawable.ic_plan_bowl);
		
		// An already finished meal in state 1 goes straight to the completed layout, with no
		// out-of-time warning because checkTime is false.
		if(meal.isOK()) {
			markCompleted(meal.getPicAddr(), VertebraUtils.getVictoryTextRes(context, meal.getContent()), false);
		}
		else {
			uncompletedLayout.setVisibility(View.GONE);			
			completedLayout.setVisibility(View.GONE);			
			todoLayout.setVisibility(View.VISIBLE);
			
			buttonLayout.setVisibility(View.VISIBLE);
			
			showFoodList();
		}
	}
	
	private void showPending() {
		icon.setImageResource(R.drawable.ic_plan_bowl);
		uncompletedLayout.setVisibility(View.GONE);		
		completedLayout.setVisibility(View.GONE);
		todoLayout.setVisibility(View.VISIBLE);
		
		// Pending shows the food list but hides the buttons, so neither complete nor other can be
		// tapped.
		buttonLayout.setVisibility(View.GONE);
		
		showFoodList();
	}
	
	private void showDone() {	
		todoLayout.setVisibility(View.GONE);
		if(meal.isOK()) {
			icon.setImageResource(R.drawable.ic_plan_bowl);
			completedLayout.setVisibility(View.VISIBLE);
			uncompletedLayout.setVisibility(View.GONE);
			showCompletedPhoto(meal.getPicAddr(), VertebraUtils.getVictoryTextRes(context, meal.getContent()));
		}
		else {
			// In state 2 an unfinished meal gets the gray bowl and the uncompleted layout.
			icon.setImageResource(R.drawable.ic_plan_bowl_gray);
			uncompletedLayout.setVisibility(View.VISIBLE);
			completedLayout.setVisibility(View.GONE);
		}
	}
	
	private void showFoodList() {
		// Each food column is 138 dp wide, converted to pixels for this screen's density; a new
		// adapter is built on each call.
		int foodItemWidth = StringUtils.dpToPx(context, 138);
		FoodAdapter adapter = new FoodAdapter(context, meal.getFoodList());
		foodScroll.setAdapter(foodItemWidth, adapter);
	}
	
	public void setMeal(int state, GetDietaryInfoAck.MealDetail meal) {
		this.meal = meal;
		this.state = state;
		refreshByState();
	}
	
	/**
	 * Shows the completed layout with the given photo and message. setMeal must have run first,
	 * because the time check reads the meal's start and end.
	 */
	public void markCompleted(String photoAddr, int victoryTextResId, boolean checkTime) {

		uncompletedLayout.setVisibility(View.GONE);
		completedLayout.setVisibility(View.VISIBLE);
		todoLayout.setVisibility(View.GONE);
		showCompletedPhoto(photoAddr, victoryTextResId);
		
		if(checkTime && !VertebraUtils.isInTimeRange(meal.getStartTime(), meal.getEndTime())) {
			// warn when the meal was recorded outside its time range
			BaseApp.getInstance().showToastRes(R.string.plan_vertebra_meal_out_time);
		}
	}
	
	public void setButtonsVisible(boolean visible) {
		buttonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if(StringUtils.isFastClick()) {
			return;
		}
		
		int id = v.getId();
		switch(id) {
		case R.id.btn_dietary_complete:
			MobclickAgent.onEvent(context, "click_164");			
			if(completeListener != null) {
				// Nothing changes here; the listener gets this view and the completed layout and
				// decides what follows.
				completeListener.onComplete(this, completedLayout);
			}
			break;
		case R.id.btn_dietary_other:
			MobclickAgent.onEvent(context, "click_165");			
			if(otherListener != null) {
				otherListener.onOther(this, uncompletedLayout);
			}
			break;
		case R.id.iv_dietary_completed:
			// Tapping the photo does nothing when no address was stored.
			if (!StringUtils.isEmpty(picAddr)) {
				PhotoPreviewActivity.startSingle(context, picAddr);
			}
			break;
		}
	}

	// measure height with no practical limit so that all content is shown
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size part of a MeasureSpec has 30 bits, so Integer.MAX_VALUE >> 2 is the largest
		// height that fits without spilling into the mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(
		        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setOnCompleteListener(CompleteListener l) {
		this.completeListener = l;
	}

	public void setOnCompleteOtherListener(OtherListener l) {
		this.otherListener = l;
	}

}
