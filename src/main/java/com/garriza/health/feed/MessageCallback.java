/*
 * Routes the reply to a message-page request onto the main handler. postRefresh on the fragment
 * runs for every reply, null included; a null reply then hides the footer, recode 1 goes to
 * bindMessages, and any other code hides the footer and toasts the reply's msg.
 */
package com.garriza.health.feed;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.GetMessageByTypeAck;
import com.garriza.healthSDK.service.AckCallback;

class MessageCallback implements AckCallback {
    final MessageListFragment owner;

    MessageCallback(MessageListFragment owner) {
        this.owner = owner;
    }

    public void handleAck(GetMessageByTypeAck ack) {
        owner.postRefresh();
        if (ack == null) {
            BaseApp.getInstance().getMainHandler().post(new HideFooterRunnable3(this));
            return;
        }
        if (ack.getRecode() == 1) {
            AppContext.getInstance().getMainHandler().post(new DeliverMessagesRunnable(this, ack));

        } else {
            BaseApp.getInstance().getMainHandler().post(new HideFooterOnErrorRunnable3(this));
            AppContext.getInstance().showToast(ack.getMsg());
        }
    }

    @Override
    public void onMsg(AckMsg res) {
        // A null res passes the cast and reaches handleAck's null branch.
        handleAck((GetMessageByTypeAck) res);
    }
}
