/*
 * Draws one step of a progress row, a dot with text plus a connecting line, styled from the owning
 * DotProgress. Each dot holds its own index, and updateDot compares that index with the active
 * step to choose the done, current or inactive look.
 */
package com.garriza.health.plan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

class DotView extends RelativeLayout {

  /* package */ final DotProgress progress;
  private TextView dotText;
  private ImageView dotImage;
  private View lineView;
  //当前位置
  private int currentPosition;

  private boolean lineHidden = false;

  /**
   * The index is set after inflation; until then it stays 0.
   */
  public DotView(DotProgress progress, Context context, int currentPosition) {
    this(progress, context, null);
    setCurrentPosition(currentPosition);
  }

  public DotView(DotProgress progress, Context context, AttributeSet attrs) {
    this(progress, context, attrs, 0);
  }

  public DotView(DotProgress progress, Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.progress = progress;
    
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.layout_dot_view, this);
    dotText = (TextView) view.findViewById(R.id.tv_dot);
    dotImage = (ImageView) view.findViewById(R.id.iv_dot);
    lineView = view.findViewById(R.id.vi_line);
    // Applies the default false, which leaves the inflated line as it is.
    setLineHidden(lineHidden);
  }

  /**
   * Example: dot 2 with position 2 shows "3" on the current background; dot 1 with position 2 is
   * done and shows no number, with the done line colour; dot 3 shows "4" in the inactive style.
   */
  public void updateDot(int position) {
    if (currentPosition < position) {
      dotText.setTextColor(progress.activeTextColor);
      dotText.setText("");
      StringUtils.applyBackground(dotText, progress.doneDotBackground);
      lineView.setBackgroundColor(progress.doneLineColor);
    } else if (currentPosition == position) {
      dotText.setTextColor(progress.activeTextColor);
      dotText.setText((currentPosition + 1) + "");
      StringUtils.applyBackground(dotText, progress.currentDotBackground);
      lineView.setBackgroundColor(progress.lineColor);
    } else {
      dotText.setTextColor(progress.inactiveTextColor);
      dotText.setText((currentPosition + 1) + "");
      StringUtils.applyBackground(dotText, progress.inactiveDotBackground);
      lineView.setBackgroundColor(progress.lineColor);
    }
  }

  /**
   * Only hides; passing false records the flag but does not make a hidden line visible again.
   */
  public void setLineHidden(boolean lineHidden) {
    this.lineHidden = lineHidden;
    if (lineHidden) {
      lineView.setVisibility(GONE);
    }
  }

  public void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
  }
}
