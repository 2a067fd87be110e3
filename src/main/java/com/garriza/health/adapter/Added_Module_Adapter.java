/*
 * Builds a grid adapter for three draggable rows, each showing an image and a label, and lets a
 * drag gesture reorder or hide rows. getAddedModule_Adapter must run first, because it creates the
 * backing list and the adapter that reorderItems and setHideItem rely on. Row views read
 * dataSourceList by position, so reordering that list and then refreshing changes what each cell
 * shows.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.tool.DataAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Added_Module_Adapter implements DragGridBaseAdapter
{
	/**
	 * Created in getAddedModule_Adapter; setHideItem refreshes through it, so calling setHideItem
	 * earlier would hit a null reference.
	 */
	private DataAdapter<Object> addModule_Adapter; 
	private List<HashMap<String,Object>> dataSourceList;
	/**
	 * -1 matches no position, so at first every row is visible.
	 */
	private int mHidePosition = -1;

	
	//根据数据源生成供GridView使用的adapter
	public DataAdapter<Object> getAddedModule_Adapter(Context context){
		this.dataSourceList = new ArrayList<HashMap<String, Object>>();
		ArrayList<Object> list = new ArrayList<Object>();
		 for(int i = 0; i < 3; i ++)
	        {
	            HashMap<String, Object> item = new HashMap<String, Object>();
	            item.put("item_image", R.drawable.ic_launcher);
	            item.put("item_text", "拖拽 " + Integer.toString(i));
	            // One empty Object is added per row so the adapter's list lines up index for index
	            // with dataSourceList, which holds the real content.
	            list.add(new Object());
	            dataSourceList.add(item);
	        }
		addModule_Adapter = new DataAdapter<Object>(context, list, R.layout.layout_addmodule_item, new DataAdapter.InitViewData<Object>()	{				
					@Override
					public void initViewData(View _convertView, List<Object> _objList, int _position, boolean _convertViewIsNull) {
						ImageView iv = (ImageView) _convertView.findViewById(R.id.item_image);  
			            TextView tv = (TextView) _convertView.findViewById(R.id.item_text);  
			              
			            iv.setImageResource((Integer)dataSourceList.get(_position).get("item_image"));  
			            tv.setText((CharSequence) dataSourceList.get(_position).get("item_text"));  
			              
			            // Recycled views may have been hidden before, so visibility is set on both
			            // branches.
			            if(_position == mHidePosition) {  
			                _convertView.setVisibility(View.INVISIBLE);  
			            } else {
			                _convertView.setVisibility(View.VISIBLE);
			            }
						
					}

				});
		 return addModule_Adapter;
	}


	/**
     * reorderItems(int oldPosition, int newPostion)是拖拽ViewItem的方法，把数据项从 oldPosition 移动到 newPostion。
     */
	@Override
	public void reorderItems(int oldPosition, int newPosition) {
		HashMap<String, Object> temp = dataSourceList.get(oldPosition);
        // Adjacent swaps move the dragged item one step at a time; for example, moving [A,B,C]
        // from 0 to 2 gives [B,A,C], then [B,C,A], which shifts B and C back one slot.
        if(oldPosition < newPosition){
            for(int i = oldPosition; i < newPosition; i ++){
                Collections.swap(dataSourceList, i, i+1);
            }
        }else if(oldPosition > newPosition){
            for(int i = oldPosition; i > newPosition; i --){
                Collections.swap(dataSourceList, i, i-1);
            }
        }
        // After the swaps, temp already sits at newPosition, and this places it there again.
        dataSourceList.set(newPosition, temp);
	}

	/** setHideItem()隐藏指定位置的ViewItem并刷新。  */
	@Override
	public void setHideItem(int hidePosition) {
		this.mHidePosition = hidePosition;
        addModule_Adapter.notifyDataSetChanged();
	}

	
	
}
