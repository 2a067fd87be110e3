package com.garriza.health.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Header laid over the top of a RecyclerView: HeaderItemDecoration leaves room for it above the
 * first row(s) (below them when reversed, with its margins when includeMargins) and
 * HeaderScrollListener moves it by the list's accumulated scroll.
 */
public class RecyclerViewHeader extends RelativeLayout {
    boolean reversed;
    boolean includeMargins;
    int scrollOffset;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
