package com.garriza.healthSDK.mvp.model;

import android.os.Bundle;

import com.garriza.healthSDK.mvp.view.ViewDelegate;
import com.garriza.healthSDK.mvp.presenter.ActivityPresenter;
import com.garriza.healthSDK.network.model.AckMsg;

public abstract class DataBindActivity<T extends ViewDelegate> extends ActivityPresenter<T> {
    protected DataSubmitter dataSubmitter;
    protected T presenter;

    @Override
    protected Class<T> getModelClass() {
        return getPresenterClass();
    }

    protected abstract Class<T> getPresenterClass();

    /** Runs before the content view is set (window features). */
    protected abstract void initWindow();

    protected abstract void bindEvents();

    protected abstract void initialize();

    @Override
    protected void preInit() {
        initWindow();
    }

    @Override
    protected void initView() {
        presenter = model;
        bindEvents();
    }

    @Override
    protected void initListeners() {
        initialize();
    }

    public abstract DataSubmitter createModel();

    public abstract AckMsg getAckMsg();

    /**
     * Does nothing until onCreate has set dataSubmitter. Each call builds a fresh ack through
     * getAckMsg.
     */
    public void submitData() {
        if (dataSubmitter != null) dataSubmitter.submit(model, getAckMsg());
    }

    /** Hands the view's data to the model (see submitData). */
    public void bindData() {
        submitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the submitter exists only once the view and listeners
        // are set up.
        dataSubmitter = createModel();
    }
}
