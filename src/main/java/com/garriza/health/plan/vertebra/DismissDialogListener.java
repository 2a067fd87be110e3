/*
 * Click listener whose only effect is closing the CommonDialog it was built with, so any view
 * wired to it simply dismisses that dialog.
 */
package com.garriza.health.plan.vertebra;

import android.view.View;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

 class DismissDialogListener implements View.OnClickListener
{
	final VertebraHomeActivity activity;
	final CommonDialog dialog;
	
    DismissDialogListener(VertebraHomeActivity activity, CommonDialog dialog)
    {
    	this.activity = activity;
    	this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
    	dialog.dismiss();
    }
}
