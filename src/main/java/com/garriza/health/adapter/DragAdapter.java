/*
 * Backs a draggable grid of user modules. resetData turns server module records into per-cell maps
 * holding an image URL, a name and a module id. While an item is dragged, the grid calls
 * reorderItems and setHideItem. getView inflates a new cell each time and hides the cell at the
 * hidden position; when isShake is false it starts the shake animation, and when isShake is true a
 * tap opens the module. getModelOrderStr serialises the current order of ids so it can be saved.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.timeline.ModelView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetListUserModelAck;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DragAdapter extends BaseAdapter implements DragGridBaseAdapter {
	/**
	 * One map per visible cell with the keys item_image, item_text and ids; this filtered list
	 * drives getCount, getView and the order string.
	 */
	private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
    private Context context;
    /**
     * Position of the cell drawn invisible while dragging; -1 means no cell is hidden.
     */
    private int mHidePosition = -1;
    private List<GetListUserModelAck.ListUserModelData> lists = new ArrayList<GetListUserModelAck.ListUserModelData>();
    /**
     * Holds the unfiltered copy of the last list given to resetData, while list holds only the
     * entries that passed the filter.
     */
    private List<GetListUserModelAck.ListUserModelData> moveList = new ArrayList<GetListUserModelAck.ListUserModelData>();
    private LayoutInflater mInflater;

    public boolean flag = false;
    /** 抖动开关 */
    private boolean isShake = true;

    public DragAdapter(Context context) {
    	this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public List<HashMap<String, Object>> getList() {
        return list;
    }
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public boolean isShake() {
		return isShake;
	}
	public void setShake(boolean isShake) {
		this.isShake = isShake;
	}

    @Override
	public int getCount() {
        return list.size();
    }
    public void resetData(final List<GetListUserModelAck.ListUserModelData> newList) {
    	// 更新界面主线程中调用
    	BaseApp.getApp().getAppHandler().post(new Runnable() {
			@Override
			public void run() {
				// All work happens inside the posted task, so the caller returns before the lists
				// change and the grid is notified.
				lists.clear();
		    	lists.addAll(newList);
		    	list.clear();
		    	
		    	for(int i=0;i<lists.size();i++)
		    	{
		    		GetListUserModelAck.ListUserModelData listUserModelData=lists.get(i);
		    		// An entry is skipped only when its picture URL and name are both empty and
		    		// its id is 0; if any one of them is present, the entry is kept.
		    		if ((Tools.isStrEmpty(listUserModelData.getPicAddr()))&&(Tools.isStrEmpty(listUserModelData.getModelName()))&&(listUserModelData.getModelId()==0))
		    			continue;//数据不规范的去除
		    		
		    		HashMap<String, Object> itemHashMap = new HashMap<String, Object>();
		    		itemHashMap.put("item_image", listUserModelData.getPicAddr());
		    		itemHashMap.put("item_text", listUserModelData.getModelName());
		    		itemHashMap.put("ids", listUserModelData.getModelId());			
		    		list.add(itemHashMap);
		    	}
		    	
				moveList.clear();
				moveList.addAll(newList);
				notifyDataSetChanged();
			}
		});
    }
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
    	// A new cell is inflated on every call and convertView is not reused, so each cell starts
    	// with fresh visibility and animation state.
    	final View view = mInflater.inflate(R.layout.layout_addmodule_item, null);
    	ImageView mImageView = (ImageView) view.findViewById(R.id.item_image);
        TextView mTextView = (TextView) view.findViewById(R.id.item_text);

        /** 隐藏的item */
        if (position == mHidePosition) {
        	view.setVisibility(View.INVISIBLE);
        }
        String url = "" + list.get(position).get("item_image");
        if (!Tools.isStrEmpty(url)) {
        	ImageLoader.getInstance().displayImage(url, mImageView, AppContext.options_img_default, null);
        } 
        
        mTextView.setText(""+list.get(position).get("item_text"));

        /** 抖动的item */
        if(!isShake()) {
        	// The shake animation runs when isShake is false; setFillAfter keeps the image at the
        	// animation's end state.
        	Animation shake = AnimationUtils.loadAnimation(context, R.anim.anims);
            shake.reset();
            shake.setFillAfter(true);
            mImageView.startAnimation(shake);
        }
    	view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps open the module only when isShake is true, so taps do nothing while the
				// cells are shaking.
				if(isShake){
					ModelView.getIntentByModelId(context, (Integer)list.get(position).get("ids"));
				}
			}
		});
    	
        return view;
    }
	public String getModelOrderStr() {
    	String mOrder = "";
    	// An empty list returns an empty string, which also keeps deleteCharAt below from running
    	// on an empty builder.
    	if(list==null||list.isEmpty()) {
    		return "";
    	}
    	StringBuilder sb=new StringBuilder();
    	for (int i=0; i<list.size(); i++) {
    		// Each entry is id-position with a 1-based position, so ids 7 and 3 give 7-1,3-2,
    		// after which the trailing comma is removed.
    		sb.append(list.get(i).get("ids")).append("-").append(i+1).append(",");
    	}
    	sb.deleteCharAt(sb.length()-1);
    	mOrder=sb.toString();
		return mOrder;
	}
    
	/** 拖动变更 */
	@Override
	public void reorderItems(int oldPosition, int newPosition) {
		// Moves the item at oldPosition to newPosition by adjacent swaps, shifting the items
		// between them one place; for [A,B,C,D] with old 1 and new 3 the swaps give [A,C,D,B],
		// then B is set at index 3. No redraw is issued here; setHideItem triggers it.
		HashMap<String, Object> temp = list.get(oldPosition);
		if(oldPosition < newPosition) {
			for(int i=oldPosition; i<newPosition; i++) {
				Collections.swap(list, i, i+1);
			}
		} else if(oldPosition > newPosition) {
			for(int i=oldPosition; i>newPosition; i--) {
				Collections.swap(list, i, i-1);
			}
		}
		list.set(newPosition, temp);
	}

	/** 设置隐藏的position */
	@Override
	public void setHideItem(int hidePosition) {
		this.mHidePosition = hidePosition;
		// Redrawing makes the cell at the new hidden position invisible and shows the one hidden
		// before.
		notifyDataSetChanged();
	}
	
	/**
	 * Callback interface with a single method that takes a boolean confirmation.
	 */
	public  interface DefaultAddMethodListener
	{
		void setDefaultAddMethodListener(boolean isconfirm);
	}
}
