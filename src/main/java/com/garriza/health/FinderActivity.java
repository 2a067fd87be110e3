/*
 * Shows a three-page swipe view of feed fragments under three tab labels and a sliding underline,
 * with a top bar holding a back icon and an add-friends link. onCreate inflates the layout and
 * runs initViews, which wires every click to onClick, measures the screen for the underline and
 * builds the pager. A tab tap sets currentTab and calls selectTab, which moves the underline and
 * the pager together. Page views and clicks are reported to Umeng analytics.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.feed.HomeMoodFragment;
import com.garriza.health.feed.MoodListFragment;
import com.garriza.health.feed.MoodListFragment2;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FinderActivity  extends BaseActivity implements View.OnClickListener{

	/**
	 * Pager pages in tab order: index 0 hot, 1 favor, 2 friend, matching the currentTab values set
	 * in onClick.
	 */
	List<Fragment> fragments=new ArrayList<Fragment>();
	private ViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;
	private TextView hotTab;
	private TextView favorTab;
	private TextView friendTab;
	ImageView tabLine;
	int currentTab;
	/**
	 * Display width in pixels, set by initTabLine and read by selectTab to place the underline.
	 */
	int screenWidth;
	private RelativeLayout topBar;
	private ImageView leftIcon;
	private TextView titleView;
	private TextView rightView;


	/**
	 * Moves the underline to the page's third of the screen and shows that page; page is expected
	 * in 0 to 2.
	 */
	private void selectTab(int page){
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();

		// The offset is the page times a third of the width, computed in double and then
		// truncated; on a 1080-pixel screen page 2 gives 720.
		lp.leftMargin=(int) (page * (screenWidth*1.0/3));

		//重新设置图片布局
		tabLine.setLayoutParams(lp);

		//移动ViewPage页面
		viewPager.setCurrentItem(page);
	}

	/**
	 * Opens the given address in CordovaBrowserActivity, passing it under the "URL" extra.
	 */
	private void openUrl(String url){
		Intent intent=new Intent();
		intent.putExtra("URL", url);
		intent.setClass(this, CordovaBrowserActivity.class);
		startActivity(intent);
	}

	private void initViews() {
		topBar=(RelativeLayout) this.findViewById(R.id.topbar);
		leftIcon=(ImageView) topBar.findViewById(R.id.left_iv);
		titleView=(TextView) topBar.findViewById(R.id.title_tv);
		rightView=(TextView) topBar.findViewById(R.id.right_tv);
		rightView.setVisibility(View.VISIBLE);

		leftIcon.setOnClickListener(this);

		titleView.setText(getString(R.string.find));
		rightView.setText(getString(R.string.add_friends));
		rightView.setOnClickListener(this);


		//朋友圈
		viewPager = (ViewPager) this.findViewById(R.id.id_viewpager);
		hotTab = (TextView) this.findViewById(R.id.hot_tv);
		favorTab = (TextView) this.findViewById(R.id.favor_tv);
		friendTab = (TextView) this.findViewById(R.id.friend_tv);

		hotTab.setOnClickListener(this);
		favorTab.setOnClickListener(this);
		friendTab.setOnClickListener(this);

		HomeMoodFragment hotFragment=new HomeMoodFragment();
		MoodListFragment2 favorFragment=new MoodListFragment2();
		MoodListFragment friendFragment=new MoodListFragment();

		fragments.add(hotFragment);
		fragments.add(favorFragment);
		fragments.add(friendFragment);

		// Runs before the adapter is set, so screenWidth and the underline width are ready before
		// any selectTab call.
		this.initTabLine();

		// The adapter and the page listener both get this activity, and the fragments list is
		// already filled at this point.
		pagerAdapter=new FinderPagerAdapter(this,getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new FinderPageChangeListener(this));

		viewPager.setCurrentItem(0);
	}



	private void initTabLine() {
		tabLine=(ImageView) this.findViewById(R.id.id_tab_line);
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		screenWidth = outMetrics.widthPixels;

		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) tabLine.getLayoutParams();
		// The underline spans one of three tabs, so 1080 pixels gives 360.
		lp.width=screenWidth/ 3;

		tabLine.setLayoutParams(lp);
	}

	@Override
	public void finish() {
		super.finish();
	}


	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch(id){
		case R.id.left_iv:
			MobclickAgent.onEvent(this, "click_39");
			finish();
			break;
		case R.id.right_tv:
			MobclickAgent.onEvent(this, "click_40");
			// Add friends opens the friends web page under the configured base address, with
			// init=1 in the query.
			openUrl(AppConfig.getBaseUrl() + "/CloudHealth/web/friends.html?init=1");
			break;
		case R.id.hot_tv:
			MobclickAgent.onEvent(this, "click_41");
			currentTab=0;
			selectTab(currentTab);
			break;
		case R.id.favor_tv:
			MobclickAgent.onEvent(this, "click_42");
			currentTab=1;
			selectTab(currentTab);
			break;
		case R.id.friend_tv:
			MobclickAgent.onEvent(this, "click_43");
			currentTab=2;
			selectTab(currentTab);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.finder_layout);


		this.initViews();


	}


	@Override
	protected void onPause() {
		super.onPause();
		// 页面结束
		MobclickAgent.onPageEnd("FinderActivity");
		// Page tracking is closed before the session pause, the reverse of the start order in
		// onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 页面开始
		MobclickAgent.onPageStart("FinderActivity");

		MobclickAgent.onResume(this);
	}
	
	
}
