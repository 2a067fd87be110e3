/*
 * Base for FragmentActivity screens. It keeps one lazily built loading dialog, joins the activity
 * stack and AppReceiver.listeners in onCreate and leaves both in onDestroy. It also gives every
 * AppEventListener callback a default that logs or does nothing. Many short methods are other
 * names for the same show, dismiss and is-showing calls and simply forward to them. Cancelling the
 * dialog reaches onProgressCancelled, and the band-home refresh event reaches onRefresh.
 */
package com.garriza.health.common.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.ActivityStack;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.widget.dialog.ProgressDialog2;
import com.garriza.healthSDK.util2.MeasureResult;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.Logger;

public class BaseActivity extends FragmentActivity implements AppEventListener {

    /**
     * Stays null until the first show call, then is reused; every dismiss and query checks for
     * null first.
     */
    ProgressDialog2 loadingDialog;
    private boolean resumed = true;

    public void showDefaultLoading() {
        showLoadingMessageRes(R.string.on_loading_text);
    }

    public void showLoadingMessageRes(int messageRes) {
        this.showLoadingMessage(getString(messageRes));
    }

    /**
     * The first call builds the dialog with this message, and later calls only change its text.
     * show is skipped while the dialog is already up or while the activity is finishing, so no
     * dialog opens over a closing screen.
     */
    public void showLoadingMessage(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog2(this, message);
            loadingDialog.setOnCancelListener(dialog -> onProgressCancelled());
        } else {
            loadingDialog.showMessage(message);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Like showLoadingMessage, but also sets whether the user can cancel and a display mode; a
     * reused dialog gets all three updated.
     */
    public void showLoadingDialog(String message, boolean canASyncCancel, int mode) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog2(this, message, canASyncCancel, mode);
            loadingDialog.setOnCancelListener(dialog -> onProgressCancelled());
        } else {
            loadingDialog.updateProgress(message, mode, canASyncCancel);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Same as above, but takes a string resource and no mode.
     */
    public void showLoadingResDialog(int messageRes, boolean canASyncCancel) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog2(this, getString(messageRes), canASyncCancel);
            loadingDialog.setOnCancelListener(dialog -> onProgressCancelled());
        } else {
            loadingDialog.updateProgress(getString(messageRes), canASyncCancel);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden, so it may be called at
     * any time.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    // Names the screens use for the loading dialog above.
    public void showLoading() {
        showDefaultLoading();
    }

    public void showLoading(String message) {
        showLoadingMessage(message);
    }

    public void showLoadingDialog(String message) {
        showLoadingMessage(message);
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void showProgress() {
        showDefaultLoading();
    }

    public void showProgress(String message) {
        showLoadingMessage(message);
    }

    public void showProgressDialog() {
        showDefaultLoading();
    }

    public void showProgressDialog(String message) {
        showLoadingMessage(message);
    }

    public void showRequestProgress() {
        showDefaultLoading();
    }

    public void showLoadingDialog() {
        showDefaultLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissProgress() {
        dismissLoading();
    }

    public void dismissProgressDialog() {
        dismissLoading();
    }

    /**
     * True only while the dialog exists and is on screen.
     */
    public boolean isLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public boolean isProgressShowing() {
        return isLoading();
    }

    public boolean isDialogShowing() {
        return isLoading();
    }

    public boolean isRequesting() {
        return isLoading();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    // Names the band screens use for the dialogs above, from a string id or with a picture mode.
    public void showProgress(int messageRes) {
        showLoadingMessageRes(messageRes);
    }

    public void showLoading(int messageRes) {
        showLoadingMessageRes(messageRes);
    }

    public void showWaitDialog(int messageRes) {
        showLoadingMessageRes(messageRes);
    }

    public void showStatusDialog(int messageRes, boolean canASyncCancel) {
        showLoadingResDialog(messageRes, canASyncCancel);
    }

    public void showProgress(String message, boolean canASyncCancel, int mode) {
        showLoadingDialog(message, canASyncCancel, mode);
    }

    public void hideProgress() {
        dismissLoading();
    }

    /** Called when the user cancels the loading dialog (back key). */
    public void onProgressCancelled() {
    }

    /** Called on the band-home refresh broadcast. */
    public void onRefresh() {
    }

    public void onNavigateBack() {
    }

    public void showToast(String toast) {
        AppContext.getInstance().showToast(toast);
    }

    /**
     * Returns true when there is no network, after showing a toast and closing any loading dialog,
     * so callers can stop with an early return.
     */
    public boolean checkNetworkUnavailable() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.network_not_available));
            dismissLoading();
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Closes the dialog before the activity goes, so its window does not outlive the activity.
        dismissLoading();
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onLogout() {
        Logger.beginInfo().p(getClass().getName()).p("user logout").end();
    }

    @Override
    public void onLogin() {
        Logger.beginInfo().p(getClass().getName()).p("user login").end();
    }

    @Override
    public void onUserInfoChanged() {
        Logger.beginInfo().p("user info change ").p(getClass().getName()).end();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses again for a destroy that happens without finish, such as on a configuration
        // change.
        dismissLoading();
        ActivityStack.getInstance().remove(this);
        // Removing the screen here keeps AppReceiver from calling it after it is destroyed.
        AppReceiver.listeners.remove(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        // Registered here, so relayed events reach the screen for its whole life, whether paused
        // or not.
        AppReceiver.listeners.add(this);
    }

    @Override
    public void onHabitUpdated() {
    }

    @Override
    public void onBandHomeRefresh() {
        // Passes the event to the onRefresh hook, which is empty by default.
        onRefresh();
    }

    @Override
    public void onVertebraHomeUpdated() {

    }

    @Override
    public void onBandConnected() {

    }

    @Override
    public void onBandDisconnected() {

    }

    @Override
    public void onTimeService() {

    }

    @Override
    public void onMomentSending() {

    }

    @Override
    public void onRefreshConnect() {

    }

    @Override
    public void onMomentUpdated(MeasureResult momentInfo) {

    }

    @Override
    public void onBandUnbound() {

    }

    @Override
    public void onMealCompleted(int mealType, int operateType, String imageUrl) {

    }

    @Override
    public void onSeniorPlanUpdated(boolean hasSubScheme) {

    }

    @Override
    public void onHabitAlarmUpdated(GetHabitsAck.ClockInfo clockInfo, boolean isAdd) {

    }

    @Override
    public void onHabitSubscribed() {

    }

}
