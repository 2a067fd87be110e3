/*
 * ListView wrapped by the pull-to-refresh owner. It attaches the owner's footer once, just before
 * an adapter is set, routes setEmptyView to the owner, and keeps the plain ListView behaviour
 * reachable through setEmptyViewInternal.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

class FooterListView extends ListView implements PullRefreshDelegate {
	final PullToRefreshListView owner;

	public FooterListView(PullToRefreshListView owner, final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		// The footerAdded flag lives on the owner, so a repeated setAdapter does not add the same
		// footer twice. Passing false makes the footer unselectable.
		if (!owner.footerAdded && null != owner.footerView) {
			addFooterView(owner.footerView, null, false);
			owner.footerAdded = true;
		}
		super.setAdapter(listAdapter);
	}

	@Override
	public void setEmptyView(View emptyView) {
		owner.setEmptyView(emptyView);
	}

	@Override
	public void setEmptyViewInternal(View emptyView) {
		super.setEmptyView(emptyView);
	}

}
