/*
 * Callbacks for clicking or displaying an emoticon item, and for changing pages.
 */
package com.garriza.health.emoticon.view.I;

import com.garriza.health.emoticon.bean.Emoticon;

public interface IView {

    void onItemClick(Emoticon bean);

    void onItemDisplay(Emoticon bean);

    void onPageChangeTo(int position);
}
