/*
 * Lighter base for AppCompatActivity screens, with the same lifecycle registration as
 * BaseActivity. onCreate adds the screen to the activity stack and to AppReceiver.listeners,
 * onDestroy removes it, and finish closes the loading dialog. The dialog is built on the first
 * show and reused after that; unlike in BaseActivity, no cancel listener is attached. Every event
 * callback is empty except the login, logout and user-info ones, which log.
 */
package com.garriza.health.common.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garriza.health.R;
import com.garriza.health.common.ActivityStack;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.widget.dialog.ProgressDialog2;
import com.garriza.healthSDK.util2.MeasureResult;
import com.lorrivex.mtk.log.Logger;

public class BaseAppCompatActivity extends AppCompatActivity implements AppEventListener {
    /**
     * Stays null until the first show call.
     */
    ProgressDialog2 loadingDialog;
    private boolean resumed = true;

    public void showDefaultLoading() {
        showLoadingMessageRes(R.string.on_loading_text);
    }

    public void showLoadingMessageRes(int messageRes) {
        this.showLoadingDialog(getString(messageRes));
    }

    /**
     * The first call builds the dialog, and later calls change only its message. show is skipped
     * while the dialog is up or the activity is finishing.
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog2(this, message);
        } else {
            loadingDialog.showMessage(message);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showProgressDialog() {
        showDefaultLoading();
    }

    public void showProgressDialog(int messageRes) {
        showLoadingMessageRes(messageRes);
    }

    /**
     * Does nothing when the dialog was never built or is hidden.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void finish() {
        // Dismissed first, so the dialog window does not outlive the activity.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        // From here on AppReceiver calls this screen for every relayed event, paused or not.
        AppReceiver.listeners.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses again for a destroy that happens without finish.
        dismissLoading();
        ActivityStack.getInstance().remove(this);
        // Keeps AppReceiver from calling a destroyed screen.
        AppReceiver.listeners.remove(this);
    }

    @Override
    public void onHabitUpdated() {

    }

    @Override
    public void onBandHomeRefresh() {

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
