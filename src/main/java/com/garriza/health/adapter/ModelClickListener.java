/*
 * A tap on a module row does not launch anything directly. It registers a RippleCompleteListener
 * on the row's ripple view, and the launch runs when that ripple reports completion.
 */
package com.garriza.health.adapter;

import android.view.View;

class ModelClickListener implements View.OnClickListener {
    final ModelListAdapter adapter;
    final ModelViewHolder holder;
    final int position;

    ModelClickListener(ModelListAdapter adapter, ModelViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.ripple.setOnRippleCompleteListener(new RippleCompleteListener(this));
    }
}
