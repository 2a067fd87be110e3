/*
 * Builds the home screen: an auto-scrolling banner carousel above a two-tab pager of plan and
 * habit child fragments, all inside a ScrollableLayout. onCreateView sizes the tab underline to
 * one tab's width and ties tab clicks and pager swipes to the underline position and the tab text
 * colors. It also lets the scrollable layout ask the current child page whether it can scroll.
 * Banner data comes from a server request whose callback posts parseJson to the app handler.
 * parseJson sets mBannerCount, which then controls the dots and auto-scrolling in onResume and
 * onPause; a toolbar button opens a popup for adding a plan or a habit.
 */
package com.garriza.health.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.activity.PlanVertebraListActivity;
import com.garriza.health.adapter.HomeViewPagerAdapter;
import com.garriza.health.adapter.ImagePagerAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.widget.AutoScrollViewPager;
import com.garriza.health.widget.scrollable.CanScrollVerticallyDelegate;
import com.garriza.health.widget.scrollable.OnScrollChangedListener;
import com.garriza.health.widget.scrollable.ScrollableLayout;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.network.model.BannerAck;
import com.garriza.healthSDK.network.model.BannerArg;
import com.garriza.healthSDK.service.MainProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseScrollFragment implements ConfigurationFragmentCallbacks{

    private static final String TAG = "HomeFragment";
    private ScrollableLayout mScrollableLayout;
    private ViewPager mViewPager;
    private HomeViewPagerAdapter mViewPagerAdapter;
    private TextView mPlanTv, mHabitTv;
    /**
     * Divisor for the underline width and for every underline offset, so it must match the number
     * of pages getFragments returns.
     */
    private static int TAB_COUNT = 2;
    private ImageView mTabLine;
    /**
     * currentIndex is the selected tab, written by tab clicks and onPageSelected and read by
     * onPageScrolled to pick its formula; screenWidth is measured once in onCreateView.
     */
    private int screenWidth, currentIndex = 0;

    private RelativeLayout mBannerLayout;
    private LinearLayout mTabLayout;

    /**
     * mCurrentItemIndex is the highlighted dot, kept in 0..mBannerCount-1; mBannerCount stays 0
     * until parseJson runs, so earlier dot refreshes draw nothing.
     */
    private int mCurrentItemIndex = 0, mBannerCount;
    private ImagePagerAdapter mImagePagerAdapter;
    private AutoScrollViewPager mAutoScrollViewPager;
    private LinearLayout mDotsLinearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Runs before the views below are looked up; it needs only the host activity.
        setCustomerToolBarView();

        mScrollableLayout = (ScrollableLayout) view.findViewById(R.id.scrollable_layout);
        mBannerLayout = (RelativeLayout) view.findViewById(R.id.banner_layout);
        mTabLayout = (LinearLayout) view.findViewById(R.id.tab_layout);
        mTabLine = (ImageView) view.findViewById(R.id.id_tab_line);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        // Each tab gets an equal share, e.g. a 1080 px wide screen gives a 540 px underline.
        lp.width = screenWidth / TAB_COUNT;
        mTabLine.setLayoutParams(lp);

        mPlanTv = (TextView) view.findViewById(R.id.plan_tv);
        mHabitTv = (TextView) view.findViewById(R.id.habit_tv);

        mPlanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = 0;
                scrollTabLine(currentIndex);
            }
        });

        mHabitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = 1;
                scrollTabLine(currentIndex);
            }
        });

        // Colors the tabs for the starting index 0 before any page event fires.
        setTabTextColor(currentIndex);

        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Child fragments are looked up by tag first, so the pager can reuse ones its child
        // manager already holds.
        mViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), getResources(), getFragments());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
                // Dragging from tab 0 toward tab 1 moves the underline from 0 to 540 px on a 1080
                // px screen, e.g. offset 0.5 gives 270. Dragging back from tab 1 reports position
                // 0 with offset falling from 1, so -(1 - 0.25) * 540 + 540 = 135; any other case
                // leaves the margin unchanged.
                if (currentIndex == 0 && position == 0) {
                    lp.leftMargin = (int) (offset * (screenWidth * 1.0 / TAB_COUNT)
                            + currentIndex * (screenWidth / TAB_COUNT));
                } else if (currentIndex == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1 - offset) * (screenWidth * 1.0 / TAB_COUNT)
                            + currentIndex * (screenWidth / TAB_COUNT));
                }
                mTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentIndex in step here makes the next onPageScrolled use the right
                // branch.
                currentIndex = position;
                setTabTextColor(currentIndex);
                if (position == 0) {
                    MobclickAgent.onEvent(getActivity(),"event_4");
                }
                if (position == 1) {
                    MobclickAgent.onEvent(getActivity(),"event_5");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);

        mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // Vertical scroll permission is delegated to whichever child page is showing.
                return mViewPagerAdapter.canScrollVertically(mViewPager.getCurrentItem(), direction);
            }
        });

        mScrollableLayout.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                float tabsTranslationY;
                // Tabs stay put until the layout scrolls past maxY, then shift by the overflow,
                // e.g. maxY 400 and y 450 give 50. The banner moves at half the scroll speed,
                // using integer division.
                if (y < maxY) {
                    tabsTranslationY = 0;
                } else {
                    tabsTranslationY = y - maxY;
                }

                mTabLayout.setTranslationY(tabsTranslationY);
                mBannerLayout.setTranslationY(y / 2);
            }
        });

        mAutoScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.banner_viewpager);
        // Infinite looping lets pager positions run past the banner count, so the banner listener
        // folds them back with a modulo.
        mImagePagerAdapter = new ImagePagerAdapter(getActivity(), 1);
        mImagePagerAdapter.setInfiniteLoop(true);
        mDotsLinearLayout = (LinearLayout) view.findViewById(R.id.indicator);
        mAutoScrollViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mAutoScrollViewPager.setInterval(3000);
        // With mBannerCount still 0 this clears the dot row and hides it until data arrives.
        refreshDotsLayout();
        refreshBannerList();
        return view;
    }

    private void setTabTextColor(int position) {
        if (position == 0) {
            mPlanTv.setTextColor(getActivity().getResources().getColor(R.color.skyblue));
            mHabitTv.setTextColor(getActivity().getResources().getColor(R.color.gray2));
        } else {
            mPlanTv.setTextColor(getActivity().getResources().getColor(R.color.gray2));
            mHabitTv.setTextColor(getActivity().getResources().getColor(R.color.skyblue));
        }
    }

    private void scrollTabLine(int position) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        // The underline jumps straight to the tab's slot; setCurrentItem then fires the page
        // listener, which updates currentIndex and the colors.
        lp.leftMargin = (int) (position * (screenWidth * 1.0 / TAB_COUNT));
        mTabLine.setLayoutParams(lp);
        mViewPager.setCurrentItem(position);
    }

    private List<BaseScrollFragment> getFragments() {
        FragmentManager fm = getChildFragmentManager();
        List<BaseScrollFragment> fragments = new ArrayList<BaseScrollFragment>();

        HomePlanFragment planfragment = (HomePlanFragment) fm.findFragmentByTag("tag.HomePlanFragment");
        if (planfragment == null) {
            planfragment = new HomePlanFragment();
        }

        HomeHabitFragment habitfragment = (HomeHabitFragment) fm.findFragmentByTag("tag.HomeHabitFragment");
        if (habitfragment == null) {
            habitfragment = new HomeHabitFragment();
        }

        // The list order fixes page indexes: 0 is plan and 1 is habit, which matches the tab click
        // handlers and the color logic.
        Collections.addAll(fragments, planfragment, habitfragment);
        return fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll only runs with more than one banner, matching parseJson and onPause.
        if (mBannerCount > 1)
            mAutoScrollViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBannerCount > 1)
            mAutoScrollViewPager.stopAutoScroll();
    }

    public void setCustomerToolBarView() {
        // The custom toolbar is installed only when the host is a BaseToolBarActivity; otherwise
        // the add button never exists.
        if (getActivity() instanceof BaseToolBarActivity) {
            android.support.v7.app.ActionBar.LayoutParams layoutParams = new android.support.v7.app.ActionBar.LayoutParams(
                    android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                    android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT);

            View toolbarView = View.inflate(getActivity(), R.layout.layout_main_custom_tool_bar, null);
            ((BaseToolBarActivity)getActivity()).getSupportActionBar().setCustomView(toolbarView, layoutParams);

            ImageView add = (ImageView) toolbarView.findViewById(R.id.right_iv);
            add.setVisibility(View.VISIBLE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(v);
                }
            });

        }
    }

    @Override
    public CharSequence getTitle(Resources resources) {
        return null;
    }

    @Override
    public String getSelfTag() {
        return null;
    }

    @Override
    public boolean canScrollVertically(int i) {
        // The fragment reports it cannot scroll itself; its inner scrolling goes through the
        // delegate set in onCreateView.
        return false;
    }

    @Override
    public void onFrictionChanged(float v) {
        // Forwards the friction value to the scrollable layout, which exists only after
        // onCreateView.
        mScrollableLayout.setFriction(v);
    }

    @Override
    public void openDialog(float v) {

    }

    @Override
    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * 刷新小圆点
     */
    private void refreshDotsLayout() {
        // Skipped when the fragment is detached, because every dot view is built with the activity
        // context.
        if (getActivity() != null) {
            mDotsLinearLayout.removeAllViews();
            for (int i = 0; i < mBannerCount; i++) {
                // Zero width with weight 1 gives each dot cell an equal share of the row.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                linearParams.weight = 1;
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());

                ImageView image = new ImageView(getActivity());

                if (i == mCurrentItemIndex) {
                    image.setBackgroundResource(R.drawable.dot_page_now);
                } else {
                    image.setBackgroundResource(R.drawable.dot_unselected);
                }
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeParams.leftMargin = 10;
                relativeLayout.addView(image, relativeParams);
                mDotsLinearLayout.addView(relativeLayout, linearParams);
            }

            // INVISIBLE rather than GONE keeps the row's space when there are zero or one banners.
            if (mBannerCount > 1) {
                mDotsLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mDotsLinearLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * get banner data from server
     */
    private void refreshBannerList () {
        BannerArg arg = new BannerArg();
        arg.setPosition(1);
        BaseApp.getProxy().getMainProxy().getBannerInfo(arg, new MainProxy.RequestNotify<BannerAck>() {
            @Override
            public void onMsg(final BannerAck ack) {
                // Only recode 1 with non-null data counts as success; other replies show their
                // message, and a null ack is ignored.
                if (ack != null && ack.getRecode() == 1 && ack.getData() != null) {
                    // UI work is posted to the app handler rather than done inside the request
                    // callback.
                    AppContext.getAppContext().getAppHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            parseJson(ack);
                        }
                    });
                } else if (ack != null) {
                    AppContext.getAppContext().showtoast(ack.getMsg());
                }
            }
        });
    }

    private void parseJson (BannerAck ack) {
        ArrayList<BannerAck.BannerData> data = new ArrayList<>();
        for (int i = 0; i < ack.getData().size(); i++) {
            data.add(ack.getData().get(i));
        }
        // The count is taken from the copied list, which every later step reads.
        mBannerCount = data.size();
        // Reset so the first dot is highlighted to match setCurrentItem(0) below.
        mCurrentItemIndex = 0;

        refreshDotsLayout();
        mImagePagerAdapter.setData(data);
        mImagePagerAdapter.notifyDataSetChanged();
        // The adapter is attached only after its data is set, so the pager first lays out real
        // banners.
        mAutoScrollViewPager.setAdapter(mImagePagerAdapter);
        mAutoScrollViewPager.setCurrentItem(0);

        // Started or stopped here as well, because the data can arrive after onResume has already
        // run.
        if (mBannerCount > 1)
            mAutoScrollViewPager.startAutoScroll();
        else
            mAutoScrollViewPager.stopAutoScroll();
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window, null);
        // The final true makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch reach the popup's normal handling.
                return false;
            }
        });
        // An empty background drawable is set because, on older platform versions, a PopupWindow
        // needs one to dismiss on outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView plan = (TextView) contentView.findViewById(R.id.plan_add);
        TextView habit = (TextView) contentView.findViewById(R.id.habit_add);
        plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanVertebraListActivity.start(getActivity());
                MobclickAgent.onEvent(getActivity(),"event_1");
                // Each menu action launches its screen, logs an analytics event, then closes the
                // popup.
                popupWindow.dismiss();
            }
        });
        habit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The habit list page is built from the configured host plus a fixed path and
                // passed to the browser activity under the "URL" extra.
                String habitListUrl = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/habitlist.html";
                startActivity(new Intent(getActivity(), CordovaBrowserActivity.class).putExtra("URL", habitListUrl));
                MobclickAgent.onEvent(getActivity(),"event_2");
                popupWindow.dismiss();

            }
        });
        // Anchored below the toolbar button that was tapped.
        popupWindow.showAsDropDown(view);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public MyOnPageChangeListener() {
            super();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Folds the looping position into the real range, e.g. 3 banners and position 7 give
            // 1; the zero check avoids a modulo by zero.
            if (mBannerCount > 0) {
                mCurrentItemIndex = position % mBannerCount;
            } else {
                mCurrentItemIndex = 0;
            }

            // Redraws every dot so only the new index uses the selected drawable.
            refreshDotsLayout();
        }
    }
}
