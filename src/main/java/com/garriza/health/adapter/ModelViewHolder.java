/*
 * Caches one module row's icon, title, note text and ripple view. ModelListAdapter.getView fills
 * it and stores it as the row's tag.
 */
package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;

class ModelViewHolder {
    public ImageView icon;
    public TextView title;
    public RippleView ripple;
    public TextView content;
}
