/*
 * Reserves blank space above the first row of a RecyclerView, or below it when the header is
 * reversed, so that a header view drawn over the list does not cover any item. The constructor
 * works out how many items make up the first row, and getItemOffsets gives only those items the
 * header space.
 */
package com.garriza.health.setting;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 处理header布局显示的逻辑
 */
class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    final RecyclerViewHeader header;
    private int spanCount;
    private int headerSpace = 0;

    /**
     * The linear and grid checks compare exact classes, so a subclass of either manager leaves
     * spanCount at 0, and then no item gets the space.
     */
    public HeaderItemDecoration(RecyclerViewHeader header, RecyclerView.LayoutManager layoutManager, int headerSpace) {
        if (layoutManager.getClass() == LinearLayoutManager.class) {
            spanCount = 1;
        } else if (layoutManager.getClass() == GridLayoutManager.class) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        this.header = header;
        this.headerSpace = headerSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int space = 0;
        int p = parent.getChildLayoutPosition(view);
        // Positions below spanCount form the first row: with 3 spans and a 120 px header, items 0,
        // 1 and 2 get 120 px and item 3 gets 0.
        if (p < spanCount) {
            space = headerSpace;
        }
        if (header.reversed) {
            outRect.bottom = space;
        } else {
            outRect.top = space;
        }
    }
}
