/*
 * Forwards each RecyclerView scroll callback to a subclass through onPageScrolled. Before each
 * call it caches the visible child count, the total item count and the first visible position, all
 * read from the layout manager passed to the constructor.
 */
package com.garriza.health.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    int visibleCount;
    int totalCount;
    int firstVisibleItem;

    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager){
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleCount = recyclerView.getChildCount();
        totalCount = layoutManager.getItemCount();
        // When nothing is laid out, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
        // (-1), and that value is passed on unchanged.
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        onPageScrolled(dx, dy, firstVisibleItem);
    }


    /**
     * 滑动事件
     * @param dx 水平滑动距离
     * @param dy 垂直滑动距离
     * @param firstVisibleItem 第一个可见item索引
     */
    public abstract void onPageScrolled(int dx, int dy, int firstVisibleItem);
}
