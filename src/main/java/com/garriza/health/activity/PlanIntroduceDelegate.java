/*
 * Backs a plan introduction screen: it inflates a layout and binds a back icon, a top bar, a web
 * view and a bottom start button wrapped in a ripple view. initWidget must run before any other
 * method, because every view field stays null until it does. The caller loads a page into the web
 * view and passes OnViewClick or OnViewLongClick callbacks. The delegate turns view ids and ripple
 * completion into those callbacks.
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
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.mvp.view.AppDelegate;

public class PlanIntroduceDelegate extends AppDelegate {
    /**
     * Index 0 supplies the back icon id in initWidget. All three ids are the ones the click
     * dispatch methods below switch on.
     */
    protected int[] viewGroup = new int[]{R.id.base_left_iv, R.id.start_action, R.id.start_action_ripple};

    private ImageView left;
    protected TextView line;
    protected TextView title;
    protected RelativeLayout topbarRelative;
    protected RippleView ripple;
    protected TextView bottomTv;

    private WebView webview;
    private OnViewClick notify;

    @Override
    public int getRootInflateId() {
        return R.layout.layout_plan_introduce;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        left = getId(viewGroup[0]);

        line = getId(R.id.base_line);
        title = getId(R.id.base_title_tv);
        topbarRelative = getId(R.id.topbar_relative);
        webview = getId(R.id.plan_introduce_webview);
        ripple = getId(R.id.start_action_ripple);
        bottomTv = getId(R.id.start_action);
    }

    /**
     * Hides the divider and title, makes the top bar transparent, and applies Tools' default web
     * view settings. Calling it before initWidget throws a NullPointerException.
     */
    protected void initTopBar(Context context) {
        line.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        topbarRelative.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        Tools.getDefaultSetting(webview);
    }

    protected void loadUrl(String url) {
        webview.loadUrl(url);
    }

    /**
     * The given callback gets rippleBusiness each time the ripple animation finishes, until
     * doRippleLongClick passes null to the same setter.
     */
    protected void doRippleComplete(final OnViewClick mNotify) {
        ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                mNotify.rippleBusiness();
            }
        });
    }

    protected void doRippleLongClick() {
        ripple.setOnRippleCompleteListener(null);
    }

    protected void invisibleBottom() {
        ripple.setVisibility(View.GONE);
        bottomTv.setVisibility(View.GONE);
    }

    /**
     * Registers nothing; it routes an already received click by id. Both the ripple and the start
     * text call startActionBusiness, and ids not listed are ignored.
     */
    protected void setOnClickListener(int viewId, OnViewClick mNotify) {
        switch (viewId) {
            case R.id.start_action_ripple:
                mNotify.startActionBusiness();
                break;
            case R.id.start_action:
                mNotify.startActionBusiness();
                break;
            case R.id.base_left_iv:
                mNotify.leftBusiness();
                break;
        }
    }

    /**
     * Only the ripple id is handled; any other id does nothing.
     */
    protected void setOnLongClickListener(int viewId, OnViewLongClick mNotify) {
        switch (viewId) {
            case R.id.start_action_ripple:
                mNotify.rippleBusiness();
                break;
        }
    }

    public interface OnViewClick {
        public void leftBusiness();

        public void rippleBusiness();

        public void startActionBusiness();
    }

    public interface OnViewLongClick {
        public void rippleBusiness();
    }
}
