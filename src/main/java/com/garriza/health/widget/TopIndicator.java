/*
 * Builds a row of tabs from titles above a 2dp indicator bar one tab wide. init inflates one item
 * per title, tags each CheckedTextView with its index and gives each item a click listener built
 * with this view and that index. setTabsDisplay checks the tab whose tag matches, recolors the
 * rest and slides the indicator with an animation that starts from currentOffset. The tab width
 * comes from the screen width, so the context must be an Activity.
 */
package com.garriza.health.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TopIndicator extends LinearLayout  {
	// 默认三个tab
	// titles
	private String[] titles = {"热门", "兴趣", "动态"};
	/**
	 * Both lists hold one entry per title, in title order.
	 */
	private List<CheckedTextView> tabViews = new ArrayList<CheckedTextView>();
	private List<View> itemViews = new ArrayList<View>();

	private View indicatorView;
	private int tabHeight;
	private int tabsTotalWidth;
	private int tabWidth;
	/**
	 * X offset where the indicator last stopped; the next animation starts from it.
	 */
	private int currentOffset = 0 ;

	OnIndexSelectedListener listener;

	public TopIndicator(Context context, AttributeSet attrs) {
		// Delegates with defStyle 0, so init runs once.
		this(context, attrs, 0);
	}

	public TopIndicator(Context context) {
		super(context);
		init(context);
	}

	public TopIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 指示器移动的动画
	 * @param position
	 */
	private void animateIndicatorTo(int position) {
		// Because fillAfter keeps the end position, storing it in currentOffset lets the next
		// slide begin where this one ended. Example: tabWidth 264, moving to position 2 slides
		// from the current offset to 528.
		TranslateAnimation anim = new TranslateAnimation( currentOffset,
				tabWidth*position, 0f, 0f);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setFillAfter(true);
		anim.setDuration(150);
		indicatorView.startAnimation(anim);
		currentOffset = tabWidth*position;
	}

	/**
	 * 初始化：上方水平排列的tab，下方是指示器
	 */
	private void init(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.LEFT);

		indicatorView = new View(context);

		LayoutInflater flater = LayoutInflater.from(context);

		indicatorView.setBackgroundColor(getResources().getColor(R.color.theme_text_black));

		tabHeight = StringUtils.dipToPx(context, 40f);
		// The cast fails unless the context is an Activity. Example: a 1080px screen with a 144px
		// topbar dimension gives 1080 - 288 = 792.
		tabsTotalWidth = StringUtils.getScreenWidth((Activity) context)
				- (int) (getResources().getDimension(R.dimen.topbar_imageview_height) * 2);

		LinearLayout itemContainer = new LinearLayout(context);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,	(int) (getResources().getDimension(R.dimen.topbar_imageview_height) - StringUtils.dipToPx(context, 2f)));
		itemContainer.setOrientation(HORIZONTAL);

		LayoutParams clp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// Equal weights give every tab the same share of the row.
		clp.weight = 1;
		clp.gravity = Gravity.CENTER;

		// With three titles and 792px, each tab and the indicator are 264px wide.
		tabWidth = tabsTotalWidth / titles.length;
		LayoutParams indicatorLp = new LayoutParams(tabWidth, StringUtils.dipToPx(context, 2f));
		indicatorLp.gravity = Gravity.BOTTOM;

		for (int i = 0, length = titles.length; i < length; i++) {
			View item = flater.inflate(R.layout.top_indicator_item, null);
			CheckedTextView itemName = (CheckedTextView) item.findViewById(R.id.ctv_item_name);
			itemName.setText(titles[i]);
			itemContainer.addView(item, clp);

			// The index tag is what setTabsDisplay compares against a position.
			itemName.setTag(i);
			tabViews.add(itemName);
			itemViews.add(item);

			item.setOnClickListener(new IndicatorClickListener(TopIndicator.this, i));

			// The first tab starts checked, matching the indicator's initial offset of 0.
			if (i == 0) {
				itemName.setChecked(true);
				itemName.setTextColor(getResources().getColor(R.color.white));
			} else {
				itemName.setChecked(false);
				itemName.setTextColor(getResources().getColor(R.color.trans_white_54));
			}
		}

		addView(itemContainer, lp);
		addView(indicatorView, indicatorLp);
	}

	public void setOnTopIndicatorListener(OnIndexSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * 选中处理逻辑 1,设置每个tab的选中状态 2.设置指示器移动的位置
	 * @param position
	 */
	public void setTabsDisplay(int position) {
		for (int i = 0, j = tabViews.size(); i < j; i++) {
			CheckedTextView tab = tabViews.get(i);

			// Reads back the index stored as the tag in init.
			int tag = Integer.valueOf((Integer) tab.getTag()).intValue();
			if (tag == position ) {
				tab.setChecked(true);
				tab.setTextColor(getResources().getColor(R.color.theme_text_black));
			} else {
				tab.setChecked(false);
				tab.setTextColor(getResources().getColor(R.color.app_lightgrayfont_color));
			}
		}
		animateIndicatorTo(position);
	}
}
