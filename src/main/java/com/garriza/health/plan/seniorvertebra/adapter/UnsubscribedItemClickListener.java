package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

/**
 * Forwards a click on an unsubscribed row to the list adapter's ItemClickListener, turning the
 * unsubscribedItems index into an index in items: with 2 subscribed plans, index 1 becomes 3.
 */
class UnsubscribedItemClickListener implements View.OnClickListener {
    final SeniorVertebraListAdapter owner;
    final int position;

    UnsubscribedItemClickListener(SeniorVertebraListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemClick(view, position + owner.subscribedItems.size());
    }
}
