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

	PersonalHomeScrollListener(PersonalHomePageActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
	}

/**
 * @param abslistview 列表
 * @param i 滑动状态
 */
	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i) {
		switch(i) {
		// Loading fires only when scrolling stops with the last item
		// visible.
		case SCROLL_STATE_IDLE:
			if(abslistview.getLastVisiblePosition() == abslistview.getCount() - 1)
			{
				activity.loadMoreView.setVisibility(View.VISIBLE);
				activity.loadMoreText.setText(R.string.loading);
				PersonalHomePageActivity personalhomepageactivity = activity;
				// pageIndex is advanced before the request, e.g. from 2 to 3. Each idle stop at
				// the bottom requests a further page.
				int j = 1 + personalhomepageactivity.pageIndex;
				personalhomepageactivity.pageIndex = j;
				activity.requestMoodList(j);
				Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate);
				LinearInterpolator linearinterpolator = new LinearInterpolator();
				// The rotate animation starts only if the resource loaded.
				if(animation != null)
				{
					animation.setInterpolator(linearinterpolator);
					activity.rotateImage.startAnimation(animation);
				}
			}
			break;
		default:
			break;
		}
	}
}
