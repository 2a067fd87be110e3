/*
 * Marshals each DeviceCommand call into a Parcel, sends it over the remote IBinder and unpacks the
 * reply. Every method follows the same pattern: obtain data and reply parcels, write the interface
 * token and the arguments in a fixed order, and call transact with a method code from 1 to 19. It
 * then calls readException so a failure raised on the service side is rethrown here, reads any
 * result, and recycles both parcels in finally.
 */
package com.lanriren.deviceService;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of DeviceCommand for a DeviceService in another process: each call is one binder
 * transaction with the code and argument order that DeviceCommandStub.onTransact reads.
 */
class DeviceCommandProxy implements DeviceCommand {
   /**
    * The service's binder, which asBinder returns unchanged.
    */
   private final IBinder remote;

   DeviceCommandProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return remote;
   }

   /**
    * Writes the interface token first so the receiving side can tell which interface the
    * transaction is for; the string must match the one that side expects.
    */
   private Parcel begin() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.lanriren.deviceService.IDeviceCommand");
      return data;
   }

   @Override
   public void startScan(String[] uuids, int timeout) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         // writeStringArray writes a null uuids array as a null marker. The timeout follows it,
         // and the reader must take the two in this order.
         data.writeStringArray(uuids);
         data.writeInt(timeout);
         // Flag 0 makes this a two-way call: transact blocks until the service has replied, so
         // readException below sees its outcome.
         remote.transact(1, data, reply, 0);
         // Rethrows here any exception the service wrote into the reply; without this call, a
         // failure on the service side would go unnoticed by the caller.
         reply.readException();
      } finally {
         // Both parcels go back to the pool even when transact or readException throws.
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void resumeScan() throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         remote.transact(2, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void stopScan() throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         remote.transact(3, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public boolean isScanning() throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         remote.transact(4, data, reply, 0);
         reply.readException();
         // The boolean comes back as an int; any non-zero value reads as true.
         return reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void connectWithTimeout(String deviceAddress, long timeout) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         // The timeout travels as a long, so the reader must use readLong; connect, code 6, sends
         // the address alone.
         data.writeLong(timeout);
         remote.transact(5, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void connect(String deviceAddress) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         remote.transact(6, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void close(String deviceAddress) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         remote.transact(7, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void getServices(String deviceAddress) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         remote.transact(8, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void getCharacteristics(String deviceAddress, String service) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         // Service and characteristic are identified by strings, written after the address in the
         // same order as the parameters.
         data.writeString(service);
         remote.transact(9, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void setCharacteristicNotification(String deviceAddress, String service, String characteristic, boolean enable) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         data.writeString(service);
         data.writeString(characteristic);
         // enable is sent as the int 1 or 0.
         data.writeInt(enable ? 1 : 0);
         remote.transact(10, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void readCharacteristic(String deviceAddress, String service, String characteristic) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         data.writeString(service);
         data.writeString(characteristic);
         remote.transact(11, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void writeCharacteristicString(String deviceAddress, String service, String characteristic, String value) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         data.writeString(service);
         data.writeString(characteristic);
         data.writeString(value);
         remote.transact(12, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void writeCharacteristic(String deviceAddress, String service, String characteristic, byte[] value) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         data.writeString(service);
         data.writeString(characteristic);
         // writeByteArray also accepts null, which is written as a null marker rather than an
         // empty array.
         data.writeByteArray(value);
         remote.transact(13, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void writeCharacteristicWithOptions(String deviceAddress, String service, String characteristic, int writeType, int offset, int length) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         data.writeString(service);
         data.writeString(characteristic);
         // No value bytes go with this call: the write type, offset and length follow the three
         // strings as three ints, in that order.
         data.writeInt(writeType);
         data.writeInt(offset);
         data.writeInt(length);
         remote.transact(14, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void writeDescriptor(String deviceAddress, String service, String characteristic, String descriptor, byte[] value) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         data.writeString(service);
         data.writeString(characteristic);
         data.writeString(descriptor);
         // The value follows the four identifying strings; code 15 differs from readDescriptor's
         // 16 by this trailing array.
         data.writeByteArray(value);
         remote.transact(15, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void readDescriptor(String deviceAddress, String service, String characteristic, String descriptor) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         data.writeString(service);
         data.writeString(characteristic);
         data.writeString(descriptor);
         remote.transact(16, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public boolean isConnected(String deviceAddress) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         remote.transact(17, data, reply, 0);
         reply.readException();
         return reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public int getConnectionState(String deviceAddress) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         remote.transact(18, data, reply, 0);
         reply.readException();
         // The state int is returned as the service sent it, with no mapping.
         return reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void disconnect(String deviceAddress) throws RemoteException {
      Parcel data = begin();
      Parcel reply = Parcel.obtain();
      try {
         data.writeString(deviceAddress);
         // disconnect uses code 19 while close uses 7. Both send only the address, so a swapped
         // code would silently run the other command.
         remote.transact(19, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }
}
