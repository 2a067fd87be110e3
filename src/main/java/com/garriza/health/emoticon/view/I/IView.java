package com.garriza.health.emoticon.view.I;

import com.garriza.health.emoticon.bean.EmoticonBean;

/**
 * Callbacks for emoticon item clicks, item display, and page changes by position.
 */
public interface IView {

    void onItemClick(EmoticonBean bean);

    void onItemDisplay(EmoticonBean bean);

    void onPageChangeTo(int position);
}
