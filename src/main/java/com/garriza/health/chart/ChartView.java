/*
 * Draws the chart data as an animated vertical bar chart with a horizontal grid, value labels in
 * thousands at the right and x labels below. onMeasure records the view size. Each onDraw
 * recomputes the chart rectangle and the scale, paints the background, then draws the axes and the
 * bars. Bars grow over animationSteps frames: drawBars advances animationProgress, and onDraw
 * posts InvalidateTask while it is below the end. setData swaps the data and restartAnimation
 * replays the growth.
 */
package com.garriza.health.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.garriza.health.R;
import com.garriza.health.AttrStyleables;
import com.garriza.healthSDK.util.StringUtils;

public class ChartView extends View {

  // 用于界面的延时刷新
  private final Runnable invalidateTask = new InvalidateTask(this);
  // 图表数据
  private ChartData chartData = new ChartData();

  private Context context;

  private TextPaint textPaint;
  private Paint paint;

  private int viewWidth;
  private int viewHeight;
  /**
   * Chart area in pixels, recomputed by updateLayout at the start of every onDraw from the
   * measured size minus the four margins.
   */
  private int chartLeft;
  private int chartTop;
  private int chartRight;
  private int chartBottom;

  // 实际界面高度和数值映射到界面的放大比例
  private float valueScale;
  // 最大的值
  private float maxValue;
  // Y轴每段的数值
  private int valueStep;
  // X轴数据数量
  private int dataCount;

  // 每段的像素数
  protected float gridStep;

  // 柱间隔像素数
  protected float barSpacing;

  // 图表范围的动画步长
  private int animationSteps = 35;
  // 图形的显示范围的动画,默认为0从0开始 每次加1，到animationSteps的时候动画结束
  private int animationProgress = 0;

  private Handler handler;

  private int commonMargin;
  private int leftMargin;
  private int rightMargin;
  private int topMargin;
  private int bottomMargin;

  // 文字大小
  private int textSize;

  // 刻度线的个数
  private int gridLineCount;
  // Y轴映射到图表高度的数值范围
  private float valueRange;
  // 文字与图表的间距
  private int labelPadding;

  // X轴坐标值
  private float[] barX;
  /**
   * Full bar heights in pixels, cached so that each animation frame only scales them by
   * animationProgress.
   */
  private float[] barHeights;
  private boolean showBoundary;
  private boolean showGrid;

  public ChartView(Context context) {
    this(context, null, 0);
    initPaints(context);
  }

  public ChartView(final Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    initPaints(context);
  }

  public ChartView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
        AttrStyleables.ChartView);
    if (typedArray != null) {
      commonMargin = typedArray.getDimensionPixelSize(0, 0);
      leftMargin = typedArray.getDimensionPixelSize(1, 60);
      rightMargin = typedArray.getDimensionPixelSize(2, 60);
      topMargin = typedArray.getDimensionPixelSize(3, 60);
      bottomMargin = typedArray.getDimensionPixelSize(4, 60);
      textSize = typedArray.getDimensionPixelSize(5, 11);
      showBoundary = typedArray.getBoolean(9, false);
      showGrid = typedArray.getBoolean(6, true);

      // A positive common margin overrides the four separate margins, which otherwise default to
      // 60 px.
      if (commonMargin > 0) {
        leftMargin = commonMargin;
        rightMargin = commonMargin;
        topMargin = commonMargin;
        bottomMargin = commonMargin;
      }
      labelPadding = StringUtils.dip2px(context, 16.0f);
      initPaints(context);
      typedArray.recycle();
    }
  }

  private void initPaints(Context context) {
    this.context = context;
    // 画笔
    paint = new Paint();
    paint.setAntiAlias(true);
    textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    // 获取handler
    handler = new Handler();
  }

  /**
   * Fills everything above chartBottom with the theme color, and the bottom margin strip, where
   * the x labels sit, with the background color.
   */
  private void drawBackground(Canvas canvas) {
    // 上半部绘制
    paint.setColor(getResources().getColor(R.color.theme_color));
    paint.setStrokeWidth(2);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRect(0, 0, viewWidth, viewHeight - bottomMargin, paint);

    // 下半部绘制
    paint.setColor(getResources().getColor(R.color.color_bg));
    canvas.drawRect(0, viewHeight - bottomMargin, viewWidth, viewHeight, paint);
  }

  private void drawAxes(Canvas canvas) {
    // 轴线画笔
    paint.setColor(getResources().getColor(R.color.theme_boudary_color));
    paint.setStrokeWidth(1);
    paint.setStyle(Paint.Style.FILL);
    if (showBoundary) {
      canvas.drawLine(chartLeft, chartTop, chartLeft, chartBottom, paint);
    }
    // 刻度线画笔
    if (showGrid) {
      paint.setColor(getResources().getColor(R.color.theme_step_history_line));
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(1);
      for (int i = 1; i <= gridLineCount; i++) {
        canvas.drawLine(0, chartBottom - gridStep * i, viewWidth, chartBottom - gridStep * i, paint);
        if (textSize > 0)
          paint.setTextSize(textSize);
        String upStr = ((valueStep * i) / 1000) + "k";
        canvas.drawText(upStr, this.chartRight + labelPadding / 2, chartBottom - gridStep * i
            - StringUtils.dip2px(context, 2f), paint);

      }
    }

    // 底部文字画笔
    textPaint.setColor(getResources().getColor(R.color.step_bar_bg_divider));
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setStrokeWidth(1);

    if (textSize > 0)
      textPaint.setTextSize(textSize);

    //分开显示,不超过10个按5份分隔width,大于10个的按分4份
    float offsetCount = dataCount <= 10 ? (2 * barSpacing / 5) : (1 * barSpacing / 4);
    float widthCount = dataCount <= 10 ? (1 * barSpacing / 5) : (2 * barSpacing / 4);
    // Below 10 items every label is drawn. Otherwise indices 0 and 14 are drawn, then it jumps to
    // the last. With 30 items it draws 0, 14 and 29. With exactly 10 it draws 0 and 9.
    for (int i = 0; i < dataCount; ) {
      String label = null;
      // Entry data must be a Boolean or null. True marks the highlighted entry, which gets a
      // darker color and, with fewer than 10 items, a fixed text instead of its label.
      Boolean isSelected = (Boolean) chartData.getEntry(i).getData();
      if (isSelected != null && isSelected) {
        textPaint.setColor(getResources().getColor(R.color.gray0));
        label = (String) chartData.getLabels().get(i);
        if (dataCount < 10) {
          label = "今日";
        }
      } else {
        textPaint.setColor(getResources().getColor(R.color.gray2));
        label = (String) chartData.getLabels().get(i);
      }
      canvas.drawText(label, chartLeft + barSpacing * i + offsetCount
          + (widthCount - textPaint.measureText(label)) / 2, chartBottom + labelPadding, textPaint);
      //最后的数据总是要显示的
      if (dataCount < 10) {
        i = i + 1;
      } else {
        i = i + 14;
        if ((i >= 15 || i >= dataCount) && i - 14 < dataCount - 1) {
          i = dataCount - 1;
        }
      }
    }
  }

  private boolean isEmpty() {
    return chartData == null || chartData.getEntryCount() == 0;
  }

  private void updateLayout() {
    chartLeft = leftMargin;
    chartRight = viewWidth - rightMargin;
    chartTop = topMargin;
    chartBottom = viewHeight - bottomMargin;
  }

  private void drawBars(Canvas canvas) {
    // 画柱子
    // 轴线画笔
    paint.setColor(getResources().getColor(R.color.theme_boudary_color));
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(2);
    Paint highLightPaint = new Paint();
    highLightPaint.setColor(getResources().getColor(R.color.step_bar_bg_highlight));
    highLightPaint.setStyle(Paint.Style.FILL);
    highLightPaint.setStrokeWidth(2);
    textPaint.setColor(getResources().getColor(R.color.step_bar_text));
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setStrokeWidth(2);
    if (textSize > 0)
      textPaint.setTextSize(textSize);

    // barX and barHeights are rebuilt when animationProgress is 0 or the item count changes. Other
    // data drawn after the animation has ended needs restartAnimation, or the arrays keep the old
    // heights.
    if (animationProgress == 0 || barX == null || barX.length != dataCount) {
      // 如果动画步数是0，则计算一下各个柱子的X轴坐标和高度，目的是节省时间，把计算量只放到动画开始之前
      barX = new float[dataCount];
      barHeights = new float[dataCount];
      for (int i = 0; i < dataCount; i++) {
        barX[i] = chartLeft + barSpacing * i;
        barHeights[i] = chartData.getEntry(i).getValue()
            * valueScale;
      }
    }

    // Each frame raises a bar by 1/animationSteps of its full height: a 350 px bar grows 10 px per
    // frame over 35 steps.
    for (int i = 0; i < dataCount; i++) {
      float barTop = chartBottom - barHeights[i] / animationSteps * animationProgress;
      float barBottom = chartBottom;
      float left;
      float right;
      // Bars are centered in their column: 3/7 of barSpacing wide starting at 2/7 for up to 10
      // items, otherwise half as wide starting at 1/4.
      if (dataCount <= 10) {
        left = barX[i] + (2 * barSpacing / 7);
        right = left + (3 * barSpacing / 7);
      } else {
        left = barX[i] + (1 * barSpacing / 4);
        right = left + (2 * barSpacing / 4);
      }
      Boolean isSelected = (Boolean) chartData.getEntry(i).getData();
      if (isSelected != null && isSelected) {
        canvas.drawRect(left, barTop, right, barBottom, highLightPaint);
      } else {
        canvas.drawRect(left, barTop, right, barBottom, paint);
      }
      // calculateExtremes keeps ties at the higher index, so the value goes above the last bar
      // that holds the maximum. It is truncated to int and drawn only on the full-height frame.
      if (maxValue > 0 && i == chartData.getMaxIndex()) {
        if (animationProgress == animationSteps) {
          String maxStr = (int) maxValue + "";
          float offset = (right - left - textPaint.measureText(maxStr))
              / 2;
          canvas.drawText(maxStr, left + offset, barTop - labelPadding / 2, textPaint);
        }
      }
    }
    // Advanced on each draw until it reaches animationSteps, where onDraw stops posting frames.
    if (animationProgress < animationSteps) {
      animationProgress++;
    }
  }

  /**
   * Derives the vertical scale from the largest value. For maxValue 12000 and a 400 px chart:
   * valueStep is 5000, there are 2 grid lines, valueRange is 12000 and gridStep is 400*5000/12000
   * ≈ 166.7 px. For maxValue 3000 there is one line and valueRange is 5000, so that bar fills 60%
   * of the height.
   */
  private void computeScale() {
    if (isEmpty()) {
      // An empty chart uses one column, so barSpacing never divides by zero.
      dataCount = 1;
      maxValue = 0;
    } else {
      maxValue = chartData.getMaxValue();
      // The column count comes from the labels, so every index below it needs an entry, because
      // drawAxes and drawBars call getEntry(i) and use the result.
      dataCount = chartData.getLabelCount();
    }
    // 柱间隔
    barSpacing = (float) (chartRight - chartLeft) / dataCount;

    // Y轴刻度 每格大小
    if (maxValue > 20000) {
      valueStep = 10000;
    } else {
      valueStep = 5000;
    }

    // 最大值不超过5000时只画一条刻度线
    if (maxValue <= 5000) {
      gridLineCount = 1;
      valueRange = valueStep;
    } else {
      gridLineCount = (int) (maxValue / valueStep);
      valueRange = maxValue;
    }
    // 计算比例
    valueScale = (chartBottom - chartTop) / valueRange;
    gridStep = (chartBottom - chartTop) * valueStep / valueRange;
  }

  /**
   * The next drawBars also rebuilds the cached bar heights, because animationProgress is 0.
   */
  public void restartAnimation() {
    if (!isEmpty()) {
      animationProgress = 0;
      invalidate();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // 更新UI尺寸参数
    updateLayout();
    // 更新比例
    computeScale();
    // 先绘制背景
    drawBackground(canvas);
    // The check runs before drawBars increments the progress. The frame that brings the progress
    // to animationSteps therefore still posts one more frame, and that frame draws full bars with
    // the maximum label and posts nothing.
    if (!isEmpty()) {
      if (animationProgress >= animationSteps) {
        drawBackground(canvas);
        drawAxes(canvas);
        drawBars(canvas);
      } else if (animationProgress < animationSteps) {
        drawBackground(canvas);

        drawAxes(canvas);

        drawBars(canvas);

        // 动画未结束，继续刷新
        handler.postDelayed(invalidateTask, 0);
      }
    }
  }

  /**
   * Only records the size. Layout and scale are derived from it later, in onDraw.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
  }

  /**
   * 图表数据
   *
   * @param chartData 图表数据
   */
  public void setData(ChartData chartData) {
    // A null argument is ignored and the current data stays. animationProgress is left as it is,
    // so call restartAnimation to grow the new data in.
    if (chartData != null) {
      this.chartData = chartData;
      invalidate();
    }
  }

}
