/*
 * Flattens a list of categories, each holding models, into one scrolling list, and binds each
 * model's picture, name and note to a recycled row view. resetData replaces the contents and
 * notifies the list view, which then calls getCount, getItem and getView for the rows it shows.
 * getView reuses rows through a ViewHolder kept as the view tag and loads pictures through the
 * shared ImageLoader. It also wires each row so that a click registers a ripple callback, and the
 * model is opened through ModelView by its id once the ripple ends.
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
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.timeline.ModelView;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HaiMainListAdapter extends BaseAdapter {
    /**
     * All models across all categories, in category order; resetData empties and refills this list
     * rather than replacing it.
     */
    private List<GetListModelAck.ListModelData> infoList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public HaiMainListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public GetListModelAck.ListModelData getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item after resetData reorders
        // the data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewholder;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a holder stored as the tag; otherwise the cached holder is reused
        // and no findViewById is needed.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_haimodulelist_item, null);

            viewholder.item_img = (ImageView) convertView.findViewById(R.id.mainlist_item_img);
            viewholder.item_title = (TextView) convertView.findViewById(R.id.mainlist_item_title);
            viewholder.rippleHaiItem = (RippleView) convertView.findViewById(R.id.ripple_hai_item);
            viewholder.item_content = (TextView) convertView.findViewById(R.id.mainlist_item_content);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        GetListModelAck.ListModelData obj = getItem(position);
        String url = obj.getPicAddr();
        String title = obj.getModelName();
        String content = obj.getNote();

        viewholder.item_title.setText(title);
        viewholder.item_content.setText(content);

        // Rows are recycled, so both branches set the image. With a URL, the small-image variant
        // is loaded with the default options. Without one, any pending load for this ImageView is
        // cancelled first, so a late download for the row's previous item cannot overwrite the
        // fallback drawable.
        if (!Tools.isStrEmpty(url)) {
            ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(url),
                    viewholder.item_img, AppContext.options_img_default, null);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewholder.item_img);
            viewholder.item_img.setImageResource(R.drawable.heabit);
        }

        // The listener is replaced on every bind, so the captured holder and position match the
        // item now shown in this row.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click only registers the ripple-complete callback; navigation happens in
                // onComplete, which reads the item at this position when the ripple ends and opens
                // it by its id.
                viewholder.rippleHaiItem.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

                    @Override
                    public void onComplete(RippleView rippleView) {
                        ModelView.getIntentByModelId(mContext, getItem(position).getId());
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * A null list leaves the current rows untouched. Otherwise the old items are cleared and every
     * category's models are appended in order, so categories [A1, A2] and [B1] give rows A1, A2,
     * B1, followed by a single notify.
     */
    public void resetData(List<GetListModelAck.ClassifyList> newList) {
        if (newList != null) {
            if (infoList != null) {
                infoList.clear();
            }
            for (GetListModelAck.ClassifyList listbean : newList) {
                for (GetListModelAck.ListModelData models : listbean.getModelList()) {
                    infoList.add(models);
                }
            }
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        public ImageView item_img;
        public TextView item_title;
        public RippleView rippleHaiItem;
        public TextView item_content;
    }
}
