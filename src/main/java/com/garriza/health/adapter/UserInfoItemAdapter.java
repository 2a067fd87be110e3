/*
 * Builds a fixed user-center menu of eight entries in the constructor and renders it in a list.
 * Each MenuIten carries an icon code (showType), a row kind (itemType) and a label. Kind 2 is
 * drawn as a thin gray divider created on each call. Any other kind inflates a row whose label
 * comes from the entry and whose icon comes from getImageResouce using the icon code. Only the
 * inflated rows carry a ViewHolder tag that allows reuse.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoItemAdapter extends BaseAdapter
{

	private Context context;
	private List<MenuIten> paperList = new ArrayList<MenuIten>();

	public UserInfoItemAdapter(Context context) {
		this.context = context;
		paperList.add(new MenuIten(0, 1, "我的病历"));
		paperList.add(new MenuIten(1, 1, "我的自查"));
		paperList.add(new MenuIten(2, 1, "我的收藏"));
		paperList.add(new MenuIten(3, 1, "我的消息"));
		// Divider entry: item type 2 routes it to the separator branch in getView, so its empty
		// name and icon code -1 are never used.
		paperList.add(new MenuIten(-1, 2, ""));
		paperList.add(new MenuIten(4, 1, "意见反馈"));
		paperList.add(new MenuIten(5, 1, "邀请体验"));
		paperList.add(new MenuIten(6, 1, "合作洽谈"));
	}

	@Override
	public int getCount()
	{
		return paperList.size();
	}

	@Override
	public MenuIten getItem(int position)
	{
		return paperList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Gives the entry's itemType, which is 1 for menu rows and 2 for the divider in the list
		// built above.
		return getItem(position).getItemType();
	}


    @SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (getItemViewType(position) == 2) {
			TextView line = new TextView(context);
			// A text size of 0.5 keeps the empty TextView very short, so it shows as a line in the
			// gray background.
			line.setTextSize(0.5f);
			convertView = line;
			// setBackground exists only from API 16 (Jelly Bean) on, so older versions use
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				convertView.setBackground(context.getResources().getDrawable(R.color.gray5));
			} else {
				convertView.setBackgroundDrawable(context.getResources().getDrawable(R.color.gray5));
			}
		} else {
			// A null tag means the recycled view is a divider rather than an inflated row, so a
			// new row is inflated instead of reusing it.
			if ((convertView == null) || (convertView.getTag() == null))
			{
				LayoutInflater inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

				convertView = inflater.inflate(R.layout.user_center_item, null);
				UserInfoItemAdapter.ViewHolder holder = new UserInfoItemAdapter.ViewHolder();
				holder.title = ((TextView) convertView.findViewById(R.id.itemText));
				holder.icon = ((ImageView) convertView.findViewById(R.id.itemIcon));

				convertView.setTag(holder);
			}

			UserInfoItemAdapter.ViewHolder holder = (UserInfoItemAdapter.ViewHolder) convertView.getTag();
			holder.title.setText(paperList.get(position).getName());
			// The icon depends on showType, not on position: the entry at position 5 has showType
			// 4 and gets feed_back.
			holder.icon.setImageResource(getImageResouce(getItem(position).getShowType()));

		}
		return convertView;
	}

	/**
	 * Holds one menu entry; its fields are set in the constructor, and the class has no setters.
	 */
	public static class MenuIten {
		int showType = 0;
		int itemType = 0;
		String name = "";
		public MenuIten(int _showType, int _itemType, String _name) {
			showType = _showType;
			itemType = _itemType;
			name = _name;
		}

		public int getShowType() {
			return showType;
		}

		public int getItemType() {
			return itemType;
		}

		public String getName() {
			return name;
		}
	}

	static class ViewHolder { public TextView title;
		public ImageView icon;
	}

	/**
	 * Maps icon codes 0 to 6 to drawables; any other code, such as the divider's -1, gets
	 * ic_atention.
	 */
	public int getImageResouce(int resouce) {
		switch (resouce) {
			case 0:
				return R.drawable.my_doctor_record;
			case 1:
				return R.drawable.my_examine;
			case 2:
				return R.drawable.my_collect;
			case 3:
				return R.drawable.my_message;
			case 4:
				return R.drawable.feed_back;
			case 5:
				return R.drawable.invite_icon;
			case 6:
				return R.drawable.cooperation_icon;
			default:
				return R.drawable.ic_atention;
		}
	}
	
}
