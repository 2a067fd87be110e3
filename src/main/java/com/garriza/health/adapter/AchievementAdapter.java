/*
 * Feeds a list of user medals into a list-style widget, where each row shows a medal image and the
 * medal's name. The caller's list is held directly. Rows are inflated once and then reused through
 * a holder kept in the view tag. Each image is fetched through the shared ImageLoader with the
 * app-wide medal display options.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetAchievementListAck;

import java.util.ArrayList;
import java.util.List;

public class AchievementAdapter extends BaseAdapter {
	private List<GetAchievementListAck.UserMedal> medals = new ArrayList<GetAchievementListAck.UserMedal>();
	private Context context;

	public AchievementAdapter(Context context, List<GetAchievementListAck.UserMedal> medals) {
		this.context = context;
		this.medals = medals;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the widget shows no rows instead of failing.
		return medals == null ? 0 : medals.size();
	}

	@Override
	public Object getItem(int position) {
		return medals == null ? null : medals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final VideoViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new VideoViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_video_info, null);
			viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VideoViewHolder) convertView.getTag();
		}
		String imgUrl = "";
		// Only an own value of exactly 1 selects the full-colour image. Any other value, such as 0
		// or 2, falls back to the gray image URL.
		if(medals.get(position).getOwn()==1){
			imgUrl = medals.get(position)
					.getMedalImageUrl();
		}else{
			imgUrl = medals.get(position)
					.getGrayMedalImageUrl();
		}
		// The loader fills the reused thumbnail for this position, so a recycled row shows this
		// medal's picture and not the one it last held.
		ImageLoader.getInstance().displayImage(imgUrl,
				viewHolder.thumbnail, AppContext.medalImageOptions, null);
		viewHolder.nameView.setText(medals.get(position).getMedalName());

		return convertView;
	}
}
