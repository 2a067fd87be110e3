package com.garriza.healthSDK.mvp.model;

import com.garriza.healthSDK.mvp.view.IDelegate;
import com.garriza.healthSDK.network.model.AckMsg;

/**
 * Contract for putting reply data D onto a view delegate T and returning a D.
 */
public interface DataBinder<T extends IDelegate, D extends AckMsg> {

    void viewBindModel(T t, D d);

    D getDataBean();
}
