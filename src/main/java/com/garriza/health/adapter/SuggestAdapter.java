/*
 * List adapter for suggestion entries, each shown as an icon and a name, with a divider under
 * every row except the last. setSuggests swaps in a new list only when that list has entries.
 * Icons load from a url made full by StringUtils.toFullUrl and fall back to a fixed drawable.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.network.model.GetSuggestListAck;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends BaseAdapter {

    private List<GetSuggestListAck.SuggestData> suggests = new ArrayList<>();
    private LayoutInflater inflater;

    public SuggestAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public GetSuggestListAck.SuggestData getSuggest(int position) {
        return suggests.get(position);
    }

    public void setSuggests(List<GetSuggestListAck.SuggestData> list) {
        // Null or empty lists are ignored, so the adapter cannot be cleared this way and keeps
        // showing its last entries.
        if (list != null && !list.isEmpty()) {
            // The caller's list itself is stored, so later changes to it appear on the next
            // redraw.
            suggests = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return suggests.size();
    }

    @Override
    public Object getItem(int i) {
        return getSuggest(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GetSuggestListAck.SuggestData data = suggests.get(position);
        SuggestViewHolder holder;
        if (view == null) {
            holder = new SuggestViewHolder();
            view = inflater.inflate(R.layout.layout_smart_mainlist_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.smart_item_img);
            holder.titleView = (TextView) view.findViewById(R.id.smart_item_title);
            holder.divider = view.findViewById(R.id.line);
            view.setTag(holder);
        } else {
            holder = (SuggestViewHolder) view.getTag();
        }

        if (!TextUtils.isEmpty(data.getIcon())) {
            ImageLoader.getInstance().displayImage(StringUtils.toFullUrl(data.getIcon()), holder.icon, AppContext.iconImageOptions, null);
        } else {
            // Cancelling the pending load stops an earlier image for this recycled row from
            // replacing the default bowl icon.
            ImageLoader.getInstance().cancelDisplayTask(holder.icon);
            holder.icon.setImageResource(R.drawable.ic_plan_bowl);
        }

        holder.titleView.setText(data.getName());
        // The last row has no divider below it
        if (position == (getCount() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
