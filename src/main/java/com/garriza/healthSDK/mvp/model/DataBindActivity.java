package com.garriza.healthSDK.mvp.model;

import android.os.Bundle;

import com.garriza.healthSDK.mvp.view.ViewDelegate;
import com.garriza.healthSDK.mvp.presenter.ActivityPresenter;
import com.garriza.healthSDK.network.model.AckMsg;

public abstract class DataBindActivity<T extends ViewDelegate> extends ActivityPresenter<T> {
    protected DataSubmitter dataSubmitter;

    @Override
    protected Class<T> getModelClass() {
        return null;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initView() {
    }

    public abstract DataSubmitter createSubmitter();

    public abstract AckMsg createAck();

    /**
     * Does nothing until onCreate has set dataSubmitter. Each call builds a fresh ack through
     * createAck.
     */
    public void submitData() {
        if (dataSubmitter != null) dataSubmitter.submit(model, createAck());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the submitter exists only once the view and listeners
        // are set up.
        dataSubmitter = createSubmitter();
    }
}
