/*
 * Grid adapter for picking photos, in two forms. The Item form asks SelectPhotoActivity which
 * photos are selected, toggles them through their tick icons and refuses to go past maxCount. The
 * PhotoInfo form only draws each photo, with a tick that matches the photo's own flag.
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
import com.garriza.health.moments.SelectPhotoActivity;
import com.garriza.health.util.ImageDisplayer;
import com.garriza.healthSDK.tool.PhotoInfo;
import com.garriza.healthSDK.util2.Item;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private SelectPhotoActivity activity;
    private List<Item> photos;
    private Context context;
    private int maxCount;
    /** Set only by the PhotoInfo form, whose ticks follow each photo's own isSelected. */
    private List<PhotoInfo> photoInfos;

    /**
     * Item form: the activity must be a SelectPhotoActivity or the cast fails, and a null list
     * becomes an empty one.
     */
    public PhotoGridAdapter(final Activity activity, List<Item> photos, int maxCount) {
        this.activity = (SelectPhotoActivity) activity;
        this.context = activity.getApplicationContext();
        this.maxCount = maxCount;
        if (photos == null) {
            this.photos = new ArrayList<>();
        } else {
            this.photos = photos;
        }
    }

    /**
     * PhotoChooseActivity's form: the ticks only show each PhotoInfo's isSelected, which that
     * activity toggles in its own item click before refreshing the grid.
     */
    public PhotoGridAdapter(final Activity activity, List<PhotoInfo> photoInfos) {
        this.context = activity.getApplicationContext();
        this.photoInfos = photoInfos;
    }

    void togglePhoto(Item item, ImageView tickView) {
        // removal is true when the photo is already chosen, so this tap deselects it.
        boolean removal = activity.isSelected(item);
        // Only additions are capped: with maxCount 9 and 9 photos chosen, a tenth tap shows the
        // limit toast, while a deselection always goes ahead.
        if (!removal && activity.selectedPhotos.size() + 1 > maxCount) {
            String text = context.getResources().getString(R.string.photo_choose_max, maxCount);
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            return;
        }

        // The activity's selection changes first, then only the tapped tick is redrawn rather than
        // the whole grid.
        activity.updateSelection(removal, item);
        updateTickIcon(!removal, tickView);
    }

    private void updateTickIcon(boolean isSelected, ImageView tickView) {
        String iconDrawable = isSelected ? "icon_tick_choosed" : "icon_tick";
        // The drawable is looked up by name at run time; a name missing from the package gives id
        // 0.
        int resId = context.getResources().getIdentifier(iconDrawable, "drawable", context.getPackageName());
        tickView.setImageResource(resId);
    }

    public Item getPhoto(int position) {
        return photos.get(position);
    }

    /**
     * A null list is ignored and the current photos stay.
     */
    public void setPhotos(List<Item> list) {
        if (list != null) {
            photos = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A non-null photoInfos selects the PhotoInfo form for the count, the items and the rows.
        return photoInfos != null ? photoInfos.size() : photos.size();
    }

    @Override
    public Object getItem(int i) {
        return photoInfos != null ? photoInfos.get(i) : getPhoto(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PhotoViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_photo, null);
            holder = new PhotoViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.selectedTag = (ImageView) view.findViewById(R.id.selected_tag);
            view.setTag(holder);
        } else {
            holder = (PhotoViewHolder) view.getTag();
        }

        holder.selectedTag.setVisibility(View.VISIBLE);
        if (photoInfos != null) {
            PhotoInfo info = photoInfos.get(i);
            updateTickIcon(info.isSelected, holder.selectedTag);
            ImageDisplayer.getInstance().displayImage(holder.image, info.thumbnailPath, info.sourcePath);
            // This form sets no listener on the tick; selection changes come from outside and show
            // on the next refresh.
            return view;
        }
        Item item = photos.get(i);
        updateTickIcon(activity.isSelected(item), holder.selectedTag);
        ImageDisplayer.getInstance().displayImage(holder.image, item.title, item.content);
        // A new listener is bound on each bind, so a recycled tick always toggles the photo it now
        // shows.
        holder.selectedTag.setOnClickListener(new PhotoClickListener(this, item));
        return view;
    }
}
