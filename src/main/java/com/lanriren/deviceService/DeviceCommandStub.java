/*
 * Server side of the DeviceCommand Binder protocol. It registers itself under the descriptor
 * string and unpacks each incoming transaction into a call on the abstract DeviceCommand methods
 * that a subclass such as DeviceCommandImpl supplies. Each numbered case checks the interface
 * token, reads the arguments from the Parcel in a fixed order and calls the method. It then writes
 * a no-exception header, followed by an int for the boolean and int queries. The codes and the
 * argument order together form the wire format, and any sender must write them exactly this way.
 */
package com.lanriren.deviceService;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL stub for device command
 *
 */
public abstract class DeviceCommandStub   extends Binder implements DeviceCommand {

   public DeviceCommandStub() {
      // attachInterface records this object with the descriptor so that queryLocalInterface in
      // asInterface can find it for callers in the same process.
      this.attachInterface(this, "com.lanriren.deviceService.IDeviceCommand");
   }

   /**
    * Returns null for a null binder.
    */
   public static DeviceCommand asInterface(IBinder obj) {
      if (obj == null)
         return null;
      IInterface iface = obj.queryLocalInterface("com.lanriren.deviceService.IDeviceCommand");
      // An in-process object is returned directly, skipping Parcel marshalling. Any other binder
      // is wrapped in a DeviceCommandProxy.
      return (iface != null && iface instanceof DeviceCommand ? (DeviceCommand) iface : new DeviceCommandProxy(obj));
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean bVal;
      // Codes not listed here fall through to Binder.onTransact, which handles the system
      // transactions and returns false for the rest.
      switch (code) {
         // Answers descriptor queries with the same string that attachInterface registered.
         case INTERFACE_TRANSACTION:
            reply.writeString("com.lanriren.deviceService.IDeviceCommand");
            bVal = true;
            break;
         case 1:
            // enforceInterface throws SecurityException when the token written by the sender does
            // not match, so a mismatched client fails before any argument is read.
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            // The UUID string array comes first and may be null, then the int timeout.
            this.startScan(data.createStringArray(), data.readInt());
            reply.writeNoException();
            bVal = true;
            break;
         case 2:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.resumeScan();
            reply.writeNoException();
            bVal = true;
            break;
         case 3:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.stopScan();
            reply.writeNoException();
            bVal = true;
            break;
         case 4:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            boolean scanning = this.isScanning();
            reply.writeNoException();
            // Booleans travel as ints, 1 for true and 0 for false.
            reply.writeInt((scanning ? 1 : 0));
            bVal = true;
            break;
         case 5:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            // The address string comes first, then the timeout as a long; the order must match the
            // sender's writes.
            this.connectWithTimeout(data.readString(), data.readLong());
            reply.writeNoException();
            bVal = true;
            break;
         case 6:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.connect(data.readString());
            reply.writeNoException();
            bVal = true;
            break;
         case 7:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.close(data.readString());
            reply.writeNoException();
            bVal = true;
            break;
         case 8:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.getServices(data.readString());
            reply.writeNoException();
            bVal = true;
            break;
         case 9:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.getCharacteristics(data.readString(), data.readString());
            reply.writeNoException();
            bVal = true;
            break;
         case 10:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            // The enable flag arrives as an int, and any nonzero value means true.
            this.setCharacteristicNotification(data.readString(),
                data.readString(),
                data.readString(),
                (0 != data.readInt()));
            reply.writeNoException();
            bVal = true;
            break;
         case 11:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.readCharacteristic(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            bVal = true;
            break;
         case 12:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            // Four strings in this order: address, service, characteristic, value.
            this.writeCharacteristicString(data.readString(), data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            bVal = true;
            break;
         case 13:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.writeCharacteristic(data.readString(), data.readString(), data.readString(), data.createByteArray());
            reply.writeNoException();
            bVal = true;
            break;
         case 14:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            // Three ints follow the three strings, in the order write type, offset, length,
            // matching writeCharacteristicWithOptions' parameters.
            this.writeCharacteristicWithOptions(data.readString(), data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            bVal = true;
            break;
         case 15:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            // Four strings are followed by the raw value bytes from createByteArray.
            this.writeDescriptor(data.readString(), data.readString(), data.readString(), data.readString(), data.createByteArray());
            reply.writeNoException();
            bVal = true;
            break;
         case 16:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.readDescriptor(data.readString(), data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            bVal = true;
            break;
         case 17:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            boolean connected = this.isConnected(data.readString());
            reply.writeNoException();
            reply.writeInt((connected ? 1 : 0));
            bVal = true;
            break;
         case 18:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            // The state int is written after the no-exception header, so the reader must skip that
            // header first.
            int iVal = this.getConnectionState(data.readString());
            reply.writeNoException();
            reply.writeInt(iVal);
            bVal = true;
            break;
         case 19:
            data.enforceInterface("com.lanriren.deviceService.IDeviceCommand");
            this.disconnect(data.readString());
            reply.writeNoException();
            bVal = true;
            break;
         default:
            bVal = super.onTransact(code, data, reply, flags);
      }
      return bVal;
   }
}
