package com.garriza.health.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.activity.listener.AlarmDeleteListener;
import com.garriza.health.activity.listener.ItemClickListener;

/**
 * Row holder for main setting items. Its view fields are filled by ButterKnife.bind.
 */
class MySettingAdapter$MainViewHolder extends RecyclerView.ViewHolder {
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

    public MySettingAdapter$MainViewHolder(View itemView, ItemClickListener listener, AlarmDeleteListener bindListener) {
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
