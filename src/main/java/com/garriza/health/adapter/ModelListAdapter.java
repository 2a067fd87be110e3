/*
 * Backs a list of modules. setClassifyList flattens the modules of every category into one list in
 * category order, and getView binds each entry's name, note and picture into a recycled row. A tap
 * on a row goes through ModelClickListener and then RippleCompleteListener, which read the entry
 * back with getModelAt and use the adapter's context to launch the module. Positions are indexes
 * into the flattened list, so a position is only meaningful for the list as filled by the latest
 * setClassifyList call.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 模块列表数据适配器
 */
public class ModelListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    Context context;

    public ModelListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * There is no bounds check: a position outside 0 to getCount() minus 1 throws
     * IndexOutOfBoundsException from the list.
     */
    public GetListModelAck.ListModelData getModelAt(int position) {
        return models.get(position);
    }

    /**
     * A null list leaves the current entries unchanged, while an empty list clears them. Entries
     * follow the order of the categories, then the order of modules within each category. For two
     * categories holding 2 and 3 modules, getCount() becomes 5, and position 2 is the first module
     * of the second category.
     */
    public void setClassifyList(List<GetListModelAck.ClassifyList> list) {
        if ( list != null) {
            if (models != null) {
                models.clear();
            }
            for (GetListModelAck.ClassifyList classifyList : list) {
                List<GetListModelAck.ListModelData> listModelData = classifyList.getModelList();
                for (GetListModelAck.ListModelData m : listModelData) {
                    models.add(m);
                }
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return getModelAt(position);
    }

    /**
     * Never null: the list is created with the adapter and is only cleared and refilled, never
     * replaced.
     */
    private List<GetListModelAck.ListModelData> models = new ArrayList<GetListModelAck.ListModelData>();

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ModelViewHolder holder;
        // A new row looks up its views once and keeps them in a ModelViewHolder stored as the
        // view's tag; a recycled row reuses that holder.
        if (convertView == null) {
            holder = new ModelViewHolder();
            convertView = inflater.inflate(R.layout.layout_haimodulelist_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.mainlist_item_img);
            holder.title = (TextView) convertView.findViewById(R.id.mainlist_item_title);
            holder.ripple = (RippleView) convertView.findViewById(R.id.ripple_hai_item);
            holder.content = (TextView) convertView.findViewById(R.id.mainlist_item_content);
            convertView.setTag(holder);
        } else {
            holder = (ModelViewHolder) convertView.getTag();
        }
        final GetListModelAck.ListModelData data = getModelAt(position);

        String url = data.getPicAddr();
        String title = data.getModelName();
        String content = data.getNote();
        holder.title.setText(title);
        holder.content.setText(content);

        // Loading is skipped for an empty address, and the icon view is reset to the default icon.
        if (!StringUtils.isEmpty(url)) {
            String imageLabel = StringUtils.getImageUrl(url);
            ImageLoader.getInstance().displayImage(imageLabel, holder.icon, AppContext.imageOptions, null);
        } else {
            // A recycled row may still have a load running for its previous entry. Cancelling that
            // load keeps the old picture from replacing the default icon.
            ImageLoader.getInstance().cancelDisplayTask(holder.icon);
            holder.icon.setImageResource(R.drawable.heabit);
        }
        // A new listener is set on every bind so that it carries this row's current position, not
        // the position the recycled view had before.
        convertView.setOnClickListener(new ModelClickListener(this, holder, position));
        return convertView;
    }
}
