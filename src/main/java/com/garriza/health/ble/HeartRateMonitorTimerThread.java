/*
 * Background ticker that sleeps one second, then sends message 1 to the activity's
 * heartRateTimerTask handler, repeating until stopped.
 */
package com.garriza.health.ble;

public class HeartRateMonitorTimerThread extends Thread {
   final HeartRateMonitorActivity activity;
    /**
     * Volatile for visibility across threads; it is set only when sleep is interrupted, so calling
     * interrupt() is what ends the loop.
     */
    private volatile boolean stopped = false;

    public HeartRateMonitorTimerThread(HeartRateMonitorActivity activity){
        super();
        this.activity=activity;
    }

    @Override
    public void run() {
        while(!this.stopped) {
            try {
                Thread.sleep(1000L);
                this.activity.heartRateTimerTask.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
                this.stopped = true;
            }
        }

    }
}
