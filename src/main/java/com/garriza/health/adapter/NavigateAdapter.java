/*
 * Supplies the rows of a navigation menu list from a fixed set of entries built in the
 * constructor, mixing labelled menu rows with blank separator rows. getView picks the row kind
 * from each entry's item type. Separators get a fresh small gray TextView. Menu rows reuse an
 * inflated layout through a ViewHolder tag and take their icon from getImageResouce, keyed by the
 * entry's show type.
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

public class NavigateAdapter extends BaseAdapter {

	private List<MenuIten> paperList = new ArrayList<MenuIten>();
	private Context context = null;

	/**
	 * Any show type outside 0 to 9, such as the -1 given to separators, falls back to menu_item1.
	 */
	public int getImageResouce(int index) {
		int flag = R.drawable.menu_item1;
		switch (index) {
		case 0:// 首页
			flag = R.drawable.menu_item1;
			break;
		case 1:// 品质生活
			flag = R.drawable.menu_item2;
			break;
		case 2:// 健康中心
			flag = R.drawable.menu_item3;
			break;
		case 3:// 个人中心
			flag = R.drawable.menu_item4;
			break;
		case 4:// 消息
			flag = R.drawable.menu_item5;
			break;
		case 5:
			flag = R.drawable.menu_item6;
			break;
		case 6:// 设置
			flag = R.drawable.menu_item7;
			break;
		case 7:// 意见反馈
			flag = R.drawable.menu_item8;
			break;
		case 8:// 邀请体验
			flag = R.drawable.menu_item9;
			break;

		case 9:// 合作洽谈
			flag = R.drawable.menu_item10;
			break;
			

		}

		return flag;
	}

	public NavigateAdapter(Context context) {
		this.context = context;
		paperList.add(new MenuIten(0, 1, "首页"));
		paperList.add(new MenuIten(1, 1, "品质生活"));
		paperList.add(new MenuIten(2, 1, "健康中心"));
		paperList.add(new MenuIten(3, 1, "个人中心"));
		// Separator entry: item type 2 makes getView draw a gray line, so its -1 show type and
		// empty name are never read.
		paperList.add(new MenuIten(-1, 2, ""));
		paperList.add(new MenuIten(4, 1, "消息"));
		paperList.add(new MenuIten(6, 1, "设置"));
		paperList.add(new MenuIten(-1, 2, ""));
		paperList.add(new MenuIten(7, 1, "意见反馈"));
		paperList.add(new MenuIten(8, 1, "邀请体验"));

		paperList.add(new MenuIten(9, 1, "合作洽谈"));
	}

	public static class MenuIten {

		/**
		 * 0首页1品质生活2健康中心3个人中心4消息6设置7意见反馈8邀请体验9合作洽谈,用于选择Icon
		 */
		int showType = 0;

		/**
		 * 1菜单项类型2分隔线类型
		 */
		int itemType = 0;
		String name = "";

		public MenuIten(int showType, int itemType, String name) {
			this.showType = showType;
			this.itemType = itemType;
			this.name = name;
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

	@Override
	public int getCount() {
		return paperList.size();
	}

	@Override
	public MenuIten getItem(int position) {
		return paperList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Yields 1 for menu rows and 2 for separators, and getView branches on it.
	 */
	@Override
	public int getItemViewType(int position) {
		return getItem(position).getItemType();

	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// Each separator is a new TextView that ignores any recycled view, so separators never
		// carry a ViewHolder tag.
		if (getItemViewType(position) == 2) {
			TextView line = new TextView(context);
			view = line;
			line.setTextSize(8);
			// setBackground needs API 16 (Jelly Bean); older releases use setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				line.setBackground(context.getResources().getDrawable(
						R.color.gray5));
			} else {
				line.setBackgroundDrawable(context.getResources().getDrawable(
						R.color.gray5));
			}

		} else {
			// A recycled view may be an untagged separator TextView, so it is replaced rather than
			// cast to ViewHolder below.
			if (view == null || view.getTag() == null) {
				LayoutInflater mInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = mInflater.inflate(R.layout.digital_paper_item, null);
				ViewHolder holder = new ViewHolder();
				holder.title = (TextView) view.findViewById(R.id.itemText);
				holder.icon = (ImageView) view.findViewById(R.id.itemIcon);
				view.setTag(holder);
			}

			ViewHolder holder = (ViewHolder) view.getTag();
			holder.title.setText(paperList.get(position).getName());
			holder.icon.setImageResource(getImageResouce(getItem(position).getShowType()));

		}
		return view;
	}

	/**
	 * Holds the row's icon and title so findViewById runs only when a row is inflated.
	 */
	static class ViewHolder {
		public ImageView icon;
		public TextView title;
	}

}
