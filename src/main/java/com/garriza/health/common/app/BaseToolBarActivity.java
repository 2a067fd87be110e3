/*
 * Base for AppCompatActivity screens. It wraps each content layout in a shared linear layout that
 * holds a toolbar and makes that toolbar the action bar. It can also swap in a custom bar layout
 * whose left icon finishes the screen. setContentView does the wrapping and calls initToolbar, and
 * initCustomToolbar or setCustomToolbarLayout must come after it, since they need the toolbar and
 * action bar it sets. Like the other bases, it keeps one reusable loading dialog, stays in the
 * activity stack and AppReceiver.listeners for its lifetime, and has many other names that forward
 * to the same few methods.
 */
package com.garriza.health.common.app;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.ActivityStack;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.widget.dialog.ProgressDialog2;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.MeasureResult;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.lorrivex.mtk.log.Logger;

public class BaseToolBarActivity extends AppCompatActivity implements View.OnClickListener, AppEventListener {

    /**
     * Set by initToolbar during setContentView. It is null before then, and stays null when
     * isBaseLayoutEnabled returns false.
     */
    public Toolbar toolbar;
    protected TextView titleView;
    protected TextView toolbarLine;
    protected ImageView leftIcon;
    /**
     * Stays null until the first show call, then is reused.
     */
    ProgressDialog2 loadingDialog;
    private ViewGroup rootLayout;
    private boolean resumed = true;
    // Names the screens use for the tool bar and its left and right views (set with the custom layout).
    protected Toolbar toolBar;
    protected View toolBarLeftView;
    protected View toolBarRightView;
    protected View leftView;
    protected View rightIcon;

    public void setToolbarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    /**
     * Loads the standard title bar layout, picks up its title and divider views and resets the bar
     * colour; call it only after setContentView.
     */
    public void initCustomToolbar() {
        setCustomToolbarLayout(R.layout.layout_custom_tool_bar_with_title);
        toolbarLine = (TextView) findViewById(R.id.toolbar_line);
        titleView = (TextView) findViewById(R.id.title_tv);
        toolbar.setBackgroundColor(getResources().getColor(R.color.theme_white_trans_90));

    }

    /**
     * Shows the inflated layout as the action bar's custom view at full width and height. The
     * layout must hold an ImageView with id left_iv, whose clicks go to onClick; if right_iv is
     * missing, rightIcon is left null. The alias fields are set only here.
     */
    public void setCustomToolbarLayout(int resId) {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(View.inflate(this, resId, null), params);
        leftIcon = (ImageView) findViewById(R.id.left_iv);
        leftIcon.setOnClickListener(this);
        toolBar = toolbar;
        // Both aliases point at the same left icon.
        toolBarLeftView = leftView = leftIcon;
        toolBarRightView = rightIcon = findViewById(R.id.right_iv);
    }

    /**
     * A subclass returns false to get plain setContentView, with no wrapping layout and no toolbar
     * set-up.
     */
    protected boolean isBaseLayoutEnabled() {
        return true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initToolbar() {
        // Found inside activity_base_linear, which setContentView has already put in place.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_white_trans_90));

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Stores the toolbar's minimum height in BaseApp.sdkStatus.
            BaseApp.sdkStatus = toolbar.getMinimumHeight();
        }
        // Turns off the title, home, up arrow and logo, so only a custom view, if one is set,
        // shows in the bar.
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
    }

    public void showDefaultLoading() {
        showLoadingMessageRes(R.string.on_loading_text);
    }

    public void showLoadingMessageRes(int messageRes) {
        this.showLoadingMessage(getString(messageRes));
    }

    /**
     * The first call builds the dialog, and later calls only swap its message. It is not shown
     * again while already up or while the activity is finishing.
     */
    public void showLoadingMessage(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog2(this, message);
        } else {
            loadingDialog.showMessage(message);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Also sets cancellability and display mode, and a reused dialog gets these updated too.
     */
    public void showLoadingDialog(String message, boolean canASyncCancel, int mode) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog2(this, message, canASyncCancel, mode);
        } else {
            loadingDialog.updateProgress(message, mode, canASyncCancel);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public boolean isLoadingShowing() {
        return (loadingDialog != null && loadingDialog.isShowing());
    }

    /**
     * Does nothing when the dialog was never built or is hidden.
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

    public void showProgressDialog(int messageRes) {
        showLoadingMessageRes(messageRes);
    }

    public void showRequestProgress() {
        showDefaultLoading();
    }

    public void showLoadingDialog() {
        showDefaultLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void hideProgress() {
        dismissLoading();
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

    /**
     * StringUtils.isFastDoubleClick decides what counts as a double click.
     */
    public boolean isFastDoubleClick() {
        return StringUtils.isFastDoubleClick();
    }

    /** Hook for screens that reload what they show; nothing by default. */
    public void reloadData() {
    }

    public void showMessage(String message) {
        showToast(message);
    }

    // Names the screens use for the tool bar set-up above.
    public void setupTitleBar() {
        initCustomToolbar();
    }

    public void initDefaultToolBar() {
        initCustomToolbar();
    }

    public void initBaseToolbar() {
        initCustomToolbar();
    }

    public void addDefaultCustomView() {
        initCustomToolbar();
    }

    public void setToolBarLayout(int resId) {
        setCustomToolbarLayout(resId);
    }

    public void setCustomToolBar(int resId) {
        setCustomToolbarLayout(resId);
    }

    public void setToolbarCustomView(int resId) {
        setCustomToolbarLayout(resId);
    }

    public void updateToolbarBackgroundColor(int color) {
        setToolbarColor(color);
    }

    // Name the tab fragments use for the action bar.
    public ActionBar getTopBar() {
        return getSupportActionBar();
    }

    public void addCustomView(int resId) {
        setCustomToolbarLayout(resId);
    }

    public void showProcessDialog() {
        showDefaultLoading();
    }

    public void dissmissProcessDialog() {
        dismissLoading();
    }

    public void showToast(String toast) {
        AppContext.getInstance().showToast(toast);
    }

    /**
     * Returns true when offline, after a toast and closing any loading dialog, so callers can
     * return early.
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
        // The avatar hook runs after the log line and is empty by default.
        loadAvatar();
    }

    public void loadAvatar() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Puts the base layout in place first, so the View overload below finds layout_root at
        // once and adds the screen's layout into it.
        if (isBaseLayoutEnabled()) {
            super.setContentView(R.layout.activity_base_linear);

            // Inflated with no parent, so the MATCH_PARENT parameters given to addView below are
            // the ones that apply.
            View view = View.inflate(this, layoutResID, null);

            setContentView(view);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (isBaseLayoutEnabled()) {
            // When a View is passed in directly, the base layout may not be set yet; in that case
            // it is set first and searched again.
            rootLayout = (LinearLayout) findViewById(R.id.layout_root);
            if (rootLayout == null) {
                super.setContentView(R.layout.activity_base_linear);
                rootLayout = (LinearLayout) findViewById(R.id.layout_root);
            }
            // If activity_base_linear has no layout_root, the view is not added and the toolbar is
            // not set up.
            if (rootLayout != null) {
                rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The toolbar is set up only after the content is in place, so the action bar
                // exists for later custom-view calls.
                initToolbar();
            }
        } else {
            super.setContentView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        // Registered here, so relayed events reach the screen until onDestroy.
        AppReceiver.listeners.add(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu_base items before the default handling runs.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        ActivityStack.getInstance().remove(this);
        AppReceiver.listeners.remove(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home or up item finishes the screen, and the event still goes on to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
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
    public void onClick(View v) {
        // Only the custom bar's left icon is handled, and other ids are ignored.
        switch (v.getId()) {
            case R.id.left_iv:
                onBackClicked();
                break;
            default:
        }
    }

    /**
     * Override this to change what the bar's back icon does; by default it finishes the screen.
     */
    protected void onBackClicked() {
        finish();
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
