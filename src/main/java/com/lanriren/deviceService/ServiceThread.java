package com.lanriren.deviceService;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Handler thread whose handler is created once its looper is prepared.
 *
 */
class ServiceThread extends HandlerThread {
   final BleManager manager;
   protected Handler handler;

   /**
    * Constructor for a new service thread.
    * @param manager  ble manager instance
    * @param name the name of the thread
    */
   public ServiceThread(BleManager manager, String name) {
      super(name);
      this.manager = manager;
   }

   /**
    * Retrieves the handler
    * @return handler
    */
   public Handler getHandler () {
      return handler;
   }


   /**
    * method is called just before the thread's loop() method is called
    */
   @Override
   protected void onLooperPrepared () {
      // Created on this thread, so the no-argument Handler binds to its looper. getHandler returns
      // null until the thread has started and reached this point.
      handler = new Handler();
   }
}
