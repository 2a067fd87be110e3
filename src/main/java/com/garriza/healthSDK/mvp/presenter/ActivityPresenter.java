/*
 * Base activity that creates its view delegate by reflection when constructed. In onCreate it runs
 * preInit, builds the delegate's view, installs that root view, then calls initView and
 * initListeners in that order.
 */
package com.garriza.healthSDK.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.garriza.healthSDK.mvp.view.ViewDelegate;

public abstract class ActivityPresenter<T extends ViewDelegate> extends Activity {

    public T model;

    public ActivityPresenter() {
        try {
            // Runs inside the constructor, so getModelClass implementations cannot rely on
            // subclass fields; a failed instantiation leaves model null.
            model = getModelClass().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    protected abstract Class<T> getModelClass();

    protected abstract void preInit();

    protected abstract void initView();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit();
        model.createView(getLayoutInflater(), null, savedInstanceState);
        setContentView(model.getRootView());
        model.onDestroy();
        initView();
        initListeners();
    }
}
