package com.garriza.health.ble;

class ConnectCheckRunnable implements Runnable {
    final BindBraceletActivity activity;
    final boolean refresh;

    ConnectCheckRunnable(BindBraceletActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    /**
     * The refresh flag only decides whether progress hides. The failure dialog shows whenever the proxy
     * isn't connected.
     */
    public void run() {
        if (refresh)
            activity.hideProgress();
        if (!activity.bandProxy.isConnected())
            activity.showBindFailedDialog();
    }
}
