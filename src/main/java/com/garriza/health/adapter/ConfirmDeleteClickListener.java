/*
 * Click handler that confirms a deletion: it dismisses the CommonDialog first, then asks the
 * MomentAdapter to delete the moment at the position captured when the listener was made.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final CommonDialog dialog;
    final int position;

    ConfirmDeleteClickListener(MomentAdapter adapter, CommonDialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        adapter.deleteMoment(position);
    }
}
