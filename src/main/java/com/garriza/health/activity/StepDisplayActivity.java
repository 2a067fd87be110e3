/*
 * Shows step history in one chart area that switches between a week fragment and a month fragment.
 * Calling showFragment with a type hides every fragment the manager holds. It then shows the
 * fragment tagged with that type, or creates and adds it if it is not there yet, and updates the
 * toolbar title when the fragment is a PagerFragment. Tab changes reach showFragment through
 * StepDisplayTabListener. Fragments push later title changes through onTitleChanged.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.feed.MonthHistoryFragment;
import com.garriza.health.feed.OnTitleChangeListener;
import com.garriza.health.feed.PagerFragment;
import com.garriza.health.feed.WeekHistoryFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class StepDisplayActivity extends BaseToolBarActivity implements OnTitleChangeListener {

    @Bind(R.id.chart_frame)
    FrameLayout chartFrame;
    @Bind(R.id.tab_week)
    RadioButton tabWeek;
    @Bind(R.id.tab_month)
    RadioButton tabMonth;
    @Bind(R.id.tab_radio_group)
    RadioGroup tabRadioGroup;

    /**
     * The fragment most recently shown; showFragment reads it to set the title.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private TextView titleView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StepDisplayActivity.class));
    }

    /**
     * Type 0 is the week view and type 1 the month view. Each call begins a new transaction, keeps
     * it in the field and commits it at the end.
     */
    void showFragment(int type) {
        transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        // The tag is the type as text, for example "0" for the week view, so each fragment is
        // created once and then reused by showing it again.
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(type));
        if (fragment == null) {
            switch (type) {
                case 0:
                    currentFragment = WeekHistoryFragment.initPager();
                    break;
                case 1:
                    currentFragment = MonthHistoryFragment.initPager();
                    break;
            }
            transaction.add(R.id.chart_frame, currentFragment, String.valueOf(type));
        } else {
            transaction.show(fragment);
            currentFragment = fragment;
        }
        // Only a PagerFragment gives the initial title; later changes arrive through
        // onTitleChanged.
        if (currentFragment instanceof PagerFragment) {
            PagerFragment pagerFragment = (PagerFragment) currentFragment;
            titleView.setText(pagerFragment.getCurrentTitle());
        }
        transaction.commit();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        // getFragments can return null before any fragment has been added. Null entries in the
        // list are skipped.
        final List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            final Fragment fragment = fragments.get(i);
            if (fragment != null) {
                // The fragment about to be shown is hidden too, and the later show in the same
                // transaction reverses this.
                transaction.hide(fragment);
            }
        }
    }

    private void initToolBar() {
        initCustomToolbar();
    }

    private void initView() {
        initToolBar();
        titleView = (TextView) findViewById(R.id.title_tv);
        // The week view is shown first, before the tab listener is attached.
        showFragment(0);
        tabRadioGroup.setOnCheckedChangeListener(new StepDisplayTabListener(this));
    }

    @Override
    public void onTitleChanged(String title) {
        titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_history);
        ButterKnife.bind(this);
        // initView needs the manager, so it must be fetched first.
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause pairs with onResume to report this page under the name "StepHistoryActivity".
        MobclickAgent.onPageEnd("StepHistoryActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StepHistoryActivity");
        MobclickAgent.onResume(this);
    }
}
