/*
 * Feeds a list of photo albums into an AdapterView, with one row per album showing a cover image,
 * the album name and its image count. Rows are recycled through a view holder kept in each row's
 * tag. update marks one album as current and refreshes the list, and getView shows the tick icon
 * only on the row whose item is that same object.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.tool.PhotoAlbumInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SelectAlbumAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Compared by reference in getView, so it must be the very instance held in data, not an equal
	 * copy; null leaves every row unticked.
	 */
	private PhotoAlbumInfo currentImageAlbum;
	private List<PhotoAlbumInfo> data = new ArrayList<PhotoAlbumInfo>();

	public SelectAlbumAdapter(Context mContext,
			List<PhotoAlbumInfo> data) {
		this.mContext = mContext;
		// The caller's list is kept, not copied, so later changes to it show up after
		// notifyDataSetChanged.
		this.data = data;
	}


	public void update(PhotoAlbumInfo currentImageAlbum) {
		this.currentImageAlbum = currentImageAlbum;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public PhotoAlbumInfo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	static class AlbumViewHolder {
		ImageView albumCoverImage;
		TextView  albumNameText;
		TextView  photoContText;
		ImageView chooseImage;
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_album, null);
			holder = new AlbumViewHolder();
			holder.albumCoverImage = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
			holder.albumNameText = (TextView) convertView.findViewById(R.id.id_dir_item_name);
			holder.photoContText = (TextView) convertView.findViewById(R.id.id_dir_item_count);
			holder.chooseImage = (ImageView) convertView.findViewById(R.id.choose);

			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		
		PhotoAlbumInfo item = getItem(position);
		
		// The plain path gets a file scheme prefix for the image loader; the default options
		// decide what shows while the image loads or if it fails.
		ImageLoader.getInstance().displayImage(
				"file://" + item.firstImagePath, holder.albumCoverImage,
				AppContext.options_img_default, null);
		
		// The count is the size of the album's image list plus a unit suffix, so an album holding
		// 12 images shows "12" followed by the suffix.
		holder.photoContText.setText(item.imageList.size() + "张");
		holder.albumNameText.setText(item.albumName);
		
		// Set on every bind because a recycled row keeps the visibility from the album it showed
		// before.
		holder.chooseImage.setVisibility(currentImageAlbum == item ? View.VISIBLE
				: View.GONE);

		return convertView;
	}
}
