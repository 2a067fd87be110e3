/*
 * Turns the builder's categories into pages of key grids. setBuilder stores the categories and
 * posts refresh, which builds one GridView per page, sets the pager adapter and reports the first
 * category's page count before selecting category 0. Each tapped key, including the delete key
 * that ends every page, goes to every registered action listener in the order they were added.
 * PageChangeListener reports later page moves, and EmoticonPagerAdapter reads the pages from
 * pageViews.
 */
package com.garriza.health.emoticon.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.garriza.health.R;
import com.garriza.health.emoticon.bean.Emoticon;
import com.garriza.health.emoticon.bean.EmoticonItem;
import com.garriza.health.emoticon.utils.EmoticonsKeyboardBuilder;
import com.garriza.health.emoticon.view.callback.EmoticonsActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys of every category, one grid of rows x columns per page, the last key of each page
 * deleting. Picks go to the action listeners; page moves are reported by PageChangeListener.
 */
public class EmoticonsPageView extends ViewPager {

	int currentIndex;
	List<EmoticonItem> emoticonItems = new ArrayList<>();
	OnPageEventListener pageEventListener;
	List<EmoticonsActionListener> actionListeners = new ArrayList<>();
	/**
	 * One entry per page, across all categories in order; refresh clears and rebuilds it.
	 */
	final List<View> pageViews = new ArrayList<>();

	public EmoticonsPageView(Context context) {
		super(context);
	}

	public EmoticonsPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The pages are not built until the posted PageRefreshTask runs refresh on the view's queue.
	 */
	public void setBuilder(EmoticonsKeyboardBuilder builder) {
		emoticonItems = builder.getItems();
		post(new PageRefreshTask(this));
	}

	public void setOnIndicatorListener(OnPageEventListener listener) {
		pageEventListener = listener;
	}

	public void setIViewListener(EmoticonsActionListener listener) {
		actionListeners.add(listener);
	}

	/** Pages a category needs: its emoticons over (rows x columns - 1) keys a page. */
	int countPages(EmoticonItem item) {
		// One key of each page is kept for delete. For example, 3 rows x 7 columns gives 20
		// emoticons a page, so 45 emoticons take (45 + 19) / 20 = 3 pages. An empty category still
		// gets 1 page, holding only the delete key.
		int perPage = item.getRows() * item.getColumns() - 1;
		return Math.max(1, (item.getEmoticons().size() + perPage - 1) / perPage);
	}

	void refresh() {
		pageViews.clear();
		for (EmoticonItem item : emoticonItems) {
			int perPage = item.getRows() * item.getColumns() - 1;
			for (int page = 0; page < countPages(item); page++) {
				// Takes at most perPage emoticons and stops at the end of the list, so page 2 of
				// the 45-emoticon example holds emoticons 40 to 44. The result is a copy, so the
				// delete key can be added without changing the category's list.
				List<Emoticon> keys = new ArrayList<>(item.getEmoticons().subList(page * perPage,
						Math.min(item.getEmoticons().size(), (page + 1) * perPage)));
				// Appended last, so the delete key always ends the page's grid.
				keys.add(new Emoticon(Emoticon.EVENT_DELETE, "", R.drawable.emoticon_delete));
				GridView grid = new GridView(getContext());
				grid.setNumColumns(item.getColumns());
				grid.setAdapter(new KeyAdapter(keys));
				grid.setOnItemClickListener(new KeyClickListener(keys));
				pageViews.add(grid);
			}
		}
		setAdapter(new EmoticonPagerAdapter(this));
		addOnPageChangeListener(new PageChangeListener(this));
		// Only the first category is reported here, since a refresh starts the pager on page 0.
		if (pageEventListener != null && !emoticonItems.isEmpty()) {
			pageEventListener.onPageIndexChanged(countPages(emoticonItems.get(0)));
			pageEventListener.onCategorySelected(0);
		}
	}

	private final class KeyClickListener implements AdapterView.OnItemClickListener {
		private final List<Emoticon> keys;

		KeyClickListener(List<Emoticon> keys) {
			this.keys = keys;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			for (EmoticonsActionListener listener : actionListeners) {
				listener.onEmoticonSelected(keys.get(position));
			}
		}
	}

	private final class KeyAdapter extends BaseAdapter {
		private final List<Emoticon> keys;

		KeyAdapter(List<Emoticon> keys) {
			this.keys = keys;
		}

		@Override
		public int getCount() {
			return keys.size();
		}

		@Override
		public Object getItem(int position) {
			return keys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled key view when the grid offers one.
			ImageView key = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
			int size = getResources().getDimensionPixelSize(R.dimen.emoticon_key_size);
			key.setLayoutParams(new GridView.LayoutParams(size, size));
			key.setImageResource(keys.get(position).getIconRes());
			key.setContentDescription(keys.get(position).getContent());
			return key;
		}
	}
}
