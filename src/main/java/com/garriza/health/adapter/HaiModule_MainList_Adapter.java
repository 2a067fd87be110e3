/*
 * Lists models from a set of categories as rows. Each model's picture address, name, note and id
 * are first copied into a string map keyed img, title, content and id. resetData builds those maps
 * and notifies the list. getView reads the maps back by key to fill a recycled row and, on a row
 * click, parses the stored id back to an int and opens the model through ModelView. Row views are
 * reused through a ViewHolder kept in the view tag.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.timeline.ModelView;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HaiModule_MainList_Adapter extends BaseAdapter {
    /**
     * One map per model, in category order; each map built by resetData holds the keys img, title,
     * content and id.
     */
    private List<HashMap<String, String>> infoList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public HaiModule_MainList_Adapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        if (convertView == null) {
            viewholder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.layout_haimodulelist_item, null);
            viewholder.item_img = (ImageView) convertView.findViewById(R.id.mainlist_item_img);
            viewholder.item_title = (TextView) convertView.findViewById(R.id.mainlist_item_title);
            viewholder.item_content = (TextView) convertView.findViewById(R.id.mainlist_item_content);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // Values are read by the same keys resetData wrote; get returns null for a missing key,
        // and toString on that null would throw.
        String url = "" + getItem(position).get("img").toString();
        String title = getItem(position).get("title").toString();
        String content = getItem(position).get("content").toString();

        viewholder.item_title.setText(title);
        viewholder.item_content.setText(content);

        // Recycled rows need an image in both branches. The small-image URL is loaded when
        // present; otherwise any pending load is cancelled before the fallback drawable is set, so
        // a late download cannot replace it.
        if (!Tools.isStrEmpty(url)) {
            ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(url),
                    viewholder.item_img, AppContext.options_img_default, null);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewholder.item_img);
            viewholder.item_img.setImageResource(R.drawable.heabit);
        }

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id was stored as decimal text, so 42 is held as "42" and parsed back to the
                // int 42 before the model is opened.
                ModelView.getIntentByModelId(mContext, Integer.parseInt(getItem(position).get("id")));

            }
        });

        return convertView;
    }

    /**
     * A null list only logs and keeps the current rows. Otherwise the rows are cleared and rebuilt
     * with one map per model, so categories holding two and three models yield five rows, followed
     * by a single notify.
     */
    public void resetData(List<GetListModelAck.ClassifyList> newList) {
        if (newList == null) {
            Logger.beginInfo().p("newList data is Null").end();
        } else {
            if (infoList != null) {
                infoList.clear();
            }
            for (GetListModelAck.ClassifyList listbean : newList) {
                for (GetListModelAck.ListModelData models : listbean.getModelList()) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("img", models.getPicAddr());
                    map.put("title", models.getModelName());
                    map.put("content", models.getNote());
                    // Concatenating with an empty string stores the id as text, keeping every map
                    // value a String.
                    map.put("id", "" + models.getId());
                    infoList.add(map);
                }

            }
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        public ImageView item_img;
        public TextView item_title;
        public TextView item_content;
    }
}
