package com.lanriren.deviceService;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Task that is scheduled and executed on heartbeat ble service
 *
 */
class HeartbeatTask extends TimerTask {
   /**
    * Runs on a timer thread but only posts, so the count in HeartbeatRunnable is updated on the
    * handler's thread.
    */
   final BleManager manager;
   protected Handler handler;
   /**
    * Starts at 0 and is read and incremented only by HeartbeatRunnable.
    */
   protected int pingCount;

   /**
    * Constructs the heartbeat task
    *
    * @param manager  the manager instance
    * @param handler  the handler
    */
   public HeartbeatTask(BleManager manager, Handler handler) {
      this.manager = manager;
      this.handler = handler;
      this.pingCount = 0;
   }

   /**
    * Executes the timer task and submits a runnable to the handler that counts
    * and logs the pings
    */
   @Override
   public void run() {
      // Runnable to execute ping to device
      handler.post(new HeartbeatRunnable(this));
   }
}
