/*
 * Base screen for the app's activities; each instance pushes itself onto ActivityStack and joins
 * AppReceiver.CALLBACK in onCreate, then leaves both in onDestroy. One ProcessDialog per activity
 * is created on first use, reused with new text by every showProcessDialog overload, and dismissed
 * by finish and onDestroy. isShow is set by onResume and onPause, and isDiscard reports its
 * negation to AppReceiver. checkNetEnv reads the mobile and Wi-Fi states, and checkNetwork turns a
 * negative result into a toast. The AppReceiver.Notify callbacks only log or do nothing, so
 * subclasses override the ones they need.
 */
package com.garriza.health;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.garriza.health.common.ActivityStack;
import com.garriza.health.common.app.AppReceiver;
import com.garriza.healthSDK.common.lib.dialog.ProcessDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.lorrivex.mtk.log.Logger;

public class BaseActivity extends Activity implements AppReceiver.Notify {

	@Deprecated
	public ProgressDialog mProDialog;
	/**
	 * Null until the first showProcessDialog call creates it; later calls only change its text, so
	 * one dialog window serves the whole activity.
	 */
	ProcessDialog process;
	/**
	 * Starts true, so the activity counts as shown even before its first onResume runs.
	 */
	private boolean isShow = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each registration here must be undone in onDestroy; otherwise the stack and callback
		// list keep a reference to a destroyed activity.
		ActivityStack.getIns().push(this);
		AppReceiver.CALLBACK.add(this);
		// The result is not used here; this call only reads the current network state.
		checkNetEnv();
	}
	
	public void showProcessDialog(int resId, boolean showProcess) {
		if (process == null) {
			// Creates the dialog from the resource text, passing false as the third argument; an
			// existing dialog is updated with the same false flag instead.
			process = new ProcessDialog(this, getString(resId), false);
		} else {
			process.updateView(getString(resId), false);
		}
		// The isShowing check avoids showing a visible dialog again, and isFinishing avoids
		// opening a window on an activity that is closing.
		if (!process.isShowing() && !isFinishing()) {
			process.show();
		}
	}
	
	public void showProcessDialog(){
		// Chain of overloads: default text resource, then resource id, then string, which does the
		// create-or-update work.
		showProcessDialog(R.string.on_loading_text);
	}
	
	public void showProcessDialog(int resId) {
		showProcessDialog(getString(resId));
	}
	
	public void showProcessDialog(String msg) {
		if (process == null) {
			process = new ProcessDialog(this, msg);
		} else {
			process.updateView(msg);
		}
		if (!process.isShowing() && !isFinishing()) {
			process.show();
		}
	}

	/**
	 * Does nothing when no dialog exists or it is hidden, so finish and onDestroy can both call
	 * it.
	 */
	public void dissmissProcessDialog() {
		if (process != null && process.isShowing()) {
			process.dismiss();
		}
	}

	@Override
	public void finish() {
		// Dismissing before super.finish keeps the dialog from outliving the activity's window.
		dissmissProcessDialog();
		super.finish();
	};

	// onPause 之后转成 false，onResume 之后转成 true
	@Override
	protected void onResume() {
		super.onResume();
		this.isShow = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.isShow = false;
	}

	/**
	 * Returns a new dialog on each call and does not store it in mProDialog.
	 */
	public ProgressDialog getProgressDialog(boolean isCancelable) {
		ProgressDialog proDialog = new ProgressDialog(this);
		proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		proDialog.setIndeterminate(false);
		proDialog.setCancelable(isCancelable);
		return proDialog;
	}

	protected boolean isShowCustomDialog() {
		boolean isShow = false;
		if (mProDialog != null && mProDialog.isShowing()) {
			isShow = true;
		}
		return isShow;
	}

	/**
	 * Mobile is tested before Wi-Fi, and CONNECTING counts as connected; a missing NetworkInfo
	 * leaves that state null, which matches neither. Example: mobile DISCONNECTED, Wi-Fi
	 * CONNECTING gives true.
	 */
	public boolean checkNetEnv() {
		boolean connected = false;
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State mobile = null, wifi = null;

		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileInfo != null) {
			mobile = mobileInfo.getState();
		}

		NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiInfo != null) {
			wifi = wifiInfo.getState();
		}

		if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
			connected = true;
		} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			connected = true;
		} else {
			connected = false;
		}
		return connected;
	}

	/**
	 * When the network is down, shows the toast and closes any loading dialog; when it is up, does
	 * nothing.
	 */
	public void checkNetwork() {
		if (!checkNetEnv()) {
			showtoast(getString(R.string.network_not_available));
			dissmissProcessDialog();
		}
	}

	public void showtoast(String errorinfo) {
		AppContext.getAppContext().showtoast(errorinfo);
	}

	@Override
	public void onUserLogin() {
		Logger.beginInfo().p(getClass().getName()).p("user login").end();

	}

	@Override
	public void onUserLogOut() {
		Logger.beginInfo().p(getClass().getName()).p("user logout").end();

	}

	@Override
	public void onUserInfoChange() {
		Logger.beginInfo().p("user info change ").p(getClass().getName()).end();

	}

	@Override
	public void onMomentUpdated(boolean succeed) {

	}

	@Override
	public void onHabitUpdated() {
		
	}
	
	@Override
	public void onVertebraHomeUpdated() {
		
	}
	
	
	@Override
	public void onBandConnected() {

	}

	@Override
	public void onBandDisConnected() {

	}

	@Override
	public void onBandConnectionStatus() {

	}

	/**
	 * True while the activity is paused.
	 */
	@Override
	public boolean isDiscard() {
		return !isShow;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dissmissProcessDialog();		
		ActivityStack.getIns().popup(this);
		AppReceiver.CALLBACK.remove(this);
	}

	/**
	 * Only takes effect when a subclass calls it; tints the status bar with the trans_statue_bar
	 * color.
	 */
	public void setSystemStatusBar() {
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true); // 需要设置这个 flag 才能调用 setStatusBarTintColor 来设置状态栏颜色
		tintManager.setStatusBarTintColor(getResources().getColor(R.color.trans_statue_bar));
	}

	@Override
	public void onUnbindBandSucceed() {
		
		
	}

	@Override
	public void onBandRefresh() {
		
	}
}
