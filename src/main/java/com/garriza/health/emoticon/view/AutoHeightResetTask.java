/*
 * Runnable that collapses the layout when run: it hides the soft keyboard for the layout's input
 * view, sets the auto view height to zero, and hides the content view if there is one.
 */
package com.garriza.health.emoticon.view;

import android.view.View;

import com.garriza.health.emoticon.util.EmoticonHelper;

class AutoHeightResetTask implements Runnable {

    final AutoHeightLayout layout;

    AutoHeightResetTask(AutoHeightLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        EmoticonHelper.hideSoftKeyboard(layout.inputView);
        layout.setAutoViewHeight(0);
        if (layout.contentView != null) {
            layout.contentView.setVisibility(View.GONE);
        }
    }

}
