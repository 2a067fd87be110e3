/*
 * Copies four unread counts from a message-count reply into boolean flags on the fragment, then
 * refreshes the settings list. Each flag is true when its count is above zero. Both branches of
 * the check end in the same refresh, so whatever the flags, the adapter is notified and set on the
 * list again.
 */
package com.garriza.health.setting;

import com.garriza.healthSDK.network.model.GetMessageCountAck;

class MessageCountRunnable implements Runnable {
    final MessageCountCallback callback;
    final GetMessageCountAck ack;

    MessageCountRunnable(MessageCountCallback callback, GetMessageCountAck ack) {
        this.callback = callback;
        this.ack = ack;
    }

    @Override
    public void run() {
        // ack.data is assumed present, because the callback posts this runnable only for result
        // code 1.
        GetMessageCountAck.Data data = ack.data;
        // Comments set showBadge, praise sets isSignedToday, follows set showSignDot and system
        // messages set showMessageDot; for example, counts 0, 3, 0, 0 leave only isSignedToday
        // true.
        callback.fragment.showBadge = data.getUnReadComentCount() > 0;
        callback.fragment.isSignedToday = data.getUnReadPraiseCount() > 0;
        callback.fragment.showSignDot = data.getUnReadFollowCount() > 0;
        callback.fragment.showMessageDot = data.getUnReadSystemCount() > 0;

        if (!callback.fragment.showBadge
                && !callback.fragment.isSignedToday
                && !callback.fragment.showSignDot
                && !callback.fragment.showMessageDot) {
            if (!callback.fragment.showBadge
                    && !callback.fragment.isSignedToday
                    && !callback.fragment.showSignDot
                    && !callback.fragment.showMessageDot) {
                callback.fragment.adapter
                        .notifyDataSetChanged();
                // Setting the same adapter again makes the list rebuild its rows, so getView reads
                // the adapter's state anew.
                callback.fragment.settingListView
                        .setAdapter(callback.fragment.adapter);
            }
        } else {
            callback.fragment.adapter
                    .notifyDataSetChanged();
            callback.fragment.settingListView
                    .setAdapter(callback.fragment.adapter);
        }
    }
}
