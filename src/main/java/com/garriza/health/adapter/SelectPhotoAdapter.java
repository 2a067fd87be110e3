/*
 * Shows photo thumbnails and lets the user tick them, up to a maximum count. The selection itself
 * lives in the hosting SelectPictureActivity. getView asks it whether each photo is selected. A
 * tap on the tick icon checks the limit against the activity's selectedImgs list, passes the
 * change to the activity's updateView, and then flips the icon here. update swaps in a new list
 * and refreshes; a null list is ignored and the old one stays.
 */
package com.garriza.health.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.garriza.health.R;
import com.garriza.health.moments.SelectPictureActivity;
import com.garriza.health.util.ImageDisplayer;
import com.garriza.healthSDK.tool.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * For shows thumbnail of photos
 *
 */
public class SelectPhotoAdapter extends BaseAdapter {

    /**
     * The constructor casts to SelectPictureActivity, so only that activity can host this adapter.
     * Selection state is held there, not here.
     */
    private SelectPictureActivity mActivity;
    /**
     * Thumbnail data source
     */
    private List<PhotoInfo> data;
    /**
     * Application context, used for inflating rows, showing toasts and looking up resources.
     */
    private Context mContext;
    /**
     * Maximum number of photos that may be selected; it is compared against the activity's current
     * selection count plus one.
     */
    private int availableSize;

    public SelectPhotoAdapter(Activity activity, List<PhotoInfo> data, int availableSize) {
        mActivity = (SelectPictureActivity) activity;
        mContext = activity.getApplicationContext();
        this.availableSize = availableSize;
        // A null list becomes an empty one so getCount and getItem never work on null.
        if (data == null) {
            this.data = new ArrayList<PhotoInfo>();
        } else {
            this.data = data;
        }
    }

    /**
     * Update data source
     *
     * @param data
     */
    public void update(List<PhotoInfo> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PhotoInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        private ImageView imageView;
        private ImageView selectedImageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_photo, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedImageView = (ImageView) convertView.findViewById(R.id.selected_tag);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PhotoInfo item = data.get(position);
        holder.selectedImageView.setVisibility(View.VISIBLE);
        // Selection is read again from the activity on every bind because rows are recycled, and
        // the icon must match the photo now shown.
        boolean isSelected = mActivity.isSelectedPhoto(item);
        updateSelectedIcon(isSelected, holder.selectedImageView);
        ImageDisplayer.getInstance().displayImage(holder.imageView, item.thumbnailPath, item.sourcePath);

        // A fresh listener is set on each bind so that the captured item is this position's photo,
        // not the one the recycled row showed before.
        holder.selectedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateView(item, (ImageView) v);
            }
        });
        return convertView;
    }

    private void updateView(PhotoInfo item, ImageView view) {
        boolean isSelected = mActivity.isSelectedPhoto(item);
        // Only adding is limited; deselecting always passes. With availableSize 9 and 9 photos
        // already selected, 9+1>9, so the toast shows and nothing changes; with 8 selected, 8+1 is
        // not over 9 and the photo is added.
        if (!isSelected && mActivity.selectedImgs.size()+1>availableSize){
            Toast.makeText(mContext, mContext.getResources().getString(R.string.photo_choose_max, availableSize), Toast.LENGTH_SHORT).show();
            return;
        }

        // The activity receives the state from before the tap, and the icon is then set to the
        // opposite of that state.
        mActivity.updateView(isSelected, item);
        updateSelectedIcon(!isSelected, view);
    }

    private void updateSelectedIcon(boolean isSelected, ImageView view) {
        String iconName = isSelected ? "icon_tick_choosed" : "icon_tick";
        // The drawable is looked up by name at runtime; getIdentifier returns 0 when no drawable
        // of that name exists.
        int resId = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
        view.setImageResource(resId);
    }

}
