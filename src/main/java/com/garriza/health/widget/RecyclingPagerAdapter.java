package com.garriza.health.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * PagerAdapter that reuses destroyed page views through ViewRecycler. Subclasses only implement
 * getView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
	private final ViewRecycler recycler;

	public RecyclingPagerAdapter() {
		this(new ViewRecycler());
	}

	RecyclingPagerAdapter(final ViewRecycler viewRecycler) {
		this.recycler = viewRecycler;
		// This is called from the constructor, so an override runs before the subclass's own
		// fields are set. It must return a constant of at least 1.
		viewRecycler.setViewTypeCount(getViewTypeCount());
	}

	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Must return a value in [0, getViewTypeCount()), or -1 for pages that must not be recycled.
	 */
	public int getItemViewType(int position) {
		return 0;
	}

	/**
	 * Return a View that displays the data at the specified position in the data set.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set of the item whose view we want.
	 * @param scrapView
	 *            A recycled view. <br>
	 *            For heterogeneous lists, this value might be null if there is no recycled view matching the type of view requested.
	 * @param container
	 *            The parent that this view will eventually be attached to
	 */
	public abstract View getView(final int position, final View scrapView, final ViewGroup container);

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		final View view = (View) object;
		container.removeView(view);
		final int itemViewType = getItemViewType(position);
		if (itemViewType != -1) {
			this.recycler.addScrapView(view, position, itemViewType);
		}
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		int itemViewType = getItemViewType(position);
		View scrapView = null;
		if (itemViewType != -1) {
			// The scrap view may have shown a different position of the same type, so getView must
			// rebind all of its content.
			scrapView = this.recycler.getScrapView(position, itemViewType);
		}
		View view = getView(position, scrapView, container);
		container.addView(view);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Each page object is the View itself, so identity is enough.
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		// Active views move to scrap before the pager re-queries the adapter.
		recycler.scrapActiveViews();
		super.notifyDataSetChanged();
	}
}
