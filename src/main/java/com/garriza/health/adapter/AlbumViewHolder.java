/*
 * Holds the four row views that AlbumAdapter looks up once per inflated row and then reuses.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    ImageView thumbnail;
    ImageView chooseIcon;
    TextView nameView;
    TextView countView;
}
