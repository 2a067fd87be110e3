/*
 * Shows the user's habit rows in a list, filled by setData, which swaps the contents on the app
 * handler and then refreshes. getView binds each row through setParams and attaches tap and
 * long-press listeners that read the activity's dayOffset when they fire, not when the row is
 * bound. A long press opens one shared confirm dialog through showConfirmDialog, which stores the
 * row index in pos. Confirming calls deleHabit, which sends the delete request. On a reply code of
 * 1 it removes row pos on the app handler, dismisses the dialog, updates the habit alarms and
 * broadcasts a habit-change intent.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garriza.health.AppContext;
import com.garriza.health.ModuleHabitHomePageActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the user's habit rows. Tapping a row opens its habit page and long-pressing offers
 * deletion, but both only while ModuleHabitHomePageActivity.getInstance().dayOffset is 0.
 */
public class ModuleHabitHomePageAdapter extends BaseAdapter {
    private Context mContxt;
    private LayoutInflater mInflater;
    /**
     * Never reassigned, only cleared and refilled in place, by the handler Runnable in setData,
     * after a successful delete, and in clear.
     */
    private List<UserHabitListData> mlist = new ArrayList<UserHabitListData>();
    /**
     * Built on the first long press and reused after that, with a new message and new button
     * listeners each time.
     */
    private ConfirmTitleDialog dialog;
    /**
     * Index of the row whose delete dialog was last opened. It is read when OK is pressed and
     * again when a successful reply removes the row.
     */
    private int pos;

    public ModuleHabitHomePageAdapter(Context _context) {
        mContxt = _context;
        mInflater = LayoutInflater.from(mContxt);
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public UserHabitListData getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are recycled. A null convertView inflates the layout and keeps its views in a
        // ViewHolder tag, and a recycled view reuses that tag, so setParams must reset every field
        // it sets conditionally.
        ViewHolder viewholder = null;
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_habit_homepage_item, null);
            viewholder.habitRelative=(RelativeLayout)convertView.findViewById(R.id.habit_relative);
            viewholder.state = (TextView) convertView.findViewById(R.id.item_state_txt);
            viewholder.title = (TextView) convertView.findViewById(R.id.item_title_txt);
            viewholder.enjoyNum = (TextView) convertView.findViewById(R.id.item_enjoynum_txt);
            viewholder.habitIcon = (ImageView) convertView.findViewById(R.id.item_img);
            viewholder.clock=(ImageView)convertView.findViewById(R.id.item_clock_icon);
            convertView.setTag(viewholder);  
        }
        else {
            viewholder = (ViewHolder)convertView.getTag();  
        }
        setParams(viewholder, position);
        // Listeners are attached again on every bind, so the captured index always matches the row
        // a recycled view now shows.
        final int mPosition=position;
        viewholder.habitRelative.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int day=ModuleHabitHomePageActivity.getInstance().dayOffset;
                 if(day==0){
                     showConfirmDialog(mPosition);
                 }
                // The long press is consumed on the current day, so when the finger lifts the
                // click listener below does not run as well.
                return day==0;
            }
        });
        viewholder.habitRelative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int day=ModuleHabitHomePageActivity.getInstance().dayOffset;
                if(day==0){
                    // The habit page gets the habit's id under "habitId" and its name under
                    // "title".
                    Intent intent=new Intent(mContxt,HabitHomePageActivity.class);
                    UserHabitListData bean = getItem(mPosition);
                    intent.putExtra("habitId",bean.getHabitId());
                    intent.putExtra("title",bean.getHabitName());
                    mContxt.startActivity(intent);
                }
              
            }
        });
        
      
        return convertView;
    }

    public void setData(final List<UserHabitListData> mData) {
        // A null list leaves the current rows as they are and only writes a log line.
        if (mData == null) {
            Logger.beginInfo().p("mData data is Null").end();
            return;
        } else {
            BaseApp.getApp().getAppHandler().post(new Runnable() {// 在主线程中更新

                // mData is copied into mlist only when this Runnable runs, so changes the caller
                // makes to mData before then are included.
                public void run() {
                    mlist.clear();
                    mlist.addAll(mData);
                    notifyDataSetChanged();
                }
            });
        }
    }

    static class ViewHolder {
        public TextView state;
        public TextView title;
        public TextView enjoyNum;
        public ImageView habitIcon;
        public RelativeLayout habitRelative;
        public ImageView clock;
    }

    private void setParams(final ViewHolder viewholder,int mPosition) {
        UserHabitListData bean = getItem(mPosition);
        viewholder.title.setText(bean.getHabitName());
        viewholder.enjoyNum.setText(bean.getSubscribeNum() +"参与者");
        final String url = "" + bean.getHabitIconUrl();
        if (!Tools.isStrEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, viewholder.habitIcon, AppContext.options_habit_default, null);
        }
        // A done habit gets the done text and background. The else branch clears both, so a
        // recycled row does not keep them from an earlier habit.
        if (bean.isFlag()) {
            viewholder.state.setText(mContxt.getString(R.string.habit_has_done));
            viewholder.habitRelative.setBackgroundResource(R.drawable.hadone_bg);
        } else {
            viewholder.habitRelative.setBackgroundResource(R.drawable.item_bg);
            viewholder.state.setText("");
        }
        // Only a hasClock of 1 shows the clock. Any other value hides it.
        if(bean.getHasClock()==1){
            viewholder.clock.setVisibility(View.VISIBLE);
        }else{
            viewholder.clock.setVisibility(View.GONE);
        }
    }

    private void showConfirmDialog(int mPosition) {
    	this.pos=mPosition;
    	// For a habit named Run, the message becomes the dialog_content string followed by
    	// “Run”吗?.
    	String nameStr = "吗?";
    	UserHabitListData bean=getItem(pos);
    	nameStr = "“"+bean.getHabitName()+"”"+nameStr;
    	// The title and button texts are fixed when the dialog is first built. Later calls only
    	// replace the message.
    	if(dialog == null){
    		dialog = new ConfirmTitleDialog(mContxt,R.string.confirm_to_delete, mContxt.getString(R.string.dialog_content)+nameStr,R.string.cancel,R.string.ok);
    	}else{
    		dialog.setMessage(mContxt.getString(R.string.dialog_content)+nameStr);
    	}
    	// OK reads pos when it is pressed instead of capturing an index, so it acts on the row
    	// from the latest long press.
    	dialog.setRightButtonListener(new OnClickListener(){
               @Override
               public void onClick(View v) {
            	   // OK does not dismiss the dialog itself. Only the success path in deleHabit
            	   // closes it.
            	   deleHabit(getItem(pos).getHabitId());
             }
    	});
    	dialog.setLeftButtonListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
            	dialog.dismiss();
            }
    	});
    	dialog.show();
    }

    /**
     * A missing network only shows a toast and sends nothing. If the reply is not
     * 1, the row stays and the dialog stays open.
     */
    private void deleHabit(int habitId) {
        boolean networkStat = AppContext.getAppContext().checkNetEnv();
        if (!networkStat) {
            Toast.makeText(mContxt, mContxt.getString(R.string.network_not_available), Toast.LENGTH_LONG).show();
            return;
        }

        final GetDeleteHabitHistoryArg arg = new GetDeleteHabitHistoryArg();
        arg.setHabitId(habitId);
        Logger.beginInfo().p(" deleteHabitHistory data ").end();
        // The reply comes back through this callback. The list and dialog changes are posted to
        // the app handler.
        BaseApp.getProxy().getMainProxy().getDeleteHabitHistory(arg, new MainProxy.RequestNotify<GetDeleteHabitHistoryAck>() {
            @Override
            public void onMsg(GetDeleteHabitHistoryAck ack) {
                Logger.beginInfo().p(ack).end();
                if (1==ack.getRecode()) {
                    AppContext.getAppContext().getAppHandler().post(new Runnable() {
                        @Override
                        public void run() {
                        	// Removes the row at pos as it stands when the Runnable runs, not as
                        	// it stood when the request was sent.
                        	mlist.remove(pos);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    // Both run directly in the callback, not on the handler. The broadcast tells
                    // other receivers that the habit set changed.
                    BaseApp.getProxy().getHabitAlarmProxy().update();
                    BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.habitChange"));
                }
                
            }
        });

    }
    /**
     * Empties the rows on the calling thread at once, unlike setData, which posts its change.
     */
    public void clear(){
    	mlist.clear();
    	notifyDataSetChanged();
    }

}
