/*
 * Runs after a module row's ripple finishes. It looks up the entry at the click listener's
 * position in the adapter, then launches that module by its id using the adapter's context.
 */
package com.garriza.health.adapter;

import com.andexert.library.RippleView;
import com.garriza.health.module.ModuleLauncher;

class RippleCompleteListener implements RippleView.OnRippleCompleteListener {

    final ModelClickListener parent;

    RippleCompleteListener(ModelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        ModuleLauncher.launch(parent.adapter.context, parent.adapter.getModelAt(parent.position).getId());

    }
}
