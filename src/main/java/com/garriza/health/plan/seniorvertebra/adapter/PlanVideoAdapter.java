/*
 * Backs a list of plan action videos: each row shows an action's title and thumbnail, and tapping
 * the row hands the whole list and the row's position to VideoClickListener. createVideoView
 * builds a row once and tags it with a VideoViewHolder, and bindVideo fills that holder every time
 * getView is asked for a position, whether the row is new or recycled.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanVideoAdapter extends BaseAdapter {
	
	/**
	 * Package-private so VideoClickListener can start playback with the same context and list.
	 */
	Context context;
	List<GetSeniorPlanActionsAck.ActionInfo> videos;
	
	private LayoutInflater inflater;
	
	public PlanVideoAdapter(Context context, List<GetSeniorPlanActionsAck.ActionInfo> videos) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		// A null list becomes an empty one, so getCount and getView never dereference null.
		if (videos == null) {
			this.videos = new ArrayList<GetSeniorPlanActionsAck.ActionInfo>();
		} else {
			this.videos = videos;
		}
	}
	
	private View createVideoView() {
		// Inflated without a parent; the holder is stored as the tag so a recycled row skips the
		// findViewById calls.
		View view = inflater.inflate(R.layout.item_plan_video_info, null);
		VideoViewHolder holder = new VideoViewHolder();
		holder.container = (FrameLayout) view.findViewById(R.id.layout_video_info);
		holder.thumbnail = (ImageView) view.findViewById(R.id.iv_video_thumb);
		holder.titleView = (TextView) view.findViewById(R.id.tv_video_name);
		view.setTag(holder);
		return view;
	}
	
	private void bindVideo(int position, VideoViewHolder holder) {
		GetSeniorPlanActionsAck.ActionInfo action = getVideoAt(position);
		holder.titleView.setText(action.getTitle());
		String thumbUrl = action.getPicAddr();
		// A recycled row may still show, or still be loading, the previous video's thumbnail, so
		// an empty URL cancels any pending load and clears the image.
		if (!StringUtils.isEmpty(thumbUrl)) {
			ImageLoader.getInstance().displayImage(StringUtils.toImageUrl(thumbUrl),
					holder.thumbnail, AppContext.videoThumbImageOptions, null);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.thumbnail);
			holder.thumbnail.setImageDrawable(null);
		}
		// Rebinding replaces the listener, so a recycled row opens the position it now shows.
		holder.container.setOnClickListener(new VideoClickListener(this, position));
	}
	
	public GetSeniorPlanActionsAck.ActionInfo getVideoAt(int position) {
		// Throws IndexOutOfBoundsException for positions outside 0 to getCount() minus 1.
		return this.videos.get(position);
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return getVideoAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a missing convertView is inflated; a recycled view is expected to carry a
		// VideoViewHolder tag.
		if (convertView == null) {
			v = createVideoView();
		}
		bindVideo(position, (VideoViewHolder) v.getTag());
		return v;
	}
}
