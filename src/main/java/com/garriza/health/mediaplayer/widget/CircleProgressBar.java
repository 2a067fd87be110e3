/*
 * Draws a circular progress ring made of an optional filled centre disc, a full grey track, a
 * progress arc starting at the top, and centred text showing the current value alone or followed
 * by "/max". Colours and text sizes are set through setters that return the view so they can be
 * chained. The colour setters take resource ids and resolve them through the stored context.
 * startCounting switches to per-second display and schedules a CircleProgressHandler message; that
 * handler increments currentProgress once a second, notifies the ProgressUpdateListener and
 * reschedules itself until maxProgress. pause, resume and stop remove or re-send that same
 * message, using lastTickTime and startTime to finish an interrupted second.
 */
package com.garriza.health.mediaplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度条:
 * <p>
 * 1.支持进度百分比图形绘制. <br>
 * <p>
 * 2.支持完成暂停&继续,数字递增. <br>
 * <p>
 * 3.支持时间倒数. <br>
 */
public class CircleProgressBar extends View {

    /**
     * Needed for density lookups and for resolving colour resource ids, so every colour setter
     * depends on it being set by the constructor.
     */
    private Context context;
    private Paint paint;

    /**
     * 最大进度
     */
    int maxProgress = 100;

    /**
     * 当前进度
     */
    int currentProgress = 0;

    /**
     * 进度的颜色
     */
    private int progressColor;

    /**
     * 进度条背景色 即灰色部分
     */
    private int trackColor;

    /**
     * 圆环的宽度
     */
    private int strokeWidth = 4;
    /**
     * Zero means no centre disc is drawn and the ring gets no inner padding.
     */
    private int centerColor = 0;
    private int textColor;
    private int textSize;
    /**
     * Text size used only for the "/max" part in the two modes that show the total.
     */
    private int totalTextSize;

    /**
     * 绘制时控制文字显示方式
     */
    private ProgressMode progressMode = ProgressMode.CURRENT_PROGRESS;

    /**
     * Reused on every draw instead of being allocated per frame.
     */
    private RectF arcRect;

    /**
     * When false only the track is drawn and the progress arc is skipped.
     */
    private boolean animated = true;

    /**
     * Written by drawCenterCircle during each draw and read by drawProgressArc in the same pass,
     * so the disc must be drawn first: 5dp when there is a centre colour, otherwise 0.
     */
    private int innerPadding;

    /**
     * When true the arc shows the remaining part, maxProgress minus currentProgress, instead of
     * the elapsed part.
     */
    private boolean countDown = false;
    /**
     * 更新进度
     */
    protected static final int REFRESH_PROGRESS = 20;

    /**
     * Time of the last scheduled tick, package-visible so CircleProgressHandler can stamp it.
     */
    long lastTickTime;
    /**
     * Time of the last pause, compared with lastTickTime in resume.
     */
    private long startTime;

    /**
     * 用来控制进度回调
     */
    private Handler handler = new CircleProgressHandler(CircleProgressBar.this);


    /**
     * 进度条监听器，可以根据业务需求来设计进度回调的监听机制
     */
    ProgressUpdateListener progressListener;


    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    /**
     * 初始化画笔
     *
     * @param context
     */
    private void initPaint(Context context) {
        this.context = context;
        arcRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Insets the square by half the stroke so the stroke stays inside the view; for example
     * viewWidth 200, stroke 4 and no padding give a rect from 2 to 198 on both axes.
     */
    private void drawProgressArc(Canvas canvas, int viewWidth) {
        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        arcRect.left = innerPadding + strokeWidth / 2;
        arcRect.top = innerPadding + strokeWidth / 2;
        arcRect.right = viewWidth - strokeWidth / 2 - innerPadding;
        arcRect.bottom = viewWidth - strokeWidth / 2 - innerPadding;

        // The start angle of -90 puts the start at the top, and the 360-degree sweep draws the
        // full track under the progress arc.
        canvas.drawArc(arcRect, -90, 360, false, paint);
        if (animated) {
            paint.setColor(progressColor);
            int progress = countDown ? maxProgress - currentProgress : currentProgress;
            // With max 100 and current 25, countDown gives 75, which is 270 degrees; without it
            // the sweep is 90 degrees.
            float progressAngle = 360 * ((float) progress / maxProgress);
            canvas.drawArc(arcRect, -90, progressAngle, false, paint);
        }
    }

    /**
     * 画中心区域.
     *
     * @param canvas
     */
    private void drawCenterCircle(Canvas canvas, int width, int height, int r) {
        // Receives R as both centre coordinates and radius, so the disc fills the square that
        // onDraw computes.
        if (centerColor != 0) {
            innerPadding = dpToPx(context, 5);
            paint.setColor(centerColor);
            canvas.drawCircle(width, height, r, paint);
        } else {
            innerPadding = 0;
        }
    }

    /**
     * 画中间文字.
     *
     * @param canvas
     * @param viewWidth
     */
    private void drawProgressText(Canvas canvas, int viewWidth) {
        String firstText = String.valueOf(currentProgress);
        String secondText = "/" + String.valueOf(maxProgress);
        if (ProgressMode.CURRENT_PER_SECOND_PROGRESS == progressMode) {
            secondText = secondText + "\"";
        }

        paint.setColor(textColor);
        paint.setStrokeWidth(1);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        int firstTextWidth = (int) paint.measureText(firstText, 0, firstText.length());
        // Although named x, this is the text baseline: the centre plus a third of the text size,
        // which pulls the glyphs down to sit roughly centred vertically.
        int x = viewWidth + (textSize / 3);
        if (ProgressMode.CURRENT_WITH_TOTAL_PROGRESS != progressMode
                && ProgressMode.CURRENT_PER_SECOND_PROGRESS != progressMode) {
            //  当前文字绘制再正中间
            canvas.drawText(firstText, viewWidth - firstTextWidth / 2, x, paint);
        } else {
            //  如果是要绘制总的进度和当前的，那么画笔要改变
            Paint newPaint = new Paint(paint);
            newPaint.setTextSize(totalTextSize);
            int secondTextWidth = (int) newPaint.measureText(secondText, 0, secondText.length());
            // Centres both strings as one run; for example centre 100, widths 30 and 40 give a
            // start of 65, and the second string begins at 95.
            int newStartPointX = viewWidth - (firstTextWidth + secondTextWidth) / 2;
            canvas.drawText(firstText, newStartPointX, x, paint);
            canvas.drawText(secondText, newStartPointX + firstTextWidth, x, newPaint);
        }
    }

    /**
     * 转化dp->px
     * @param context
     * @param dpValue
     * @return
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example 5dp at density 2.0 becomes 10px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置进度显示方式
     *
     * @param progressMode
     * @return
     */
    public CircleProgressBar setProgressMode(ProgressMode progressMode) {
        this.progressMode = progressMode;
        return this;
    }

    public CircleProgressBar setCountDown(boolean countDown) {
        this.countDown = countDown;
        return this;
    }

    /**
     * 暂停画圆计时器
     */
    public void pause() {
        // Records when the pause happened so resume can wait only for the rest of the interrupted
        // second.
        startTime = System.currentTimeMillis();
        handler.removeMessages(REFRESH_PROGRESS);
    }

    /**
     * 设定进度并绘制进度弧
     *
     * @param progress
     */
    public void setProgress(int progress) {
        setProgressAnimated(progress, true);
    }

    /**
     * 根据animated参数来控制是否绘制进度弧
     *
     * @param progress
     * @param animated
     */
    public void setProgressAnimated(int progress, boolean animated) {
        this.animated = animated;
        currentProgress = progress;
        this.postInvalidate();
    }

    /**
     * 继续画圆计时器
     **/
    public void resume() {
        if (currentProgress < maxProgress) {
            // Example: last tick at 1000 ms and pause at 1400 ms give a delay of 400, so the next
            // tick is sent after 600 ms. Out-of-range values tick at once.
            long delay = startTime - lastTickTime;
            if (delay > 0 && delay < 1000) {
                handler.sendEmptyMessageDelayed(REFRESH_PROGRESS, 1000 - delay);
            } else {
                handler.sendEmptyMessage(REFRESH_PROGRESS);
            }
        }
    }

    /**
     * @param currentSecond 开始进度
     */
    public void startCounting(int currentSecond) {
        animated = true;
        progressMode = ProgressMode.CURRENT_PER_SECOND_PROGRESS;
        // A starting value of 0 is shown as 1, and the first increment happens one second later.
        if (currentSecond == 0) {
            currentProgress = 1;
        } else {
            currentProgress = currentSecond;
        }
        lastTickTime = System.currentTimeMillis();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(REFRESH_PROGRESS, 1000);
        }
    }

    /**
     * 设置圆环中心颜色.
     *
     * @param centerColor
     * @return
     */
    public CircleProgressBar setCenterColor(int centerColor) {
        // The argument is a colour resource id, not a colour value, as with the other colour
        // setters.
        this.centerColor = ContextCompat.getColor(context, centerColor);
        return this;
    }

    /**
     * 停止计时器
     */
    public void stop() {
        if (handler != null) {
            handler.removeMessages(REFRESH_PROGRESS);
        }
    }

    /**
     * 设置进度条背景色 即灰色部分
     *
     * @param trackColor
     */
    public CircleProgressBar setTrackColor(int trackColor) {
        this.trackColor = ContextCompat.getColor(context, trackColor);
        return this;
    }

    /**
     * 设置进度的颜色
     *
     * @param progressColor
     */
    public CircleProgressBar setProgressColor(int progressColor) {
        this.progressColor = ContextCompat.getColor(context, progressColor);
        return this;
    }

    /**
     * 设置文字颜色.
     *
     * @param textColor
     * @return
     */
    public CircleProgressBar setTextColor(int textColor) {
        this.textColor = ContextCompat.getColor(context, textColor);
        return this;
    }

    /**
     * 设置文字大小.
     *
     * @param textSize
     * @return
     */
    public CircleProgressBar setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    /**
     * 设置总进度文字大小.
     *
     * @param totalTextSize
     * @return
     */
    public CircleProgressBar setTotalTextSize(int totalTextSize) {
        this.totalTextSize = totalTextSize;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the shorter side so the circle fits; R serves as the centre coordinate and the
        // radius.
        final int viewWidth = Math.min(getWidth(), getHeight());
        int R = viewWidth / 2;
        //画中心圆
        drawCenterCircle(canvas, R, R, R);
        //画进度
        drawProgressArc(canvas, viewWidth);
        //画进度数字
        drawProgressText(canvas, R);
    }

    /**
     * Unlike setProgress this does not request a redraw, so the value appears on the next draw.
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    /**
     * No redraw is requested here, and the value is also the limit at which CircleProgressHandler
     * stops ticking.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setOnProgressUpdateListener(ProgressUpdateListener listener) {
        this.progressListener = listener;
    }
}
