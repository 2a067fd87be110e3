/*
 * A plan card for the day's exercise, built on PlanCard's header, score and bonus widgets.
 * setLocked must come before bindData, which shows either the locked layout alone or the unlocked
 * layout with the start button, header, score and exercise title. The start button opens the media
 * player for the exercise, and the bonus button asks for bonus points.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.plan.mediaplay.MediaplayerMainActivity;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.GetExerciseAck;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class ExerciseItemView extends PlanCard {
	LinearLayout lockedLayout, unlockedLayout;
	
	Button doButton;
	TextView nameText, kindText;
	private GetExerciseAck.ExerciseInfo exerciseInfo;
	/**
	 * Read only by bindData; changing it afterwards has no effect until the next bind.
	 */
	private boolean locked;
	private boolean allowBonus;

	public ExerciseItemView(Context context, View parent, int index) {
		super(context, parent, index);
	}

	@Override
	protected void bindViews() {
		iconView = (ImageView) rootView.findViewById(R.id.iv_exercise_icon);
		titleView = (TextView) rootView.findViewById(R.id.tv_exercise_title);
		scoreView = (TextView) rootView.findViewById(R.id.tv_exercise_score);
		bonusButton = (Button) rootView.findViewById(R.id.btn_exercise_bonus);
		bonusButton.setOnClickListener(this);
		bonusDoneButton = (Button) rootView
				.findViewById(R.id.btn_exercise_bonus_done);
                
		doButton = (Button)rootView.findViewById(R.id.btn_do_exercise);
		// Hidden until an unlocked exercise is bound, so onClick's start case always has
		// exerciseInfo.
		doButton.setVisibility(View.GONE);
		doButton.setOnClickListener(this);
		
		nameText = (TextView)rootView.findViewById(R.id.tv_exercise_name);
		kindText = (TextView)rootView.findViewById(R.id.tv_exercise_kind);

		lockedLayout = (LinearLayout)rootView.findViewById(R.id.layout_exercise_locked);
		unlockedLayout = (LinearLayout)rootView.findViewById(R.id.layout_exercise_unlocked);
	}

	@Override
	public void bindData(AutoJsonAck data, int dayIndex, boolean todayItem) {
		this.day = dayIndex;
		this.allowBonus = todayItem;
		GetExerciseAck exerciseAck = (GetExerciseAck) data;
		GetExerciseAck.ExerciseInfo info = exerciseAck.data;
		// A response without data leaves the card as it was, though day and allowBonus are already
		// updated.
		if (info != null) {
			this.exerciseInfo = info;
			this.subSchemeId = exerciseInfo.getSubSchemeId();
			
			// A locked card binds no header, score or title.
			if(this.locked) {
				unlockedLayout.setVisibility(View.GONE);
				lockedLayout.setVisibility(View.VISIBLE);
			}
			else {
				unlockedLayout.setVisibility(View.VISIBLE);
				lockedLayout.setVisibility(View.GONE);

				this.subSchemeId = exerciseInfo.getSubSchemeId();
				
				doButton.setVisibility(View.VISIBLE);
				bindHeader(exerciseInfo.getIcon(), exerciseInfo.getName());
				// allowBonus comes from the todayItem flag, so only today's card passes true here.
				bindScore(allowBonus, exerciseInfo.isOK(),
						exerciseInfo.getFlag(), exerciseInfo.getScore());
				
				nameText.setText(exerciseInfo.getTitle());
			}
		}
	}
	
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isFastClick()) {
			return;
		}

		int id = v.getId();
		switch (id) {
		case R.id.btn_do_exercise:
			MobclickAgent.onEvent(context, "click_168");
			// Passes the exercise's type and sport id to the player.
			MediaplayerMainActivity.start(this.context, this.exerciseInfo.getType(), this.exerciseInfo.getSportId());
			break;
			
		case R.id.btn_exercise_bonus:
			//点击 “求奖励分” 跳转事件
			MobclickAgent.onEvent(context, "click_170");
			saveBonus();
			break;
		}
	}
}
