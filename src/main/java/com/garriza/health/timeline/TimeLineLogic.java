/*
 * Drives the home timeline screen: a pull-to-refresh frame wraps a ListView whose three headers
 * show a banner pager, the plan card and the user's habits, and whose footer is a load-more row.
 * The constructor finds and inflates these views and registers this object as the notify target of
 * the shared TimeLineDataLogic. It then schedules a refresh. Each refresh requests plan, banner,
 * habit and message-count data through the main proxy, and asks for page 0 of newer timeline
 * items. Proxy responses are posted to a handler before they touch views, and timeline lists
 * arrive through onDataChange, which resets the adapter and the footer.
 */
package com.garriza.health.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.BaseActivity;
import com.garriza.health.ble.BraceletHomeActivity;
import com.garriza.health.ble.BraceletWelcomeActivity;
import com.garriza.health.BrowserActivity;
import com.garriza.health.FinderActivity;
import com.garriza.health.MessageCenterActivity;
import com.garriza.health.ModuleHabitHomePageActivity;
import com.garriza.health.NoticeActivity;
import com.garriza.health.PersonalCenterActivity;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.adapter.BannerAdapter;
import com.garriza.health.habit.HabitHomePageActivity;
import com.garriza.health.moments.MomentsActivity;
import com.garriza.health.plan.vertebra.VertebraHomeActivity;
import com.garriza.health.plan.vertebra.VertebraIntroductionActivity;
import com.garriza.health.plan.vertebra.VertebraUnlockStageOverActivity;
import com.garriza.health.plan.vertebra.VertebraUnlockStageThreeActivity;
import com.garriza.health.plan.vertebra.VertebraUnlockStageTwoActivity;
import com.garriza.health.ui.haimodule.HaiMainList;
import com.garriza.health.widget.AutoScrollViewPager;
import com.garriza.health.widget.SpringProgressView;
import com.garriza.health.widget.ptr.MaterialHeader;
import com.garriza.health.widget.ptr.PtrFrameLayout;
import com.garriza.health.widget.ptr.PtrHandler;
import com.garriza.health.widget.ptr.PtrHelper;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.network.model.BannerArg;
import com.garriza.healthSDK.network.model.GetMessageCountAck;
import com.garriza.healthSDK.network.model.GetUserHabitListAck;
import com.garriza.healthSDK.network.model.GetUserHabitListArg;
import com.garriza.healthSDK.network.model.PlanInfoAck;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.tool.SharedPreferencesUtils;
import com.garriza.healthSDK.user.LoginLogic;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TimeDateNotify so the shared TimeLineDataLogic can push item lists back here. One
 * instance owns all the views under one root, and the constructor makes view calls, so it must run
 * on the thread that owns those views.
 */
public class TimeLineLogic implements TimeLineDataLogic.TimeDateNotify{

	/**
	 * Number of banners with usable picture URLs. It starts at 1, so the first refreshDotsLayout
	 * draws a single dot and hides the strip. It also decides whether auto-scroll runs in
	 * parseJson, pause and resume.
	 */
	private int mBannerCount = 1;
	/**
	 * Index of the highlighted dot. onPageSelected keeps it within 0..mBannerCount-1, and it is
	 * reset to 0 whenever the banner list is replaced.
	 */
	private int currentItemIndex = 0;
	AnimButtons animButtons;
	PtrFrameLayout mPtrFrameLayout;
	Context con;
	private View toTop,suspendingView,habitView;
	private ListView listView;
	private LayoutInflater from;
	private ImageView headIV;
	private ImageView messageIV;
	private ImageView adIV;
	private SpringProgressView progressView;
	private TimeLineAdapter adapter;
	private View titleView,planView;

	private View mLoadMore;
	ImageView rotateIv;
	TextView loadMoreTv;
	/**
	 * Bound to the looper of the thread that runs the constructor; onDataChange work and
	 * refreshComplept are posted here.
	 */
	private Handler handler;
	/**
	 * Closes the pull-to-refresh header. Both a pull refresh and a load-more post it 1500 ms
	 * later, so the header closes on that timer whether or not any response has arrived.
	 */
	private final Runnable refreshComplept = new Runnable() {
		
		@Override
		public void run() {
			// Send Finish
			mPtrFrameLayout.refreshComplete();
		}
	};
	/**
	 * Order matters here. The headers and footer are added before initTimeList calls setAdapter,
	 * which older ListView versions require. initTitleView creates the pager, dots and banner
	 * adapter that parseJson later uses, and it runs before refreshBannerList.
	 */
	public TimeLineLogic(View root,Context context) {
		this.con = context;
		handler = createHandler();
		mPtrFrameLayout = (PtrFrameLayout) root.findViewById(R.id.mainRefreshView);
		// header
        final MaterialHeader header = new MaterialHeader(con);
        int[] colors = con.getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, Tools.dip2px(con,15), 0, Tools.dip2px(con,10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setLoadingMinTime(1000);
        mPtrFrameLayout.setDurationToCloseHeader(100);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPinContent(true);
        // Starts a refresh 100 ms later, posted on the frame's own queue, so it runs after this
        // constructor has installed the PtrHandler set just below.
        mPtrFrameLayout.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mPtrFrameLayout.autoRefresh();
			}
		}, 100);
        
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
			
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				MobclickAgent.onEvent(con, "click_71");
				refreshMessageIcon();
				refreshPlanView();
				refreshBannerList();
				refreshMyHabit();
				if(!LoginLogic.getIns().getUser().isLogined()){
					LoginLogic.getIns().tryToAutoLogin(null);//尝试自动登陆一次
				}
				TimeLineDataLogic.getTimeDataLogic().getNewPage(0);
				handler.postDelayed(refreshComplept, 1500);
			}
			
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrHelper.checkContentCanBePulledDown(frame, content, header);
			}
		  
		});
		
		toTop = root.findViewById(R.id.toTop);
		toTop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				scrollToTop();
			}
		});
		suspendingView = root.findViewById(R.id.suspendingView);
		
		listView = (ListView) root.findViewById(R.id.rotate_header_list_view);
		listView.setDivider(context.getResources().getDrawable(R.color.transparent));
		listView.setVerticalScrollBarEnabled(false);
		
		from = LayoutInflater.from(context);
		// Inflated with a null parent, so the root layout params from the XML are dropped.
		// titleView gets explicit AbsListView params in initTitleView instead.
		titleView = from.inflate(R.layout.time_line_top_layout, null);
		planView = from.inflate(R.layout.time_line_plan_layout, null);
		habitView = from.inflate(R.layout.time_line_habit_view, null);
		View shadowLine = from.inflate(R.layout.time_line_list_shadow_item_layout, null);
		shadowLine.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.main_tabM_height)));
		mLoadMore = from.inflate(R.layout.time_line_load_more, null);
		rotateIv = (ImageView) mLoadMore.findViewById(R.id.rotate_iv);
		loadMoreTv = (TextView) mLoadMore.findViewById(R.id.load_more);
		
		// Header order fixes list positions: 0 is the banner, 1 the plan card, 2 the habits, then
		// the timeline items, then the load-more footer. onScroll's firstVisibleItem>=1 test
		// relies on the banner being position 0.
		listView.addHeaderView(titleView);
		listView.addHeaderView(planView);
		listView.addHeaderView(habitView);
		listView.addFooterView(mLoadMore);
		
		setScrollListerener(listView);
		// Registered before the adapter exists; onDataChange checks for a null adapter before
		// using it.
		TimeLineDataLogic.getTimeDataLogic().setNotify(this);
		initTitleView(titleView);
		initSuspendView(suspendingView);
		initMenu(root);
		initTimeList(context);
		refreshPlanView();
		refreshBannerList();
		refreshMyHabit();
	}

	

	/**
	 * A response is accepted only when recode is 1 and data is present, and initPlanInfo then runs
	 * on the app handler. Any other non-null response shows its message as a toast, and a null
	 * response is dropped without notice.
	 */
	public void refreshPlanView() {
		BaseApp.getProxy().getMainProxy().getPlanInfo(new MainProxy.RequestNotify<PlanInfoAck>() {

			@Override
			public void onMsg(final PlanInfoAck ack) {
                if (ack != null && ack.getRecode() == 1 && ack.getData() != null) {
                    AppContext.getAppContext().getAppHandler().post(new Runnable() {
                        @Override
                        public void run() {
							initPlanInfo(ack);
                     }
                 });
               } else {
                   if (ack != null) {
                    AppContext.getAppContext().showtoast(ack.getMsg());
                       }
               }
			}

		});
	}
	
	/**
	 * Rebuilds the plan header card from one response. Without a subscription it shows the add
	 * button and the subscriber count. With one it shows the tip and enter label, plus either the
	 * done badge for a finished plan or the progress bar with day counters. All click listeners
	 * are replaced on each call and capture this response's values.
	 */
	private void initPlanInfo(final PlanInfoAck ack){
		ImageView planIcon = (ImageView) planView.findViewById(R.id.plan_title_icon);
		TextView planTitle = (TextView) planView.findViewById(R.id.plan_title);
		LinearLayout plan_count_layout = (LinearLayout) planView.findViewById(R.id.plan_count_layout);
		TextView planCount = (TextView) planView.findViewById(R.id.plan_count);
		ImageView planTip = (ImageView) planView.findViewById(R.id.plan_tip);
		ImageView planDone = (ImageView) planView.findViewById(R.id.plan_done);
		TextView plandesc = (TextView) planView.findViewById(R.id.plan_desc_2);
		TextView planEnter = (TextView) planView.findViewById(R.id.plan_enter);
		TextView curDays = (TextView) planView.findViewById(R.id.days_cur);
		TextView daysLeft = (TextView) planView.findViewById(R.id.days_left);
		TextView daysContent = (TextView) planView.findViewById(R.id.days_6);
		final int id = ack.getData().getId();
		final int currDays = ack.getData().getCurrDay();
		BaseApp.getProxy().getStepProxy().config(0, 0, 1000);
		final int currStage = ack.getData().getCurrStage();
		// isDeblocking is true when the server sends 0, while the other three flags are true when
		// it sends 1.
		final boolean isDeblocking = (ack.getData().getIsDeblocking() == 0) ? true : false;
		final boolean isOver = (ack.getData().getIsOver() == 1) ? true : false;
		final boolean isJumpToOverPage = (ack.getData().getIsJumpOverPage() == 1) ? true : false;
		final boolean isSubscribe = (ack.getData().getIsSubscribe() == 1) ? true : false;
		String url = ack.getData().getIconAddr();
        if (!Tools.isStrEmpty(url)) {
        	ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(url), planIcon, AppContext.options_head_default, null);
        }
        planTitle.setText(ack.getData().getName());
        planCount.setText(Integer.toString(ack.getData().getSubscribeNum()));
        plandesc.setText(ack.getData().getCrowd());
        curDays.setText(Integer.toString(currDays));
        daysLeft.setText(Integer.toString(ack.getData().getOffsetDay()));
        daysContent.setText(ack.getData().getContent());
        TextView addView = (TextView) planView.findViewById(R.id.plan_add);
        progressView = (SpringProgressView) planView.findViewById(R.id.spring_progress_view);
        RelativeLayout days_layout = (RelativeLayout) planView.findViewById(R.id.days_layout);
        if(!isSubscribe){
        	addView.setVisibility(View.VISIBLE);
        	planDone.setVisibility(View.GONE);
        	progressView.setVisibility(View.GONE);
        	days_layout.setVisibility(View.GONE);
        	plan_count_layout.setVisibility(View.VISIBLE);
        	planTip.setVisibility(View.GONE);
        	planEnter.setVisibility(View.GONE);
        }else{
        	addView.setVisibility(View.GONE);
        	plan_count_layout.setVisibility(View.GONE);
        	planTip.setVisibility(View.VISIBLE);
        	planEnter.setVisibility(View.VISIBLE);
        	// Maps the current day onto the bar's scale in three bands. With 45 total days, day 3
        	// gives 3*45/21 ≈ 6.43, day 10 gives 10+8 = 18, and day 30 gives 2*45/3 + 8*15/23 ≈
        	// 35.22. Day 0, and any day from 46 upward, passes through unchanged.
        	float totalDays = ack.getData().getDays();
        	float days = ack.getData().getCurrDay();
        	if( days > 0 && days < 8 ) {
        		days = (float) (days * totalDays / 21.0);
        	} else if( days > 7 && days < 23 ) {
        		days = days  + 8;
        	} else if( days > 22 && days < 46 ) {
        		days = (float) (2*totalDays/3.0 + (days - 22) * (totalDays/3.0) / 23.0);
        	}
            progressView.setMaxCount(totalDays);
            progressView.setCurrentCount(days);
            progressView.setNeedDrawLine(true);
            progressView.setGradientColors(con.getResources().getColor(R.color.progress_color_1), con.getResources().getColor(R.color.progress_color_2), con.getResources().getColor(R.color.progress_color_3));
            if(isOver){
            	planDone.setVisibility(View.VISIBLE);
            	progressView.setVisibility(View.GONE);
            	days_layout.setVisibility(View.GONE);
            }else{
            	planDone.setVisibility(View.GONE);
            	progressView.setVisibility(View.VISIBLE);
            	days_layout.setVisibility(View.VISIBLE);
            }
        }
        addView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VertebraIntroductionActivity.start(con,id,currDays,false);
			}
		});
        planTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VertebraIntroductionActivity.start(con,id,currDays,true);
			}
		});
        // Tapping the card does nothing for non-subscribers or on a fast double tap. A subscriber
        // with a finished plan goes to the over page. When isDeblocking holds, the jump flag leads
        // to the over page, stage 1 to stage two and stage 2 to stage three; any other stage does
        // nothing. Otherwise the tap opens the plan home.
        planView.setOnClickListener(new View.OnClickListener() {
			@Override
        	public void onClick(View v) {
				MobclickAgent.onEvent(con,"click_155");
				if (Tools.isFastDoubleClick()) {
				} else {
				
					if(isSubscribe){
    					if(isOver){
    						VertebraUnlockStageOverActivity.start(con, 1, false);
    					}else if(isDeblocking){
					    		if(isJumpToOverPage){
					    			VertebraUnlockStageOverActivity.start(con, 1, true);
			    				}else if(currStage==1){
			    					VertebraUnlockStageTwoActivity.start(con,1);
			    				}else if(currStage==2){
			    					VertebraUnlockStageThreeActivity.start(con,1);
			    				}
	    					}else{
	    						VertebraHomeActivity.start(con,id,currDays);
	    					}
					}
					
				}
			}
		});
	}


	/**
	 * Requests the banners for position 1. Success and failure are handled as in refreshPlanView,
	 * and parseJson runs on the app handler.
	 */
	private void refreshBannerList() {
		
		BannerArg arg = new BannerArg();
		arg.setPosition(1);
		BaseApp.getProxy().getMainProxy().getBannerInfo(arg, new MainProxy.RequestNotify<BannerAck>() {
			
			@Override
			public void onMsg(final BannerAck ack) {
				if (ack!=null && ack.getRecode()==1 && ack.getData()!=null) {
					AppContext.getAppContext().getAppHandler().post(new Runnable() {
						@Override
						public void run() {
							parseJson(ack);
						}
					});
	             } else {
	                if (ack!=null) {
	                    AppContext.getAppContext().showtoast(ack.getMsg());
	                }
	            }
			}
		});
	}
	
	/**
	 * Keeps only banners whose picture URL starts with "http", so the dot count and auto-scroll
	 * follow the filtered list. For example, 4 items with 3 http URLs give mBannerCount 3, three
	 * dots and auto-scroll on. With 1 or 0 usable items, auto-scroll stops and the dots are
	 * hidden.
	 */
	private void parseJson(final BannerAck ack){
		ArrayList<BannerAck.BannerData> data = new ArrayList<BannerAck.BannerData>();
		for(int i = 0; i < ack.getData().size(); i++){
			if(ack.getData().get(i).getPicUrl().startsWith("http")){
				data.add(ack.getData().get(i));
			}
		}
		mBannerCount = data.size();
		currentItemIndex = 0;
		refreshDotsLayout();
		bannerAdapter.setData(data);
		bannerAdapter.notifyDataSetChanged();
		// The adapter is set again after setData so the pager rebuilds its pages, and the move to
		// item 0 then applies to the new list.
		viewPager.setAdapter(bannerAdapter);
		viewPager.setCurrentItem(0);
		if (mBannerCount > 1) {
			viewPager.startAutoScroll();
		} else {
			viewPager.stopAutoScroll();
		}
	}

	/**
	 * Sizes the banner header to the screen's short side at the 720:400 image ratio; a short side
	 * of 1080 px gives a height of 1080*400/720 = 600. It also creates the pager adapter and dots
	 * that parseJson needs, so it must run before any banner response is handled.
	 */
	private void initTitleView(View view){
		viewPager = (AutoScrollViewPager) view.findViewById(R.id.view_pager);
		int imgWidth= 720;
		int imgHeight = 400;
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
		params.width  = BaseApp.getScreenShortSide();  
		params.height = (BaseApp.getScreenShortSide())*imgHeight/imgWidth;
		titleView.setLayoutParams(params);
		bannerAdapter = new BannerAdapter(con, 0);
		bannerAdapter.setLoop(true);
		dotsLayout = (LinearLayout) view.findViewById(R.id.indicator);
		refreshDotsLayout();
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Sets the interval for the pager's auto-scroll, which only parseJson and resume start.
		viewPager.setInterval(3000);
	}
	
	private LinearLayout dotsLayout;
	/**
	 * Rebuilds every dot from scratch on each call, including each page change: one equal-weight
	 * cell per banner, with the dot at currentItemIndex shown as selected. With one or zero
	 * banners the strip is made INVISIBLE rather than GONE, so it keeps its space.
	 */
	private void refreshDotsLayout() {
		dotsLayout.removeAllViews();
		for(int i=0; i<mBannerCount; i++) {
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
			linearParams.weight = 1;
			
	        RelativeLayout relativeLayout = new RelativeLayout(con); 
			ImageView image = new ImageView(con);  
			if(i==currentItemIndex) {
				image.setBackgroundResource(R.drawable.dot_selected);  //指示圆点，前为选中，后为未选中
			} else {
				image.setBackgroundResource(R.drawable.dot_unselected); 
			}
			
			RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);  
			relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);			
			relativeParams.leftMargin = 10;
			relativeLayout.addView(image, relativeParams);
			dotsLayout.addView(relativeLayout, linearParams);
		}
        if(mBannerCount>1) {
        	dotsLayout.setVisibility(View.VISIBLE);
        } else {
        	dotsLayout.setVisibility(View.INVISIBLE);
        }
	}

	
	private AutoScrollViewPager viewPager;
	private BannerAdapter bannerAdapter;
	
	/**
	 * Smoothly scrolls back to position 0, the banner header, and logs an analytics event.
	 */
	private void scrollToTop() {
		if(listView!=null){
			listView.smoothScrollToPosition(0);
			MobclickAgent.onEvent(con, "click_74");
		}
	}
	private void setScrollListerener(ListView list) {
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Adapter position of the last visible row. onScroll updates it, and
			// onScrollStateChanged reads it when scrolling stops.
			int lastItem;
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				Logger.beginInfo().p("onScrollStateChanged lastItem = ").p(lastItem).
				    p("scrollState = ").p(scrollState).
				    p("listView.getCount() = ").p(listView.getCount()).
				    p("adapter.getCount() = ").p(adapter.getCount()).
				    end();
				// lastItem counts the three headers and the load-more footer, just as getCount
				// does. Paging fires only when the footer is the last visible row and scrolling
				// has stopped.
				if (lastItem == listView.getCount() -1 && scrollState==SCROLL_STATE_IDLE) {
					MobclickAgent.onEvent(con, "click_72");
					TimeLineDataLogic.getTimeDataLogic().getOldPage(0);
					handler.postDelayed(refreshComplept, 1500);
					// Shows the footer with a spinning icon. onDataChange hides it again and stops
					// the animation when the next list arrives.
					mLoadMore.setVisibility(View.VISIBLE);
					loadMoreTv.setText(con.getString(R.string.loading));
					Animation operatingAnim = AnimationUtils.loadAnimation(con, R.anim.anim_rotate);
					LinearInterpolator lin = new LinearInterpolator();
					if (operatingAnim != null) {
						operatingAnim.setInterpolator(lin);
						rotateIv.startAnimation(operatingAnim);
					}
				}
			}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// For example, with rows 10 to 14 visible, firstVisibleItem is 10,
				// visibleItemCount is 5 and lastItem is 14. Once the banner at position 0 leaves
				// the screen, the bar gets a translucent fill and the to-top button appears. Back
				// at the top, the original background returns.
				lastItem = firstVisibleItem + visibleItemCount - 1;
				if(firstVisibleItem>=1){
					suspendingView.setBackgroundColor(con.getResources().getColor(R.color.skyblue_trans_50));
					toTop.setVisibility(View.VISIBLE);
				}else{
					suspendingView.setBackgroundResource(R.drawable.suspend_background);
					toTop.setVisibility(View.GONE);
				}
			}
		});
	}

	private Handler createHandler() {
		return new Handler(){};
	}
	/**
	 * onUserInfoChange also calls this, so it must be safe to repeat: each call re-finds the
	 * icons, reloads the avatar and replaces the click listeners. The avatar is shown as loaded,
	 * then swapped for a round, bordered copy when loading completes.
	 */
	private void initSuspendView(View view){
		headIV = (ImageView) view.findViewById(R.id.head_icon);
		messageIV = (ImageView) view.findViewById(R.id.message_icon);
		adIV = (ImageView) view.findViewById(R.id.ad_icon);
		String url = LoginLogic.getIns().getUser().getHeadUrl();
        if (!Tools.isStrEmpty(url)) {
        	ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(url), headIV, AppContext.options_head_default, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							if(loadedImage != null){
								Bitmap roundBitmap = Tools.toRoundBitmap(loadedImage);
				                headIV.setImageBitmap(Tools.drawCircleBorder(roundBitmap, Tools.dip2px(con, 2), con.getResources().getColor(R.color.trans_white_87)));
						    }
						}
					});
        }
        headIV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(con,"click_1");
				// Casts the context to BaseActivity, so this object must be created with such an
				// activity. Without a network, the tap only shows a toast.
				if (!((BaseActivity) con).checkNetEnv()) {
                   AppContext.getAppContext().showtoast(con.getApplicationContext().getString(R.string.network_not_available));
                } else {
                   Intent intent = new Intent();
                   intent.setClass(con, PersonalHomePageActivity.class);
                   intent.putExtra("userId", LoginLogic.getIns().getUser().getUserId());
                   con.startActivity(intent);
                }
			}
		});
        messageIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(con,"click_135");
				Tools.startActivity(con, MessageCenterActivity.class);
			}
		});
        adIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tools.startActivity(con, NoticeActivity.class);
			}
		});
        // Returning true consumes every touch on the bar, so it is not passed on to the list
        // beneath.
        view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
	
	/**
	 * The adapter reads its items from the shared TimeLineDataLogic instance.
	 */
	private void initTimeList(Context context){
		adapter = new TimeLineAdapter(TimeLineDataLogic.getTimeDataLogic(),context);
		listView.setAdapter(adapter);
	}
	/**
	 * Every menu button closes the menu before onMenuEvent runs its action.
	 */
	private void initMenu(View root){
		
		animButtons = (AnimButtons) root.findViewById(R.id.animButtons);
		animButtons.setOnButtonClickListener(new AnimButtons.OnButtonClickListener() {

			@Override
			public void onButtonClick(View v, int id) {
				animButtons.closeMenu();
				onMenuEvent(id);
				
			}
		});
	}
	
	/**
	 * Re-attaches the "more" link on each call, then requests the habit list with day 0. The
	 * response is checked only after it is posted to the app handler, and a failed response leaves
	 * the old habit row in place without a toast.
	 */
	public void refreshMyHabit() {
        TextView habit_more = (TextView) habitView.findViewById(R.id.habit_more);
        habit_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Tools.startActivity(con, ModuleHabitHomePageActivity.class);
            }
        });
        GetUserHabitListArg arg = new GetUserHabitListArg();
        arg.setDay(0);
		BaseApp.getProxy().getMainProxy().getUserHabitList(arg, new MainProxy.RequestNotify<GetUserHabitListAck>() {

			@Override
			public void onMsg(final GetUserHabitListAck ack) {
				AppContext.getAppContext().getAppHandler().post(new Runnable() {
					@Override
					public void run() {
						if (ack != null && ack.getRecode() == 1) {
							initHabit(ack.getData());
						}
	                }
				});
				
			}
			
		});
	}
	
	/**
	 * Clears and refills the habit row. A null or empty list shows the empty layout with its own
	 * add button. Otherwise it adds one cell per habit, with a check mark when isFlag is set, then
	 * one fixed add cell, so three habits give four cells.
	 */
	private void initHabit(List<GetUserHabitListAck.UserHabitListData> list){
		LinearLayout habit_layout = (LinearLayout) habitView.findViewById(R.id.habit_layout);
		LinearLayout habit_empty_layout = (LinearLayout) habitView.findViewById(R.id.haibit_empty_layout);
		habit_layout.removeAllViews();
		int length = 0;
		if(list != null){
			length = list.size();
		}
		if(length > 0){
			habit_layout.setVisibility(View.VISIBLE);
			habit_empty_layout.setVisibility(View.GONE);
			for(int i = 0; i < length; i++){
				View childView = from.inflate(R.layout.time_line_habit_child_view, null);
				ImageView childIv = (ImageView) childView.findViewById(R.id.habit_cell_iv);
				ImageView childSignIv = (ImageView) childView.findViewById(R.id.habit_cell_check_iv);
				TextView childTv = (TextView) childView.findViewById(R.id.habit_cell_tv);
				String url = list.get(i).getHabitIconUrl();
				String name = list.get(i).getHabitName();
				final int habitId = list.get(i).getHabitId();
				boolean bSign = list.get(i).isFlag();
				if (!Tools.isStrEmpty(url)) {
					ImageLoader.getInstance().displayImage(url, childIv, AppContext.options_habit_default, null);
				}
				childTv.setText(name);
				if(bSign){
					childSignIv.setVisibility(View.VISIBLE);
				}else{
					childSignIv.setVisibility(View.GONE);
				}
				childView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						HabitHomePageActivity.start(con,habitId);
					}
				});
				habit_layout.addView(childView);
			}
			View addView = from.inflate(R.layout.time_line_habit_child_view, null);
			ImageView childIv = (ImageView) addView.findViewById(R.id.habit_cell_iv);
			TextView childTv = (TextView) addView.findViewById(R.id.habit_cell_tv);
			childIv.setImageResource(R.drawable.icon_habit_add);
			childTv.setText(R.string.habit_addicon);
			addView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Both add buttons open the same habit list page under the formal host URL.
					con.startActivity(new Intent(con,BrowserActivity.class)
							.putExtra("URL",Constants.FORMAL_HOST_URL()+"/CloudHealth/web/habitlist.html"));
				}
			});
			habit_layout.addView(addView);
		}else{
			habit_layout.setVisibility(View.GONE);
			habit_empty_layout.setVisibility(View.VISIBLE);
			ImageView add_iv = (ImageView) habitView.findViewById(R.id.habit_empty_add);
			add_iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					con.startActivity(new Intent(con,BrowserActivity.class)
							.putExtra("URL",Constants.FORMAL_HOST_URL()+"/CloudHealth/web/habitlist.html"));
				}
			});
		}
	}
	
	
	/**
	 * Switches the mail icon to unread when the unread count is above zero and to read otherwise.
	 * A null or non-success response leaves the icon unchanged.
	 */
	public void refreshMessageIcon() {
        BaseApp.getProxy().getMainProxy().getMessageCount(new MainProxy.RequestNotify<GetMessageCountAck>() {
            @Override
            public void onMsg(final GetMessageCountAck ack) {
                if (ack != null && ack.getRecode() == 1) {
                    BaseApp.getApp().getAppHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (ack.data.getUnReadMessage() > 0) {
                                messageIV.setImageResource(R.drawable.icon_mail_unread);
                            } else {
                            	messageIV.setImageResource(R.drawable.icon_mail_read);
                            }
                        }
                    });
                }
            }

        });
    }
	
	/**
	 * Menu ids 0 to 4 open the personal center, moments, bracelet, list and finder screens, and
	 * any other id does nothing. Id 2 logs no analytics event. It opens the welcome screen while
	 * the guide preference is set, and the bracelet home otherwise.
	 */
	private void onMenuEvent(int itemid){
		switch (itemid) {
		case 0:
			MobclickAgent.onEvent(con,"click_16");
			startActivity(PersonalCenterActivity.class);
			break;
		case 1:
			MobclickAgent.onEvent(con,"click_136");
			MomentsActivity.start(con, 2,10000);
			break;
		case 2:
			boolean isFirst = SharedPreferencesUtils.getBraceletGuideShow(con);
			if(isFirst) {
				startActivity(BraceletWelcomeActivity.class);
			}else {
				startActivity(BraceletHomeActivity.class);
			}
			break;
		case 3:
			MobclickAgent.onEvent(con,"click_17");
			startActivity(HaiMainList.class);
			break;
		case 4:
			MobclickAgent.onEvent(con,"click_18");
			startActivity(FinderActivity.class);
			break;
		}
	}

	public void refreshData() {
		TimeLineDataLogic.getTimeDataLogic().refresh();
	}
	
	public void clearAndRefreshData() {
		TimeLineDataLogic.getTimeDataLogic().clearAndRefresh();
	}
	
	@Override
	public void onDataChange(final boolean isFromBottom,final List<TimeLineItem> tempItems) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if(adapter != null){
					int i = 0;
					if(isFromBottom) {
						i = listView.getLastVisiblePosition();
					}
					adapter.resetDataInUI(tempItems);
					Logger.beginInfo().p("isFromBottom = ").p(isFromBottom).p(" Selection = ").p(i).end();
					listView.setSelection(i);
					loadMoreTv.setText(con.getString(R.string.load_more));
					rotateIv.clearAnimation();
					mLoadMore.setVisibility(View.GONE);
				}
			}
		});
	}
	
	private void startActivity(Class activity){
		Tools.startActivity(con, activity);
	}
	
	/**
	 * A logout clears the shared timeline, and a login asks it to refresh. notifyDataSetChanged
	 * needs the adapter that initTimeList creates.
	 */
	public void onLoginStatusChange(boolean isLoginNow) {
		Logger.beginInfo().p(" user login state changed ").p(isLoginNow).end();
		if(!isLoginNow){
			TimeLineDataLogic.getTimeDataLogic().clear();
		}else{
			//如果登录状态刷新的话，刷新动态页面
			TimeLineDataLogic.getTimeDataLogic().refresh();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reloads the avatar and rebinds the bar's listeners after the user's info changes.
	 */
	public void onUserInfoChange() {
		initSuspendView(suspendingView);
	}

	public boolean isMenuShow() {
		return animButtons != null && animButtons.isOpen();
	}

	public void closeMenu() {
		if(animButtons != null){animButtons.closeMenu();}
	}
	

	/**
	 * Auto-scroll is changed only when there is more than one banner, the same test parseJson
	 * uses, so a single banner never starts scrolling on resume.
	 */
	public void pause() {
		if(mBannerCount>1) {
			viewPager.stopAutoScroll();
		}
	}

	public void resume() {
		if(mBannerCount>1) {
			viewPager.startAutoScroll();
		}
	}
	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

	    /**
	     * Positions come from a looping adapter and can exceed the banner count, so the modulo
	     * maps them back to a dot. With 3 banners, position 7 selects dot 1. The zero check avoids
	     * dividing by zero when no banner passed the filter.
	     */
	    @Override
	    public void onPageSelected(int position) {
	    	if(mBannerCount>0) {
	    		currentItemIndex =  position % mBannerCount;
	    	} else {
	    		currentItemIndex = 0;
	    	}
	    	refreshDotsLayout();
	    }
		@Override
		public void onPageScrollStateChanged(int state) {
		}


		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	}
}
