/*
 * Contract for a view holder that builds a root view, sets up its widgets and exposes that root.
 */
package com.garriza.healthSDK.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IDelegate {

    void create(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState);

    void initWidget();

    View getRootView();
}
