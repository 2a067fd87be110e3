/*
 * Shared screen for a plan stage result. Subclasses set the stage id before onCreate; onCreate
 * then reads the intent, binds views, sets the title and buttons for that stage and requests the
 * stage conclusion. The conclusion reply fills the target, the advice and the completion days per
 * item. Buttons either unlock the stage or submit a plan start or quit, and the reply callbacks
 * finish this screen on success.
 */
package com.garriza.health.plan.vertebra;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSchemeConclusionAck;
import com.garriza.healthSDK.network.model.GetSchemeConclusionArg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;
import com.garriza.healthSDK.network.model.UnlockSchemeStageArg;

import pl.droidsonroids.gif.GifImageView;

public class VertebraUnlockStageBaseActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * The scheme is sent with every request; it comes from the scheme_id extra and is 1 if that
	 * extra is absent.
	 */
	int schemeId;
	/**
	 * Stage 1, 2 or 3, which drives the title, the gif, the buttons and the stage requested; it
	 * must be set through setStageId before onCreate runs.
	 */
	private int stageId;

	/**
	 * Copied from the conclusion's start day and passed to VertebraHomeActivity after a successful
	 * unlock.
	 */
	int startDay;

	ImageView leftIcon;

	TextView titleView;

	GifImageView unlockGif;

	TextView objectDetailView;

	LinearLayout walkLayout;
	LinearLayout eatLayout;
	LinearLayout sportLayout;

	TextView walkTitleView;
	TextView eatTitleView;
	TextView sportTitleView;

	TextView walkDaysView;
	TextView eatDaysView;
	TextView sportDaysView;

	TextView adviceView;

	Button gotoButton;

	Button overButton;

	Button restartButton;

	LinearLayout bottomLayout;

	/**
	 * Comes from the is_show_finish extra and is true if that extra is absent. It decides whether
	 * goto unlocks the stage or restarts the plan, and whether stage 3 shows the over and restart
	 * pair.
	 */
	private boolean showFinishButton = true;

	private void readIntent() {
		schemeId = getIntent().getIntExtra("scheme_id", 1);
		showFinishButton = getIntent().getBooleanExtra("is_show_finish", true);
	}

	/**
	 * Sets the starting state: the sport layout, the bottom bar and all three buttons are hidden,
	 * while eat and walk stay as the layout file has them. updateButtons and fillConclusion then
	 * reveal what the stage needs.
	 */
	private void bindViews() {
		leftIcon = (ImageView) findViewById(R.id.left_iv);
		titleView = (TextView) findViewById(R.id.title_tv);
		unlockGif = (GifImageView) findViewById(R.id.gif_unlock);
		objectDetailView = (TextView) findViewById(R.id.tv_object_detail);
		// This is the default gif; updateTitle swaps it for the completion gif at stage 3.
		unlockGif.setImageResource(R.drawable.stage_unlock);

		eatLayout = (LinearLayout) findViewById(R.id.in_completion_eat);
		walkLayout = (LinearLayout) findViewById(R.id.in_completion_walk);
		sportLayout = (LinearLayout) findViewById(R.id.in_completion_sport);

		bottomLayout = (LinearLayout) findViewById(R.id.ll_btn_bottom);

		eatTitleView = (TextView) eatLayout
				.findViewById(R.id.tv_detail_title);
		walkTitleView = (TextView) walkLayout
				.findViewById(R.id.tv_detail_title);
		sportTitleView = (TextView) sportLayout
				.findViewById(R.id.tv_detail_title);

		eatDaysView = (TextView) eatLayout.findViewById(R.id.tv_detail_days);
		walkDaysView = (TextView) walkLayout.findViewById(R.id.tv_detail_days);
		sportDaysView = (TextView) sportLayout
				.findViewById(R.id.tv_detail_days);

		adviceView = (TextView) findViewById(R.id.tv_advice_detail);

		gotoButton = (Button) findViewById(R.id.btn_goto);
		overButton = (Button) findViewById(R.id.btn_over);
		restartButton = (Button) findViewById(R.id.btn_restart);

		sportLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		gotoButton.setVisibility(View.GONE);
		overButton.setVisibility(View.GONE);
		restartButton.setVisibility(View.GONE);

		leftIcon.setOnClickListener(this);

		gotoButton.setOnClickListener(this);
		overButton.setOnClickListener(this);
		restartButton.setOnClickListener(this);
	}

	/**
	 * 加载阶段总结内容
	 */
	private void requestConclusion() {
		// The reply goes to SchemeConclusionCallback, which hides the loading indicator that
		// loadStage showed.
		GetSchemeConclusionArg arg = new GetSchemeConclusionArg();

		arg.setSchemeId(schemeId);
		arg.setStageId(stageId);

		BaseApp.getService().getApi()
				.getSchemeConclusion(arg, new SchemeConclusionCallback(this));
	}

	/**
	 * Written by SchemeConclusionCallback on success and read by fillConclusion on the main
	 * thread.
	 */
	GetSchemeConclusionAck.SchemeConclusion conclusion;

	final void fillConclusion() {

		if (conclusion == null || conclusion.getList() == null) {
			return;
		}

		startDay = conclusion.getStartDay();
		objectDetailView.setText(conclusion.getStageTarget());
		adviceView.setText(conclusion.getStageSuggest());

		for (GetSchemeConclusionAck.SubScheme scheme : conclusion.getList()) {
			// Sub type 1 fills eat, 2 fills walk and 4 fills sport; any other type is skipped.
			switch (scheme.getSubType()) {
			case 1:
				eatLayout.setVisibility(View.VISIBLE);
				eatTitleView.setText(scheme.getSubSetName());
				// Appending "" makes a String, since setText given a bare int would look it up as
				// a string resource id.
				eatDaysView.setText(scheme.getCompleteDays() + "");
				break;

			case 2:
				walkLayout.setVisibility(View.VISIBLE);
				walkTitleView.setText(scheme.getSubSetName());
				walkDaysView.setText(scheme.getCompleteDays() + "");
				break;
			case 4:
				sportLayout.setVisibility(View.VISIBLE);
				sportTitleView.setText(scheme.getSubSetName());
				sportDaysView.setText(scheme.getCompleteDays() + "");
				break;
			}
		}
	}

	/**
	 * 达成当前阶段
	 */
	private void unlockStage() {
		// The loading indicator is dismissed by UnlockStageCallback when the reply arrives.
		showLoading("");// 加载提示

		UnlockSchemeStageArg arg = new UnlockSchemeStageArg();
		arg.setSchemeId(schemeId);
		arg.setStageId(stageId);

		BaseApp.getService().getApi()
				.unlockSchemeStage(arg, new UnlockStageCallback(this));
	}

	/**
	 * 提交方案操作（1 开始，3 结束）
	 */
	private void submitOperation(int operated) {
		PlanStartOrQuitArg arg = new PlanStartOrQuitArg();

		arg.setSchemeId(schemeId);
		arg.setOperateType(operated);

		BaseApp.getService().getApi()
				.planStartOrQuit(arg, new StagePlanOperateCallback(this));
	}

	public void loadStage(int stage) {

		showLoading("");// 加载提示

		updateTitle();
		updateButtons();

		requestConclusion();// 请求阶段总结内容
	}

	/**
	 * Subclasses call this before super.onCreate, because onCreate loads the stage straight away.
	 */
	public void setStageId(int stage) {
		this.stageId = stage;
	}

	public void updateTitle() {
		switch (stageId) {
		case 1:
			titleView.setText(R.string.stage_title_one);
			break;

		case 2:
			titleView.setText(R.string.stage_title_two);
			break;

		case 3:
			titleView.setText(R.string.stage_title_three);
			unlockGif.setImageResource(R.drawable.stage_complete);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// With showFinishButton at its default of true, goto unlocks the stage; when it is false,
		// goto is the stage 3 restart button and submits operation 1.
		switch (v.getId()) {
		case R.id.left_iv: {
			finish();
		}
			break;

		case R.id.btn_goto:
			if (showFinishButton) {
				unlockStage();
			} else {
				submitOperation(1);
			}
			break;
		case R.id.btn_over: {
			submitOperation(3);
		}
			break;
		case R.id.btn_restart: {
			submitOperation(1);
		}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unlock_stage_base);

		// The intent is read first so showFinishButton is known, and views are bound next so
		// loadStage can update them.
		readIntent();
		bindViews();
		loadStage(stageId);
	}

	@SuppressLint("NewApi")
	public void updateButtons() {

		// Stage 1 offers going to stage two, stage 2 also reveals the sport block, and stage 3
		// shows either the over and restart pair or a single restart in the goto button.
		switch (stageId) {
		case 1:
			gotoButton.setVisibility(View.VISIBLE);
			gotoButton.setText(R.string.stage_go_two);
			break;

		case 2:
			sportLayout.setVisibility(View.VISIBLE);// 解锁运动
			gotoButton.setVisibility(View.VISIBLE);
			gotoButton.setText(R.string.stage_go_three);
			break;

		case 3:
			if (showFinishButton) {
				sportLayout.setVisibility(View.VISIBLE);// 解锁运动

				bottomLayout.setVisibility(View.VISIBLE);
				overButton.setVisibility(View.VISIBLE);
				restartButton.setVisibility(View.VISIBLE);

				overButton.setText(R.string.stage_over);
				restartButton.setText(R.string.stage_restart);
			} else {
				sportLayout.setVisibility(View.VISIBLE);// 解锁运动
				gotoButton.setVisibility(View.VISIBLE);
				gotoButton.setText(R.string.stage_restart);
				// setBackground exists only from API 16 (JELLY_BEAN), so older devices use
				// setBackgroundDrawable instead.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					gotoButton.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.icon_btn_stage_restart));
				} else {
					gotoButton.setBackground(getResources().getDrawable(
							R.drawable.icon_btn_stage_restart));
				}
			}
			break;
		}
	}
}
