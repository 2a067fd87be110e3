/*
 * Shows one habit's page: a header, either with sign counts and a sign toggle or with the habit's
 * icon and subscription count, above a paged list of moods posted for the habit. onCreate reads
 * the habit id, then builds the toolbar, the pull-to-refresh header, both list headers and a
 * load-more footer. It then requests sign days and the first mood page. Request callbacks and
 * small listener and runnable classes are given this activity. Its package-visible fields, such as
 * habitId, the counts, signStatus, darkHeader and pageOffset, are open to them. refreshViews
 * re-applies those fields to the views.
 */
package com.garriza.health.habit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.adapter.MomentAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.model.MoodItem;
import com.garriza.health.model.MoodListHolder;
import com.garriza.health.widget.ptr.MaterialHeader;
import com.garriza.health.widget.ptr.PtrFrameLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetMoodListAck;
import com.garriza.healthSDK.network.model.GetMoodListByTypeArg;
import com.garriza.healthSDK.network.model.GetSignDaysArg;
import com.garriza.healthSDK.network.model.SignHabitArg;
import com.garriza.healthSDK.network.model.UnSignHabitArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.MeasureResult;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class HabitHomePageActivity extends BaseToolBarActivity implements View.OnClickListener {
	ListView listView = null;
	private MoodListHolder moodListHolder = null;
	MomentAdapter momentAdapter = null;
	private ArrayList<MoodItem> moodItems = new ArrayList<MoodItem>();

	private TextView titleView;
	private TextView rightTextView;

	private LinearLayout emptyLayout;
	private TextView emptyText;
	private LayoutInflater inflater;
	PtrFrameLayout refreshLayout;

	private View habitHeaderView;
	private View habitAddView;

	ImageView signIconView;
	TextView signNumView;
	TextView continuousSignNumView;

	private TextView subscribesView;

	private ImageView habitIconView;
	String habitIconUrl;

	private TextView habitNameView;
	private TextView habitCountView;
	private TextView habitBriefView;

	/**
	 * Chooses the header in refreshViews. true attaches habitHeaderView with a theme-colored
	 * toolbar; false attaches habitAddView with a light toolbar and a hidden settings text.
	 */
	boolean darkHeader = false;

	/**
	 * Page index of mood requests. 0 is the first page: showMoods clears old items only then, and
	 * treats an empty reply at 1 or more as the end of the list.
	 */
	int pageOffset = 0;
	View loadMoreView;
	TextView loadMoreText;

	int habitId;
	String habitName;
	String habitBrief;
	int signCount = 0;
	int continuousSignCount = 0;
	int subscribeCount = 0;

	/**
	 * 0 means toggleSign sends a sign request and refreshViews shows the unsigned icon. Any other
	 * value sends an unsign request and shows the signed icon.
	 */
	int signStatus = 0;

	boolean pendingRefresh = false;

	boolean isSigning = false;

	Runnable refreshRunnable = new ListRefreshRunnable(this);

	/**
	 * Without a network connection, shows a toast and hides the loading indicator so it does not
	 * stay up. Otherwise requests the given page.
	 */
	void loadPage(int page) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showToast(getString(R.string.network_not_available));
			hideLoading();
		} else {
			requestMoods(page);
		}
	}

	public static void start(Context context, int habitId) {
		Intent intent = new Intent(context, HabitHomePageActivity.class);
		intent.putExtra("extra_habit_id", habitId);
		context.startActivity(intent);
	}

	/**
	 * setFlags replaces any flags on the intent with the given ones before the habit id is added.
	 */
	public static void start(Context context, int habitId, int flags) {
		Intent intent = new Intent(context, HabitHomePageActivity.class);
		intent.setFlags(flags);
		intent.putExtra("extra_habit_id", habitId);
		context.startActivity(intent);
	}

	@SuppressLint("NewApi")
	private void bindSignViews(View headerView) {
		signNumView = (TextView) headerView.findViewById(R.id.sign_num);
		continuousSignNumView = (TextView) headerView.findViewById(R.id.continuous_sign_num);
		signIconView = (ImageView) headerView.findViewById(R.id.sign_iv);
		subscribesView = (TextView) headerView.findViewById(R.id.tv_habit_subscribes);
		ImageView publishWeiboView = (ImageView) headerView.findViewById(R.id.publish_weibo);

		signIconView.setOnClickListener(new SignClickListener(this));

		publishWeiboView.setOnClickListener(new ShareClickListener(this));
	}

	private void setScrollListener(ListView listView) {
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
	}

	/**
	 * For an empty or null reply, page 0 shows the empty layout while later pages mark the footer
	 * as having no more data. For data, it builds a fresh holder starting at index 0 and passes
	 * its items to the adapter, with clearOldData true only when pageOffset is 0. Afterwards the
	 * empty message appears only if the adapter holds no items, and its text depends on
	 * darkHeader.
	 */
	void showMoods(List<GetMoodListAck.Data> data) {

		hideLoading();

		// listView is null until initViews runs, and then the whole update is skipped.
		if (listView != null) {
			if (data == null || data.isEmpty()) {
				if (pageOffset >= 1) {
					loadMoreText.setText(R.string.no_more_data_to_load);
					loadMoreView.setVisibility(View.GONE);
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
				}
			} else {

				moodListHolder = new MoodListHolder();
				MoodListHolder.fillMoods(moodListHolder.getMoods(), data, 0);
				moodItems = moodListHolder.getMoods();

				boolean clearOldData = pageOffset == 0;
				momentAdapter.setMoments(moodItems, clearOldData);

				loadMoreText.setText(R.string.load_more);
				loadMoreView.setVisibility(View.GONE);

				if (0 == momentAdapter.getCount()) {
					emptyLayout.setVisibility(View.VISIBLE);

					if (darkHeader) {
						emptyText.setText(getString(R.string.weibo_list_empty_2));
					} else {
						emptyText.setText(getString(R.string.weibo_list_empty_3));
					}
				} else {
					emptyLayout.setVisibility(View.GONE);
				}
			}

		}
	}

	/**
	 * The page number comes from the parameter, which shadows the field, so the field pageOffset
	 * is not read here.
	 */
	private void requestMoods(int pageOffset) {
		GetMoodListByTypeArg arg = new GetMoodListByTypeArg();
		arg.setPageOffset(pageOffset);
		arg.setWeiboType(1L);
		arg.setModelId(7L);
		arg.setHabitId(habitId);
		
        BaseApp.getNetManager().getApi().request(arg, new MoodListCallback(this));
	}

	@Override
	public void onMomentUpdated(MeasureResult result) {
		// Reloads the current page after a moment changes.
		loadPage(pageOffset);
	}

	private void bindAddViews(View addView) {
		habitIconView = (ImageView) addView.findViewById(R.id.iv_habit_icon);
		habitNameView = (TextView) addView.findViewById(R.id.habit_name_tv);
		habitCountView = (TextView) addView.findViewById(R.id.habit_count_tv);

		habitBriefView = (TextView) addView.findViewById(R.id.tv_habit_brief);

		ImageView settingsView = (ImageView) addView.findViewById(R.id.habit_add_iv);
		settingsView.setOnClickListener(new SettingsClickListener(this));
	}

	public void onBackClick() {
		finish();
	}
	
	@SuppressLint("NewApi") 
	protected void postSignState() {
		// Queues the sign-state update on the app-wide handler instead of running it inline.
		AppContext.getInstance().getHandler().post(new SignStateRunnable(this));
	}

	/**
	 * Picks sign or unsign from signStatus. The two broadcasts go out as soon as the request is
	 * issued, before any reply arrives.
	 */
	protected void toggleSign() {
		showLoading();
		if (signStatus == 0) {
		    
		    SignHabitArg arg = new SignHabitArg();
		    arg.setHabitId(habitId);
		    
            BaseApp.getNetManager().getApi().request(arg, new SignHabitCallback(this));
		} else {
		    UnSignHabitArg arg = new UnSignHabitArg();
	        arg.setHabitId(habitId);
	        
            BaseApp.getNetManager().getApi().request(arg, new UnSignHabitCallback(this));
		}

		BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.habitChange"), AppConfig.broadcastReceiverName);
		BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.updateHabit"), AppConfig.broadcastReceiverName);
	}

	private void initToolBar() {
		setCustomToolbarLayout(R.layout.layout_habit_tool_bar);
		// toolbarLine is inherited, and refreshViews hides it in both header styles.
		toolbarLine = (TextView) findViewById(R.id.toolbar_line);
	}

	private void setupToolbar() {
		initToolBar();
	}

	private void initViews() {

		titleView = (TextView) findViewById(R.id.title_tv);
		rightTextView = (TextView) findViewById(R.id.right_tv);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(getString(R.string.setting));
		rightTextView.setTextColor(Color.WHITE);
		rightTextView.setOnClickListener(this);

		refreshLayout = (PtrFrameLayout) findViewById(R.id.mainRefreshView);

		MaterialHeader header = new MaterialHeader(this);
		header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT,
				PtrFrameLayout.LayoutParams.WRAP_CONTENT));
		header.setPadding(0, StringUtils.dpToPx(this, 15.0F), 0, StringUtils.dpToPx(this, 10.0F));
		header.setPtrFrameLayout(refreshLayout);

		// The refresh spinner shows for at least 100 ms, the header closes in 100 ms, and the
		// first automatic refresh is posted 100 ms after setup.
		refreshLayout.setLoadingMinTime(100);
		refreshLayout.setDurationToCloseHeader(100);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPinContent(true);
		refreshLayout.postDelayed(new ListRefreshRunnable(this), 100);

		refreshLayout.setPtrHandler(new HabitPullRefreshHandler(this));

		listView = (ListView) findViewById(R.id.pull_download_styles_list);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_list_layout);
		emptyText = (TextView) findViewById(R.id.empty_tv);

		// Inflated without a parent, so layout params from the root are not applied. The
		// class-level lint suppression covers this.
		habitHeaderView = inflater.inflate(R.layout.habit_homepage, null);
		habitAddView = inflater.inflate(R.layout.habit_add, null);
		bindSignViews(habitHeaderView);
		bindAddViews(habitAddView);

		loadMoreView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
		// The footer starts invisible, and showMoods later sets it to GONE.
		loadMoreView.setVisibility(View.INVISIBLE);
		loadMoreText = (TextView) loadMoreView.findViewById(R.id.load_more);
		// Added before refreshViews calls setAdapter. Older ListView versions require footers to
		// be added before an adapter is set.
		listView.addFooterView(loadMoreView);
		setScrollListener(listView);
	}

	private void loadSignDays() {
		GetSignDaysArg arg = new GetSignDaysArg();
		arg.setHabitId(habitId);
		
        BaseApp.getNetManager().getApi().request(arg, new SignDaysCallback(this));
	}

	/**
	 * Removes both headers before adding one, so repeated calls never stack duplicate headers.
	 * Then it copies the fields into the views; for example, signCount 5 becomes the text "5". The
	 * adapter is set again last, after the header change.
	 */
	final void refreshViews() {
		listView.removeHeaderView(habitAddView);
		listView.removeHeaderView(habitHeaderView);

		if (darkHeader) {
			listView.addHeaderView(habitHeaderView);
			rightTextView.setVisibility(View.VISIBLE);
			toolbar.setBackgroundColor(getResources().getColor(R.color.theme_color));
			toolbarLine.setVisibility(View.GONE);
			leftIcon.setImageResource(R.drawable.icon_back);
			titleView.setTextColor(Color.WHITE);

		} else {
			listView.addHeaderView(habitAddView);
			rightTextView.setVisibility(View.INVISIBLE);
			toolbar.setBackgroundColor(getResources().getColor(R.color.theme_white_trans_90));
			toolbarLine.setVisibility(View.GONE);
			leftIcon.setImageResource(R.drawable.icon_back_black);
			titleView.setTextColor(getResources().getColor(R.color.theme_text_black));
		}

		habitBriefView.setText(habitBrief);

		titleView.setText(habitName);
		signNumView.setText(String.valueOf(signCount));
		continuousSignNumView.setText(String.valueOf(continuousSignCount));
		habitNameView.setText(habitName);
		habitCountView.setText(getString(R.string.habit_subscription, subscribeCount));
		subscribesView.setText(getString(R.string.habit_subscribe_count, subscribeCount));

		if (signStatus == 0) {
			signIconView.setImageResource(R.drawable.icon_habit_sign);
		} else {
			signIconView.setImageResource(R.drawable.icon_habit_signed);
		}

		// The habit icon is loaded only when a URL is present; otherwise the view keeps its
		// current image.
		if(!StringUtils.isEmpty(habitIconUrl))
		{
			ImageLoader.getInstance().displayImage(habitIconUrl, habitIconView, AppContext.defaultImageOptions, null);
		}
		listView.setAdapter(momentAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for request code 1 reloads the sign days.
		if (resultCode == RESULT_OK && requestCode == 1) {
			loadSignDays();
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
			case R.id.left_iv: {
				MobclickAgent.onEvent(this, "event_31");
				finish();
				break;
			}
			case R.id.right_tv: {
				MobclickAgent.onEvent(this, "event_32");
				// Opens settings with the habit's current id, name, icon URL and subscriber count.
				HabitSettingsActivity.start(this, habitId, habitName, habitIconUrl, subscribeCount, true);
				break;
			}
			default: {
				break;
			}
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.habit_homepage_layout);

        setupToolbar();

        // habitId defaults to 0 if the intent has no id, and every request below uses it.
        habitId = getIntent().getIntExtra("extra_habit_id", 0);
        // Must be set before initViews, which inflates both headers with it.
        inflater = LayoutInflater.from(this);

        momentAdapter = new MomentAdapter(this);

        initViews();

        // Both requests start together, and their replies may arrive in either order.
        loadSignDays();
        loadPage(pageOffset);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page and session that onResume started.
        MobclickAgent.onPageEnd("HabitHomePageActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HabitHomePageActivity");
        MobclickAgent.onResume(this);
    }

}
