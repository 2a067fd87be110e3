/*
 * Keeps the user's chosen models in myModel and keeps them in step with a draggable grid and a
 * catalogue list. The five-argument constructor serves the edit screen: it puts a DragAdapter on
 * the grid and a ModelAdapter on a list that has a header. The two-argument constructor only puts
 * a HaiModule_MainList_Adapter on a plain list for browsing. On the edit screen getListUserModel
 * fills myModel first and then calls getListModel, so the catalogue is reset once the user's picks
 * are known. onSelectChangechild applies catalogue taps to myModel, and doSubscriptionModel sends
 * the grid's order to the server.
 */
package com.garriza.health.ui.haimodule;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garriza.health.AppContext;
import com.garriza.health.adapter.DragAdapter;
import com.garriza.health.adapter.HaiModuleChildGridviewAdapter.SelectNotifyOnChild;
import com.garriza.health.adapter.HaiModule_MainList_Adapter;
import com.garriza.health.adapter.ModelAdapter;
import com.garriza.health.widget.DragGridView;
import com.garriza.health.widget.MyListView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.garriza.healthSDK.network.model.GetListModelAck.ClassifyList;
import com.garriza.healthSDK.network.model.GetListModelAck.ListModelData;
import com.garriza.healthSDK.network.model.GetListModelArg;
import com.garriza.healthSDK.network.model.GetListUserModelAck;
import com.garriza.healthSDK.network.model.GetListUserModelAck.ListUserModelData;
import com.garriza.healthSDK.network.model.GetListUserModelArg;
import com.garriza.healthSDK.network.model.GetSubscriptionModelAck;
import com.garriza.healthSDK.network.model.GetSubscriptionModelArg;
import com.garriza.healthSDK.service.MainProxy.RequestNotify;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class HaiModule_DataLogic implements SelectNotifyOnChild{
	private List<ListUserModelData> myModel = new ArrayList<ListUserModelData>();
	/**
	 * Starts true and becomes false after the first add or remove in onSelectChangechild; the
	 * activity reads it to decide whether to save on exit.
	 */
	private boolean ispress = true;
	/**
	 * True while myModel has at least one entry; the activity's scroll listener shows the edit
	 * button only when it is true.
	 */
	private boolean noicons_isedit = true;
	
	public HaiModule_DataLogic(Context con,MyListView inListView,DragGridView gridView,LinearLayout hai_default_add_linear,View headview){
		this.context = con;
		this.listview = inListView;
		this.add_module_gridview = gridView;
		this.hai_default_add_linear = hai_default_add_linear;
		mDragAdapter = new DragAdapter(context);
		add_module_gridview.setHorizontalSpacing(14);
		add_module_gridview.setAdapter(mDragAdapter);
		// This object is passed to the adapter as its selection listener, which is how taps can
		// reach onSelectChangechild.
		listAdapter = new ModelAdapter(context,this);
		// The header, which holds the grid, is added before setAdapter, because older ListView
		// versions reject headers added after an adapter is set.
		listview.addHeaderView(headview);
		listview.setAdapter(listAdapter);
	}
	
	public boolean isNoicons_isedit() {
		return noicons_isedit;
	}
	public void setNoicons_isedit(boolean noicons_isedit) {
		this.noicons_isedit = noicons_isedit;
	}
	public boolean isIspress() {
		return ispress;
	}
	public DragGridView add_module_gridview;
	private LinearLayout hai_default_add_linear;
	private DragAdapter mDragAdapter;
	public DragAdapter getmDragAdapter() {
		return mDragAdapter;
	}
	public ModelAdapter getlistAdapter() {
		return listAdapter;
	}
	private Context context;
	private ListView listview;
	private ModelAdapter listAdapter;
	/**
	 * Leaves listAdapter null, and getListModel uses that null to choose mainListAdapter.
	 */
	public HaiModule_DataLogic(Context con,ListView haiModuleList){
		mainListAdapter = new HaiModule_MainList_Adapter(con);
		haiModuleList.setAdapter(mainListAdapter);
	}
	public void getListModel(){
		GetListModelArg arg = new GetListModelArg();
		Logger.beginInfo().p("get ListModel data ").end();
		BaseApp.getProxy().getMainProxy().getListModel(arg, new RequestNotify<GetListModelAck>() {

			@Override
			public void onMsg(GetListModelAck t) {
				final List<ClassifyList> newList = t.data;
				// A null catalogue is only logged and leaves both adapters as they were.
				if(newList == null){
					Logger.beginInfo().p(" all model datalist is null").end();
				}else{
					// The reset is posted to the app handler rather than run inside the proxy
					// callback.
					AppContext.getAppContext().getAppHandler().post(new Runnable() {
						
						@Override
						public void run() {
							// The Hai box screen shows the catalogue with the user's models marked;
							// the browse-only list has no model adapter.
							if (listAdapter != null) {
								listAdapter.resetData(newList, myModel);
							} else {
								mainListAdapter.resetData(newList);
							}
						}
					});
				}
				
			}
		});
	}
	private HaiModule_MainList_Adapter mainListAdapter ;
	public void getListUserModel(){
		GetListUserModelArg arg = new GetListUserModelArg();
		Logger.beginInfo().p("get ListUserModel data ").end();
		BaseApp.getProxy().getMainProxy().getListUserModel(arg, new RequestNotify<GetListUserModelAck>() {

			@Override
			public void onMsg(GetListUserModelAck t) {
				// Clearing on every reply makes myModel match the server's latest list rather than
				// add to it.
				myModel.clear();
				if(t.getData()!=null && !t.getData().isEmpty()){
					myModel.addAll(t.getData());
					mDragAdapter.resetData(myModel);
					setNoicons_isedit(true);
				}else{
					// An empty or missing list shows the default add layout in place of the grid
					// and marks the screen as having no models.
					AppContext.getAppContext().getAppHandler().post(new Runnable() {
						
						@Override
						public void run() {
							hai_default_add_linear.setVisibility(View.VISIBLE);
							add_module_gridview.setVisibility(View.GONE);
							setNoicons_isedit(false);
						}
					});
				}
				// This is called in both branches, after myModel is updated, so the catalogue is
				// marked against the fresh selection.
				getListModel();
			}
		});
	}
	
	public void doSubscriptionModel(){
		GetSubscriptionModelArg arg = new GetSubscriptionModelArg();
		// The grid adapter's order string is sent, so the saved order is the order the user
		// dragged into.
		arg.setSubscriptionModelList(mDragAdapter.getModelOrderStr());
		BaseApp.getProxy().getMainProxy().getSubscriptionModel(arg, new RequestNotify<GetSubscriptionModelAck>() {

			@Override
			public void onMsg(GetSubscriptionModelAck t) {
				// The broadcast goes out whenever a reply arrives, before the result code is
				// checked.
				BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.modelChange"));
				if(t!=null){
					// Any result code other than 1 shows a save-failed toast, while a null reply
					// shows nothing.
					if(t.getRecode()!=1){
						BaseApp.getApp().showtoast("保存失败");
					}
				}
			}
		});
	}
	
	@Override
	public void onSelectChangechild(ListModelData item) {
		ispress = false;
		int id = item.getId();
		boolean isAdd = item.isAdd();
		ListUserModelData opModel = null;
		// For a removal, only the first entry with a matching model id is taken out.
		if(!isAdd){
			for(ListUserModelData m : myModel){
				if(m.getModelId() == id){
					opModel = m;
					break;
				}
			}
			myModel.remove(opModel);
		}else{
			// For an addition, the id, picture address and name are copied from the catalogue
			// item, and the id is not checked, so the same id added twice gives two entries.
			opModel = new ListUserModelData();
			opModel.setModelId(item.getId());
			opModel.setPicAddr(item.getPicAddr());
			opModel.setModelName(item.getModelName());
			myModel.add(opModel);
		}
		// For example, removing the only model leaves size 0, which shows the add layout, hides
		// the grid and clears the edit flag, so the scroll listener hides the edit button.
		if(myModel.size() <=0){
			hai_default_add_linear.setVisibility(View.VISIBLE);
			add_module_gridview.setVisibility(View.GONE);
			setNoicons_isedit(false);
		}else{
			hai_default_add_linear.setVisibility(View.GONE);
			add_module_gridview.setVisibility(View.VISIBLE);
			setNoicons_isedit(true);
		}
		// The grid is reset on every change so that it matches myModel.
		mDragAdapter.resetData(myModel);
		Logger.begin().p(item).end();
	}
	
	
}
