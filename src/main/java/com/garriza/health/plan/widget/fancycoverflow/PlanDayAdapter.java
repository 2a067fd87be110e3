/*
 * Feeds a cover-flow strip of plan days: past days, the current day and up to two following days.
 * updateRange sets the total and the last history position and makes that position current.
 * getCount and getCoverFlowItem2 then read those fields to decide how many cells exist and how
 * each one looks.
 */
package com.garriza.health.plan.widget.fancycoverflow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

public class PlanDayAdapter extends CoverFlowAdapter {

  private int itemSize = 0;
  private Context context;
  private int totalCount;

  // 最后一个历史条目的位置
  private int lastHistoryIndex;

  public PlanDayAdapter(Context context) {
    this.context = context;
    itemSize = StringUtils.dpToPx(context, 63.0F);
  }

  @Override
  public View getCoverFlowItem2(int position, View convertView, ViewGroup parent) {

    CoverFlowItemView view = null;
    // A recycled view is reused for the current position or when it still has the normal 63dp
    // width; otherwise a fresh normal-size cell is built.
    if (convertView != null
        && (position == currentIndex || convertView.getLayoutParams().width == itemSize)) {
      view = (CoverFlowItemView) convertView;
    } else {
      view = new CoverFlowItemView(parent.getContext());
      view.setLayoutParams(new FancyCoverFlow.LayoutParams(itemSize, itemSize));
    }
    // 设置背景
    view.setBackgroundColor(Color.WHITE);

    // 历史
    if (position <= lastHistoryIndex) {
      view.getImageView().setImageResource(R.drawable.icon_plan_bg_his);
    } else {
      view.getImageView().setImageResource(R.drawable.icon_plan_bg_fu);
    }
    // 是否为当前选中
    if (position == currentIndex) {
      view.getTextView().setText("第" + (position + 1) + "天");
      view.getImageView().setImageResource(R.drawable.icon_plan_bg_curr);
      view.setLayoutParams(new Gallery.LayoutParams(StringUtils.dpToPx(context, 84),
          StringUtils.dpToPx(context, 84)));
      view.getImageView().setAdjustViewBounds(true);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      // This top margin is negative because 63dp minus 84dp is below zero; at 2 pixels per dp it
      // is (126 - 168) / 2 = -21.
      params.setMargins(0, (itemSize - StringUtils.dpToPx(context, 84)) / 2, 0, 0);
      view.getTextView().setLayoutParams(params);
    } else {
      view.getTextView().setText(String.format("%d", position + 1));
    }

    return view;
  }

  private int currentIndex;

  public void updateRange(int totalCount, int lastHistoryIndex) {
    this.totalCount = totalCount;
    // Takes a count and stores a zero-based index: passing 5 stores 4, so positions 0 to 4 show as
    // history, and 4 starts out current.
    this.lastHistoryIndex = lastHistoryIndex - 1;
    this.currentIndex = this.lastHistoryIndex;
    notifyDataSetChanged();
  }

  @Override
  public boolean hasReflection(int position) {
    return false;
  }

  public void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  @Override
  public int getCount() {
    // Example: a stored index of 4 and a total of 10 give min(7, 10) = 7 cells; a stored -1 gives
    // at most 2; an index of -3 or below gives 0.
    return Math.min(Math.max(0, lastHistoryIndex + 3), totalCount);
  }

  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }
}
