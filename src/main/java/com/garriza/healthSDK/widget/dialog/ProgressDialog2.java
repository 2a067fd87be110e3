/*
 * Busy dialog that shows a message with either a progress bar or a status image, one visible and
 * the other gone, as set by each constructor and update. Callers can switch between the two states
 * and change the message while it is showing, for example moving from loading to a result icon.
 */
package com.garriza.healthSDK.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garriza.healthSDK.IdResources;
import com.garriza.healthSDK.LayoutResources;

public class ProgressDialog2 extends BaseDialog {

	private ProgressBar progressBar;

	private ImageView imageView;


	public ProgressDialog2(Context context, String message) {
		this(context, message, true);
	}

	public ProgressDialog2(Context context, String message, boolean isShowProgress) {
		// false skips BaseDialog's window animation.
		super(context, false);
		setContentView(LayoutResources.dialog_process);
		setMessage(message);
		setCanceledOnTouchOutside(false);
		// The back key can cancel it, but touches outside cannot.
		setCancelable(true);
		progressBar = findViewById(IdResources.dialog_progressbar);
		imageView = findViewById(IdResources.dialog_img);
		if (isShowProgress) {
			progressBar.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		}
	}


	public ProgressDialog2(Context context, String message, boolean isShowProgress, int img) {
		super(context, false);
		setContentView(LayoutResources.dialog_process);
		setMessage(message);
		setCanceledOnTouchOutside(false);
		setCancelable(true);
		progressBar =  findViewById(IdResources.dialog_progressbar);
		imageView = findViewById(IdResources.dialog_img);
		imageView.setImageResource(img);
		if (isShowProgress) {
			progressBar.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the image even when the progress bar is the view shown, so the image is ready if a
	 * later call switches to it.
	 */
	public void updateProgress(String message,int img, boolean isShowProgress) {
		setMessage(message);

		if(imageView != null ) {
			imageView.setImageResource(img);
		}
		if (isShowProgress) {
			progressBar.setVisibility(View.VISIBLE);
			if(imageView != null ) {
				imageView.setVisibility(View.GONE);
			}
		} else {
			progressBar.setVisibility(View.GONE);
			if(imageView != null ) {
				imageView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * setMessage ignores null or empty text, so passing either keeps the old message while the
	 * visible view switches.
	 */
	public void updateProgress(String message, boolean isShowProgress) {
		setMessage(message);
		if (isShowProgress) {
			progressBar.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Always shows the progress bar and hides the image.
	 */
	public void showMessage(String message) {
		updateProgress(message, true);
	}

	/**
	 * Both overrides only delegate to BaseDialog, so its guards against repeated show and dismiss
	 * still apply.
	 */
	@Override
	public void dismiss(){
		super.dismiss();
	}

	@Override
	public void show(){
		super.show();


	}

}
