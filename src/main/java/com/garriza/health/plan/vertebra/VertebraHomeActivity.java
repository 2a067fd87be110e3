/*
 * Acts as the home screen of one plan, browsed day by day. onCreate reads the plan id and day,
 * builds the top bar, a day carousel and five section cards, then asks the server for the plan
 * header. showHomeTop takes the server's current day, sizes the carousel and locks scrolling at
 * that day. loadData then fetches meals, running, exercise and diary data for viewDay, each
 * through its own callback holding this activity. The header and the dialogs send follow-up work
 * back here through the package-level methods. On destroy a plan-update broadcast is sent.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.plan.vertebra.view.DiaryItemView;
import com.garriza.health.plan.vertebra.view.ExerciseItemView;
import com.garriza.health.plan.vertebra.view.HealthEntryPanel;
import com.garriza.health.plan.vertebra.view.MealPlanCard;
import com.garriza.health.plan.vertebra.view.PlanCard;
import com.garriza.health.plan.vertebra.view.WalkPlanCard;
import com.garriza.health.plan.widget.fancycoverflow.FancyCoverFlow;
import com.garriza.health.plan.widget.fancycoverflow.PlanDayAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.network.model.GetDiaryInfoArg;
import com.garriza.healthSDK.network.model.GetExerciseArg;
import com.garriza.healthSDK.network.model.GetMealsInfoArg;
import com.garriza.healthSDK.network.model.GetRunningInfoArg;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopAck.VertebraHomeTop;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopAck.VertebraStage;
import com.garriza.healthSDK.network.model.GetVertebraHomeTopArg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;
import com.garriza.healthSDK.util2.MeasureResult;
import com.garriza.healthSDK.util2.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

public class VertebraHomeActivity extends BaseActivity implements View.OnClickListener
{
	ImageView leftIcon;
	TextView titleView;
	TextView rightText;
	
	LinearLayout mealLayout;
	PlanCard mealCard;
	
	LinearLayout walkLayout;
	WalkPlanCard walkCard;
	
	LinearLayout diaryLayout;
	DiaryItemView diaryCard;
	
	LinearLayout exerciseLayout;
	ExerciseItemView exerciseCard;
	
	LinearLayout infoLayout;
	HealthEntryPanel infoPanel;
	
	FancyCoverFlow coverFlow;
	PlanDayAdapter dayAdapter;
	int lastSelection = -1;
	int lastDay = 0;
	
	TextView detailDaysText;
	TextView stageText;
	TextView detailTitleText;
	
	private int schemeId;
	// 实际天数
	private int currDay;
	// 浏览天数
	int viewDay;
	
	VertebraHomeTop homeTop;
	
	private ImageView guideView;
	
	boolean started;
	
	private void loadExerciseInfo()
	{
		GetExerciseArg arg = new GetExerciseArg();
		arg.setSchemeId(schemeId);
		arg.setDay(viewDay);
		BaseApp.getService().getPlanApi().request(arg, new ExerciseInfoCallback(this));
	}

	private void loadDiaryInfo()
	{
		GetDiaryInfoArg arg = new GetDiaryInfoArg();
		arg.setSchemeId(schemeId);
		arg.setDay(viewDay);
		BaseApp.getService().getPlanApi().request(arg, new DiaryInfoCallback(this));
	}

	private void initCoverFlow()
	{
		// The carousel is zero-based, so currDay 5 selects item 4. Item 4 is also passed as the
		// scroll limit, which keeps later days out of reach.
		int pos = currDay - 1;
		coverFlow.setAdapter(dayAdapter);
		coverFlow.setSelection(pos);
		coverFlow.setMaxPosScrollTo(pos);
		coverFlow.setOnItemSelectedListener(new PagerSelectionListener(this, pos));
	}

	final void quitPlan()
	{
		// Operate type 2 is sent here; the introduction page sends 1 to start the same plan.
		PlanStartOrQuitArg arg = new PlanStartOrQuitArg();
		arg.setSchemeId(schemeId);
		arg.setOperateType(2);
		BaseApp.getService().getPlanApi().request(arg, new PlanStartQuitCallback(this));
	}

	final boolean isCurrentDay()
	{
		return currDay == viewDay;
	}

	final boolean isLastDay()
	{
		// This is false until the header has arrived. With a 21-day plan, viewDay 21 or more
		// counts as the last day.
		return homeTop != null && viewDay >= homeTop.getDays();
	}
	
	private void updateStarted(int start, int current)
	{
		// For example, start 3 and current 2 gives false, while current 3 gives true.
		started = (current >= start);
	}
	
	public static void start(Context context, int schemeId, int currentDay)
	{
		Intent intent = new Intent(context, VertebraHomeActivity.class);
		intent.putExtra("extra_scheme_id", schemeId);
		intent.putExtra("extra_current_day", currentDay);
		context.startActivity(intent);
	}
	
	void showHomeTop(VertebraHomeTop homeTop)
	{
		// Only currDay takes the server's value here; viewDay keeps whatever day is being browsed.
		this.currDay = homeTop.getCurrDay();
		dayAdapter.updateRange(homeTop.getDays(), this.currDay);
		detailDaysText.setText(String.valueOf(homeTop.getOffsetDay()));
		// The stage name is followed by a colon because the stage target text comes after it.
		stageText.setText(homeTop.getStageName()+":");
		detailTitleText.setText(homeTop.getStageTarget());
		initCoverFlow();
	}
	
	// 是否存在阶段ID为1且天数不少于指定天数的阶段
	boolean isStageReached(int days)
	{
		boolean ret = false;
		// A missing header gives false. So does a header with no stage whose id is 1 and whose
		// length covers the given days.
		if(null != homeTop)
		{
			for(VertebraStage stage : homeTop.getList())
			{
				if(stage.getSchemeStageId() == 1 && stage.getDays() >= days)
				{
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	private void initGuideView()
	{
		guideView = (ImageView)findViewById(R.id.vertebra_guide);
		// The guide is shown once: the stored flag is cleared at the moment it is displayed, so
		// later launches hide it.
		if(PreferenceStore.isVertebraGuideShow(this))
		{
			guideView.setVisibility(View.VISIBLE);
			guideView.setOnClickListener(new HideOnClickListener2(this));
			PreferenceStore.setVertebraGuideShow(this, false);
		}else{
			guideView.setVisibility(View.GONE);
		}
	}
	
	private void readExtras()
	{
		Intent intent = getIntent();
		schemeId = intent.getIntExtra("extra_scheme_id", 1);
		// Both days start from the same extra, defaulting to 1, until the server header updates
		// currDay.
		viewDay = currDay = intent.getIntExtra("extra_current_day", 1);
	}
	
	private void initViews()
	{
		initTopBar();
		initCoverFlowViews();
		
		mealLayout = (LinearLayout)findViewById(R.id.layout_meal);
		// Each card is tied to its own container and the plan id. infoPanel also gets currDay as
		// it is at this point, which is the value from the intent, before the header arrives.
		mealCard = new MealPlanCard(this, mealLayout, schemeId);
		walkLayout = (LinearLayout)findViewById(R.id.layout_walk);
		walkCard = new WalkPlanCard(this, walkLayout, schemeId);
		diaryLayout = (LinearLayout)findViewById(R.id.layout_diary);
		diaryCard = new DiaryItemView(this, diaryLayout, schemeId);
		exerciseLayout = (LinearLayout)findViewById(R.id.layout_exercise);
		exerciseCard = new ExerciseItemView(this, exerciseLayout, schemeId);
		infoLayout = (LinearLayout)findViewById(R.id.layout_info);
		infoPanel = new HealthEntryPanel(this, infoLayout, schemeId, currDay);
	}

	private void initTopBar()
	{
		leftIcon = (ImageView)findViewById(R.id.left_iv);
		leftIcon.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title_tv);
		titleView.setText(R.string.plan_title);
		rightText = (TextView)findViewById(R.id.right_tv);
		// The right text is hidden by default in the shared top bar, so it is made visible here
		// and used as the drop-plan button.
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(R.string.plan_vertebra_drop_btn);
		rightText.setOnClickListener(this);
	}
	
	private void initCoverFlowViews()
	{
		coverFlow = (FancyCoverFlow)findViewById(R.id.fancyCoverFlow);
		
		stageText = (TextView)findViewById(R.id.tv_stage);
		
		detailTitleText = (TextView)findViewById(R.id.tv_detail_title);
		detailDaysText = (TextView)findViewById(R.id.tv_detail_days);
		
		// The adapter is created here but attached in initCoverFlow, once the header has given the
		// day range.
		dayAdapter = new PlanDayAdapter(this);
	}

	final void loadData()
	{
		// Runs while the loading dialog shows (onVertebraHomeUpdated and the home top show it); each
		// card's callback dismisses it.
		loadMealsInfo();
		loadRunningInfo();
		loadExerciseInfo();
		loadDiaryInfo();
	}
	
	private void loadHomeTop()
	{
		// While a loading dialog is already showing, the request is skipped, so calls made during
		// a load are dropped rather than queued.
		if(!isLoading())
		{
			showLoading("");
			GetVertebraHomeTopArg arg = new GetVertebraHomeTopArg();
			arg.setSchemeId(schemeId);
			arg.setDay(viewDay);
			BaseApp.getService().getPlanApi().request(arg, new VertebraHomeTopCallback(this));
		}
	}
	
	void loadMealsInfo()
	{
		GetMealsInfoArg arg = new GetMealsInfoArg();
		arg.setSchemeId(schemeId);
		arg.setDay(viewDay);
		BaseApp.getService().getPlanApi().request(arg, new MealsInfoCallback(this));
	}
	
	private void loadRunningInfo()
	{
		GetRunningInfoArg arg = new GetRunningInfoArg();
		arg.setSchemeId(schemeId);
		arg.setDay(viewDay);
		BaseApp.getService().getPlanApi().request(arg, new RunningInfoCallback(this));
	}

	@Override
	public void onVertebraHomeUpdated()
	{
		super.onVertebraHomeUpdated();
		showLoading("");
		loadData();
	}
	
	@Override
	public void onMomentUpdated(MeasureResult result)
	{
		super.onMomentUpdated(result);
		// A diary sent with success (an active result) can no longer be written; the diary card
		// reloads.
		diaryCard.setClickableDelayed(!result.isActive());
		if(result.isActive())
		{
			loadDiaryInfo();
		}
	}

	protected void showDropDialog()
	{
		CommonDialog dialog = new CommonDialog(this, R.string.plan_vertebra_drop_dialog_title, 
				getString(R.string.plan_vertebra_drop_dialog_content), 
				R.string.plan_vertebra_drop_dialog_cancel, 
				R.string.plan_vertebra_drop_dialog_submit);
		
		dialog.setSingleButtonListener(new StartPlanConfirmListener(this, dialog));
		dialog.setRightButtonListener(new DismissDialogListener(this, dialog));
		dialog.setCancelable(false);
		dialog.show();
	}
	
	@Override
	public void onClick(View view)
	{
		// Taps that come too quickly after the previous one are ignored for both top-bar buttons.
		if(StringUtils.isFastClick()){return;}
		
		switch(view.getId())
		{
		case R.id.left_iv:
			// The plan manager's current plan is cleared before the page closes.
			BaseApp.getInstance().getService().getPlanManager().setCurrentPlan(null);
			finish();
			break;
		case R.id.right_tv:
			showDropDialog();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plan_vertebra_home);
		
		initGuideView();
		readExtras();
		initViews();
		loadHomeTop();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The second argument is the permission a receiver needs, so only receivers holding
		// AppConfig.broadcastReceiverName get the update.
		Intent intent = new Intent("com.garriza.health.updatePlan");
		BaseApp.getInstance().sendBroadcast(intent, AppConfig.broadcastReceiverName);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("VertebraHomeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("VertebraHomeActivity"); 
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}
}
