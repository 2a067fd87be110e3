/*
 * Relays page events from the bar's emoticon pager straight to its indicator view. Category
 * selection and scrolling move the highlight, and the two count callbacks pass their value
 * unchanged to setIndicatorCount and refreshIndicator.
 */
package com.garriza.health.emoticon;

import com.garriza.health.emoticon.view.OnPageEventListener;

class KeyBoardBarIndicatorListener implements OnPageEventListener {

	final EmoticonsKeyBoardBar keyBoardBar;

	KeyBoardBarIndicatorListener(EmoticonsKeyBoardBar alo) {
		keyBoardBar = alo;
	}

	@Override
	public void onCategorySelected(int category) {
		keyBoardBar.indicatorView.selectIndicator(category);
	}

	@Override
	public void onCategoryScrolled(int category, int index) {
		keyBoardBar.indicatorView.moveIndicator(category, index);
	}

	@Override
	public void onPageIndexChanged(int indicatorCount) {
		keyBoardBar.indicatorView.setIndicatorCount(indicatorCount);

	}

	@Override
	public void onPageCountChanged(int pageCount) {
		keyBoardBar.indicatorView.refreshIndicator(pageCount);

	}

}
