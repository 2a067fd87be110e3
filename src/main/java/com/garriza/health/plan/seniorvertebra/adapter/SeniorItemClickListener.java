/*
 * Forwards a click on a subscribed row to the list adapter's ItemClickListener, if one is set. The
 * row's index in subscribedItems is also its index in the reordered items list.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

class SeniorItemClickListener implements View.OnClickListener {
    final SeniorVertebraListAdapter owner;
    final int position;

    SeniorItemClickListener(SeniorVertebraListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemClick(view, position);
        }
    }
}
