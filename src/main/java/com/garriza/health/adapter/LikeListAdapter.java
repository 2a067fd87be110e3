/*
 * Lists users who liked something, each row showing a head portrait and a nickname. A row opens
 * that user's personal home page when its ripple finishes. Data arrives only through update, which
 * either replaces the list or appends a page to it.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.AppContext;
import com.garriza.health.PersonalHomePageActivity;
import com.garriza.health.R;
import com.garriza.health.widget.CircleImageView;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetLikeUserListAck.LikeUser;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LikeListAdapter extends BaseAdapter {

	private Context mContext;
    private LayoutInflater mInflater;
	/**
	 * Shared across calls; getView reassigns it before every use, so it always points at the row
	 * being bound.
	 */
	private ViewHolder viewholder = null;
    private List<LikeUser> mDataList = new ArrayList<LikeUser>();
	
    public LikeListAdapter(Context context) {
    	this.mContext = context;
    	mInflater = LayoutInflater.from(mContext);
	}
    
    /**
     * Null or empty input changes nothing. A refresh adopts the caller's list itself, so later
     * appends go into that same list object.
     */
    public void update(List<LikeUser> data, boolean isRefresh){
		if (data != null && !data.isEmpty()) {
			if (isRefresh) {
				mDataList = data;
			} else {
				mDataList.addAll(data);
			}

			notifyDataSetChanged();
		}
	}
    
	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public LikeUser getItem(int i) {
		return mDataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		if (view == null) {
            viewholder = new ViewHolder();
            view = mInflater.inflate(R.layout.layout_likelist_item, null);
            viewholder.headIcon = (CircleImageView) view.findViewById(R.id.likelist_head_icon);
            viewholder.userName = (TextView) view.findViewById(R.id.likelist_username);
            viewholder.mRippleView = (RippleView) view.findViewById(R.id.setting_ripple_listItem);

            view.setTag(viewholder);
        }else {
            viewholder = (ViewHolder) view.getTag();
        }
		
		String url = getItem(i).headPortraitUrl;
		// An empty URL cancels any pending load for this recycled icon and shows the default head,
		// so a load started for an earlier row does not replace it.
		if(!Tools.isStrEmpty(url)){
			ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(url), viewholder.headIcon, AppContext.options_head_default, null);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(viewholder.headIcon);
			viewholder.headIcon.setImageResource(R.drawable.head_default);
		}
		viewholder.userName.setText(getItem(i).nickName);
		
		// The listener is replaced on every bind so a recycled row opens the user at position i.
		// getItem(i) is read when the ripple completes, not at bind time.
		viewholder.mRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			
			@Override
			public void onComplete(RippleView rippleView) {
				PersonalHomePageActivity.start(mContext, getItem(i).userId);
			}
		});
		
		return view;
	}

	static class ViewHolder {
        private CircleImageView headIcon;
        private TextView userName;
        private RippleView mRippleView;
    }
}
