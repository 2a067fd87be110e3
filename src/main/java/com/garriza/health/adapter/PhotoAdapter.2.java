package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows images from URL strings. The list is held by reference and must not be null, since
 * getCount calls size().
 */
public class PhotoAdapter extends BaseAdapter {

	private Context context;
	private List<String> photos = new ArrayList<String>();

	public PhotoAdapter(Context context, List<String> photos) {
		super();
		this.context = context;
		this.photos = photos;
	}

	public String getPhoto(int position) {
		return photos.get(position);
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new view per call and never reuses convertView.
		View view = View.inflate(context, R.layout.item_moment_detail_photo, null);
		ImageView image = (ImageView) view.findViewById(R.id.image);

		String photo = getPhoto(position);

		// Every entry goes to buildImageUrl without an empty check.
		ImageLoader.getInstance().displayImage(StringUtils.buildImageUrl(photo), image, AppContext.imageOptions, null);

		return view;
	}
}
