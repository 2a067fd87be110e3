package com.garriza.health.widget.ptr;

import android.view.View;

/**
 * Decides whether pull-to-refresh may start, and receives the start of a refresh.
 */
public interface PtrHandler {

    /**
     * Check can do refresh or not. For example the content is empty or the first child is in view.
     */
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    public void onRefreshBegin(final PtrFrameLayout frame);
}
