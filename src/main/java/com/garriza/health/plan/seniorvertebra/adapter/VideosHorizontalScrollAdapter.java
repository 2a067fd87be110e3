/*
 * Backs a horizontal list of action videos with a list of ActionInfo entries. Each item shows a
 * title and a thumbnail. Tapping an item opens the media player with the whole list and the tapped
 * index. getView reuses a recycled view when one is given, otherwise builds one with createView,
 * and binds it through the ViewHolder kept in the view's tag. A null list is replaced by an empty
 * one, so getCount returns 0.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.plan.mediaplay.MediaplayerMainActivity;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频展示区adapter
 */
public class VideosHorizontalScrollAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list passed in is stored as given, not copied, and the same list is handed to the player
     * on click.
     */
    private List<GetSeniorPlanActionsAck.ActionInfo> mData;

    public VideosHorizontalScrollAdapter(Context context, List<GetSeniorPlanActionsAck.ActionInfo> data) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Replacing null with an empty list lets getCount and getItem run without null checks.
        mData = data == null ? new ArrayList<GetSeniorPlanActionsAck.ActionInfo>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public GetSeniorPlanActionsAck.ActionInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView;
        // A recycled view already carries its ViewHolder, so only a null convertView needs
        // inflating.
        if (convertView == null) {
            itemView = createView();
        } else {
            itemView = convertView;
        }

        // The cast relies on every item view coming from createView, which stores a ViewHolder as
        // the tag.
        setupView(position, (ViewHolder) itemView.getTag());

        return itemView;
    }

    /**
     * Inflates the item layout once and caches its three child views in a ViewHolder, so later
     * binds skip findViewById.
     */
    private View createView() {
        View itemView = mInflater.inflate(R.layout.item_plan_video_info, null);

        ViewHolder holder = new ViewHolder();
        holder.layout = (FrameLayout) itemView.findViewById(R.id.layout_video_info);
        holder.iconIv = (ImageView) itemView.findViewById(R.id.iv_video_thumb);
        holder.nameTv = (TextView) itemView.findViewById(R.id.tv_video_name);

        itemView.setTag(holder);

        return itemView;
    }

    private void setupView(final int position, ViewHolder holder) {
        GetSeniorPlanActionsAck.ActionInfo info = getItem(position);

        holder.nameTv.setText(info.getTitle());

        String iconUrl = info.getPicAddr();
        // A thumbnail load starts only for a non-empty URL, and an empty URL leaves the image view
        // as it is. The URL is passed through getOriginalImageUrl first, and AppContext supplies
        // the display options.
        if (!Tools.isStrEmpty(iconUrl)) {
            ImageLoader.getInstance().displayImage(
                    Tools.getOriginalImageUrl(iconUrl), holder.iconIv,
                    AppContext.options_plan_action_default, null);
        }

        // The listener is set again on every bind, so a recycled view captures the position it now
        // shows, not the one it showed before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are dropped, so one quick double tap opens the player only
                // once.
                if (!Tools.isFastDoubleClick()) {
                    // 播放视频
                    MediaplayerMainActivity.startWithActions(mContext, mData, position);
                }
            }
        });
    }


    /**
     * Holds the item view's children so setupView can fill them without looking them up again.
     */
    static class ViewHolder {
        FrameLayout layout;
        ImageView iconIv;
        TextView nameTv;
    }
}
