/*
 * Inflates a layout resource chosen by the subclass into a root view, then gives the subclass a
 * hook to set up its widgets. createView runs create and then initWidget, so the widgets can
 * already be looked up when initWidget runs. The lookup helpers search only within rootView, so
 * they need create to have run first.
 */
package com.garriza.healthSDK.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppDelegate implements IDelegate, ViewDelegate {

    private View rootView;


    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        int layoutId = getRootInflateId();
        // Passing false leaves the inflated view detached, so adding it to the container is up to
        // the caller.
        rootView = inflater.inflate(layoutId, container, false);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        create(inflater, container, savedInstanceState);
        initWidget();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initWidget() {

    }

    public <T extends View> T bindViewById(int id) {
        // rootView stays null until create runs, and the cast to T is unchecked.
        T bindView = (T) rootView.findViewById(id);
        return bindView;
    }

    public abstract int getRootInflateId();

    public <T extends View> T getId(int id) {
        return bindViewById(id);
    }

    public void setBindViewListener(View.OnClickListener listener, int... ids) {
        // A null or empty ids array attaches no listener.
        if (ids != null) {
            for (int id : ids) {
                getId(id).setOnClickListener(listener);
            }
        }
    }
}
