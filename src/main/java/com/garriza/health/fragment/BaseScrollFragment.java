/*
 * Abstract scrolling fragment that adds a tag and a resource-based title to BaseFragment and the
 * vertical-scroll delegate.
 */
package com.garriza.health.fragment;

import android.content.res.Resources;

import com.garriza.health.widget.scrollable.CanScrollVerticallyDelegate;

public abstract class BaseScrollFragment extends BaseFragment implements CanScrollVerticallyDelegate {
    public abstract String getSelfTag();

    public abstract CharSequence getTitle(Resources resources);
}
