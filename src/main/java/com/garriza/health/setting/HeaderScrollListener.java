/*
 * Moves the header along with the list by adding each scroll delta to the header's shared
 * scrollOffset and translating the header up by the running total; after two 30 px scrolls down,
 * translationY is -60.
 */
package com.garriza.health.setting;

import android.support.v7.widget.RecyclerView;

/**
 * 处理滚动逻辑
 */
class HeaderScrollListener extends RecyclerView.OnScrollListener {
    final RecyclerViewHeader recyclerViewHeader;

    HeaderScrollListener(RecyclerViewHeader recyclerViewHeader) {
        this.recyclerViewHeader = recyclerViewHeader;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        recyclerViewHeader.scrollOffset += dy;
        recyclerViewHeader.setTranslationY(-recyclerViewHeader.scrollOffset);

    }
}
