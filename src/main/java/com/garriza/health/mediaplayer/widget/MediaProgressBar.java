/*
 * Draws a horizontal bar split into segmentCount equal segments by white divider lines, filled
 * from the left up to progressPx. A MediaProgressHandler ticks once a second to advance the fill
 * within the current segment. setProgress, moveSegment, pause, updateProgress and reset remove
 * those ticks, while start and resume send them again. segmentStep stays 0 until the
 * SegmentWidthUpdater posted by setSegmentCount reads the laid-out width.
 */
package com.garriza.health.mediaplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.garriza.health.R;

public class MediaProgressBar extends View {

    private Context context;

    /**
     * 画笔
     */
    private Paint backgroundPaint, segmentPaint;

    /**
     * Width of each divider line, 2dp converted to pixels.
     */
    private int dividerWidth; //每条线的px宽度

    /**
     * 视频段落总数
     */
    private int segmentCount = 5;

    /**
     * 当前处于第几段
     */
    int currentSegment = 0;

    /**
     * 暂停或拖动时记录的进度px值
     */
    private float pendingProgress;

    /**
     * 当前进度的px值
     */
    float progressPx;

    /**
     * 每个段落的px宽度
     */
    float segmentStep;

    /**
     * 当前段落的时长
     */
    long duration = 10;

    /**
     * Zero until SegmentWidthUpdater runs.
     */
    float viewWidth;

    /**
     * 用来控制进度回调
     */
    private Handler handler = new MediaProgressHandler(this);

    /**
     * 进度条监听器，可以根据业务需求来设计进度回调的监听机制
     */
    MediaProgressListener progressListener;

    public MediaProgressBar(Context context) {
        super(context);
        initPaint(context);
    }

    public MediaProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        this.context = context;
        segmentPaint = new Paint();
        backgroundPaint = new Paint();
        dividerWidth = dpToPx(context, 2);
    }

    /**
     * 转化dp->px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void start() {
        handler.sendEmptyMessage(0);
    }

    public void updateProgress(float currentPositionPercentage) {
        if (handler != null) {
            handler.removeMessages(0);
        }
        // Example: segmentStep 100, segment 3, duration 10 and value 4 give 200 + 10 * 4 = 240 px.
        float progress = (currentSegment - 1) * segmentStep
                + segmentStep / duration * currentPositionPercentage;
        pendingProgress = Math.min(progressPx, progress);
    }

    //获取到总段落数时赋值
    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        // Posted so the width is read later on the UI thread rather than during this call.
        this.post(new SegmentWidthUpdater(this, segmentCount));
    }

    /**
     * 设置更新新的段落
     *
     * @param currentSegment
     * @param progressPx
     */
    public void setProgress(int currentSegment, float progressPx, long duration) {
        pendingProgress = 0;
        handler.removeMessages(0);
        this.duration = duration;
        // Values of 1 or less become 1, so that (currentSegment - 1) is never negative.
        if (currentSegment > 1) {
            this.currentSegment = currentSegment;
        } else {
            this.currentSegment = 1;
        }
        this.progressPx = progressPx;
        postInvalidate();
    }

    //切换到下一段或上一段
    public void moveSegment(boolean isSettingEnd, long duration) {
        pendingProgress = 0;
        handler.removeMessages(0);
        this.duration = duration;
        this.currentSegment = isSettingEnd ? currentSegment + 1 : currentSegment - 1;
        // Jumps the fill to the start of the new segment; for example segment 3 with a step of 100
        // starts at 200 px.
        this.progressPx = (currentSegment - 1) * segmentStep;
        invalidate();
    }

    //需要结束动画
    public void pause() {
        if (handler != null) {
            handler.removeMessages(0);
        }
        pendingProgress = progressPx;
    }

    public void resume() {
        progressPx = pendingProgress;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    //需要结束动画，并清空当前段落index
    public void reset() {
        currentSegment = 0;
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //取进度和待拨动到的进度的最大值
        pendingProgress = progressPx = Math.max(progressPx, pendingProgress);
        //1.绘制背景
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.progress_bg_color));
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        //2.绘制实际播放进度
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        canvas.drawRect(0, 0, progressPx, getHeight(), backgroundPaint);

        //3.绘制分割线
        segmentPaint.setColor(ContextCompat.getColor(context, R.color.white));
        for (int i = 0; i < segmentCount; i++) {
            // The cast applies to segmentStep before the multiply, so a step of 100.6 places
            // dividers at 100, 200 and so on, with the last at the right edge.
            int px = (int) segmentStep * (i + 1);
            canvas.drawRect(px, 0, px + dividerWidth, getHeight(), segmentPaint);
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnProgressUpdateListener(MediaProgressListener listener) {
        this.progressListener = listener;
    }
}
