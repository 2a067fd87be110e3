/*
 * A click asks the MomentAdapter to confirm deletion of the moment at the position captured when
 * this listener was built.
 */
package com.garriza.health.adapter;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final int position;
    RetryClickListener(MomentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.confirmDelete(position);
    }
}
