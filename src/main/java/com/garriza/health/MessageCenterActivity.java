/*
 * Message center with four tabs (comments, praise, fans, system) over a ViewPager holding one
 * fragment each. onCreate sets up the tool bar first and then runs initTabs, which builds the
 * fragments, adapter and underline, requests unread counts and posts a delayed message to
 * MessageCenterHandler. Tapping a tab area goes through onClick to switchTab, which moves the
 * underline and pager and calls highlightTab. highlightTab recolours the labels, hides that tab's
 * red dot and tells the server that the matching message type is read. Leaving by the back key or
 * the back icon broadcasts an update-message-count intent.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.feed.FansListFragment;
import com.garriza.health.feed.MessageListFragment;
import com.garriza.health.feed.PraiseMessageFragment;
import com.garriza.health.feed.SystemMessageFragment;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SetMessageReadArg;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseToolBarActivity implements View.OnClickListener{

	/**
	 * Index of the last tapped tab, 0 to 3, in the order comment, praise, fans, system.
	 */
	int currentPosition;
	ImageView tabLine;
	int screenWidth;
	/**
	 * Builds the tag string "android:switcher:<viewId>:<index>", the form FragmentPagerAdapter
	 * gives the fragments it adds, so a page fragment can be found with findFragmentByTag; for
	 * view id 5 and index 2 it returns android:switcher:5:2.
	 */
	public static String getSwitcherTag(int viewId,int index){
		return "android:switcher:"+viewId+":"+index;
	}
	
	private void switchTab(int page){
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabLine.getLayoutParams();
		// Each tab takes a quarter of the width, so on a 1080-pixel screen page 3 puts the
		// underline at 810.
		lp.leftMargin = (int) (page * (screenWidth * 1.0 / 4));

		tabLine.setLayoutParams(lp);

		viewPager.setCurrentItem(page);
		
		this.highlightTab(page);
	
		
		
	}
	
	/**
	 * All four labels are reset to grey first, so only the selected one keeps the theme colour; a
	 * page outside 0 to 3 leaves every label grey.
	 */
	final void highlightTab(int page){
		commentTab.setTextColor(getResources().getColor(R.color.app_lightgrayfont_color));
		praiseTab.setTextColor(getResources().getColor(R.color.app_lightgrayfont_color));
		fansTab.setTextColor(getResources().getColor(R.color.app_lightgrayfont_color));
		systemTab.setTextColor(getResources().getColor(R.color.app_lightgrayfont_color));
		
		if (page==0){
			commentTab.setTextColor(getResources().getColor(R.color.theme_color));
			commentRedPoint.setVisibility(View.INVISIBLE);
		} else if (page==1){
			praiseTab.setTextColor(getResources().getColor(R.color.theme_color));
			praiseRedPoint.setVisibility(View.INVISIBLE);
		} else  if (page==2){
			fansTab.setTextColor(getResources().getColor(R.color.theme_color));
			fansRedPoint.setVisibility(View.INVISIBLE);
		} else if(page==3){
			systemTab.setTextColor(getResources().getColor(R.color.theme_color));
			systemRedPoint.setVisibility(View.INVISIBLE);
		}
		
		// 页签序号对应的消息类型
		int type=0;
		
		// The type order differs from the tab order: praise (page 1) sends 3 and fans (page 2)
		// sends 2. A page outside 0 to 3 keeps type 0 and is still passed to markMessagesRead.
		if(page==0){
			type=1;
		}
		else if(page==1){
			type=3;
		}
		else if(page==2){
			type=2;
		}
		else if(page==3){
			type=4;
		}
		
		this.markMessagesRead(type);
	}
	public boolean showCommentDot = false;
	public boolean showPraiseDot = false;
	public boolean showFansDot = false;
	public boolean showSystemDot = false;

	List<Fragment> fragments=new ArrayList<Fragment>();
	
	private ViewPager viewPager;
	private MessageCenterPagerAdapter pagerAdapter;
	
	
	private RelativeLayout commentLayout;
	private RelativeLayout praiseLayout;
	private RelativeLayout fansLayout;
	private RelativeLayout systemLayout;

	
	private TextView rightView;
	private ImageView rightIcon;
	private ImageView leftIcon;
	private TextView titleView;
	MessageListFragment commentFragment;
	private PraiseMessageFragment praiseFragment;
	private FansListFragment fansFragment;
	private SystemMessageFragment systemFragment;
	private TextView commentTab;//评论
	private TextView praiseTab;//表扬
	private TextView fansTab;//粉丝
	private TextView systemTab;//系统消息
	List<String> titles;
	
	ImageView commentRedPoint;
	ImageView praiseRedPoint;
	ImageView fansRedPoint;
	ImageView systemRedPoint;

	int savedPosition;
    /**
     * Sends a set-read request for one message type; the reply goes to ReadStatusCallback, which
     * holds this activity.
     */
    protected void markMessagesRead(int type){
    	
    	SetMessageReadArg arg=new SetMessageReadArg();
    	arg.setMessageType(type);
		BaseApp.getInstance().getApi().setMessageRead(arg,new ReadStatusCallback(this));
    }
	
	boolean shouldShowPraise = false;

	private void initToolBar() {
		setToolBarLayout(R.layout.layout_tool_bar_with_right);
	}

	/**
	 * Must run before initTabs, which attaches a listener to leftIcon and sets the text of the
	 * titleView found here. Both right-side controls stay hidden on this page.
	 */
	private void initTopBar() {
		initToolBar();
		rightView = (TextView) findViewById(R.id.right_tv);
		rightView.setOnClickListener(this);
		rightView.setVisibility(View.GONE);

		rightIcon = (ImageView) findViewById(R.id.right_iv);			
		rightIcon.setVisibility(View.GONE);

		titleView = (TextView) findViewById(R.id.title_tv);

		leftIcon=(ImageView) findViewById(R.id.left_iv);
		titleView.setVisibility(View.VISIBLE);
	}

	public void setCurrentPage(int page){
		this.pagerAdapter.refreshPage(page);
	}
	private void initTabs() {
		leftIcon.setOnClickListener(this);
		titleView.setText(getString(R.string.message));
		viewPager = (ViewPager) this.findViewById(R.id.id_viewpager);
		viewPager.setOffscreenPageLimit(0);
		
		commentTab = (TextView) this.findViewById(R.id.comment_tv);
		praiseTab = (TextView) this.findViewById(R.id.praise_tv);
		fansTab = (TextView) this.findViewById(R.id.fans_tv);
		systemTab = (TextView) this.findViewById(R.id.system_tv);
		
		commentRedPoint = (ImageView) this.findViewById(R.id.comment_redpoint);
		praiseRedPoint = (ImageView) this.findViewById(R.id.praise_redpoint);
		fansRedPoint = (ImageView) this.findViewById(R.id.fans_redpoint);
		systemRedPoint = (ImageView) this.findViewById(R.id.system_redpoint);

		commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		praiseLayout = (RelativeLayout) findViewById(R.id.praise_layout);
		fansLayout = (RelativeLayout) findViewById(R.id.fans_layout);
		systemLayout = (RelativeLayout) findViewById(R.id.system_layout);

		commentLayout.setOnClickListener(this);
		praiseLayout.setOnClickListener(this);
		fansLayout.setOnClickListener(this);
		systemLayout.setOnClickListener(this);
		
		commentFragment=new MessageListFragment();
		praiseFragment=new PraiseMessageFragment();
		fansFragment=new FansListFragment();
		systemFragment=new SystemMessageFragment();

		fragments.add(commentFragment);
		fragments.add(praiseFragment);
		fragments.add(fansFragment);
		fragments.add(systemFragment);

		this.initTabLine();

		pagerAdapter = new MessageCenterPagerAdapter(this,getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MessageCenterPageChangeListener(this));

		viewPager.setCurrentItem(0);
		
		// Unread counts are requested as soon as the tabs exist.
		this.loadUnreadCount();
		// 2000毫秒后向处理器发送消息0
		Message msg=messageHandler.obtainMessage(0);
		messageHandler.sendMessageDelayed(msg, 2000);
	}
	
	/**
	 * Created in a field initializer, so it already exists when onCreate calls initTabs and a
	 * message is posted to it.
	 */
	private Handler messageHandler=new MessageCenterHandler(this);

	private void initTabLine() {
		tabLine = (ImageView) this.findViewById(R.id.id_tab_line);
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		screenWidth = outMetrics.widthPixels;

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabLine.getLayoutParams();
		// The underline width is a quarter of the screen, matching the offset step in switchTab.
		lp.width = screenWidth / 4;

		tabLine.setLayoutParams(lp);
	}
	/**
	 * Asks the server for unread counts; the results go to UnreadCountCallback, which holds this
	 * activity.
	 */
	public void loadUnreadCount(){
		BaseApp.getInstance().getApi().getUnreadCount(new UnreadCountCallback(this));
	}
	
	@Override
	public void onBackPressed() {
		// Tells listeners to refresh their message count. The second argument of sendBroadcast is
		// a receiver permission, so only receivers holding AppConfig.broadcastReceiverName get the
		// intent.
		Intent broadcast=new Intent("com.garriza.health.updateMessageCount");
		BaseApp.getContext().sendBroadcast(broadcast, AppConfig.broadcastReceiverName);
		super.onBackPressed();
	}

	/**
	 * Counts taps on the praise tab for the life of this activity.
	 */
	private int praiseClicks = 0;
	@Override
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.praise_layout:
			praiseClicks++;
			// Only the first praise tap sets shouldShowPraise to true; the second and every later
			// tap (praiseClicks 2 or more) set it to false.
			if (praiseClicks > 1) {
				shouldShowPraise = false;
			} else {
				shouldShowPraise = true;
			}
			MobclickAgent.onEvent(this, "event_58");
			currentPosition=1;
			switchTab(currentPosition);
			break;
		case R.id.comment_layout:
			MobclickAgent.onEvent(this, "event_57");
			currentPosition = 0;
			this.switchTab(currentPosition);
			break;
		case R.id.left_iv:// back
			MobclickAgent.onEvent(this, "event_56");
			// Sends the same broadcast as onBackPressed, because calling finish() here does not go
			// through onBackPressed.
			Intent broadcast=new Intent("com.garriza.health.updateMessageCount");
			BaseApp.getContext().sendBroadcast(broadcast, AppConfig.broadcastReceiverName);
			this.finish();
			break;
		case R.id.fans_layout:
			MobclickAgent.onEvent(this, "event_59");
			currentPosition=2;
			switchTab(currentPosition);
			break;
		case R.id.system_layout:
			MobclickAgent.onEvent(this, "event_60");
			currentPosition = 3;
			this.switchTab(currentPosition);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.message_center_layout);
		titles = new ArrayList<String>();
		
		
		// The top bar must exist before initTabs uses leftIcon and titleView.
		initTopBar();

		initTabs();
		
		// Hides the comment dot after setup; GONE also frees its space, unlike the INVISIBLE set
		// by highlightTab.
		if (commentRedPoint.getVisibility() == View.VISIBLE) {
			commentRedPoint.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面结束
		MobclickAgent.onPageEnd("MessageCenterActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// 页面开始
		MobclickAgent.onPageStart("MessageCenterActivity");
		MobclickAgent.onResume(this);
	}
}
