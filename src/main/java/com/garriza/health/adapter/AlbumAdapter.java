/*
 * List adapter for photo folders. Each row shows a thumbnail loaded from the folder's value as a
 * local file path, the folder title, an item count, and a tick that appears only on the folder
 * chosen through setSelectedFolder. Rows reuse convertView, with an AlbumViewHolder stored as the
 * view's tag.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.util2.ResultGroup;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ResultGroup> folders = new ArrayList<>();
    /**
     * Compared by reference in getView, so only this exact ResultGroup instance gets the tick, not
     * an equal copy.
     */
    private ResultGroup selectedFolder;

    public AlbumAdapter(Context context, ArrayList<ResultGroup> folders) {
        this.context = context;
        this.folders = folders;
    }

    public ResultGroup getFolder(int pos) {
        return folders.get(pos);
    }

    /**
     * Redraws every row so the tick moves to the new folder; passing null hides every tick.
     */
    public void setSelectedFolder(ResultGroup selectedFolder) {
        this.selectedFolder = selectedFolder;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_album, null);
            holder = new AlbumViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.id_dir_item_name);
            holder.countView = (TextView) convertView.findViewById(R.id.id_dir_item_count);
            holder.chooseIcon = (ImageView) convertView.findViewById(R.id.choose);

            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        ResultGroup folder = getFolder(pos);
        ImageLoader.getInstance().displayImage("file://" + folder.value, holder.thumbnail, AppContext.defaultImageOptions, null);
        // The count is the folder's number of items followed by a fixed suffix, e.g. 12 items show
        // as 12 and then the suffix.
        holder.countView.setText(folder.items.size() + "张");
        holder.nameView.setText(folder.title);
        holder.chooseIcon.setVisibility(selectedFolder == folder ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
