/*
 * Waits until the header has been laid out with a nonzero height, then adds a HeaderItemDecoration
 * sized to that height to the RecyclerView a single time.
 */
package com.garriza.health.setting;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 确保Layout完成后才能set headerItemDecoration，确保recyclerViewHeader的宽和高有值
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RecyclerViewHeader header;
    final RecyclerView recyclerView;

    HeaderLayoutListener(RecyclerViewHeader recyclerViewHeader, RecyclerView recyclerView) {
        this.header = recyclerViewHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        int height = header.getHeight();
        // Layout passes where the height is 0 are ignored and the listener stays registered; the
        // first positive height removes it, so the decoration is added only once.
        if (height > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            // With margins included, a 100 px header with 8 px top and 8 px bottom margins gives
            // 116 px.
            if (header.includeMargins) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
                height += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
            // Index 0 places this decoration ahead of any decorations added earlier.
            recyclerView.addItemDecoration(new HeaderItemDecoration(this.header, this.recyclerView.getLayoutManager(), height), 0);
        }
    }
}
