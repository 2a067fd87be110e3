/*
 * Binds medical record entries to rows showing a thumbnail, title, office, doctor, hospital and
 * date, and opens a detail screen with those fields when a row is tapped. Rows are recycled
 * through a ViewHolder kept as the view tag. A click listener holding the bound position is
 * attached on every bind. The inner Handler class processes messages only while the destroy flag,
 * set through setIsDestory, is false.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.MedicalRecordDetailActivity;
import com.garriza.health.R;
import com.garriza.health.json.ServerMedicalRecordInfo;
import com.garriza.healthSDK.common.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class MedicalRecordListAdapter extends BaseAdapter {
	Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ServerMedicalRecordInfo> mData;
    /**
     * Set to true through setIsDestory to stop MyHandler from processing any further messages.
     */
    public boolean mIsDestory = false;
    
	public MedicalRecordListAdapter(Context context, ArrayList<ServerMedicalRecordInfo> serverMedicalRecordList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = serverMedicalRecordList;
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

    public void setIsDestory(boolean is)
    {
    	mIsDestory = is;
    }
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the six child views only for a new row; recycled rows reuse the
        // holder from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.medical_record_list_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.thumb);
            holder.titleTxt = (TextView) convertView.findViewById(R.id.item_title);
            holder.officeTxt = (TextView) convertView.findViewById(R.id.item_office);
            holder.timeTxt = (TextView) convertView.findViewById(R.id.item_time);
            holder.hospitalTxt = (TextView) convertView.findViewById(R.id.item_hospital);
            holder.doctorTxt = (TextView) convertView.findViewById(R.id.item_doctor);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = mData.get(position).getMedicalRecordUrl();
        // The image loader is called only when the record has a non-empty image URL.
        if (!Tools.isStrEmpty(url)) {
        	ImageLoader.getInstance().displayImage(url, holder.icon, AppContext.options_img_default, null);
        } 
        holder.titleTxt.setText(mData.get(position).getMedicalRecordTitle());
        holder.officeTxt.setText(mData.get(position).getMedicalRecordOffice());
        holder.doctorTxt.setText(mData.get(position).getMedicalRecordDoctor());
        holder.hospitalTxt.setText(mData.get(position).getMedicalRecordHospital());
        
		// A new formatter is built per bind. The record time is turned into a Long and formatted
		// as milliseconds since the epoch in the device time zone, so 0 in a UTC zone gives
		// 1970/01/01.
		SimpleDateFormat localFormater = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
		localFormater.setTimeZone(TimeZone.getDefault());
		String localTime = localFormater.format(Long.valueOf(mData.get(position).getMedicalRecordTime()));
		holder.timeTxt.setText(localTime);
        // Re-created on every bind so a recycled row opens the record now at this position.
        convertView.setOnClickListener(new ViewOnClickListener(position,holder));
        return convertView;
    }
    static class ViewHolder {
        public ImageView icon;
        public TextView titleTxt;
        public TextView officeTxt;
        public TextView timeTxt;
        public TextView hospitalTxt;
        public TextView doctorTxt;
    }
    
    /**
     * 病历list点击监听
     * 
     *
     */
    class ViewOnClickListener implements View.OnClickListener {
        private int position;

        ViewOnClickListener(int pos, ViewHolder holder) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
        	Intent intent = new Intent();
            intent.setClass(mContext, MedicalRecordDetailActivity.class);
        	// Extras go under the keys title, time, doctor, hospital, office and url; time carries
        	// the raw record value, not the formatted date.
        	intent.putExtra("title", mData.get(position).getMedicalRecordTitle());
        	intent.putExtra("time", mData.get(position).getMedicalRecordTime());
        	intent.putExtra("doctor", mData.get(position).getMedicalRecordDoctor());
        	intent.putExtra("hospital", mData.get(position).getMedicalRecordHospital());
        	intent.putExtra("office", mData.get(position).getMedicalRecordOffice());
        	intent.putExtra("url", mData.get(position).getMedicalRecordUrl());
        	mContext.startActivity(intent);
        }
    }
    
	@SuppressLint("HandlerLeak")
	class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {

			// Once the adapter is marked destroyed, messages are dropped without reaching the base
			// handler.
			if(!mIsDestory)
			{
				switch (msg.what) {
				default:
					break;
				}
				super.handleMessage(msg);
			}
		}
	}
}
