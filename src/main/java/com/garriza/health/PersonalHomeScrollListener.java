/*
 * Scroll listener for the personal home list. When scrolling stops with the last row visible, it
 * shows the load-more footer, advances pageIndex, requests that page of moods and spins an icon.
 */
package com.garriza.health;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;

/**
 * 列表滑动到底部并停止时加载下一页
 */
class PersonalHomeScrollListener implements AbsListView.OnScrollListener {

	final PersonalHomePageActivity activity;

	PersonalHomeScrollListener(PersonalHomePageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty; loading is decided only when the scroll state changes.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

/**
 * @param view 列表
 * @param scrollState 滑动状态
 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch(scrollState) {
		// Loading fires only when scrolling stops with the last item
		// visible.
		case SCROLL_STATE_IDLE:
			// With 10 rows, for example, loading starts only when position 9 is the last visible
			// one.
			if(view.getLastVisiblePosition() == view.getCount() - 1)
			{
				activity.loadMoreView.setVisibility(View.VISIBLE);
				activity.loadMoreText.setText(R.string.loading);
				// pageIndex advances before the request is made, e.g. 0 becomes 1, and page 1 is
				// requested.
				int nextPage = 1 + activity.pageIndex;
				activity.pageIndex = nextPage;
				activity.requestMoodList(nextPage);
				Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate);
				LinearInterpolator interpolator = new LinearInterpolator();
				// The request is already sent at this point; the icon spins only when
				// loadAnimation returned an animation.
				if(animation != null)
				{
					animation.setInterpolator(interpolator);
					activity.rotateImage.startAnimation(animation);
				}
			}
			break;
		default:
			break;
		}
	}
}
