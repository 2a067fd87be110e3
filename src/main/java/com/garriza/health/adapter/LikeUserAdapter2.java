/*
 * Shows the avatars of users who liked a moment, one cell per LikeUser. setUsers replaces the
 * list. getView inflates a new cell on every call and loads the avatar URL with the shared avatar
 * options.
 */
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
import com.garriza.healthSDK.network.model.GetLikeUserListAck.LikeUser;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeUserAdapter2 extends BaseAdapter {

	private List<LikeUser> users = new ArrayList<LikeUser>();
	private Context context;

	public LikeUserAdapter2(Context context) {
		super();
		this.context = context;
	}

	public LikeUser getUser(int position) {
		return users.get(position);
	}

	public List<LikeUser> getUsers() {
		return users;
	}

	/**
	 * Null or empty input is ignored and the previous users stay; a non-empty list is kept by
	 * reference.
	 */
	public void setUsers(List<LikeUser> users) {
		if (users != null && !users.isEmpty()) {
			this.users = users;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it shifts when the list is replaced.
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new cell is inflated each time, so nothing from another
		// user's cell can carry over.
		View view = View.inflate(context, R.layout.item_moment_detail_praise, null);
		ImageView avatar = (ImageView) view.findViewById(R.id.item_moment_detail_praise_img);

		LikeUser user = getUser(position);
		String avatarUrl = user.headPortraitUrl;

		// With an empty URL no image is set here, so the cell shows whatever its layout defines.
		if (!StringUtils.isEmpty(avatarUrl)) {
			ImageLoader.getInstance().displayImage(StringUtils.buildImageUrl(avatarUrl), avatar, AppContext.avatarOptions, null);
		}

		return view;
	}
}
