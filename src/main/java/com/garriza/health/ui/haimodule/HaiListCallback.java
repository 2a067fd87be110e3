/*
 * Receives the list response for the request that HaiMainList starts. It hides the loading state,
 * then posts a ShowListRunnable to the app handler, which refills the adapter from there.
 */
package com.garriza.health.ui.haimodule;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetListModelAck;
import com.garriza.healthSDK.service.OnMsgListener;

import java.util.List;

class HaiListCallback implements OnMsgListener{
    final HaiMainList list;

    HaiListCallback(HaiMainList list){
        this.list = list;
    }

    public void onListLoaded(GetListModelAck ack) {
        list.hideLoading();
        List<GetListModelAck.ClassifyList> data = ack.data;
        // A null data list leaves the adapter unchanged, though loading has already been hidden.
        if(data != null)
            AppContext.getInstance().getHandler().post(new ShowListRunnable(this, data));
    }

    @Override
    public void onMsg(AckMsg msg) {
        // Assumes every message delivered here is a GetListModelAck; the cast fails for any other
        // type.
        onListLoaded((GetListModelAck) msg);
    }
}
