/*
 * Two methods by which a view accepts another view to show when empty.
 */
package com.garriza.health.widget;

import android.view.View;

/**
 * 无数据接口
 */
public interface EmptyViewMethodAccessor
{

	void setEmptyViewInternal(View emptyView);

	void setEmptyView(View emptyView);

}
