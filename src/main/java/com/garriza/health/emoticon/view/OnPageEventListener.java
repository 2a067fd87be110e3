/*
 * Page event callbacks; PageChangeListener calls three of them, deriving each argument from the
 * selected category's page range.
 */
package com.garriza.health.emoticon.view;

/**
 * 页面事件监听
 */
public interface OnPageEventListener {

    void onPageCountChanged(int count);

    void onPageIndexChanged(int index);

    void onCategoryScrolled(int fromScreenIndex, int toScreenIndex);

    void onCategorySelected(int categoryIndex);

}
