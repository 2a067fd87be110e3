/*
 * A screen's view builder: it inflates the hierarchy, exposes the root and is released on destroy.
 */
package com.garriza.healthSDK.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * getRootView returns the view that createView built.
 */
public interface ViewDelegate {

    void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getRootView();

    void onDestroy();
}
