/*
 * Base class for the SDK dialogs: applies the shared theme and an optional window animation, then
 * lets subclasses fill in title, message and buttons by id after their setContentView call.
 * Buttons are looked up lazily and cached, so they must be requested after the layout is set.
 * Listener setters can wrap a listener in DismissClickListener so that a click closes the dialog
 * first. show does nothing while the dialog is visible, and dismiss does nothing while it is
 * hidden.
 */
package com.garriza.healthSDK.widget.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garriza.healthSDK.IdResources;
import com.garriza.healthSDK.StyleResources;
import com.lorrivex.mtk.log.Logger;

public class BaseDialog extends Dialog {

	private Button singleButton;
	private Button leftButton;
	private Button rightButton;

	public BaseDialog(Context context) {
		this(context, true);
	}

	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	public BaseDialog(Context context, boolean hasAnimation) {
		super(context, StyleResources.Theme_dialog);
		if (hasAnimation) {
			Window wd = getWindow();
			// ProgressDialog2 passes false, so it opens and closes without this animation.
			wd.setWindowAnimations(StyleResources.dialogWindowAnim);
		}
	}

 
	private void bindClickListener(Button btn,
			View.OnClickListener clickListener, boolean needDismiss) {
		// A null button, for example one missing from the layout, is skipped without any error,
		// and no listener is bound.
		if(btn != null) { 
			if (needDismiss) {// 点击后需要消失的dialog
				btn.setOnClickListener(new DismissClickListener(this, clickListener));
			}else {
				btn.setOnClickListener(clickListener);
			}
		}
	}

	/**
	 * A null result is not kept, so a call made before setContentView retries the lookup on the
	 * next call.
	 */
	private Button getSingleButton() {
		if (singleButton == null) {
			singleButton = (Button) findViewById(IdResources.dialog_single_button);
		}
		return singleButton;
	}

	public Button getLeftButton() {
		if (leftButton == null) {
			leftButton = (Button) findViewById(IdResources.dialog_leftbutton);
		}
		return leftButton;
	}

	/**
	 * The text setters skip the null check that the listener setters make, so a layout without
	 * this button throws NullPointerException.
	 */
	public void setLeftButtonText(int resId) {
		getLeftButton().setText(resId);
	}

	public void setLeftButtonListener(View.OnClickListener clickListener) {
		setLeftButtonListener(clickListener, true);
	}
	/**
	 * @param clickListener
	 * @param needDismiss 是否需要点击后dialog消失
	 */
	public void setLeftButtonListener(View.OnClickListener clickListener, boolean needDismiss) {
		// Binds to the dialog_single_button button, and by default the click also dismisses the
		// dialog.
		bindClickListener(getSingleButton(), clickListener, needDismiss);
	}
	
	protected void setTitleText(String titleText) {
		TextView tv = (TextView) findViewById(IdResources.dialog_title);
		if (tv != null && titleText != null) {
			tv.setText(titleText);
		}
	}

	public Button getRightButton() {
		if (rightButton == null) {
			rightButton = (Button) findViewById(IdResources.dialog_rightbutton);
		}
		return rightButton;
	}

	public void setRightButtonText(int resId) {
		getRightButton().setText(resId);
	}

	public void setRightButtonListener(View.OnClickListener clickListener) {
		setRightButtonListener(clickListener, true);
	}
	
	/**
	 * @param clickListener
	 * @param needDismiss 是否需要点击后dialog消失
	 */
	public void setRightButtonListener(View.OnClickListener clickListener, boolean needDismiss) {
		// Binds to the dialog_leftbutton button.
		bindClickListener(getLeftButton(), clickListener, needDismiss);
	}

	/**
	 * The names callers use for the left (cancel) and right (confirm) button listeners; as the
	 * setters above bind, setRightButtonListener reaches the left button and
	 * setSingleButtonListener the right one.
	 */
	public void setNegativeListener(View.OnClickListener clickListener) {
		setRightButtonListener(clickListener);
	}

	public void setPositiveListener(View.OnClickListener clickListener) {
		setSingleButtonListener(clickListener);
	}

	public void setMessage(String text) {
		TextView tv = (TextView) findViewById(IdResources.dialog_message);
		// Null or empty text leaves the previous message in place, so this method cannot clear the
		// message.
		if (tv != null && text != null && !"".equals(text)) {
			tv.setText(text);
		}
	}
	
	public void setSingleButtonListener(View.OnClickListener clickListener) {
		setSingleButtonListener(clickListener, true);
	}
	
	public void setSingleButtonListener(View.OnClickListener clickListener, boolean needDismiss) {
		// Binds to the dialog_rightbutton button.
		bindClickListener(getRightButton(), clickListener, needDismiss);
	}


	@Override
	public void dismiss() {
		// Skipped when the dialog is not showing; an exception from the framework dismiss is
		// logged instead of thrown, so callers such as DismissClickListener never receive it.
		if(isShowing()){
			try {
				super.dismiss();
			} catch (Exception e) {
				Logger.beginError().p(e).end();
			}
		}
	}
	@Override
	public void show() {
		// Stops a second show call from showing an already visible dialog again.
		if(!isShowing()){
			super.show();
		}
	}

}
