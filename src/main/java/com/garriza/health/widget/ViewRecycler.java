package com.garriza.health.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps removed page views for reuse, with one cache per view type keyed by position. currentCache
 * is the type-0 cache, used directly when there is only one type.
 */
public class ViewRecycler {
	private SparseArray<View> currentCache;
	private View[] activeViews = new View[0];
	private int[] activeViewTypes = new int[0];
	private SparseArray<View>[] viewTypeCaches;
	private int viewTypeCount;

	/**
	 * Prefers the view stored for the same position; otherwise it takes any other. The view
	 * returned is removed from the cache, and null means the cache was empty.
	 */
	static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
		int size = scrapViews.size();
		if (size > 0) {
			View result = null;
			for (int i = 0; i < size; i++) {
				final int key = scrapViews.keyAt(i);
				result = scrapViews.get(key);
				if (key == position) {
					scrapViews.remove(key);
					return result;
				}
			}
			// SparseArray keeps keys sorted, so the fallback is the view with the highest
			// position.
			final int key = scrapViews.keyAt(size - 1);
			result = scrapViews.valueAt(size - 1);
			scrapViews.remove(key);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Trim potentially stale views from our transient views cache. Should be called anytime a data change
	 * occurs.
	 */
	private void trimCaches() {
		// Keeps at most activeViews.length entries per type and drops the highest positions first.
		// With 5 cached and 3 allowed, the entries at indices 4 and 3 are removed.
		final int maxViewCount = activeViews.length;
		final int viewTypeCount = this.viewTypeCount;
		final SparseArray<View>[] cache = this.viewTypeCaches;
		for (int i = 0; i < viewTypeCount; i++) {
			final SparseArray<View> caches = cache[i];
			final int cachedViewCount = caches.size();
			final int cacheViewCount = cachedViewCount - maxViewCount;
			int position = cachedViewCount - 1;
			// Removing from the end keeps the lower indices valid during the loop.
			for (int size = 0; size < cacheViewCount; size++, position--) {
				caches.remove(caches.keyAt(position));
			}
		}
	}

	/**
	 * With one type, viewType is ignored. With several, an out-of-range type yields null.
	 */
	View getScrapView(int position, int viewType) {
		if (viewTypeCount == 1) {
			return retrieveFromScrap(currentCache, position);
		} else {
			if (viewType >= 0 && viewType < viewTypeCaches.length) {
				return retrieveFromScrap(viewTypeCaches[viewType], position);
			}
		}
		return null;
	}

	/**
	 * Move all active views to the scrap heap.
	 * 
	 * This function essentially empties the
	 * active views collection into the scrap views heap.
	 */
	void scrapActiveViews() {
		// Empties every active slot, setting its view to null and its type to -1. Valid views move
		// into their type's cache keyed by slot index, while negative types are dropped.
		final View[] activeViews = this.activeViews;
		final int[] activeViewTypes = this.activeViewTypes;
		final boolean multipleScraps = viewTypeCount > 1;
		SparseArray<View> scrapViews = currentCache;
		final int count = activeViews.length;
		for (int i = count - 1; i >= 0; i--) {
			final View victim = activeViews[i];
			if (victim != null) {
				final int viewType = activeViewTypes[i];
				activeViews[i] = null;
				activeViewTypes[i] = -1;
				if (!isValidViewType(viewType)) {
					continue;
				}
				if (multipleScraps) {
					scrapViews = viewTypeCaches[viewType];
				}
				scrapViews.put(i, victim);
				// The delegate is cleared so a reused view does not keep one from its earlier use;
				// the method exists from API 14.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					victim.setAccessibilityDelegate(null);
				}
			}
		}
		trimCaches();
	}

	/**
	 * Set the type count.
	 * 
	 * @param viewTypeCount
	 *            The number of unique view types that will be passed to the adapter
	 */
	public void setViewTypeCount(int viewTypeCount) {
		// At least one type is required. Calling this replaces every cache and discards all stored
		// views.
		if (viewTypeCount < 1) {
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		// noinspection unchecked
		SparseArray<View>[] scrap = new SparseArray[viewTypeCount];
		for (int i = 0; i < viewTypeCount; i++) {
			scrap[i] = new SparseArray<View>();
		}
		this.viewTypeCount = viewTypeCount;
		currentCache = scrap[0];
		viewTypeCaches = scrap;
	}

	/**
	 * Add a scrap view to the appropriate heap.
	 * 
	 * @param scrap
	 *            View to add
	 * @param viewType
	 *            View type
	 */
	@SuppressLint("NewApi")
	void addScrapView(View scrap, int position, int viewType) {
		// With several types, viewType must lie in [0, viewTypeCount), because no bounds check is
		// made here. A later view for the same position replaces the earlier one.
		if (viewTypeCount == 1) {
			currentCache.put(position, scrap);
		} else {
			viewTypeCaches[viewType].put(position, scrap);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			scrap.setAccessibilityDelegate(null);
		}
	}

	/**
	 * Subclasses may narrow this; negative types are never recycled.
	 */
	protected boolean isValidViewType(int viewType) {
		return viewType >= 0;
	}
}
