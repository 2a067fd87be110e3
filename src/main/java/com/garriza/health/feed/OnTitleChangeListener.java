/*
 * Callback PagerFragment uses to push the selected page's title to its host activity.
 */
package com.garriza.health.feed;

public abstract interface OnTitleChangeListener {
    public abstract void onTitleChanged(String name);
}
