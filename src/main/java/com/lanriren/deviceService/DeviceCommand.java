/*
 * Declares the commands a client can send to the BLE device service over a Binder. Devices are
 * named by address, and services, characteristics and descriptors by UUID strings. Only the three
 * state queries return values. DeviceCommandImpl delivers results such as service lists and errors
 * as broadcasts, not as return values. DeviceCommandStub assigns each method a transaction code
 * from 1 to 19.
 */
package com.lanriren.deviceService;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * AIDL Interface for ble managed device service
 *
 */
public interface DeviceCommand extends IInterface {

   void getServices(String deviceAddress) throws RemoteException;
   void getCharacteristics(String deviceAddress, String service) throws RemoteException;
   /**
    * The timeout is a long and is handed to the manager unchanged; connect passes 0 instead.
    */
   void connectWithTimeout(String deviceAddress, long timeout) throws RemoteException;
   void connect(String deviceAddress) throws RemoteException;
   void close(String deviceAddress) throws RemoteException;

   void readCharacteristic(String deviceAddress, String service, String characteristic) throws RemoteException;
   void writeCharacteristicWithOptions(String deviceAddress, String service_, String characteristic, int writeType, int offset, int length) throws RemoteException;
   void writeCharacteristicString(String deviceAddress, String service, String characteristic, String value) throws RemoteException;
   void writeCharacteristic(String deviceAddress, String service, String characteristic, byte[] value) throws RemoteException;
   void setCharacteristicNotification(String deviceAddress, String service, String characteristic, boolean enable) throws RemoteException;
   void writeDescriptor(String deviceAddress, String service, String characteristic, String descriptor, byte[] value) throws RemoteException;
   void readDescriptor(String deviceAddress, String service, String characteristic, String descriptor) throws RemoteException;
   void disconnect(String deviceAddress) throws RemoteException;
   /**
    * uuids may be null, which the implementation stores and passes on without a filter list.
    */
   void startScan(String[] uuids, int timeout) throws RemoteException;
   void resumeScan() throws RemoteException;
   void stopScan() throws RemoteException;
   boolean isScanning() throws RemoteException;
   boolean isConnected(String deviceAddress) throws RemoteException;
   /**
    * The implementation returns 0 when the lookup throws, the same value as
    * BluetoothProfile.STATE_DISCONNECTED.
    */
   int getConnectionState(String deviceAddress) throws RemoteException;
}
