/*
 * Binds a list of collection records to rows showing an icon, title and description, and opens
 * each record in a browser screen when its row is tapped. getView reuses recycled rows through the
 * ViewHolder stored as the view tag. It also attaches a fresh click listener that remembers the
 * row position. At tap time the listener reads that position from the same shared list, so the
 * list must still hold an entry there when the user taps.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.BrowserActivity;
import com.garriza.health.R;
import com.garriza.health.json.ServerCollectionInfo;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CollectionListAdapter extends BaseAdapter {
	Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list is kept by reference rather than copied, so changes the caller makes to it show up
     * here once the adapter redraws.
     */
    private ArrayList<ServerCollectionInfo> mData;
	public CollectionListAdapter(Context context, ArrayList<ServerCollectionInfo> serverFirstAidList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = serverFirstAidList;
	}

    @Override
	public int getCount() {
        return mData.size();
    }

    @Override
	public Object getItem(int position) {
        // Always returns null; rows and clicks read records from mData directly rather than
        // through the adapter.
        return null;
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up child views only for a new row; a recycled row already carries its
        // holder in the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.collection_list_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.collection_thumb);
            holder.titleTxt = (TextView) convertView.findViewById(R.id.item_title);
            holder.detailTxt = (TextView) convertView.findViewById(R.id.item_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = mData.get(position).getCollectionIconUrl();
        // The image loader is called only when the record has a non-empty icon URL.
        if (!Tools.isStrEmpty(url)) {
        	ImageLoader.getInstance().displayImage(url, holder.icon, AppContext.options_img_default, null);
        } 
        holder.titleTxt.setText(mData.get(position).getCollectionTitle());
        holder.detailTxt.setText(mData.get(position).getCollectionDesc());
        // A new listener is set on every bind so a recycled row always opens the record now at
        // this position, not the one it showed before.
        convertView.setOnClickListener(new CollectionOnClickListener(position,holder));
        return convertView;
    }
    static class ViewHolder {
        public ImageView icon;
        public TextView titleTxt;
        public TextView detailTxt;
    }
    
    /**
     * 收藏list点击监听
     * 
     */
    class CollectionOnClickListener implements View.OnClickListener {
        private int position;

        CollectionOnClickListener(int pos, ViewHolder holder) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
        	Intent intent = new Intent();
            intent.setClass(mContext, BrowserActivity.class);
        	// Type 1 builds a shop page URL; any other type builds a health news page URL, both
        	// with the record number as the id query parameter on the same host.
        	if(mData.get(position).getCollectionType()==1){
        		
				intent.putExtra("URL", Constants.FORMAL_HOST_URL()+"/test/shop.html?id="+mData.get(position).getCollectioNo());
			}else{
				intent.putExtra("URL", Constants.FORMAL_HOST_URL()+"/test/healthnews.html?id="+mData.get(position).getCollectioNo());
			}
        	
        	mContext.startActivity(intent);
        }
    }
	
}
