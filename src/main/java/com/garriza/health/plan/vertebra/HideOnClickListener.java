/*
 * Click listener that hides the clicked view itself with GONE, so the view also stops taking
 * layout space.
 */
package com.garriza.health.plan.vertebra;

import android.view.View;

class HideOnClickListener implements View.OnClickListener
{
    final DietaryBaseActivity activity;

    HideOnClickListener(DietaryBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        v.setVisibility(View.GONE);
    }
}
