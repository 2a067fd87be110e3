/*
 * Two-level picker shown as a full-width dropdown, with a left ListView of first-level items and a
 * right ListView of the sublist that belongs to the selected left row. firstLevelCheckedIndex
 * drives two things: the highlight in the left adapter and which entry of secondLevelDataList
 * fills the right adapter. Clicks update that index, swap the right list's contents, report the
 * (first, second) index pair plus the anchor to the registered listener, and dismiss.
 * showPopupWindow picks the starting row, reloads the right list for it and records the anchor
 * before the popup appears.
 */
package com.garriza.health.widget.popview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.tool.DataAdapter;

import java.util.List;

/**
 * 左右两个ListView联动
 */
@SuppressLint("ViewConstructor")
public class ExtensiblePopupWindow<T> extends PopupWindow {

	private Context mContext;
	private List<ExtensibleItemClass<T>> firstLevelDataList;
	/**
	 * Entry i supplies the right list when left row i is selected, so this list needs an entry for
	 * every first-level position that can be chosen.
	 */
	private List<List<ExtensibleItemClass<T>>> secondLevelDataList;
	private ListView firstLevelListView, secondLevelListView;
	private DataAdapter<ExtensibleItemClass<T>> firstLevelAdapter, secondLevelAdapter;
	/**
	 * The view passed to the last showPopupWindow call, handed back to the listener with each
	 * selection; null until the first show.
	 */
	private View anchor = null;

	/**
	 * -1 means no second-level choice; a selection is reported that way when the chosen
	 * first-level entry has a null or empty sublist.
	 */
	private int firstLevelCheckedIndex = 0, secondLevelCheckedIndex = -1;

	public interface OnExtensibleItemClickListener {
		/**
		 * secondLevelClickedIndex is -1 when the chosen first-level entry has no children.
		 */
		void itemClick(View anchorLayout,int firstLevelClickedIndex, int secondLevelClickedIndex);
	}

	private OnExtensibleItemClickListener mItemClickListener = null;

	/**
	 * Both lists must be non-null, and secondLevelDataList must already have an entry at index 0,
	 * because initPopup loads it into the right adapter immediately.
	 */
	public ExtensiblePopupWindow(List<ExtensibleItemClass<T>> _firstLevelDataList, List<List<ExtensibleItemClass<T>>> _secondLevelDataList, Context context) {
		if (_firstLevelDataList == null || _secondLevelDataList == null) {
			throw new NullPointerException("数据源不能为空!");
		}
		this.firstLevelDataList = _firstLevelDataList;
		this.secondLevelDataList = _secondLevelDataList;
		this.mContext = context;
		// init popup view
		initPopup();
	}

	private void initPopup() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_extensible_popup, null);
		firstLevelListView = (ListView) view.findViewById(R.id.pop_listview_left);
		secondLevelListView = (ListView) view.findViewById(R.id.pop_listview_right);
		// link view to popup window
		setContentView(view);
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		setBackgroundDrawable(dw);
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// set touch event
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A release on the part of the root view above the top of pop_layout closes the
				// popup; returning true consumes every touch that reaches the root view.
				int height = view.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

		/* init first level ListView */
		firstLevelAdapter = new DataAdapter<ExtensibleItemClass<T>>(mContext, firstLevelDataList, R.layout.pop_left_listview_item,
				new DataAdapter.InitViewData<ExtensibleItemClass<T>>() {

					@Override
					public void initViewData(View _convertView, List<ExtensibleItemClass<T>> _objList, int _position, boolean _convertViewIsNull) {
						ViewHolder holder;
						// A holder is created only for freshly inflated rows; recycled rows reuse
						// the one stored in their tag.
						if (_convertViewIsNull) {
							holder = new ViewHolder();
							holder.itemTxt = (TextView) _convertView.findViewById(R.id.left_item_name);
							_convertView.setTag(holder);
						} else {
							holder = (ViewHolder) _convertView.getTag();
						}

						// Both branches set background and icon, because a recycled row may still
						// carry the selected styling from another position.
						if (_position == firstLevelCheckedIndex) {
							_convertView.setBackgroundResource(R.color.app_whitebg_color);
							holder.itemTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_item_right, 0);
						} else {
							_convertView.setBackgroundResource(R.drawable.pop_selector_left_normal);
							holder.itemTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						}
						holder.itemTxt.setText(_objList.get(_position).getTitle());
					}
				});
		firstLevelListView.setAdapter(firstLevelAdapter);

		firstLevelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the already-selected row does nothing. Otherwise the right list is
				// refilled; for example, moving from row 0 to row 2 loads
				// secondLevelDataList.get(2) and resets the second index to 0.
				if (firstLevelCheckedIndex != position) {
					secondLevelCheckedIndex = 0;
					firstLevelCheckedIndex = position;
					firstLevelAdapter.notifyDataSetChanged();
					// secondLevelAdapter is assigned further down in initPopup, which completes
					// before any click can arrive.
					secondLevelAdapter.clearList();
					secondLevelAdapter.addList(secondLevelDataList.get(firstLevelCheckedIndex));
					secondLevelAdapter.notifyDataSetChanged();
					
					// A first-level entry without children is itself a final choice: the listener
					// receives (position, -1) and the popup closes.
					if(secondLevelDataList.get(firstLevelCheckedIndex) == null || secondLevelDataList.get(firstLevelCheckedIndex).size() == 0){
						secondLevelCheckedIndex = -1;
						if (null != mItemClickListener) {
							mItemClickListener.itemClick(anchor, firstLevelCheckedIndex, secondLevelCheckedIndex);
						}
						dismiss();
					}
				}
			}
		});

		/* init second level ListView */
		secondLevelAdapter = new DataAdapter<ExtensibleItemClass<T>>(mContext, secondLevelDataList.get(firstLevelCheckedIndex), R.layout.pop_right_listview_item,
				new DataAdapter.InitViewData<ExtensibleItemClass<T>>() {

					@Override
					public void initViewData(View _convertView, List<ExtensibleItemClass<T>> _objList, int _position, boolean _convertViewIsNull) {
						ViewHolder holder;
						if (_convertViewIsNull) {
							holder = new ViewHolder();
							holder.itemTxt = (TextView) _convertView.findViewById(R.id.right_item_name);
							_convertView.setTag(holder);
						} else {
							holder = (ViewHolder) _convertView.getTag();
						}
						holder.itemTxt.setText(_objList.get(_position).getTitle());
					}
				});
		secondLevelListView.setAdapter(secondLevelAdapter);

		secondLevelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int _position, long id) {
				// Any tap on the right list is final: it reports the current pair and dismisses.
				secondLevelCheckedIndex = _position;
				if (null != mItemClickListener) {
					mItemClickListener.itemClick(anchor,firstLevelCheckedIndex, secondLevelCheckedIndex);
				}
				dismiss();
			}
		});
	}

	/**
	 * Indices outside 1..size-1 fall back to row 0. For example, with 4 first-level items, 3
	 * selects row 3, while 5 or -1 select row 0. The right list is reloaded for that row before
	 * the popup is shown below _locationView.
	 */
	public void showPopupWindow(View _locationView, int _checkedIndex) {
		if (_checkedIndex > 0 && _checkedIndex < firstLevelDataList.size()) {
			firstLevelCheckedIndex = _checkedIndex;
			secondLevelAdapter.clearList();
			secondLevelAdapter.addList(secondLevelDataList.get(firstLevelCheckedIndex));
			firstLevelAdapter.notifyDataSetChanged();
			secondLevelAdapter.notifyDataSetChanged();
		} else {
			firstLevelCheckedIndex = 0;
			secondLevelAdapter.clearList();
			secondLevelAdapter.addList(secondLevelDataList.get(firstLevelCheckedIndex));
			firstLevelAdapter.notifyDataSetChanged();
			secondLevelAdapter.notifyDataSetChanged();
		}
		anchor = null;
		anchor = _locationView;
		showAsDropDown(_locationView);
	}

	/**
	 * Opens with the first row selected.
	 */
	public void showPopupWindow(View _locationView) {
		showPopupWindow(_locationView, 0);
	}

	/**
	 * Returns the same list object that was passed to the constructor.
	 */
	public List<ExtensibleItemClass<T>> getFirstLevelList() {
		return firstLevelDataList;
	}

	public List<List<ExtensibleItemClass<T>>> getSecondLevelList() {
		return secondLevelDataList;
	}

	public void setOnExtensibleItemClickListener(OnExtensibleItemClickListener _mItemClickListener) {
		this.mItemClickListener = _mItemClickListener;
	}

	/**
	 * Caches the row's TextView in the view tag so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		private TextView itemTxt = null;
	}
}
