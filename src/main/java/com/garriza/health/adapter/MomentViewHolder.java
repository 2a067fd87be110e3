/*
 * Holds the views of one moment row so they are looked up only once; PraiseUpdateTask rewrites the
 * praise icon and count, and ExpandTextClickListener rewrites the expand button and body text.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.widget.MyGridView;

class MomentViewHolder {
    public ImageView avatar;
    public TextView nameText;
    public TextView timeText;
    public TextView contentText;
    public LinearLayout footerLayout;
    public TextView bodyText;
    public TextView expandButton;
    public MyGridView imageGrid;
    public ImageView commentIcon;
    public LinearLayout praiseLayout;
    public ImageView praiseIcon;
    public TextView praiseCountText;
    public TextView commentCountText;
}
