/*
 * Base adapter for a FancyCoverFlow that wraps every item view from a subclass in a
 * FancyCoverFlowItemWrapper and applies the reflection settings. Subclasses supply the inner view
 * through getCoverFlowItem2 and decide reflection per position through hasReflection.
 */
package com.garriza.health.plan.widget.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class CoverFlowAdapter extends BaseAdapter {

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // The parent must be a FancyCoverFlow, or this cast throws.
    FancyCoverFlow coverFlow = (FancyCoverFlow) parent;

    FancyCoverFlowItemWrapper itemWrapper;
    View contentView = null;

    if (convertView == null) {
      itemWrapper = new FancyCoverFlowItemWrapper(parent.getContext());
    } else {
      itemWrapper = (FancyCoverFlowItemWrapper) convertView;
      // On reuse, the wrapper's first child is handed to the subclass as its convertView, and the
      // wrapper is emptied so it holds just one child.
      contentView = itemWrapper.getChildAt(0);
      itemWrapper.removeAllViews();
    }

    boolean reflectionEnabled = hasReflection(position);

    View view = getCoverFlowItem2(position, contentView, parent);
    if (view == null) {
      throw new NullPointerException("getCoverFlowItem() was expected to return a view, but null was returned.");
    }

    itemWrapper.setReflectionEnabled(reflectionEnabled);

    if (reflectionEnabled) {
      itemWrapper.setReflectionGap(coverFlow.getReflectionGap());
      itemWrapper.setReflectionRatio(coverFlow.getReflectionRatio());
    }

    itemWrapper.addView(view);
    // The wrapper takes the inner view's layout params so the list sizes it like the item.
    itemWrapper.setLayoutParams(view.getLayoutParams());
    return itemWrapper;
  }

  public abstract View getCoverFlowItem2(int position, View convertView, ViewGroup parent);

  public abstract boolean hasReflection(int position);
}
