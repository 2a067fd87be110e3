/*
 * Contract for passing a view delegate and an ack to a model, and for reading back the ack.
 */
package com.garriza.healthSDK.mvp.model;

import com.garriza.healthSDK.mvp.view.ViewDelegate;
import com.garriza.healthSDK.network.model.AckMsg;

public interface DataSubmitter<T extends ViewDelegate, D extends AckMsg> {

    public void submit(T model, D ackMsg);

    public D getAck();
}
