/*
 * A bottom-right fan menu: five item buttons spring out from a main button along an arc and fly
 * back when it is tapped again. onFinishInflate inflates the layout, reads the sizes and wires the
 * items, and onSizeChanged fixes the corner position and installs the main button's toggle.
 * openMenu and closeMenu build one translate animation per item; each animation's end listener
 * moves the item to its target by setting margins. The isRunning flag, shared by every item
 * animation, makes the main button ignore taps while an animation plays. Tapping an item pops it
 * up, shrinks the others and reports its index to the listener.
 */
package com.garriza.health.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garriza.health.R;
import com.lorrivex.mtk.log.Logger;

@SuppressWarnings("deprecation")
public class AnimButtons extends RelativeLayout {

	private Context context;
	private MenuLayout[] btns;
	private ImageView btn_menu;
	/**
	 * Top-left corner of an item-sized view placed at the bottom-right inside the margins; set in
	 * onSizeChanged and used as the base for every animation target.
	 */
	public int fullHeight;
	public int fullWidth;
	public int viewMarginRight;
	public int viewMarginBottom;

	/* 一个Item的宽高 */
	private int itemHeight;
	/**
	 * Half the size difference between the main button and an item; subtracting it from the corner
	 * position gives the start point for opening and the end point for closing.
	 */
	private int mainBtnRadius;
	/* 菜单半径 */
	private int radius = 200;
	/* 菜单是否打开 */
	private boolean isOpen = false;
	/* 菜单弧度 */
	private double angle = 0.39269908169872414;
	/**
	 * True from the start to the end of an item animation; the main button's toggle does nothing
	 * while it is set.
	 */
	private boolean isRunning = false;
	/* 动画插值 */
	AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
	/* 旋转打开动画 */
	Animation openAnimation;
	/* 旋转关闭动画 */
	Animation closeAnimation;

	private View shadow;

	private final static int minTimeSpent = 200;

	public AnimButtons(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Only this constructor loads the main button's rotate animations that the toggle listener
	 * plays.
	 */
	public AnimButtons(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.openAnimation = AnimationUtils.loadAnimation(context,
				R.anim.rotate_navigate);
		this.openAnimation.setInterpolator(interpolator);
		this.closeAnimation = AnimationUtils.loadAnimation(context,
				R.anim.rotate_navigate_colse);
		this.closeAnimation.setInterpolator(interpolator);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		View v = LayoutInflater.from(context).inflate(R.layout.anim_buttons,
				this);
		this.shadow = v.findViewById(R.id.shadow);
		itemHeight = (int) this.getResources().getDimension(
				R.dimen.home_page_icon_xy);
		radius = (int) this.getResources().getDimension(
				R.dimen.main_navigate_radius);

		// For example, a main button of 160 and an item of 120 give 80 - 60 = 20.
		mainBtnRadius = (int) this.getResources().getDimension(
				R.dimen.home_page_navIcon_xy)
				/ 2
				- (int) this.getResources().getDimension(
						R.dimen.home_page_icon_xy) / 2;
		viewMarginRight = (int) this.getResources().getDimension(
				R.dimen.main_navigate_marginR);
		viewMarginBottom = (int) this.getResources().getDimension(
				R.dimen.main_navigate_marginB);
		this.initButtons(v);
	}

	private void initButtons(View v) {
		this.btns = new MenuLayout[5];
		this.btns[0] = (MenuLayout) v.findViewById(R.id.btn1);
		this.btns[1] = (MenuLayout) v.findViewById(R.id.btn2);
		this.btns[2] = (MenuLayout) v.findViewById(R.id.btn3);
		this.btns[3] = (MenuLayout) v.findViewById(R.id.btn4);
		this.btns[4] = (MenuLayout) v.findViewById(R.id.btn5);

		((ImageView) this.btns[4].findViewWithTag("btn"))
				.setImageResource(R.drawable.icon_find);
		((ImageView) this.btns[3].findViewWithTag("btn"))
				.setImageResource(R.drawable.icon_hi);
		((ImageView) this.btns[2].findViewWithTag("btn"))
				.setImageResource(R.drawable.icon_foot);
		((ImageView) this.btns[1].findViewWithTag("btn"))
				.setImageResource(R.drawable.icon_write);
		((ImageView) this.btns[0].findViewWithTag("btn"))
				.setImageResource(R.drawable.icon_prison);
		btn_menu = (ImageView) v.findViewById(R.id.btn_menu);

		// Each item takes the main button's layout params so it starts stacked on it, and its tag
		// holds its index as a string for clickListener to parse.
		for (int i = 0; i < btns.length; i++) {
			this.btns[i].setLayoutParams(btn_menu.getLayoutParams());
			this.btns[i].setTag(String.valueOf(i));
			this.btns[i].setOnClickListener(clickListener);
		}

		// The shadow is shown only while the menu is open, so a tap on it replays the main
		// button's tap, which closes the menu.
		this.shadow.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				btn_menu.callOnClick();
			}

		});

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Top-left position for an item-sized view at the bottom-right corner, inside the margins.
		// For example, width 1080, item 120 and viewMarginRight 40 give fullWidth 920.
		this.fullHeight = this.getMeasuredHeight() - itemHeight - viewMarginBottom;
		this.fullWidth = this.getMeasuredWidth() - itemHeight - viewMarginRight;

		// The toggle is installed here, after the size pass that sets fullWidth and fullHeight,
		// because the animations need those values.
		btn_menu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isRunning) {
					if (!isOpen) {
						btn_menu.startAnimation(openAnimation);
						openMenu();
					} else {
						btn_menu.startAnimation(closeAnimation);
						closeMenu();
					}
				}
			}
		});
	}

	/**
	 * 关闭菜单
	 */
	public void closeMenu() {
		if (isOpen) {
			for (int i = 0; i < btns.length; i++) {
				this.btns[i].startAnimation(getCloseAnimation(i));
				// The running animation still draws after the item is hidden, so it flies back
				// before it disappears.
				this.btns[i].setVisibility(View.INVISIBLE);
			}
			isOpen = false;
		}
		this.shadow.setVisibility(View.GONE);
	}

	/**
	 * 打开菜单
	 */
	public void openMenu() {

		this.shadow.setVisibility(View.VISIBLE);
		for (int i = 0; i < btns.length; i++) {
			this.btns[i].startAnimation(getOpenAnimation(i));
			this.btns[i].setVisibility(View.VISIBLE);
		}
		isOpen = true;
	}

	/**
	 * Item index times angle gives the item's direction; index 0 has angle 0, so with radius 200
	 * and fullWidth 920 it lands at toX 720 with toY equal to fullHeight, straight left of the
	 * corner, and higher indices turn further up the arc.
	 */
	private Animation getOpenAnimation(int index) {
		double angleIndex = index * angle;
		int dX = (int) (radius * Math.cos(angleIndex));
		int dY = (int) (radius * Math.sin(angleIndex));

		int toX = fullWidth - dX;
		int toY = fullHeight - dY;
		Logger.beginInfo().p("toX = ").p(toX).p("  toY = ").p(toY)
				.p("  angleIndex = ").p(angleIndex).p("  dx = ").p(dX)
				.p("  dy = ").p(dY).end();
		return animTranslate(toX, toY, fullWidth - mainBtnRadius, fullHeight
				- mainBtnRadius, btns[index], minTimeSpent);
	}

	private Animation getCloseAnimation(int index) {
		// After an open, the end listener has set the item's margins to its target, so its current
		// position is where the close starts.
		int fromX = (int) btns[index].getX();
		int fromY = (int) btns[index].getY();
		Logger.beginInfo().p("fromx = ").p(fromX).p(" toX = ").p(fullWidth)
				.p(" fromY = ").p(fromY).p("  toY = ").p(fullHeight).end();
		return animTranslate(fullWidth - mainBtnRadius, fullHeight
				- mainBtnRadius, fromX, fromY, btns[index], minTimeSpent);
	}

	/**
	 * Scales from full size to tX and tY about the item's center over 400 ms; with fill-after off,
	 * the item snaps back to normal size when the animation ends.
	 */
	private Animation animScale(float tX, float tY) {
		ScaleAnimation a = new ScaleAnimation(1, tX, 1, tY, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a.setInterpolator(context,
				android.R.anim.accelerate_decelerate_interpolator);
		a.setDuration(400);
		a.setFillAfter(false);
		return a;
	}

	/**
	 * TranslateAnimation moves by offsets from the view's layout position.
	 */
	private Animation animTranslate(final int toX, final int toY, int fromX,
			int fromY, final MenuLayout button, long timeSpent) {
		AnimationSet as = new AnimationSet(true);
		Animation animation = new TranslateAnimation(fromX, toX, fromY, toY);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				isRunning = true;
				// With zero margins the item sits at the parent's top-left, so the from and to
				// offsets act as absolute positions during the flight.
				params = new RelativeLayout.LayoutParams(0, 0);
				params.height = itemHeight;
				params.width = itemHeight;
				params.setMargins(0, 0, 0, 0);
				button.setLayoutParams(params);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				params = new RelativeLayout.LayoutParams(0, 0);
				params.height = itemHeight;
				params.width = itemHeight;
				// The margins become the final offset, so the item stays where the flight ended
				// once clearAnimation removes the transform.
				params.setMargins(toX, toY, 0, 0);
				button.setLayoutParams(params);
				button.clearAnimation();
				isRunning = false;
			}
		});
		animation.setDuration(timeSpent);
		animation.setInterpolator(new AnticipateInterpolator());
		as.addAnimation(animation);
		return as;
	}

	/**
	 * Holds the most recent params built by an animation listener.
	 */
	private RelativeLayout.LayoutParams params;

	public boolean isOpen() {
		return isOpen;
	}

	private OnButtonClickListener onButtonClickListener;

	View.OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the index string set in initButtons, such as "2" for the third item.
			int selectedItem = Integer.parseInt((String) v.getTag());
			for (int i = 0; i < AnimButtons.this.btns.length; i++) {
				if (i == selectedItem) {
					AnimButtons.this.btns[i].startAnimation(animScale(2, 2));
				} else {
					AnimButtons.this.btns[i].startAnimation(animScale(0, 0));
				}
			}
			// Without a listener, the tap only plays the scale animations.
			if (onButtonClickListener != null) {
				onButtonClickListener.onButtonClick(v, selectedItem);
			}
		}
	};

	public interface OnButtonClickListener {
		public void onButtonClick(View v, int position);

	}

	public void setOnButtonClickListener(
			OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

}
