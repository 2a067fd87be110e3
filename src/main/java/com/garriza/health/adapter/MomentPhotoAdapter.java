/*
 * Shows the photos picked for a new moment as a grid of square cells, plus one add cell. Cell size
 * comes from the screen width split into four columns. Positions below the photo count show photos
 * through ImageDisplayer, and the position equal to the count shows the add button. getCount
 * includes the add cell until the photos reach maxCount, after which only photos show.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garriza.health.R;
import com.garriza.health.util.ImageDisplayer;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.Item;

import java.util.ArrayList;
import java.util.List;

public class MomentPhotoAdapter extends BaseAdapter {

	private Context context;
	private List<Item> photos = new ArrayList<Item>();
	/**
	 * Side length in pixels of every cell, computed once in the constructor.
	 */
	private int itemSize = 0;
	private int maxCount = 0;

	public MomentPhotoAdapter(Context context, int maxCount, List<Item> photos) {
		super();
		this.context = context;
		this.photos = photos;
		this.maxCount = maxCount;
		itemSize = computeItemSize();
	}

	/**
	 * Needs an Activity context. Example at 1080 px and density 3: (1080 - 96) / 4 = 246, minus 9
	 * gives 237 px.
	 */
	private int computeItemSize() {
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		Point out = new Point();
		display.getSize(out);

		int screenWidth = out.x;
		int width = (screenWidth - StringUtils.dip2px(context, 32)) / 4;// 总的宽度去除两边的边距)/列数
		width -= StringUtils.dip2px(context, 3);// 减去格子之间的间距
		return width;
	}

	/**
	 * The add cell is the slot just after the last photo. When the list is full, getCount returns
	 * maxCount, so no position reaches it.
	 */
	private boolean isAddButton(int position) {
		int tempSize = photos == null ? 0 : photos.size();// 获取图片的数目
		return position == tempSize;
	}

	public void setPhotos(List<Item> photos) {
		this.photos = photos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list still yields one cell, the add button.
		if (photos == null) {
			return 1;
		}

		// With maxCount 9: 3 photos give 4 cells and 9 photos give 9. A list longer than maxCount
		// gives size + 1.
		return photos.size() == maxCount ? maxCount : photos.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		Object result = null;
		// When full, positions map directly. Otherwise photo positions map directly too, and the
		// add cell returns null.
		if (photos != null && photos.size() == maxCount) {
			result = photos.get(position);
		} else if (photos != null && position >= 0 && position < photos.size()) {
			result = photos.get(position);
		}
		return result;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on each call, so size and image are always set fresh.
		View view = View.inflate(context, R.layout.item_moments_photo, null);

		ImageView photo = (ImageView) view.findViewById(R.id.item_moments_img);
		ViewGroup.LayoutParams params = photo.getLayoutParams();
		params.width = itemSize;
		params.height = itemSize;
		photo.setLayoutParams(params);

		if (isAddButton(position)) {
			photo.setImageResource(R.drawable.moments_btn_add_pic);
		} else {
			Item item = photos.get(position);
			ImageDisplayer.getInstance().displayImage(photo, item.title, item.content);
		}

		return view;
	}
}
