/*
 * Click listener that closes its dialog and then passes the click on to an optional wrapped
 * listener.
 */
package com.garriza.healthSDK.widget.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final BaseDialog dialog;
	final View.OnClickListener clickListener;
	 
	
	DismissClickListener(BaseDialog dialog, View.OnClickListener clickListener) {
		super();
		this.dialog = dialog;
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		// Because dismissal comes first, the wrapped listener runs after the dialog has already
		// closed.
		dialog.dismiss();
		if (clickListener != null)
			clickListener.onClick(v);
	}

}
