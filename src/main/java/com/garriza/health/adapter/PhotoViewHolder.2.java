package com.garriza.health.adapter;

import android.widget.ImageView;

/**
 * Caches a photo cell's image and tick views for recycling.
 */
class PhotoViewHolder {
    ImageView image;
    ImageView selectedTag;
}
