/*
 * Ring gauge. onDraw paints a full background track, then a white arc sweeping progress over
 * maxProgress of a turn from the top, a start marker, and a dot at the arc's end. It then stacks
 * centred text: the constitution title, the progress number, the caption and the level. Setters
 * only store values, except that setProgress redraws from the UI thread and
 * setProgressNotInUiThread redraws from any thread.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

public class CircleProgressBar extends View {

	private int maxProgress = 100;										// 最大进度
	private int progress = 0;											// 当前进度
	private String caption = "";
	private volatile boolean ready = false;
	private int  ringWidth = StringUtils.dpToPx(AppContext.getInstance(), 14);		// 进度条宽度
	private int trackWidth = StringUtils.dpToPx(AppContext.getInstance(), 12);
	public Object lock = new Object();
	private String mStrHealthLevel = "1";
	private String mStrProgress = "0";
	RectF oval = new RectF();
	Paint paint = new Paint();
	public void setProgressNotInUiThread(int progress) {

		this.progress = progress;
		this.postInvalidate();
	}
	public String getmStrProgress() {
		return mStrProgress;
	}
	public void setmStrProgress(String mStrProgress) {
		this.mStrProgress = mStrProgress;
	}

	private int duration = 1000;
	//体质值
	private String bodyConstitution = AppContext.getInstance().getResources().getString(R.string.score_title);
	public String getmStrBodyConstitution() {
		return bodyConstitution;
	}
	public String getmStrHealthLevel() {
		return mStrHealthLevel;
	}
	public void setmStrHealthLevel(String mStrHealthLevel) {
		this.mStrHealthLevel = mStrHealthLevel;
	}
	public void setmStrBodyConstitution(String mStrBodyConstitution) {
		this.bodyConstitution = mStrBodyConstitution;
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {  
		super(context, attrs);
		this.postInvalidate();
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = this.getWidth();
		int height = this.getHeight();
		// The min only sets the width and height used for drawing, so a non-square view is drawn
		// in its top-left square of the shorter side.
		if (width != height) {
			int min = Math.min(width, height);
			width = min;
			height = min;
		}
		// 消除锯齿
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		canvas.drawColor(0);

		paint.setStrokeWidth(trackWidth);
		paint.setStyle(Paint.Style.STROKE);

		// Insetting the oval by half the ring width keeps the widest stroke, which is centred on
		// the oval, inside the square. For example, with a 200 px square and ringWidth 40 the oval
		// spans 20 to 180.
		oval.left = ringWidth / 2;
		// 左上角x, 是从当前绘制的点的中心点为标准往左一个圆半径
		oval.top = ringWidth / 2;
		// 左上角y, 是从当前绘制的点的中心点为标准往上一个圆半径
		oval.right = width - ringWidth / 2;
		// 右下角x, 是从当前绘制的点的中心点为标准往右一个圆半径
		oval.bottom = height - ringWidth / 2;
		// 右下角y, 是从当前绘制的点的中心点为标准往下一个圆半径

		//get the view background bar;
		paint.setColor(getResources().getColor(R.color.circle_background));

		canvas.drawArc(oval, -90, 360, false, paint);

		//the outer circle is the current health level;
		// Draw highlight progress bar

		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(ringWidth);
		// Float division keeps fractions, so progress 30 of 100 gives 108 degrees; a maxProgress
		// of 0 yields an infinite or NaN sweep rather than an exception.
		float sweep = ((float) progress / maxProgress) * 360;
		canvas.drawArc(oval, -90, sweep, false, paint);

		//Draw the start point
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(ringWidth / 2);
		paint.setStyle(Paint.Style.STROKE);
		// The start marker sits at the top centre, on the ring's midline.
		canvas.drawCircle(width / 2, ringWidth / 2, ringWidth / 4, paint);

		paint.setStrokeWidth(ringWidth / 8);
		paint.setStyle(Paint.Style.FILL);
		double sweepDouble = Math.toRadians(sweep);
		// The end-point radius is the ring midline radius plus one pixel. Sin gives x and minus
		// cos gives y, which turns a clockwise angle from twelve o'clock into a point: a sweep of
		// 90 lands at (width/2 + r, height/2).
		int radiusInt = height / 2 - ringWidth / 2 + 1;
		int endPointX = width / 2 + (int) (radiusInt * Math
				.sin(sweepDouble));
		int endPointY = (height / 2 - (int) (radiusInt * Math
				.cos(sweepDouble)));
		paint.setColor(Color.WHITE);
		canvas.drawCircle(endPointX, endPointY, ringWidth / 2, paint);

		paint.setColor(Color.RED);
		paint.setStrokeWidth(ringWidth / 6);
		canvas.drawCircle(width / 2, ringWidth / 2, ringWidth / 6, paint);
		
		
		String text = "" + progress;
		// Text sizes scale with the height: the title uses height/13, the number uses height/4
		// times 5/3, and the caption and level use height/14. With a height of 260 these are 20,
		// 108 and 18.
		int textHeight = height / 4;

		// text size
		//bodyConstitution
		int constitutionTextSize = height/13;

		paint.setTextSize(constitutionTextSize);

		int textWidth = (int) paint.measureText(bodyConstitution, 0,
				bodyConstitution.length());

		paint.setColor(getResources().getColor(R.color.circle_background));
		// Each line is centred by subtracting half its measured width from the horizontal centre.
		canvas.drawText(bodyConstitution, width / 2 - textWidth / 2, height
						* 7 / 32 + constitutionTextSize / 2, paint
		);


		int textSize_num = textHeight * 5 / 3;

		paint.setTextSize(textSize_num);

		paint.setStyle(Paint.Style.FILL);
		text = progress + "";
		textWidth = (int) paint.measureText(text, 0, text.length());

		paint.setColor(Color.WHITE);
		// The number's baseline is the centre plus an eighth of the height, minus 10 px.
		canvas.drawText(text, width / 2 - textWidth / 2, height / 2
				+ textHeight / 2 - 10, paint);
		// draw the text under the healthstatus
		text = caption;

		paint.setTextSize(height / 14);
		textWidth = (int) paint.measureText(text, 0, text.length());

		
		paint.setColor(Color.WHITE);
		canvas.drawText(text, (width - textWidth) / 2, height * 11 / 16
				+ height / 14 / 2, paint);

		//draw the text in the dimension of ring, health level
		text = mStrHealthLevel + "\u7ea7";
		paint.setTextSize(height / 14);
		textWidth = (int) paint.measureText(text, 0, text.length());

		paint.setColor(Color.YELLOW);
		canvas.drawText(text, width / 2 - textWidth / 2, height * 13 / 16, paint);

	}

}
