/*
 * Base for screen views that inflate a layout chosen by the subclass in createView, keep its root,
 * and look up child views from it; subclasses place their own lookups in the no-argument
 * findViewById hook.
 */
package com.garriza.healthSDK.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseView implements ViewDelegate {
    private View rootView;

    // 布局ID，由子类实现
    public abstract int getLayoutId();
    /**
     * 设置点击监听
     */
    public void bindClickListeners(View.OnClickListener listener, int... viewIds) {
        // A null id array is skipped; every id given must exist in the inflated layout, and
        // createView must already have run.
        if (viewIds != null) {
            for (int id : viewIds) {
                findView(id).setOnClickListener(listener);
            }
        }
    }

    public <T extends View> T findViewById(int id) {
        // The cast is unchecked, so the caller's target type decides T, and a mismatch fails with
        // ClassCastException at the call site.
        return (T) rootView.findViewById(id);
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }
    @Override
    public void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the inflated view is not attached to container here.
        rootView = inflater.inflate(getLayoutId(), container, false);
        findViewById();
    }

    /** Looks up the subclass's views once the root view exists. */
    public void findViewById() {
    }
    @Override
    public View getRootView() {
        return rootView;
    }
    @Override
    public void onDestroy() {
    }
}
