package com.lanriren.deviceService;

import com.lanriren.exception.BleException;

import java.util.TimerTask;

/**
 * Connection timeout task schedule to fire if connection times out
 */
public class ConnectionTimeoutTask extends TimerTask {
   final BleManager manager;
   protected DeviceConnection connection;

   /**
    * Construct the task
    *
    * @param manager    BleManager instance
    * @param connection The connection for which connection timeout task is being scheduled
    */
   public ConnectionTimeoutTask(BleManager manager, DeviceConnection connection) {
      this.manager = manager;
      this.connection = connection;
   }

   @Override
   public void run() {
      // Runs on the timer thread. A failed reconnect is only printed; error 102 is reported
      // regardless.
      try {
         manager.reconnect(connection);
      } catch (BleException e1) {
         e1.printStackTrace();
      }
      manager.callback.onError(102, "Connection timed out", connection.getAddress());
   }
}
