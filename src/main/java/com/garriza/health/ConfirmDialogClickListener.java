/*
 * Confirm handler for the agreement dialog: it closes the dialog, ticks the agreement box and sets
 * the activity's agreed flag, in that order.
 */
package com.garriza.health;

import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener
{
	final ModifyPersonalInfoActivity activity;
	
	ConfirmDialogClickListener(ModifyPersonalInfoActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.agreementDialog.dismiss();
		activity.agreeCheck.setChecked(true);
		activity.agreed = true;
	}
}
