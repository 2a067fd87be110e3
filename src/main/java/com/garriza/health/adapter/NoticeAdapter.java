/*
 * Shows a list of notices as rows, each with a banner image, a status badge, and either a day
 * count or a start–end time range. The caller supplies the list of `NoticeData` items in the
 * constructor and can later replace or extend it through `update`. `getView` inflates or reuses a
 * row, fills it from the item at that position, and attaches a click listener. The listener opens
 * `CordovaBrowserActivity`, passing the notice's web address in the "URL" extra.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.common.Constants;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.NoticeAck.NoticeData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NoticeAdapter extends BaseAdapter {
	private ArrayList<NoticeData> noticeInfos;
	
	private LayoutInflater layoutInflater;
	private Context mContext;
	ViewHolder holder = null;
	public NoticeAdapter(ArrayList<NoticeData> noticeInfos,Context context) {
		this.noticeInfos=noticeInfos;
		this.layoutInflater = LayoutInflater.from(context);
		mContext=context;
	}

	/**
	 * When `isflash` is true, the list reference is replaced. When it is false, the new items are
	 * appended to the current list, which is the caller's own list object. A null argument changes
	 * nothing and skips the redraw.
	 */
	public void update(ArrayList<NoticeData> noticeInfos,boolean isflash){
		if(noticeInfos==null)return;
		if(isflash){
			this.noticeInfos=noticeInfos;
		}else{
			this.noticeInfos.addAll(noticeInfos);
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		
		// Reports zero while no list is held, so the list view asks for no rows.
		return noticeInfos!=null?noticeInfos.size():0;
	}

	@Override
	public NoticeData getItem(int position) {
		
		return noticeInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Uses the position as the id, so ids are not stable across `update` calls that reorder or
		// replace items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a newly inflated row looks up its child views. A recycled row reuses the holder
		// stored in its tag, so `findViewById` runs once per row view.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.notice_list_item_using, null);
			holder=new ViewHolder();
			holder.notice_bg_image=(ImageView) convertView.findViewById(R.id.notice_bg_image);
			holder.notice_isuse=(ImageView) convertView.findViewById(R.id.notice_isuse);
			holder.notice_day=(TextView) convertView.findViewById(R.id.notice_day);
			holder.notice_time=(TextView) convertView.findViewById(R.id.notice_time);
			holder.notice_text=(TextView) convertView.findViewById(R.id.startOrEnd);
			holder.notice_title=(TextView) convertView.findViewById(R.id.notice_title);
			holder.notice_all=(LinearLayout) convertView.findViewById(R.id.notice_all);
			holder.notice_time_all=(LinearLayout) convertView.findViewById(R.id.notice_time_all);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final NoticeData noticeInfo=noticeInfos.get(position);
		// With no picture address, the call still goes to the loader with a null URI rather than
		// being skipped. This lets the loader apply the banner options' empty-URI handling to this
		// view instead of leaving the picture from the row's previous item.
		if(!Tools.isStrEmpty(noticeInfo.getPicAddrUrl())){
				ImageLoader.getInstance().displayImage(noticeInfo.getPicAddrUrl(),
					holder.notice_bg_image,
					 AppContext.options_banner_default, null);
		}else{
			ImageLoader.getInstance().displayImage(null, holder.notice_bg_image,
					AppContext.options_banner_default, null);
		}
		// The status picks the layout. Statuses 1 and 2 show a day count in `notice_all`, with 1
		// counting down to the end and 2 to the start. Status 3 hides that block and shows the
		// formatted start and end times joined by "~".
		if(noticeInfo.getStatus()==1){//进行中
			holder.notice_isuse.setBackgroundResource(R.drawable.icon_notice_ing);
			holder.notice_day.setText(""+noticeInfo.getEndDays());
			holder.notice_text.setText("结束");
			holder.notice_title.setText(noticeInfo.getTitle());
			holder.notice_all.setVisibility(View.VISIBLE);
			holder.notice_time_all.setVisibility(View.GONE);
		}else if(noticeInfo.getStatus()==2){//未开始
			holder.notice_isuse.setBackgroundResource(R.drawable.icon_notice_unstart);
			holder.notice_day.setText(""+noticeInfo.getStartDays());
			holder.notice_text.setText("开始");
			holder.notice_title.setText(noticeInfo.getTitle());
			holder.notice_all.setVisibility(View.VISIBLE);
			holder.notice_time_all.setVisibility(View.GONE);
		}else if(noticeInfo.getStatus()==3){//已结束
			holder.notice_isuse.setBackgroundResource(R.drawable.icon_notice_finish);
			holder.notice_title.setText(noticeInfo.getTitle());
			holder.notice_time.setText(noticeInfo.getStartTimeFormat()+"~"+noticeInfo.getEndTimeFormat());
			holder.notice_all.setVisibility(View.GONE);
			holder.notice_time_all.setVisibility(View.VISIBLE);
		}
		// The listener is set again on every call because rows are recycled. The closure must
		// capture the item now at this position, not the one the row first showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url="";
				// Type 1 notices open a page on the formal host, with the notice id as a query
				// parameter. For example, id 42 gives host + "/CloudHealth/web/active.html?id=42".
				// Any other type opens the address stored on the notice itself.
				if (noticeInfo.getType() == 1) {
					url = Constants.FORMAL_HOST_URL()
							+ "/CloudHealth/web/active.html?id=" + noticeInfo.getId();
				} else {
					url = noticeInfo.getUrl();
				}
				Intent intent = new Intent(mContext, CordovaBrowserActivity.class);
				intent.putExtra("URL",url);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
	/**
	 * Caches a row's child views so that reused rows skip the lookups.
	 */
	static class ViewHolder {
		ImageView notice_bg_image,notice_isuse;
		TextView notice_day,notice_time,notice_text,notice_title;
		LinearLayout notice_all,notice_time_all;
	}

}
