/*
 * Shows the user's habit list as rows with an icon, name, day count and a flag marker. A tap opens
 * the habit home page once the row's ripple finishes. A long press opens one shared confirm
 * dialog, whose right button sends a delete request through the main proxy. On recode 1 the entry
 * leaves mData on the app handler, the list redraws and the dialog closes. The habit alarms are
 * then updated and a habit-change broadcast goes out.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.habit.HabitHomePageActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.common.lib.dialog.ConfirmTitleDialog;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryAck;
import com.garriza.healthSDK.network.model.GetDeleteHabitHistoryArg;
import com.garriza.healthSDK.network.model.GetUserHabitListAck.UserHabitListData;
import com.garriza.healthSDK.service.MainProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class HomeHabitAdapter extends BaseAdapter {
	Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<UserHabitListData> mData = new ArrayList<UserHabitListData>();
    Handler handler;
    /**
     * Built on the first long press and reused after that; later shows only change its message and
     * button listeners.
     */
    private ConfirmTitleDialog dialog;
    
    public HomeHabitAdapter(Context context) {
    	mContext = context;
    	mData = new ArrayList<UserHabitListData>();
        mInflater = LayoutInflater.from(mContext);
        handler = new Handler();
    }

	/**
	 * Stores the list without notifying the view, and unlike update it also accepts null.
	 */
	public void setData(ArrayList<UserHabitListData> tempData) {
        mData = tempData;
    }
	
	public void update(ArrayList<UserHabitListData> data){
		if(data!=null){
			this.mData = data;
			notifyDataSetChanged();		
		}
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public UserHabitListData getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so it shifts when an earlier row is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final HomeHabitAdapter.ViewHolder viewholder;
        // New rows cache their views in a ViewHolder tag and recycled rows reuse it, so each field
        // below is set again on every bind.
        if (convertView == null) {
        	viewholder = new HomeHabitAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.home_habit_layout, null);
            viewholder.iconIv = (ImageView) convertView.findViewById(R.id.habit_iv);
            viewholder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            viewholder.daysTv = (TextView) convertView.findViewById(R.id.day_tv);
            viewholder.signTv = (TextView) convertView.findViewById(R.id.sign_tv);
            viewholder.ripple_habit_item = (RippleView) convertView.findViewById(R.id.ripple_habit_item);
            convertView.setTag(viewholder);
		} else {
			viewholder = (HomeHabitAdapter.ViewHolder) convertView.getTag();
		}

		final UserHabitListData data = getItem(position);
		String url = data.getHabitIconUrl();
		// An empty URL skips the load and resets the icon a recycled view last showed to the default.
		if (!Tools.isStrEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, viewholder.iconIv, AppContext.options_habit_default, null);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(viewholder.iconIv);
			viewholder.iconIv.setImageResource(R.drawable.app_icon);
		}
		viewholder.nameTv.setText(data.getHabitName());
		// With a getTotalDay() of 12 the text reads 已坚持12天.
		viewholder.daysTv.setText("已坚持" + data.getTotalDay() + "天");
		// Both branches are needed because a recycled row keeps the last row's visibility;
		// INVISIBLE still reserves the marker's space.
		if (data.isFlag()) {
			viewholder.signTv.setVisibility(View.VISIBLE);
		}else{
			viewholder.signTv.setVisibility(View.INVISIBLE);
		}
		// Each click installs a completion listener on the ripple view, so the habit page opens
		// when the ripple ends, using the data bound here.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewholder.ripple_habit_item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
					@Override
					public void onComplete(RippleView rippleView) {
						HabitHomePageActivity.start(mContext, data.getHabitId());

					}
				});
			}
		});
		
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				showConfirmDialog(position);
				// Returning true consumes the long press so the click listener does not also fire.
				return true;
			}
		});
		
		return convertView;
	}

	
	private void showConfirmDialog(final int pos){
		String nameStr = "\u201c"+getItem(pos).getHabitName()+"\u201d\u5417?";
		if(null==dialog){
			dialog = new ConfirmTitleDialog(mContext, R.string.confirm_to_delete, mContext.getString(R.string.dialog_content)+nameStr, R.string.cancel, R.string.ok);
		}else{
			dialog.setMessage(mContext.getString(R.string.dialog_content)+nameStr);
		}
		
		// The id is read now, so the request targets the habit named in the dialog even if rows
		// move before the button is pressed. The listeners below are reset on every show so they
		// capture this call's pos and id.
		final int habitId = getItem(pos).getHabitId();
		dialog.setRightButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(mContext, "event_37");
				deleHabit(pos, habitId);
			}
		});
		dialog.setLeftButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * pos is the row index captured when the dialog was shown. The success path removes the entry
	 * with habitId from mData.
	 */
	private void deleHabit(final int pos, final int habitId){
		// Without a network the user only gets a toast; no request is sent and the dialog stays
		// open.
		if(!AppContext.getAppContext().checkNetEnv()){
			Toast.makeText(mContext, mContext.getString(R.string.network_not_available), Toast.LENGTH_LONG).show();
			return;
		}
			
		GetDeleteHabitHistoryArg arg = new GetDeleteHabitHistoryArg();
		arg.setHabitId(habitId);
		Logger.beginInfo().p(" deleteHabitHistory data ").end();
		
		BaseApp.getProxy().getMainProxy().getDeleteHabitHistory(arg, new MainProxy.RequestNotify<GetDeleteHabitHistoryAck>() {

			@Override
			public void onMsg(GetDeleteHabitHistoryAck ack) {

				Logger.beginInfo().p(ack).end();
				// Any other recode leaves the list and the dialog as they were.
				if(1==ack.getRecode()){
					AppContext.getAppContext().getAppHandler().post(new Runnable() {
						@Override
						public void run() {
							// Matching by id rather than by pos removes the right entry even if
							// the list changed. The break stops after the first match, so ids
							// 3,5,5 with habitId 5 leave 3,5.
							for (int i = 0; i < mData.size(); i++) {
								if (mData.get(i).getHabitId() == habitId) {
									mData.remove(i);
									break;
								}
							}
							notifyDataSetChanged();
							dialog.dismiss();
						}
					});
					// These run right after posting, so they can happen before the posted removal
					// has run.
					BaseApp.getProxy().getHabitAlarmProxy().update();
					BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.habitChange"));

				}
			}
		});
	}
	
	static class ViewHolder {
		ImageView iconIv;
		TextView nameTv;
		TextView daysTv;
		TextView signTv;
		RippleView ripple_habit_item;
	}
}
