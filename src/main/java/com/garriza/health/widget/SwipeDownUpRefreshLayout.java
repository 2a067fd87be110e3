package com.garriza.health.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A SwipeRefreshLayout whose pull-down refresh starts only when the given child view (a list that
 * may sit inside other views) is scrolled to its top.
 */
public class SwipeDownUpRefreshLayout extends SwipeRefreshLayout {
    private View childView;

    public SwipeDownUpRefreshLayout(Context context) {
        super(context);
    }

    public SwipeDownUpRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildView(View childView) {
        this.childView = childView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (childView != null) {
            return childView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
