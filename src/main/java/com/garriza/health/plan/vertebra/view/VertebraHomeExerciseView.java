/*
 * Fills an exercise card from a GetExerciseAck response. setIsFirstStage must be called before
 * updateView, which chooses between a locked layout and an unlocked one. Only the unlocked path
 * shows the exercise button, title, header and score row. The exercise button starts
 * MediaplayerMainActivity with the stored data, and the bonus button saves the bonus through the
 * base class.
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
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.garriza.healthSDK.network.model.GetExerciseAck;
import com.umeng.analytics.MobclickAgent;

/**
 * 随动运动
 * 
 */
public class VertebraHomeExerciseView extends VertebraHomeView {

	/**
	 * Set through setIsFirstStage; updateView reads it to pick the locked or unlocked layout, so
	 * it must be set first.
	 */
	private boolean isFirstStage;// 当前是否处于第一阶段
	private GetExerciseAck.ExerciseInfo mData;

	LinearLayout mUnLockLayout, mLockLayout;
	Button mExerciseBtn;// 运动按钮
    TextView mExerciseNameText,mExerciseKindText;
	private boolean isToday;

	public VertebraHomeExerciseView(Context context, View parent, int schemeId) {
		super(context, parent, schemeId);
	}

	@Override
	protected void initView() {
		mIcon = (ImageView) mParent.findViewById(R.id.iv_exercise_icon);
		mTitle = (TextView) mParent.findViewById(R.id.tv_exercise_title);

		mScoreTv = (TextView) mParent.findViewById(R.id.tv_exercise_score);
		mBonusBtn = (Button) mParent.findViewById(R.id.btn_exercise_bonus);
		mBonusBtn.setOnClickListener(this);

		mBonusDoneBtn = (Button) mParent.findViewById(R.id.btn_exercise_bonus_done);

		mExerciseBtn = (Button) mParent.findViewById(R.id.btn_do_exercise);
		mExerciseBtn.setVisibility(View.GONE);
		mExerciseBtn.setOnClickListener(this);

		mExerciseNameText = (TextView) mParent.findViewById(R.id.tv_exercise_name);
		mExerciseKindText = (TextView) mParent.findViewById(R.id.tv_exercise_kind);
		
		mLockLayout = (LinearLayout) mParent.findViewById(R.id.layout_exercise_locked);
		mUnLockLayout = (LinearLayout) mParent.findViewById(R.id.layout_exercise_unlocked);
	}
	
	public void setIsFirstStage(boolean is){
		isFirstStage = is;
	}

	/**
	 * Casts ack to GetExerciseAck. subSchemeId is stored in both branches, so a bonus save can use
	 * it. In the first stage only the locked layout is shown, and the header, score row, title and
	 * button keep their previous state. Null data changes nothing but the stored day and today
	 * state.
	 */
	public void updateView(AutoJsonAck ack, int currentDay, boolean isToday) {
		mCurrentDay = currentDay;
		this.isToday = isToday;
		GetExerciseAck.ExerciseInfo tem = ((GetExerciseAck) ack).data;
		if (tem != null) {
			mData = tem;
			subSchemeId = tem.getSubSchemeId();
			if(isFirstStage){
				mUnLockLayout.setVisibility(View.GONE);
				mLockLayout.setVisibility(View.VISIBLE);
			}else{
				mUnLockLayout.setVisibility(View.VISIBLE);
				mLockLayout.setVisibility(View.GONE);
				subSchemeId = tem.getSubSchemeId();
				mExerciseBtn.setVisibility(View.VISIBLE);
				updateHeadView(tem.getIcon(), tem.getName());
				updateHeadScoreView(isToday, tem.isOK(), tem.getFlag(), tem.getScore());
				mExerciseNameText.setText(tem.getTitle());
			}
		}
	}

	/**
	 * The exercise button passes the type and sport id from the last stored data to
	 * MediaplayerMainActivity. The bonus button goes through saveBonusToServer.
	 */
	@Override
	public void onClick(View v) {
		if (Tools.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_exercise_bonus:
			MobclickAgent.onEvent(mContext, "click_170");
			saveBonusToServer();
			break;
		case R.id.btn_do_exercise:
			MobclickAgent.onEvent(mContext, "click_168");
			MediaplayerMainActivity.start(mContext, mData.getType(), mData.getSportId());
			break;
		default:
			break;
		}
	}
}
