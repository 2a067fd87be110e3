/*
 * List adapter that shows one row per video path. Each row has a thumbnail loaded from the path
 * made full by StringUtils.toFullUrl, and the name at the same index in names.
 */
package com.garriza.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoInfoAdapter  extends BaseAdapter {

    private Context context;
    private List<String> paths = new ArrayList<>();
    private List<String> names = new ArrayList<String>();

    /**
     * Both lists are stored as given; names needs an entry for every path, since only paths sets
     * the row count.
     */
    public VideoInfoAdapter (Context context, List paths, List names) {
        this.context = context;
        this.paths = paths;
        this.names = names;
    }

    @Override
    public int getCount() {
        // A null paths list gives zero rows, so getView is never asked for one.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths == null ? null : paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VideoViewHolder holder = new VideoViewHolder();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_info, null);
            holder.thumbnail = (ImageView) view.findViewById(R.id.image);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        }else{
            holder = (VideoViewHolder) view.getTag();
        }
        String url = paths.get(i);
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(StringUtils.toFullUrl(url), holder.thumbnail, AppContext.defaultImageOptions, null);
        } else {
            // An empty url cancels any pending load and clears the thumbnail, so a recycled row
            // does not keep the previous video's image.
            ImageLoader.getInstance().cancelDisplayTask(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }
        holder.nameView.setText(names.get(i));
        return view;
    }
}
