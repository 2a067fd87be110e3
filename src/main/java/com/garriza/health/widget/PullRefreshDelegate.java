package com.garriza.health.widget;

import android.view.View;

/**
 * A list inside a pull-to-refresh view: the owner decides where the empty view goes and hands it
 * back to the list's own setEmptyView through this.
 */
public interface PullRefreshDelegate {
    void setEmptyViewInternal(View emptyView);
}
