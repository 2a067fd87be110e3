/*
 * Wires the views of HeartRateHomeActivity's layout into its fields, and clears them again. bind
 * finds fourteen required ids, casts each view to its field type and assigns it to the activity.
 * Four of those views also get click listeners. ButterKnife.bind(this) in the activity's onCreate
 * reaches this class, so its ids must match the activity's @Bind and @OnClick lists.
 */
package com.garriza.health.ble;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;
import com.garriza.health.widget.CircularRippleButton;

public class HeartRateHomeActivity$$ViewBinder<T extends HeartRateHomeActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for each clickable view, so the same found view is both cast into
        // its field and given its listener.
        View view;
        // A missing id, or a view of another type, throws here with the quoted field name. Every
        // listed view is therefore required in the layout that onCreate sets before binding.
        target.mAppBarLayout = (AppBarLayout) (finder.castView(finder.findRequiredView(source, R.id.hr_bar, "field 'mAppBarLayout'"), R.id.hr_bar, "field 'mAppBarLayout'"));
        // mBannerIv is typed RelativeLayout, so the hr_banner view must be a RelativeLayout or a
        // subclass of it.
        target.mBannerIv = (RelativeLayout) (finder.castView(finder.findRequiredView(source, R.id.hr_banner, "field 'mBannerIv'"), R.id.hr_banner, "field 'mBannerIv'"));
        target.mToolbar = (Toolbar) (finder.castView(finder.findRequiredView(source, R.id.hr_toolbar, "field 'mToolbar'"), R.id.hr_toolbar, "field 'mToolbar'"));
        target.mCollapsingToolbarLayout = (CollapsingToolbarLayout) (finder.castView(finder.findRequiredView(source, R.id.hr_toolbar_layout, "field 'mCollapsingToolbarLayout'"), R.id.hr_toolbar_layout, "field 'mCollapsingToolbarLayout'"));
        target.mRecyclerView = (RecyclerView) (finder.castView(finder.findRequiredView(source, R.id.hr_list, "field 'mRecyclerView'"), R.id.hr_list, "field 'mRecyclerView'"));
        // This cast accepts any SwipeRefreshLayout, but setupViews later casts the field to
        // ScrollChildSwipeRefreshLayout. The layout must therefore declare that subclass.
        target.mRefreshLayout = (SwipeRefreshLayout) (finder.castView(finder.findRequiredView(source, R.id.hr_swipe_refresh_layout, "field 'mRefreshLayout'"), R.id.hr_swipe_refresh_layout, "field 'mRefreshLayout'"));
        view = finder.findRequiredView(source, R.id.hr_start_btn, "field 'mStartBtn' and method 'onClick'");
        target.mStartBtn = (CircularRippleButton) (finder.castView(view, R.id.hr_start_btn, "field 'mStartBtn'"));
        // The start, reconnect, back and right-icon views each get their own listener object,
        // built from this binder and the target activity. These are the four ids in the activity's
        // @OnClick list.
        view.setOnClickListener(new HeartRateHomeDebouncedClickListener(this, target));
        target.mEmptyLayout = (LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.hr_empty, "field 'mEmptyLayout'"), R.id.hr_empty, "field 'mEmptyLayout'"));
        target.mReconnectLayout = (LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.hr_reconnect_layout, "field 'mReconnectLayout'"), R.id.hr_reconnect_layout, "field 'mReconnectLayout'"));
        view = finder.findRequiredView(source, R.id.hr_reconnect_tv, "field 'mReconnectTv' and method 'onClick'");
        target.mReconnectTv = (TextView) (finder.castView(view, R.id.hr_reconnect_tv, "field 'mReconnectTv'"));
        view.setOnClickListener(new HeartRateHomeDebouncedClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.left_iv, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = (ImageView) (finder.castView(view, R.id.left_iv, "field 'mBackBtn'"));
        view.setOnClickListener(new HeartRateHomeDebouncedClickListener3(this, target));
        view = finder.findRequiredView(source, R.id.right_iv, "field 'mRightIv' and method 'onClick'");
        target.mRightIv = (ImageView) (finder.castView(view, R.id.right_iv, "field 'mRightIv'"));
        view.setOnClickListener(new HeartRateHomeDebouncedClickListener4(this, target));
        target.mTitleTv = (TextView) (finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'"));
        target.mTipsLayout = (LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.hint_hr_tips, "field 'mTipsLayout'"), R.id.hint_hr_tips, "field 'mTipsLayout'"));
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; the click listeners set in bind are not removed here.
        target.mAppBarLayout = null;
        target.mBannerIv = null;
        target.mToolbar = null;
        target.mCollapsingToolbarLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mStartBtn = null;
        target.mEmptyLayout = null;
        target.mReconnectLayout = null;
        target.mReconnectTv = null;
        target.mBackBtn = null;
        target.mRightIv = null;
        target.mTitleTv = null;
        target.mTipsLayout = null;
    }
}
