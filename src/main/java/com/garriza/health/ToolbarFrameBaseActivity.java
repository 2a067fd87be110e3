package com.garriza.health;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;

import com.garriza.health.common.app.BaseToolBarActivity;

/**
 * Base for screens whose layout supplies its own toolbar view instead of the default one from
 * BaseToolBarActivity.
 */
public class ToolbarFrameBaseActivity extends BaseToolBarActivity{
    /** The layout's own toolbar, once initToolbar has found it. */
    protected View toolbarLayout;
    /** The view at the right of the title, for screens that set it up. */
    protected View titleRightView;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    /** Finds the toolbar and installs it as the action bar.
     */
    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarLayout = toolbar;
        // The layout may have no R.id.toolbar, so it is installed as the action bar only when
        // found.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
    }

    @Override
    protected boolean isBaseLayoutEnabled(){
        return false;
    }

    /**
     * Creates a clickable full-width view of the given height for use in list views.
     */
    protected View createSpacerView(int height) {
        View view = new View(this);
        // AbsListView.LayoutParams is used because the view is meant to be a child of a list view.
        view.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, height));
        view.setClickable(true);
        return view;
    }

}
