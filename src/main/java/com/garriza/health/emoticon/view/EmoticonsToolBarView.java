/*
 * Builds a horizontally scrolling strip of square icon tabs, one per item the keyboard builder
 * returns, inside a scroll view the constructor creates. setBuilder rebuilds the strip and marks
 * the first tab. setToolBtnSelect colours the chosen tab's background and posts a
 * ToolBarScrollTask for that index. The click listener is stored but not read in this class.
 */
package com.garriza.health.emoticon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garriza.health.R;
import com.garriza.health.emoticon.bean.EmoticonItem;
import com.garriza.health.emoticon.utils.EmoticonsKeyboardBuilder;

/**
 * A scrolling row of one tab per emoticon category; the current category's tab is marked and kept
 * in view.
 */
public class EmoticonsToolBarView extends LinearLayout {

	final HorizontalScrollView scrollView;
	final LinearLayout tabContainer;
	EmoticonMarker itemClickListener;

	public EmoticonsToolBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollView = new HorizontalScrollView(context);
		tabContainer = new LinearLayout(context);
		// The tabs go into tabContainer rather than this view, so the scroll view moves them as
		// one row.
		scrollView.addView(tabContainer);
		addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setBuilder(EmoticonsKeyboardBuilder builder) {
		tabContainer.removeAllViews();
		// Every tab is a square whose side is the emoticon_key_size dimension in pixels.
		int size = getResources().getDimensionPixelSize(R.dimen.emoticon_key_size);
		for (EmoticonItem item : builder.getItems()) {
			ImageView tab = new ImageView(getContext());
			tab.setImageResource(item.getIconRes());
			tabContainer.addView(tab, new LayoutParams(size, size));
		}
		// With no items the loop clears nothing to mark and the range check below posts no scroll.
		setToolBtnSelect(0);
	}

	public void setOnToolBarItemClickListener(EmoticonMarker listener) {
		itemClickListener = listener;
	}

	public void setToolBtnSelect(int index) {
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			// A background of 0 clears the mark, so an index outside the range leaves every tab
			// unmarked.
			tabContainer.getChildAt(i).setBackgroundResource(i == index ? R.color.emoticon_dot_normal : 0);
		}
		if (index >= 0 && index < tabContainer.getChildCount()) {
			// Posting queues the scroll instead of running it now, so it runs after this call has
			// returned.
			post(new ToolBarScrollTask(this, index));
		}
	}
}
