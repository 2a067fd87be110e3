/*
 * Removes the moment at the callback's position from the adapter's list and refreshes the list.
 * Then it broadcasts the cleartimeline intent only to receivers holding the
 * AppConfig.broadcastReceiverName permission.
 */
package com.garriza.health.adapter;

import android.content.Intent;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;

class TimelineClearTask implements Runnable {
    final DeleteWeiboCallback adapter;
    TimelineClearTask(DeleteWeiboCallback adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        adapter.adapter.moments.remove(adapter.position);
        adapter.adapter.notifyDataSetChanged();
        BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.cleartimeline"), AppConfig.broadcastReceiverName);
    }}
