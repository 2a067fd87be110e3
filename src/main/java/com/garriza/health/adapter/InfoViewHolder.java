/*
 * Holds one list row's title text and its left and right icon views.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Description:列表项的View-holder
 */
class InfoViewHolder {
    TextView title;
    ImageView leftIcon;
    ImageView rightIcon;
}
