/*
 * Holds the per-device link state the manager works with: the gatt, the connection state, a
 * requested-disconnect flag, the retry budget with its retrying flag, and an optional connect
 * timeout. Its queue runs GATT commands one at a time. The head is the command in flight, and
 * enqueue starts a command at once only when nothing is queued. executeNext is called from the
 * gatt callbacks when an operation finishes; it pops the head and starts the next entry. The queue
 * methods are synchronized, but the plain state setters are not.
 */
package com.lanriren.deviceService;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.lanriren.command.BleCommand;
import com.lanriren.exception.BleException;

import java.util.ArrayDeque;
import java.util.TimerTask;

public class DeviceConnection {
   final BleManager manager;
   private BluetoothDevice device;
   private BluetoothGatt gatt;
   private int connectionState;
   private boolean disconnecting;
   private int retriesLeft;
   /**
    * The head is the command currently executing; entries behind it wait for executeNext.
    */
   private ArrayDeque<BleCommand> commandQueue;
   private TimerTask timeoutTask;
   /**
    * A delay in milliseconds for Timer.schedule; 0 means no timeout is scheduled.
    */
   private long timeout;
   private boolean retrying;

   public DeviceConnection(BleManager manager, BluetoothDevice device) {
      this.manager = manager;
      this.device = device;
      this.gatt = null;
      connectionState = BluetoothProfile.STATE_DISCONNECTED;
      disconnecting = false;
      retriesLeft = 5;
      commandQueue = new ArrayDeque<BleCommand>();
      timeoutTask = null;
      timeout = 0;
      retrying = false;
   }

   public BluetoothGatt getGatt() {
      return gatt;
   }

   public void setConnectionState(int connectionState) {
      this.connectionState = connectionState;
   }

   public void setTimeout(long timeout) {
      this.timeout = timeout;
   }

   public void setGatt(BluetoothGatt gatt) {
      this.gatt = gatt;
   }

   public synchronized void enqueue(BleCommand command) {
      Log.d(BleManager.TAG, "enqueue: queueing " + command);
      if (commandQueue.isEmpty()) {
         // this is the only command so execute it right away
         try {
            Log.d(BleManager.TAG, "enqueue: executing immediately " + command);
            command.execute(manager);
         } catch (BleException e) {
            // A command that fails to start is reported as 101 and never queued. The queue stays
            // empty, so the next enqueue also runs at once.
            manager.getCallback().onError(101, e.getMessage(), getAddress());
            return;
         }
      }
      // Added after execution so that it becomes the head, the in-flight entry; a command whose
      // execute threw is not added.
      commandQueue.addLast(command);
   }

   public void setDisconnecting(boolean disconnecting) {
      this.disconnecting = disconnecting;
   }

   public BluetoothDevice getDevice() {
      return device;
   }

   public void setRetriesLeft(int retriesLeft) {
      this.retriesLeft = retriesLeft;
   }

   public void setRetrying(boolean retrying) {
      this.retrying = retrying;
   }

   public String getAddress() {
      return device.getAddress();
   }

   public int getConnectionState() {
      return connectionState;
   }

   public boolean isDisconnecting() {
      return disconnecting;
   }

   public int getRetriesLeft() {
      return retriesLeft;
   }

   public void decrementRetries() {
      retriesLeft--;
   }

   public boolean isRetrying() {
      return retrying;
   }

   public synchronized void clearQueue() {
      commandQueue.clear();
   }

   /**
    * Returns true only when a following command was started. Example: with queue [A, B, C] and A
    * finished, it pops A and runs B, leaving [B, C]. If B throws, 101 is reported and the
    * recursive call pops B and runs C.
    */
   public synchronized boolean executeNext() {
      BleCommand command = null;

      if (! commandQueue.isEmpty()) {
         command = commandQueue.pop();
         Log.d(BleManager.TAG, "execute: popping " + command);
      } else {
         // An empty queue means no command was in flight, so there is nothing to pop.
         return false;
      }

      if (! commandQueue.isEmpty()) {
         command = commandQueue.peek();
         try {
            Log.d(BleManager.TAG, "execute: executing " + command);
            command.execute(manager);
         } catch (BleException e) {
            manager.getCallback().onError(101, e.getMessage(), getAddress());
            return executeNext();
         }
         return true;
      } else {
         Log.d(BleManager.TAG, "execute: command queue is empty");
         return false;
      }
   }

   public long getTimeout() {
      return timeout;
   }

   public void scheduleTimeout() {
      // A zero timeout schedules nothing, which leaves timeoutTask as it was.
      if (this.timeout != 0) {
         // Runs on the shared BleManager.scanTimer and reconnects unless cancelTimeout runs first.
         timeoutTask = new ConnectionTimeoutTask(manager, this);
         BleManager.scanTimer.schedule(timeoutTask, this.timeout);
      }
   }

   /**
    * Called on a successful connect so that a scheduled ConnectionTimeoutTask does not fire later.
    * TimerTask.cancel stops a run that has not yet started.
    */
   public void cancelTimeout() {
      if (timeoutTask != null) {
         timeoutTask.cancel();
         timeoutTask = null;
      }
   }

}
