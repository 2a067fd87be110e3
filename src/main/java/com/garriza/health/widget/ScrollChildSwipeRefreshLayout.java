/*
 * A SwipeRefreshLayout whose pull-to-refresh check can follow a chosen descendant instead of its
 * direct child. When scrollUpChild is set, a refresh may start only once that view cannot scroll
 * further up.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义复杂滑动布局(该自定义布局可使嵌套进来的父布局的子View在顶部时，进行下拉刷新)
 */
public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

	/** 用于判断能否下拉刷新的子视图 **/
	private View scrollUpChild;

	public ScrollChildSwipeRefreshLayout(Context context) {
		super(context);
	}

	public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 支持指定支撑的下拉刷新的scrollUpChild
	 * 判断是否可以下拉刷新
	 */
	@Override
	public boolean canChildScrollUp() {
		if (null != scrollUpChild) {
			// A -1 direction asks whether the view can still scroll toward its top; true blocks
			// the refresh gesture.
			return ViewCompat.canScrollVertically(scrollUpChild, -1);
		} else {
			return super.canChildScrollUp();
		}
	}

	/**
	 * set the scrollUp child
	 *
	 * @param scrollUpChild
	 */
	public void setScrollUpChild(View scrollUpChild) {
		this.scrollUpChild = scrollUpChild;
	}

}
