/*
 * Runs on the app handler, where HaiListCallback posts it, and replaces the contents of the
 * HaiMainList adapter with the loaded list.
 */
package com.garriza.health.ui.haimodule;

import java.util.List;

class ShowListRunnable implements Runnable {
    final List data;
    final HaiListCallback callback;

    ShowListRunnable(HaiListCallback callback, List data){
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.list.adapter.resetData(data);
    }
}
