package com.garriza.health.plan.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of numbered dots joined by lines, one per quiz question: dots before the current one show
 * as done, the current one as active, the rest as inactive. Each dot is a {@link DotView}.
 */
public class DotProgress extends LinearLayout {
  private static final int DOT_COUNT = 5;

  final int activeTextColor = Color.WHITE;
  final int inactiveTextColor = Color.GRAY;
  final int lineColor = Color.LTGRAY;
  final int doneLineColor = Color.WHITE;
  final Drawable doneDotBackground = circle(Color.WHITE);
  final Drawable currentDotBackground = circle(0xFF26A69A);
  final Drawable inactiveDotBackground = circle(Color.LTGRAY);

  private final DotView[] dots = new DotView[DOT_COUNT];

  public DotProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    for (int i = 0; i < DOT_COUNT; i++) {
      dots[i] = new DotView(this, context, i);
      dots[i].setLineHidden(i == DOT_COUNT - 1);
      addView(dots[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
    setCurrentDotNo(0);
  }

  private static Drawable circle(int color) {
    GradientDrawable d = new GradientDrawable();
    d.setShape(GradientDrawable.OVAL);
    d.setColor(color);
    return d;
  }

  /** Marks dot number {@code position} (0-based) as the current one. */
  public void setCurrentDotNo(int position) {
    for (DotView dot : dots) {
      dot.updateDot(position);
    }
  }
}
