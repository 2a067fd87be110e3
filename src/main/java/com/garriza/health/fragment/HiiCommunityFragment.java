/*
 * Hosts the community screen: three feeds (hot, recommended and friends) in a ViewPager, with a
 * tab strip and add-friend and create-mood buttons placed in the parent activity's action bar. Tab
 * taps and page swipes both update mCurrentIndex; a tab tap also reloads the chosen feed from page
 * 0 and logs an analytics event. The pager adapter and the direct calls share fragmentList and
 * cast by position, so index 0 must stay HotFragment, 1 FavorFragment and 2 FriendFragment.
 * updatePageByMoment and handleSendingStatus let the caller drive the sending bar and the friends
 * page while a moment is posted.
 */
package com.garriza.health.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.moments.MomentsActivity;
import com.garriza.health.widget.OnIndexSelectedListener;
import com.garriza.health.widget.TopIndicator;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.tool.MomentInfoBean;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import java.util.ArrayList;
import java.util.List;

public class HiiCommunityFragment extends BaseFragment {

    private static final String TAG = "HiiCommunityFragment";

    /**
     * Set only when the host is a BaseToolBarActivity; the toolbar views and their listeners are
     * built only in that case.
     */
    private BaseToolBarActivity mParentActivity;

    private TopIndicator mTopIndicator;
    private ViewPager mPager;
    private ImageView mIvAddFriend;
    private ImageView mIvCreateMood;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    private FragmentStatePagerAdapter mFragmentAdapter;
    private View mTopTabView;
    private ProgressBar mProgressBar;

    /**
     * Index of the selected tab, 0 to 2, kept in step with both the pager and the indicator.
     */
    private int mCurrentIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Runs before initView, so the tab indicator exists before the page-change listener can
        // call it.
        setCustomerToolBarView();
        View rootView = inflater.inflate(R.layout.fragment_hiicommunity, container, false);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.moment_sending_progressbar);

        // Indeterminate bar drawn in progress_color_4 with a 3 dp stroke converted to pixels.
        SmoothProgressDrawable smoothProgressDrawable = new SmoothProgressDrawable.Builder(
                getActivity())
                .color(getResources().getColor(R.color.progress_color_4))
                .strokeWidth(Tools.dip2px(getActivity(), 3.0f))
                .interpolator(new AccelerateInterpolator())
                .build();
        mProgressBar.setIndeterminateDrawable(smoothProgressDrawable);

        mPager = (ViewPager) rootView.findViewById(R.id.vp_hii_type);

        initView();
        // The sending bar starts hidden.
        updateProgressBar(false);
        return rootView;
    }

    private void initView() {

        // Fresh instances are created on every call but added only while the list is empty, so a
        // recreated view keeps the earlier fragments.
        HotFragment hotFragment = HotFragment.newInstance();
        FavorFragment favorFragment = FavorFragment.newInstance();
        FriendFragment friendFragment = FriendFragment.newInstance();

        if (fragmentList.isEmpty()) {
            fragmentList.add(hotFragment);
            fragmentList.add(favorFragment);
            fragmentList.add(friendFragment);
        }

        // getItem hands out the held instances, and instantiateItem records whichever instance
        // the pager actually uses, so direct calls through fragmentList reach the pager's objects.
        mFragmentAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }
        };

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe moves the indicator and the index but, unlike a tab tap, triggers no
                // reload.
                mTopIndicator.setTabsDisplay(i);
                mCurrentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mPager.setAdapter(mFragmentAdapter);
        mPager.setCurrentItem(0);
        // With a limit of 2, the two pages beside the current one stay alive, which covers all
        // three feeds.
        mPager.setOffscreenPageLimit(2);
    }

    public void setCustomerToolBarView() {
        // In any other host the action bar is left as is and mTopIndicator stays null.
        if (!(getActivity() instanceof BaseToolBarActivity))
            return;

        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);

        mParentActivity = (BaseToolBarActivity) getActivity();

        // Home, up and title are hidden so the custom tab view, set to match parent both ways,
        // fills the action bar.
        mParentActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
        mParentActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mParentActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        mTopTabView = View.inflate(
                mParentActivity, R.layout.layout_top_tab_hiicommunity, null
        );

        /** ActionBar 设置ToolBar为顶部TabView **/
        mParentActivity.getSupportActionBar().setCustomView(mTopTabView, lp);

        mTopIndicator = (TopIndicator) mTopTabView.findViewById(R.id.top_indicator);
        mIvAddFriend = (ImageView) mTopTabView.findViewById(R.id.iv_top_add_friend);
        mIvCreateMood = (ImageView) mTopTabView.findViewById(R.id.iv_top_create_mood);

        mTopIndicator.setOnTopIndicatorListener(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                mCurrentIndex = index;
                // Each case casts by position, relying on the order in which initView filled
                // fragmentList. An index outside 0 to 2 only updates mCurrentIndex and the pager.
                switch (index) {
                    case 0:
                        ((HotFragment) fragmentList.get(0)).downloadAndShowPopularMoodList(0);
                        MobclickAgent.onEvent(mParentActivity, "event_41");
                        break;
                    case 1:
                        ((FavorFragment) fragmentList.get(1)).downloadAndShowFavorMoodList(0);
                        MobclickAgent.onEvent(mParentActivity, "event_42");
                        break;
                    case 2:
                        ((FriendFragment) fragmentList.get(2)).downloadAndShowFriendMoodList(0);
                        MobclickAgent.onEvent(mParentActivity, "event_43");
                        break;
                    default:
                        break;
                }
                // The adapter is notified before the pager moves to the tapped page.
                mFragmentAdapter.notifyDataSetChanged();
                mPager.setCurrentItem(index);
            }
        });

        mIvCreateMood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mParentActivity, "event_44");
                MomentsActivity.start(getActivity(), 2, 10000);

            }


        });

        mIvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mParentActivity, "event_40");
                // The friends page is a web page under the formal host, opened in
                // CordovaBrowserActivity with init=1.
                String url = Constants.FORMAL_HOST_URL() + "/CloudHealth/web/friends.html?init=1";
                CordovaBrowserActivity.start(mParentActivity, url);

            }


        });

        // Syncs the indicator with the remembered index, so a rebuilt toolbar shows the last
        // selected tab.
        mTopIndicator.setTabsDisplay(mCurrentIndex);
    }

    public void updatePageByMoment(MomentInfoBean momentInfoBean) {

        // The sending bar is hidden whatever the outcome; only a successful moment touches the
        // friends page.
        updateProgressBar(false);
        if (momentInfoBean.isSucceed()) {
            // The size check guards the cast of position 2.
            if (fragmentList != null && fragmentList.size() >= 3) {
                FriendFragment fragment = (FriendFragment) fragmentList.get(2);
                // The friends feed reloads from page 0, and the new moment is also added locally
                // through addNewMood.
                fragment.downloadAndShowFriendMoodList(0);
                fragment.addNewMood(momentInfoBean);
            }

        }
    }

    public void handleSendingStatus() {
        updateProgressBar(true);
        // 切换到朋友圈页
        if (2 != mCurrentIndex) {
            // Both the indicator and the pager move to the friends page.
            mCurrentIndex = 2;
            mTopIndicator.setTabsDisplay(mCurrentIndex);
            mPager.setCurrentItem(mCurrentIndex);
        }
    }

    private void updateProgressBar(boolean showProgressBar) {
        // Does nothing until onCreateView has found the bar.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides the sending bar.
        updateProgressBar(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

	
}
