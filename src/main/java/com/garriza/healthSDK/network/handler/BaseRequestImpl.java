/*
 * Default IRequest behavior that normalizes outcomes into an ack and forwards it to an optional
 * AckCallback. Parsed responses go through onAck. Transport failures write a code and a localized
 * message into the request's own ack before notifying.
 */
package com.garriza.healthSDK.network.handler;

import com.garriza.healthSDK.ResourceIds;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.ArgMsg;
import com.garriza.healthSDK.service.AckCallback;
import com.lorrivex.mtk.log.Logger;

public abstract class BaseRequestImpl<R extends ArgMsg, K extends AckMsg>
        extends IRequest<R, K> {

    private AckCallback notify;

    public BaseRequestImpl(R argMsg, K ackMsg) {
        super(argMsg, ackMsg);
    }

    /**
     * A null listener leaves notify unset, so outcomes are still processed but nobody is told.
     */
    public BaseRequestImpl(R argMsg, K ackMsg, AckCallback listener) {
        super(argMsg, ackMsg);
        if (listener != null) {
            this.notify = listener;
        }
    }

    @Override
    public void onAck(K ackMsg) {
        // recode -109 is reported as success
        if (ackMsg.getRecode() == -109) {
            ackMsg.setRecode(1);
        }
        if (notify != null) {
            notify.onMsg(ackMsg);
        }
    }

    @Override
    public void onRequestError(int code) {
        Logger.beginInfo().p("Request error =  ").p(code + "  ").p(getAck().getClass()).end();
        // Errors reuse the ack instance given at construction, so the callback reads the failure
        // code, e.g. 404 from HttpProxy, through getRecode.
        getAck().setRecode(code);
        if (code == -802) {
            getAck().setMsg(BaseApp.getInstance().getString(ResourceIds.network_not_available));
        } else {
            getAck().setMsg(BaseApp.getInstance().getString(ResourceIds.requestError));
        }
        if (notify != null) {
            notify.onMsg(getAck());
        }
    }

    @Override
    public void onRequestTimeOut() {
        // -800 marks a timeout; its message comes from the requestTimeOut resource.
        getAck().setRecode(-800);
        getAck().setMsg(BaseApp.getInstance().getString(ResourceIds.requestTimeOut));
        Logger.beginInfo().p("Request TimeOut for ").p(getAck().getClass()).end();
        if (notify != null) {
            notify.onMsg(getAck());
        }
    }

}
