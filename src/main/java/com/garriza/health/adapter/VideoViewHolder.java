/*
 * Holds a video row's thumbnail and name views for reuse by VideoInfoAdapter.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {
    public ImageView thumbnail;
    public TextView nameView;
}
