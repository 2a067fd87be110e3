/*
 * Generic list adapter that inflates one layout per new row and passes every row, new or recycled,
 * to a callback that binds it from the adapter's internal list. clearList and addList do not call
 * notifyDataSetChanged, so the list view shows a change only after the caller notifies it.
 */
package com.garriza.health.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout for every row; the caller fills each row through InitViewData. The adapter keeps its
 * own copy of the items, so clearList and addList leave the caller's list alone.
 */
public class DataAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * Never null. The constructor fills it through addList, so a null list passed there leaves it
     * empty.
     */
    private List<T> objList = new ArrayList<T>();
    private int layoutId;
    private InitViewData<T> initViewData;

    public interface InitViewData<T> {
        /**
         * The callback gets the whole list plus the position, and a flag that is true only for a
         * freshly inflated view. One-time setup such as finding subviews can therefore run once
         * per view.
         */
        void initViewData(View _convertView, List<T> _objList, int _position, boolean _convertViewIsNull);
    }

    public DataAdapter(Context context, List<T> list, int layoutId, InitViewData<T> initViewData) {
        this.context = context;
        this.layoutId = layoutId;
        this.initViewData = initViewData;
        addList(list);
    }

    public void clearList() {
        objList.clear();
    }

    public void addList(List<T> list) {
        if (list != null) {
            objList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return objList.size();
    }

    @Override
    public T getItem(int position) {
        return objList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are added or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean convertViewIsNull = convertView == null;
        if (convertViewIsNull) {
            // Inflating with a null root means the layout's own root layout params are not
            // applied, and the parent supplies defaults.
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        initViewData.initViewData(convertView, objList, position, convertViewIsNull);
        return convertView;
    }
}
