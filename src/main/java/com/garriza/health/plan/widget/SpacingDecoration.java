/*
 * RecyclerView decoration that adds a fixed bottom gap, in pixels, under every item, including the
 * last, and leaves the other sides untouched.
 */
package com.garriza.health.plan.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

  private final int bottomSpacing;

  public SpacingDecoration(int bottomSpacing) {
    this.bottomSpacing = bottomSpacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.bottom = bottomSpacing;
  }
}
