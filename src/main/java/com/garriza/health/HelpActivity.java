/*
 * Builds a ViewPager in code as the whole screen, with no layout file, and hands paging to
 * HelpPagerAdapter, which is given this activity.
 */
package com.garriza.health;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garriza.health.common.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages shown once after a required update, paged by HelpPagerAdapter.
 */
public class HelpActivity extends BaseActivity {

    /**
     * Package-visible, so code in this package holding the activity can reach the page views.
     */
    final List<View> pageViews = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new HelpPagerAdapter(this));
    }
}
