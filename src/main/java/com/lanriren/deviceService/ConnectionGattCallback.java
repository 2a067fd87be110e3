/*
 * Translates Android GATT callbacks for one DeviceConnection into DeviceCallback events on the
 * manager's callback, and drives that connection's command queue and retry bookkeeping. Most
 * handlers end with connection.executeNext(), so the finished head command is popped and the next
 * one starts only after the platform reports the previous operation done. onReadRemoteRssi and
 * onCharacteristicChanged do not advance the queue. A failure status clears the queue and asks the
 * manager to reconnect. An unrequested disconnect spends one retry and calls manager.startTimeout,
 * and a successful connect cancels the timeout and resets the retry budget.
 */
package com.lanriren.deviceService;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.lanriren.exception.BleException;

class ConnectionGattCallback extends BluetoothGattCallback {
   final BleManager manager;
   /**
    * The one connection whose state, retry counters and queue every callback here updates; it is
    * fixed at construction.
    */
   private DeviceConnection connection;

   /**
    * Construct a gatt callback that will operate against the specified connection
    *
    * @param manager    BleManager instance
    * @param connection The connect for which the gatt callbacks are invoked
    */
   public ConnectionGattCallback(BleManager manager, DeviceConnection connection) {
      this.manager = manager;
      this.connection = connection;
   }


   /**
    * Called on connection state changed. Sends out events based on potential
    * changes in connection state.
    *
    * @param gatt     gatt instance
    * @param status   gatt status
    * @param newState the new state that the device is changing to
    */
   @Override
   public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      Log.i(BleManager.TAG, "onConnectionStateChange status = "
          + status + " state = " + newState);

      // Any non-success status is handled as a failed link, whatever newState is. Pending commands
      // are dropped, a reconnect is attempted, and code 104 is reported whether or not the
      // reconnect threw. The queue is not advanced on this path.
      if (status != BluetoothGatt.GATT_SUCCESS) {
         // Removes every queued command, including the in-flight head, so nothing queued before
         // the failure runs later.
         connection.clearQueue();
         try {
            manager.reconnect(connection);
         } catch (BleException e) {
            manager.callback.onError(103, e.getMessage(), connection.getAddress());
         }
         String msg = "bad status code connecting to device " + gatt.getDevice().getAddress();
         manager.callback.onError(104, msg, connection.getAddress());
      } else {
         Log.i(BleManager.TAG, "on connection state change "
             + gatt.getDevice().getAddress()
             + " status = " + status
             + " newState = " + newState);

         // A successful connect cancels any pending ConnectionTimeoutTask before it can fire and
         // restores the retry budget to 5, the same starting value the DeviceConnection
         // constructor uses.
         if (newState == BluetoothProfile.STATE_CONNECTED) {
            connection.cancelTimeout();
            connection.setRetrying(false);
            connection.setRetriesLeft(5);
            connection.setConnectionState(BluetoothProfile.STATE_CONNECTED);
            manager.callback.onConnectionStateChanged(connection.getDevice(), gatt, BluetoothProfile.STATE_CONNECTED);

            Log.i(BleManager.TAG, "Connected to GATT server.");
         } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

            // The gatt held by the connection is closed and cleared on every successful-status
            // disconnect, whether or not it was requested.
            connection.getGatt().close();
            connection.setGatt(null);

            // A disconnect requested through setDisconnecting(true) is final: it reports
            // STATE_DISCONNECTED and leaves the retry counters alone.
            if (connection.isDisconnecting()) {
               connection.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
               manager.callback.onConnectionStateChanged(connection.getDevice(), gatt, BluetoothProfile.STATE_DISCONNECTED);
            } else {
               // An unrequested drop is reported to the listener only on the first drop of a retry
               // series. While retrying is true, later failed attempts are not reported as state
               // changes.
               if (!connection.isRetrying()) {
                  manager.callback.onConnectionStateChanged(connection.getDevice(), gatt, BluetoothProfile.STATE_DISCONNECTED);
               }

               // Example: starting with 5 retries, the first drop sets retrying, decrements to 4
               // and sends onRetryConnect(device, 4). Five consecutive drops without a connect
               // bring retriesLeft to 0, and the sixth sends onDeviceDisconnected instead.
               if (connection.getRetriesLeft() > 0) {
                  connection.setRetrying(true);
                  connection.decrementRetries();
                  // A BleException from the listener call or from startTimeout is reported as code
                  // 120, and the retry count stays decremented.
                  try {
                     manager.callback.onRetryConnect(connection.getDevice(), connection.getRetriesLeft());
                     manager.startTimeout(connection, connection.getTimeout());
                  } catch (BleException e) {
                     manager.callback.onError(120, e.getMessage(), connection.getAddress());
                  }
               } else {
                  // we've exhausted our retry attempts
                  connection.setRetrying(false);
                  manager.callback.onDeviceDisconnected(connection.getDevice());
               }
            }
         }
         // Reached for every successful-status change, connect or disconnect, so the completed
         // head command is popped and the next one starts.
         connection.executeNext();
      }
   }


   /**
    * Called on service discovered. If discovered successfully, stores the gatt on the
    * connection and notifies the callback; otherwise reports an error and reconnects.
    *
    * @param gatt   gatt instance
    * @param status the status of the service discovery
    */
   @Override
   public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      Log.i(BleManager.TAG, "on services discovered "
          + gatt.getDevice().getAddress()
          + " status = " + status);

      if (status == BluetoothGatt.GATT_SUCCESS) {
         // On success the gatt from the discovery is stored on the connection, replacing any
         // earlier one.
         connection.setGatt(gatt);

         manager.callback.onServicesDiscovered(connection.getDevice(), gatt);
      } else {
         String msg = String.format("Failed to discover services for %s, status %d", gatt.getDevice().getName(), status);
         manager.callback.onError(105, msg, connection.getAddress());
         // if we fail, drop connection and reconnect
         try {
            // The connection is marked disconnected before the reconnect request. A reconnect
            // failure is reported as 103, after the 105 discovery error.
            connection.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
            manager.reconnect(connection);
         } catch (BleException e) {
            manager.callback.onError(103, e.getMessage(), connection.getAddress());
         }
         Log.w(BleManager.TAG, "onServicesDiscovered received: " + status);
      }
      // Runs on both branches, so a failed discovery does not hold up later queued commands.
      connection.executeNext();
   }

   @Override
   public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      Log.w(BleManager.TAG, "onCharacteristicRead address: " + connection.getAddress() + " characteristic: " + characteristic.getUuid() + " received: " + status);

      // A failed read is only logged and the listener gets no callback, but the queue still
      // advances below.
      if (status == BluetoothGatt.GATT_SUCCESS) {
            manager.callback.onCharacteristicRead(connection.getDevice(), gatt, characteristic);
      } else {
         Log.w(BleManager.TAG, "onCharacteristicRead received: " + status);
      }
      connection.executeNext();
   }

   @Override
   public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      Log.i(BleManager.TAG, "onCharacteristicWrite " + characteristic.getUuid());
      // Unlike reads, writes forward the status unfiltered, so the listener must check it to tell
      // success from failure.
      manager.callback.onCharacteristicWrite(connection.getDevice(), gatt, characteristic, status);
      connection.executeNext();
   }

   @Override
   public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      Log.i(BleManager.TAG, "onDescriptorRead " + descriptor.getUuid());
      // The status is neither checked nor forwarded here, so the listener sees failed descriptor
      // reads as ordinary results.
      manager.callback.onDescriptorRead(connection.getDevice(), gatt, descriptor);
      connection.executeNext();
   }

   @Override
   public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
      Log.i(BleManager.TAG, "onDescriptorWrite " + descriptor.getUuid());
      manager.callback.onDescriptorWrite(connection.getDevice(), gatt, descriptor, status);
      connection.executeNext();
   }

   @Override
   public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
      Log.i(BleManager.TAG, "onReadRemoteRssi rssi = " + rssi + " status = " + status);
      // Neither this handler nor onCharacteristicChanged calls executeNext, so these events never
      // release the queue's head.
      manager.callback.onRssiRead(connection.getDevice(), rssi, status);
   }

   @Override
   public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      Log.w(BleManager.TAG, "onCharacteristicChanged device: " + gatt.getDevice().getAddress()
          + " characteristic: " + characteristic.getUuid()
          + " received: " + characteristic.getValue());
      manager.callback.onCharacteristicChanged(connection.getDevice(), gatt, characteristic);
   }
}
