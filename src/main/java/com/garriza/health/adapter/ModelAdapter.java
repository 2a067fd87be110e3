/*
 * Binds a list of model categories to rows, each showing the category name and a three-column grid
 * of that category's models. resetData swaps in new category and user-model lists on the app
 * handler's thread, then refreshes the views. Every child grid adapter gets the shared
 * myIconModels list and this adapter as its callback. When a child grid reports a selection
 * change, onSelectChangechild adds or removes the matching user-model entry in myIconModels, then
 * forwards the event to the listener given at construction.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.timeline.ModelView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.garriza.healthSDK.network.model.GetListUserModelAck;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ModelAdapter extends BaseAdapter implements HaiModuleChildGridviewAdapter.SelectNotifyOnChild {

	private boolean isclicked = true;
	private List<GetListModelAck.ClassifyList> dataList = new ArrayList<GetListModelAck.ClassifyList>();
    private List<GetListUserModelAck.ListUserModelData> myIconModels = new ArrayList<GetListUserModelAck.ListUserModelData>();
	private Context con;
	/**
	 * Replaced on every getView call, so it holds only the child adapter of the most recently
	 * bound row.
	 */
	public  HaiModuleChildGridviewAdapter childGridAdapter;
    private HaiModuleChildGridviewAdapter.SelectNotifyOnChild notifychild;

	public HaiModuleChildGridviewAdapter getChildGridAdapter() {
		return childGridAdapter;
	}
    protected ModelAdapter modeladapter;
    public ModelAdapter getModeladapter() {
        return modeladapter;
    }

    public void setModeladapter(ModelAdapter modeladapter) {
        this.modeladapter = modeladapter;
    }

    public ModelAdapter(Context con, HaiModuleChildGridviewAdapter.SelectNotifyOnChild notifychild) {
		this.con = con;
        this.notifychild = notifychild;
        // The field ends up pointing at this same instance.
        setModeladapter(this);
	}

	/**
	 * A null newList is logged and ignored, but myModels is not checked before addAll. The copy
	 * and notifyDataSetChanged run together in one task posted to the app handler, so callers see
	 * no change until that task runs.
	 */
	public void resetData(final List<GetListModelAck.ClassifyList> newList, final List<GetListUserModelAck.ListUserModelData> myModels) {
        if(newList == null){
            Logger.beginInfo().p("newList data is Null").end();
            return;
        }
        BaseApp.getApp().getAppHandler().post(new Runnable() {
            @Override
            public void run() {
                dataList.clear();
                dataList.addAll(newList);
                myIconModels.clear();
                myIconModels.addAll(myModels);
                ModelAdapter.this.notifyDataSetChanged();
            }
        });
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public GetListModelAck.ClassifyList getItem(int i) {
		return dataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(con).inflate(R.layout.layout_haimodule_childgrid, null);
			holder.listchild_title = (TextView) view.findViewById(R.id.listitem_title);
			holder.listchild_gridview = (GridView) view.findViewById(R.id.public_gridview);
            holder.listchild_gridview.setNumColumns(3);
            holder.listchild_gridview.setHorizontalSpacing(12);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		initView(holder.listchild_title, i);
		// A new child adapter is built on every bind, even for recycled rows. Passing this adapter
		// to childresetData routes selection changes back to onSelectChangechild. A category with
		// no models gets an adapter that was never given data.
		childGridAdapter = new HaiModuleChildGridviewAdapter(con,notifychild);
        final List<GetListModelAck.ListModelData> item = getItem(i).getModelList();
        if (item != null && item.size() > 0) {
            childGridAdapter.childresetData(item, myIconModels, this);
        }
        holder.listchild_gridview.setAdapter(childGridAdapter);
		holder.listchild_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the model list captured when the row was bound, and the model
                // is opened by its id.
                ModelView.getIntentByModelId(con, item.get(position).getId());

			}
		});
	
		return view;
	}

	private void initView(TextView listchild_title, int index) {
		listchild_title.setText(getItem(index).getClassifyName());
	}
	public interface IsClick {
		void isBeClicked(boolean clicked);
	}
	/**
	 * Reports the isclicked flag to the callback; the flag starts true and nothing here changes
	 * it.
	 */
	public void getClickMethod(IsClick isclick) {
		isclick.isBeClicked(isclicked);
	}
	static class ViewHolder {
		private TextView listchild_title;
		private GridView listchild_gridview;
	}

    @Override
    public void onSelectChangechild(GetListModelAck.ListModelData item) {
        int id = item.getId();
        boolean isAdd = item.isAdd();
        GetListUserModelAck.ListUserModelData opModel = null;

        // Removal takes the first user model whose model id matches. If none matches, opModel
        // stays null and remove(null) drops nothing unless the list holds a null entry. Addition
        // copies the id, picture and name with no duplicate check, so an id already present is
        // appended a second time.
        if (!isAdd) {
            for (GetListUserModelAck.ListUserModelData m : myIconModels) {
                if (m.getModelId() == id) {
                    opModel = m;
                    break;
                }
            }
            myIconModels.remove(opModel);
        } else {
            GetListUserModelAck.ListUserModelData newModel = new GetListUserModelAck.ListUserModelData();
            newModel.setModelId(item.getId());
            newModel.setPicAddr(item.getPicAddr());
            newModel.setModelName(item.getModelName());
            myIconModels.add(newModel);
        }

        // The listener is called only after the local list has been updated.
        if (notifychild != null) {
            notifychild.onSelectChangechild(item);
        }
        Logger.begin().p(item).end();

    }
}
