/*
 * Holds one request's arg and ack and drives the call. Each send method runs an HttpProxy method
 * on an AsyncTask background thread, and HttpProxy reports back through onAck(String),
 * onRequestError or onRequestTimeOut. All of these callbacks therefore run on that background
 * thread, not the main thread. Subclasses decide what to do with the parsed ack and with failures.
 */
package com.garriza.healthSDK.network.handler;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.garriza.healthSDK.network.HttpProxy;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ArgMsg;
import com.garriza.healthSDK.network.model.AutoJsonAck;
import com.lorrivex.mtk.log.Logger;

public abstract class IRequest<R extends ArgMsg, K extends AckMsg> {

    private R arg;

    private K ack;

    public IRequest(R arg, K ack) {
        this.arg = arg;
        this.ack = ack;
    }

    public K getAck() {
        return ack;
    }

    public R getArg() {
        return arg;
    }

    public abstract void onAck(K ack);

    public void onAck(String json) {
        // When fromJson returns true, the same ack instance is passed on, so that instance is
        // expected to have filled itself from the JSON.
        if (ack.fromJson(json)) {
            onAck(ack);
        } else {
            // acks that cannot parse themselves fall back to Gson
            if (ack instanceof AutoJsonAck) {
                Gson gson = new Gson();
                Logger.beginDebug().p("DECODE:").p(json).end();
                // Gson builds a new object of the ack's runtime class. The stored ack field is not
                // replaced, so getAck still returns the unfilled instance.
                onAck((K) gson.fromJson(json, ack.getClass()));
            } else {
                Logger.beginWarn("HTH").p(" json decode failed -- ").p(json).end();
                // -804 signals a body that neither decoder accepted.
                onRequestError(-804);
            }
        }
    }

    public abstract void onRequestError(int code);

    public abstract void onRequestTimeOut();

    public void sendPostFileRequest() {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                HttpProxy.httpPostFile(IRequest.this);
                return null;
            }
        }.execute(null, null);
    }

    public void sendPostRequest() {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                HttpProxy.httpPostData(IRequest.this);
                return null;
            }
        }.execute(null, null);
    }

    /**
     * Posts the same way as sendPostRequest, through httpPostData.
     */
    public void sendRequest() {
        new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object... params) {
                HttpProxy.httpPostData(IRequest.this);
                return null;
            }
        }.execute(null, null);
    }

    public void setAck(K ack) {
        this.ack = ack;
    }

    public void setArg(R arg) {
        this.arg = arg;
    }

}
