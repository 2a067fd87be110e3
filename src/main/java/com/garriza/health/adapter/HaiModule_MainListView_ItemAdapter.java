/*
 * Builds a grid adapter that shows one text label per string and records, for each label index, a
 * map holding false in mapList.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.tool.DataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HaiModule_MainListView_ItemAdapter {
	private List<HashMap<Integer, Boolean>> mapList = new ArrayList<HashMap<Integer, Boolean>>();
	
	public List<HashMap<Integer, Boolean>> getMapList() {
		return mapList;
	}

	public void setMapList(List<HashMap<Integer, Boolean>> mapList) {
		this.mapList = mapList;
	}

	/**
	 * Adds one placeholder object and one map {index: false} per label. Maps are appended, so
	 * calling this again grows mapList, with indices restarting at 0 on each call.
	 */
	public DataAdapter<Object> getHaiModule_Listview_ItemAdapter(Context context ,final String[] itemData,final int list_position){
		ArrayList<Object> Datalist = new ArrayList<Object>();
		
		for (int i = 0; i < itemData.length; i++) {
			Datalist.add(new Object());
			HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
			map.put(i, false);
			mapList.add(map);
		}
		setMapList(mapList);
		
		DataAdapter<Object> gridItem_Adapter = new DataAdapter<Object>(context, Datalist, R.layout.layout_haimodule_itemgride_item, new DataAdapter.InitViewData<Object>() {
			
			@Override
			public void initViewData(View _convertView, List<Object> _objList, final int _position, boolean _convertViewIsNull){
				TextView item_txt = (TextView) _convertView.findViewById(R.id.HaiModule_MainActivity_mainlist_item_txt);
				// Text comes from itemData by position; the placeholder objects only set how many
				// cells the grid has.
				item_txt.setText(itemData[_position]);					
			}
		});		
		return gridItem_Adapter;
	}

}
