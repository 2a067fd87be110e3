/*
 * View layer for the plan introduction screen: it inflates layout_plan_introduce, looks up the
 * title bar, web view and start button, and maps click ids to callbacks. Both the start text and
 * its ripple wrapper report onStart, and a later ripple completion is routed through
 * RippleCompleteListener to onComplete. applyHiddenStyle, loadPage and the ripple helpers use
 * fields set in findViewById, so that must run first.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.healthSDK.mvp.view.BaseView;
import com.garriza.healthSDK.util.StringUtils;

public class PlanIntroduceView extends BaseView {

    public PlanIntroduceView() {
        // Order matters: findViewById takes the back icon from index 0.
        actionIds = new int[]{
                R.id.base_left_iv,
                R.id.start_action,
                R.id.start_action_ripple
        };
    }

    /**
     * Ids other than the three action ids reach the default branch and do nothing.
     */
    protected void dispatchClick(int id, PlanIntroduceCallback callback) {
        switch (id) {
            case R.id.base_left_iv:
                callback.onClose();
                break;
            case R.id.start_action:
                callback.onStart();
                break;
            case R.id.start_action_ripple:
                callback.onStart();
            default:
                break;
        }
    }

    /**
     * Only the ripple id reaches the callback; any other id is ignored.
     */
    protected void dispatchRipple(int id, PlanIntroduceRippleCallback callback) {
        switch (id) {
            case R.id.start_action_ripple:
                callback.onRippleClick();
            default:
                break;
        }
    }

    private ImageView leftIcon;
    protected TextView baseTitle;
    protected int[] actionIds;

    protected TextView baseLine;
    protected RelativeLayout topBar;

    @Override
    public int getLayoutId() {
        return R.layout.layout_plan_introduce;
    }

    private WebView introduceWebView;
    protected RippleView rippleView;
    protected TextView startAction;

    @Override
    public void findViewById() {
        super.findViewById();
        leftIcon = (ImageView) findView(actionIds[0]);
        baseLine = (TextView) findView(R.id.base_line);
        baseTitle = (TextView) findView(R.id.base_title_tv);
        topBar = (RelativeLayout) findView(R.id.topbar_relative);
        introduceWebView = (WebView) findView(R.id.plan_introduce_webview);
        rippleView = (RippleView) findView(R.id.start_action_ripple);
        startAction = (TextView) findView(R.id.start_action);

    }

    /**
     * Hides the divider and title, makes the top bar transparent, then configures the web view.
     */
    protected void applyHiddenStyle(Context context) {
        baseLine.setVisibility(View.GONE);

        baseTitle.setVisibility(View.GONE);
        topBar.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        StringUtils.initWebView(introduceWebView);
    }

    protected void loadPage(String url) {
        introduceWebView.loadUrl(url);
    }

    protected void setRippleListener(PlanIntroduceCallback callback) {
        // When the ripple animation completes, the wrapper forwards the event to
        // callback.onComplete.
        rippleView.setOnRippleCompleteListener(new RippleCompleteListener(this,callback));
    }

    protected void clearRippleListener(){
        // Passing null detaches the completion listener, so a finished ripple triggers nothing.
        rippleView.setOnRippleCompleteListener(null);
    }

    /**
     * Hides both the ripple wrapper and the text, so neither start target can be clicked.
     */
    protected void hideStartAction(){
        rippleView.setVisibility(View.GONE);
        startAction.setVisibility(View.GONE);
    }

}
