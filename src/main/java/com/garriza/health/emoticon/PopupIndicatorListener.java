/*
 * Relays page events from the popup's emoticon pager to its indicator view. Category selection and
 * scrolling move the highlight, and each count callback passes its argument unchanged to
 * setIndicatorCount or refreshIndicator.
 */
package com.garriza.health.emoticon;

import com.garriza.health.emoticon.view.OnPageEventListener;

class PopupIndicatorListener implements OnPageEventListener {
    final EmoticonsKeyboardPopup popup;

   

    PopupIndicatorListener (EmoticonsKeyboardPopup thePopup) {
        popup = thePopup;
    }


    @Override
    public void onCategorySelected(int categoryIndex) {
        popup.indicatorView.selectIndicator(categoryIndex);
    }

    @Override
    public void onCategoryScrolled(int categoryIndex, int indictorIndex) {
        popup.indicatorView.moveIndicator(categoryIndex, indictorIndex);
    }

    @Override
    public void onPageIndexChanged(int indicatorCount) {
        popup.indicatorView.setIndicatorCount(indicatorCount);

    }

    @Override
    public void onPageCountChanged(int pageIndex) {
    	 popup.indicatorView.refreshIndicator(pageIndex);
        
    }
}
