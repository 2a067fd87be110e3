package com.garriza.health.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.activity.listener.AlarmDeleteListener;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.util2.PreferenceStore;

/**
 * There is one more row than icons. Position 4 is a text row, and the main rows after it read the
 * arrays one index lower.
 */
public class MySettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int VIEW_TYPE_TEXT = 4;
    private Context context;
    private ItemClickListener clickListener;
    private AlarmDeleteListener bindListener;
    private LayoutInflater inflater;
    private int[] icons;
    private int[] titles;
    private boolean newIconShown;
    private int unreadCount;

    @Override
    public int getItemCount() {
        return icons.length + 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int actualPosition) {
        int position = actualPosition;
        // Only main rows are bound. The text row at position 4 takes nothing from the arrays.
        if (holder instanceof MySettingAdapter.MainViewHolder) {
            if (position < icons.length) {
                ((MySettingAdapter.MainViewHolder) holder).itemImg.setImageResource(icons[position]);
                ((MySettingAdapter.MainViewHolder) holder).itemContent.setText(titles[position]);
            }
            // Unread badge on row 0: 1–9 shows txtRed only, 10–99 shows txtRedTwo with the number,
            // and above 99 shows "99+". For example, 150 shows "99+".
            if (position == 0) {
                //显示未读消息红点
                if (unreadCount > 0) {
                    ((MySettingAdapter.MainViewHolder) holder).txtRed.setVisibility(View.VISIBLE);
                    if (((MySettingAdapter.MainViewHolder) holder).txtRedTwo.getVisibility() == View.VISIBLE) {
                        ((MySettingAdapter.MainViewHolder) holder).txtRedTwo.setVisibility(View.GONE);
                    }
                    if (unreadCount > 9) {
                        if (((MySettingAdapter.MainViewHolder) holder).txtRed.getVisibility() == View.VISIBLE) {
                            ((MySettingAdapter.MainViewHolder) holder).txtRed.setVisibility(View.GONE);
                        }
                        ((MySettingAdapter.MainViewHolder) holder).txtRedTwo.setVisibility(View.VISIBLE);
                        ((MySettingAdapter.MainViewHolder) holder).txtRedTwo.setText(unreadCount + "");
                        if (unreadCount > 99) {
                            ((MySettingAdapter.MainViewHolder) holder).txtRedTwo.setText("99+");
                        }
                    }
                }
            } else if (position == 3) {
                ((MySettingAdapter.MainViewHolder) holder).line.setVisibility(View.GONE);
                // Showing the new icon stores true under a key equal to the current version name.
                if (!newIconShown) {
                    ((MySettingAdapter.MainViewHolder) holder).iconRed.setImageResource(R.drawable.new_icon);
                    PreferenceStore.setCurVersionLaunched(context, NetworkUtils.getVersionName(context), true);
                }

            } else if (position == 5) {
                ((MySettingAdapter.MainViewHolder) holder).itemImg.setImageResource(icons[4]);
                ((MySettingAdapter.MainViewHolder) holder).itemContent.setText(titles[4]);
            } else if (position == 6) {
                ((MySettingAdapter.MainViewHolder) holder).itemImg.setImageResource(icons[5]);
                ((MySettingAdapter.MainViewHolder) holder).itemContent.setText(titles[5]);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 4 uses the text layout. Every other position gets type 1.
        return (VIEW_TYPE_TEXT == position) ? VIEW_TYPE_TEXT : 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (VIEW_TYPE_TEXT == i) {
            View view = inflater.inflate(R.layout.layout_item_text, viewGroup, false);
            viewHolder = new SettingViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_setting_item, viewGroup, false);
            viewHolder = new MySettingAdapter.MainViewHolder(view, clickListener, bindListener);
        }
        return viewHolder;
    }

    /**
     * Row holder for main setting items. Its view fields are filled by ButterKnife.bind.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.setting_item_img)
        ImageView itemImg;
        @Bind(R.id.setting_item_content)
        TextView itemContent;
        @Bind(R.id.setting_invisiable_txt)
        TextView invisiableTxt;
        @Bind(R.id.setting_line)
        TextView line;
        @Bind(R.id.setting_ripple_item)
        RippleView mRipple;
        @Bind(R.id.setting_relative)
        RelativeLayout settingRelative;
        @Bind(R.id.setting_item_right)
        ImageView rightImg;
        @Bind(R.id.icon_red)
        ImageView iconRed;
        @Bind(R.id.txt_red)
        ImageView txtRed;
        @Bind(R.id.txt_red_two)
        TextView txtRedTwo;
        private AlarmDeleteListener itemBindListener;

        public MainViewHolder(View itemView, ItemClickListener listener, AlarmDeleteListener bindListener) {
            super(itemView);
            // Must run first, because mRipple is used below.
            ButterKnife.bind(this, itemView);
            this.itemBindListener = bindListener;
            // The bind listener is optional. When present, it runs before the ripple listener below is
            // attached.
            if (null != itemBindListener) {
                itemBindListener.onItemLongClick(itemView, getAdapterPosition());
            }
            // Row clicks reach the listener only when the ripple animation completes.
            mRipple.setOnRippleCompleteListener(new SettingItemRippleListener(this, listener, itemView));
        }

    }
}
