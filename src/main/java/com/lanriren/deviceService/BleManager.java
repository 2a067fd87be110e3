/*
 * Drives Bluetooth LE for one Android context. It holds the adapter, a list of DeviceConnection
 * objects looked up by address, a background ServiceThread and a heartbeat timer. Most
 * address-based methods find the connection and resolve the service, characteristic and descriptor
 * from its GATT. They then call the connection-based overloads, which check the adapter and GATT
 * and queue an operation on that connection instead of running it at once. Scanning and connecting
 * are posted to the ServiceThread, so startScan or startScanner must run before connect, because
 * scanThread is created only in startScanner.
 */
package com.lanriren.deviceService;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lanriren.command.BleCommand;
import com.lanriren.operation.RefreshGattCacheOperation;
import com.lanriren.operation.ReadCharacteristicOperation;
import com.lanriren.operation.ReadDescriptorOperation;
import com.lanriren.operation.SetNotificationOperation;
import com.lanriren.operation.WriteCharacteristicOperation;
import com.lanriren.operation.WriteDescriptorOperation;
import com.lanriren.exception.BleException;
import com.lanriren.exception.DeviceNotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

public class BleManager {
	
	static final String TAG = BleManager.class.getSimpleName();
	/**
	 * Period in milliseconds of the HeartbeatTask that startScanner schedules.
	 */
	static final long CHECK_INTERVAL = 250;
	private BluetoothManager bluetoothManager;
	LeScanListener scanCallback;
	/**
	 * Registry that findDevice searches. initialize fills it with devices already connected over
	 * GATT, and each startScan replaces it with an empty list.
	 */
	List<DeviceConnection> devices;
	BluetoothAdapter bluetoothAdapter;
	/**
	 * UUIDs from the latest startScan call; StartScanTask itself passes no filter to startLeScan.
	 */
	UUID[] serviceUuids = null;
	private Context context;
	DeviceCallback callback;
	/**
	 * Static, so one Timer is shared by every BleManager instance and is never recreated once
	 * made.
	 */
	static Timer scanTimer = null;
	private ServiceThread scanThread;
	/**
	 * The one heartbeat task currently scheduled. It is guarded by synchronized (this) in both
	 * startScanner and stopScan.
	 */
	private HeartbeatTask scanTask;
	
	/**
	 * Throws BleException when the system has no BluetoothManager or adapter, so a constructed
	 * manager always has both.
	 */
	public BleManager(Context context, DeviceCallback callback) throws BleException {
		this.context = context;
		this.callback = callback;
		initialize();
	}
	
	private List<BluetoothGattCharacteristic> getCharacteristics(DeviceConnection connection, UUID serviceUuid) {
		BluetoothGattService service = connection.getGatt().getService(serviceUuid);
		return service.getCharacteristics();
	}
	
	/**
	 * Wraps every device the system reports as GATT-connected in a new DeviceConnection, without
	 * checking for duplicates; initialize only ever passes it a fresh list.
	 */
	private void addConnectedDevices(List<DeviceConnection> devices2) {
		List<BluetoothDevice> connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
	    for (Iterator<BluetoothDevice> iterator = connectedDevices.iterator(); iterator.hasNext();) {
	    	BluetoothDevice device = iterator.next();
	    	devices2.add(new DeviceConnection(this, device));
	    }
	}

	// Lets the connect task reach the private connect method.
	static boolean startConnection(BleManager manager, DeviceConnection connection, long timeout) throws BleException {
		return manager.connectDevice(connection, timeout);
	}
	
	/**
	 * Starts an asynchronous connect and returns true as soon as the request is made. The real
	 * outcome arrives later through ConnectionGattCallback.
	 */
	private boolean connectDevice(DeviceConnection connection, long timeout) throws BleException {
		
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		
		boolean isClientAutoConnect = false;
		
		if (connection == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		
		// A timeout of 0 schedules nothing, so the attempt waits with no limit.
		if (timeout != 0) {
			connection.scheduleTimeout();
		}
		
		// With autoConnect false, Android makes a direct connection attempt instead of waiting for
		// the device to show up. Each call makes a new GATT and callback bound to this connection.
		connection.setGatt(connection.getDevice().connectGatt(context, isClientAutoConnect,
				new ConnectionGattCallback(this, connection)));
		
		// The state is set after connectGatt returns, so it reads CONNECTING until the callback
		// reports a change.
		connection.setConnectionState(BluetoothGatt.STATE_CONNECTING);
		
		Log.d(TAG, "Trying to create a new connection."  + connection.getAddress());
		
		return true;
	}

	/**
	 * Returns null rather than throwing when no GATT exists yet, and returns the GATT's current
	 * service list, which is empty before discovery.
	 */
	private List<BluetoothGattService> getServices(DeviceConnection connection) {
		BluetoothGatt gatt = connection.getGatt();
		if (gatt == null) {
			return null;
		}
		return gatt.getServices();
	}
	
	/**
	 * Only queues the refresh; it runs when the connection's queue reaches it.
	 */
	private void refreshGattCache(DeviceConnection connection) {
		connection.enqueue(new RefreshGattCacheOperation(connection));
	}

	public List<BluetoothGattCharacteristic> getCharacteristics(String address, UUID serviceUuid) throws DeviceNotFoundException {
  		DeviceConnection connection = findDevice(address);
  		if (connection == null) {
  			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
  		}
  		return getCharacteristics(connection, serviceUuid);
	}

	/**
	 * Queues two operations in order: the local notification switch, then the write to the
	 * configuration descriptor. Both must be queued for the device to actually start sending.
	 */
	public void setCharacteristicNotification(DeviceConnection connection, BluetoothGattCharacteristic characteristic, boolean enabled) throws BleException {
		Log.d(TAG, "setCharacteristicNotification " + connection.getAddress() + " name = " + connection.getDevice().getName());
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}
		
		connection.enqueue(new SetNotificationOperation(connection, characteristic, enabled));
		
		// Client characteristic configuration descriptor
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
		
		// Enabling writes the platform's notification-enable value; disabling writes two zero
		// bytes. The value is set on the descriptor object before its write is queued.
		byte[] value = enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00};
		descriptor.setValue(value);
		connection.enqueue(new WriteDescriptorOperation(connection, descriptor));
	}
	
	/**
	 * Resolves the connection, service and characteristic, throwing a specific exception at the
	 * first step that comes back null, then hands off to the connection overload.
	 */
	public void writeCharacteristic(String address, UUID serviceUuid, UUID characteristicUuid, int format, int value, int offset)
			throws BleException, DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		// The GATT must already be set; it is checked here before this lookup uses it.
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", address));
		}
		BluetoothGattService service = connection.getGatt().getService(serviceUuid);
		if (service == null) {
			throw new BleException(String.format("%s %s %s", "Service not found", address, serviceUuid));
		}
		BluetoothGattCharacteristic characteristic = service
				.getCharacteristic(characteristicUuid);
		if (characteristic == null) {
			throw new BleException(String.format("%s %s %s", "Characteristic not found", address, characteristicUuid));
		}
		boolean commandSent = writeCharacteristic(connection, characteristic, format, value, offset);
		if (!commandSent) {
			throw new BleException(String.format("%s %s %s", "Write characteristic failed", address, characteristicUuid));
		}
	}
	
	public void writeCharacteristic(String address, UUID serviceUuid, UUID characteristicUuid, String value)
			throws BleException, DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", address));
		}
		BluetoothGattService service = connection.getGatt().getService(serviceUuid);
		if (service == null) {
			throw new BleException(String.format("%s %s %s", "Service not found", address, serviceUuid));
		}
		BluetoothGattCharacteristic characteristic = service
				.getCharacteristic(characteristicUuid);
		if (characteristic == null) {
			throw new BleException(String.format("%s %s %s", "Characteristic not found", address, characteristicUuid));
		}
		boolean commandSent = writeCharacteristic(connection, characteristic, value);
		if (!commandSent) {
			throw new BleException(String.format("%s %s %s", "Write characteristic failed", address, characteristicUuid));
		}
	}
	
	/**
	 * Same lookup chain as the write methods, but with no GATT-null check before getService.
	 */
	public void setCharacteristicNotification(String address, UUID serviceUuid, UUID characteristicUuid, boolean enabled)
			throws BleException, DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		BluetoothGattService service = connection.getGatt().getService(serviceUuid);
		if (service == null) {
			throw new BleException(String.format("%s %s %s", "Service not found", address, serviceUuid));
		}
		BluetoothGattCharacteristic characteristic = service
				.getCharacteristic(characteristicUuid);
		if (characteristic == null) {
			throw new BleException(String.format("%s %s %s", "Characteristic not found", address, characteristicUuid));
		}
		setCharacteristicNotification(connection, characteristic, enabled);
	}
	
	public void writeCharacteristic(String address, UUID serviceUuid, UUID characteristicUuid, byte[] value)
			throws BleException, DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", address));
		}
		BluetoothGattService service = connection.getGatt().getService(serviceUuid);
		if (service == null) {
			throw new BleException(String.format("%s %s %s", "Service not found", address, serviceUuid));
		}
		BluetoothGattCharacteristic characteristic = service
				.getCharacteristic(characteristicUuid);
		if (characteristic == null) {
			throw new BleException(String.format("%s %s %s", "Characteristic not found", address, characteristicUuid));
		}
		boolean commandSent = writeCharacteristic(connection, characteristic, value);
		if (!commandSent) {
			throw new BleException(String.format("%s %s %s", "Write characteristic failed", address, characteristicUuid));
		}
	}
	
	/**
	 * Initializes a reference to the local Bluetooth adapter.
	 * 
	 * @return Return true if the initialization is successful.
	 * @throws BleException 
	 */
	public boolean initialize() throws BleException {
		// Get a reference to BluetoothAdapter through BluetoothManager.
		if (bluetoothManager == null) {
			// Obtained only once; a later initialize call reuses it but rebuilds the adapter, scan
			// listener and device list.
			bluetoothManager = (BluetoothManager) context
					.getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager == null) {
				Log.e(TAG, "Unable to initialize BluetoothManager.");
				throw new BleException("Bluetooth Manager Initialization failed");
			}
		}

		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			throw new BleException("Unable to obtain a BluetoothAdapter.");
		}

		// Replacing devices here drops any earlier registrations and starts again from the
		// system's GATT-connected list.
		scanCallback = new LeScanListener(this);
		devices = new ArrayList<DeviceConnection>();
		addConnectedDevices(devices);

		return true;
	}

	public boolean isRegistered(BluetoothDevice bluetoothDevice) {
		String s = bluetoothDevice.getAddress();
		DeviceConnection connection = findDevice(s);
		return connection != null;
	}

	/**
	 * Linear search using an exact, case-sensitive String.equals on the address. It returns the
	 * first match, or null when nothing matches.
	 */
	public DeviceConnection findDevice(String s) {
		for (Iterator<DeviceConnection> iterator = devices.iterator(); iterator.hasNext();) {
			DeviceConnection arrayblemaclistt = iterator.next();
			if (arrayblemaclistt.getAddress().equals(s)) {
				return arrayblemaclistt;
			}
		}
		return null;
	}
	
	/**
	 * Tears down the link but does not close the GATT; reconnect and closeConnections do the
	 * closing.
	 */
	public boolean disconnect(DeviceConnection connection) throws BleException {
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}

		if (connection.getGatt() == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}

		// State and flag are set before disconnect() is called, so the connection already reads as
		// disconnected while the platform is still tearing it down. connect clears the flag again.
		connection.setConnectionState(BluetoothGatt.STATE_DISCONNECTED);
		connection.setDisconnecting(true);
		connection.getGatt().disconnect();

		return true;
	}
	
	/**
	 * Returns true once the read is queued; the value arrives later through the GATT callback.
	 */
	public boolean readCharacteristic(DeviceConnection connection, BluetoothGattCharacteristic characteristic) throws BleException {
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}

		connection.enqueue(new ReadCharacteristicOperation(connection, characteristic));
		return true;
	}
	
	public boolean writeCharacteristic(DeviceConnection connection, BluetoothGattCharacteristic characteristic, int format,
			int value, int offset) throws BleException {
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}
		// The value is stored on the shared characteristic object when the write is queued, not
		// when it runs.
		characteristic.setValue(format, value, offset);
		connection.enqueue(new WriteCharacteristicOperation(connection, characteristic));
		return true;
	}
	
	public boolean readDescriptor(DeviceConnection connection, BluetoothGattCharacteristic characteristic,
			BluetoothGattDescriptor descriptor) throws BleException {
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}

		connection.enqueue(new ReadDescriptorOperation(connection, descriptor));
		return true;
	}
	
	public boolean writeDescriptor(DeviceConnection connection, BluetoothGattCharacteristic characteristic,
			BluetoothGattDescriptor descriptor, byte[] value) throws BleException {
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}

		descriptor.setValue(value);
		connection.enqueue(new WriteDescriptorOperation(connection, descriptor));
		return true;
	}
	
	public boolean writeCharacteristic(DeviceConnection connection, BluetoothGattCharacteristic characteristic, String value)
			throws BleException {
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}
		characteristic.setValue(value);
		connection.enqueue(new WriteCharacteristicOperation(connection, characteristic));
		return true;
	}
	
	/**
	 * Used by the byte[] address overload and by writeCharacteristicWithOptions. It replaces the
	 * characteristic's whole value before queuing.
	 */
	public boolean writeCharacteristic(DeviceConnection connection, BluetoothGattCharacteristic characteristic, byte[] value)
			throws BleException {
		if (bluetoothAdapter == null) {
			throw new BleException("BluetoothAdapter not initialized");
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", connection.getAddress()));
		}
		characteristic.setValue(value);
		connection.enqueue(new WriteCharacteristicOperation(connection, characteristic));
		return true;
	}

	public boolean disconnect(String address) throws BleException, DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		return disconnect(connection);
	}

	/**
	 * Returns true once the attempt is posted, not once the device is connected. Failures inside
	 * the posted task are only printed.
	 */
	public boolean connect(String address, long timeout) throws DeviceNotFoundException {
		
  		DeviceConnection connection = findDevice(address);
  		
  		if (connection == null) {
  			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
  		}
  		
  		connection.setDisconnecting(false);
  		// Each explicit connect resets the retry budget to 5 and clears any retry or disconnect
  		// state from earlier attempts.
  		connection.setRetriesLeft(5);
  		connection.setRetrying(false);
  		
  		// scanThread is null until startScanner has run, so connect depends on a prior startScan
  		// or startScanner call.
  		scanThread.getHandler().post(new DelayedConnectTask(this, connection, timeout));

		return true;
	}


	/**
	 * Does not check for a null GATT before getService; the connection overload checks it only
	 * afterwards.
	 */
	public boolean readCharacteristic(String address, UUID serviceUUID, UUID characteristicUUID) throws BleException,
			DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		BluetoothGattService service = connection.getGatt().getService(serviceUUID);
		if (service == null) {
			throw new BleException(String.format("%s %s %s", "Service not found", address, serviceUUID));
		}
		BluetoothGattCharacteristic characteristic = service
				.getCharacteristic(characteristicUUID);
		if (characteristic == null) {
			throw new BleException(String.format("%s %s %s", "Characteristic not found", address, characteristicUUID));
		}
		return readCharacteristic(connection, characteristic);
	}

	/**
	 * Adds a descriptor lookup after the characteristic; the characteristic argument is passed on
	 * alongside the descriptor.
	 */
	public boolean readDescriptor(String address, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid)
			throws BleException, DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		BluetoothGattService service = connection.getGatt().getService(serviceUuid);
		if (service == null) {
			throw new BleException(String.format("%s %s %s", "Service not found", address, serviceUuid));
		}
		BluetoothGattCharacteristic characteristic = service
				.getCharacteristic(characteristicUuid);
		if (characteristic == null) {
			throw new BleException(String.format("%s %s %s", "Characteristic not found", address, characteristicUuid));
		}
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
		if (descriptor == null) {
			throw new BleException(String.format("%s %s %s %s", "Descriptor not found", address, characteristicUuid, descriptorUuid));
		}
		return readDescriptor(connection, characteristic, descriptor);
	}

	public boolean writeDescriptor(String address, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid,
			byte[] value) throws BleException, DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		BluetoothGattService service = connection.getGatt().getService(serviceUuid);
		if (service == null) {
			throw new BleException(String.format("%s %s %s", "Service not found", address, serviceUuid));
		}
		BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
		if (characteristic == null) {
			throw new BleException(String.format("%s %s %s", "Characteristic not found", address, characteristicUuid));
		}
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
		if (descriptor == null) {
			throw new BleException(String.format("%s %s %s %s", "Descriptor not found", address, characteristicUuid, descriptorUuid));
		}
		return writeDescriptor(connection, characteristic, descriptor, value);
	}

	/**
	 * Idempotent setup, followed by a heartbeat reschedule on every call.
	 */
	protected void startScanner() {
		// Created once per process, because the field is static.
		if (scanTimer == null) {
            scanTimer = new Timer();
        }
		
        // One scan thread per manager. It is started here and stays alive after stopScan.
        if (scanThread == null) {
        	scanThread = new ServiceThread(this, "Scan Devices");
        	scanThread.start();
        }

        Handler handler = null;
        
        // Busy-waits in 20 ms steps until the new thread has made its Handler available. The loop
        // has no upper bound, and InterruptedException is swallowed.
        while(handler == null) {
        	handler = scanThread.getHandler();
        	try {
				Thread.sleep(20);
			} catch (Exception e) {
				
			}
        }
        
        // Each call cancels any earlier task and schedules a new one starting now and every 250 ms;
        // stopScan cancels the latest.
        synchronized (this) {
            if (scanTask != null) {
                scanTask.cancel();
            }
            scanTask = new HeartbeatTask(this, handler);
            // Delay 0 and period CHECK_INTERVAL, so the first beat runs at once and then every 250
            // ms.
            scanTimer.scheduleAtFixedRate(scanTask,	0, CHECK_INTERVAL);
        }
	}

	/**
	 * Order matters: the thread must exist before tasks are posted, and old GATTs are closed
	 * before their connections are dropped from the list. Returns true once the tasks are posted.
	 */
	public boolean startScan(UUID[] uuids, int duration) {
		startScanner();
		callback.onScanStarted();
		// Replaces the registered list, so connections from before the scan are no longer found by
		// address; their GATT links are closed first.
		closeConnections();
		devices = new ArrayList<DeviceConnection>();
		serviceUuids = uuids;
		scanThread.getHandler().post(new StartScanTask(this));
		// duration is in milliseconds; for example, 10000 makes StopScanTask call stopScan 10 s
		// after the start task was posted.
		scanThread.getHandler().postDelayed(new StopScanTask(this), (long) duration);
		return true;
	}
	
	public List<BluetoothGattService> getServices(String address) throws DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		return getServices(connection);
	}
	
	/**
	 * Run by StopScanTask or called directly. It stops the LE scan, notifies the callback, and
	 * cancels the heartbeat, but leaves the thread and Timer running.
	 */
	public void stopScan() {
		bluetoothAdapter.stopLeScan(scanCallback);
		callback.onScanStopped();
		synchronized (this) {
            if (scanTask != null) {
                scanTask.cancel();
                scanTask = null;
            }
        }
	}

	public void refreshGattCache(String address) throws DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		refreshGattCache(connection);
	}

	public DeviceCallback getCallback() {
		return callback;
	}

	public void readRemoteRssi(String address) throws DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		// Not queued like reads and writes; it is called straight on the GATT, and the RSSI
		// arrives through the GATT callback.
		connection.getGatt().readRemoteRssi();
	}

	public boolean isConnected(String address) throws DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		// Only STATE_CONNECTED counts; CONNECTING and every other state give false.
		return connection.getConnectionState() == BluetoothGatt.STATE_CONNECTED;
	}

	public int getConnectionState(String address) throws DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		return connection.getConnectionState();
	}

	/**
	 * Builds a new snapshot on every call from the device, the GATT (which may be null) and the
	 * current state.
	 */
	public BTDeviceProfile getDeviceProfile(String address) throws DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		return new BTDeviceProfile(connection.getDevice(), connection.getGatt(), connection.getConnectionState());
	}
	
	/**
	 * Starts a fresh connection attempt on a dropped or failed link, with the connection's own
	 * timeout; a half-open GATT is closed first.
	 */
	void reconnect(DeviceConnection connection) throws BleException {
		// The old timeout is cancelled first so it cannot fire against the new attempt.
		connection.cancelTimeout();
		if (connection.getGatt() != null) {
			connection.getGatt().close();
			connection.setGatt(null);
		}
		connectDevice(connection, connection.getTimeout());
	}

	/** Closes each registered device's GATT link, as reconnect does, and cancels its retry. */
	void closeConnections() {
		for (DeviceConnection connection : devices) {
			connection.cancelTimeout();
			if (connection.getGatt() != null) {
				connection.getGatt().close();
				connection.setGatt(null);
			}
		}
	}

	/**
	 * Starts the next retry after a drop: a new attempt that is given up after timeout ms (0 waits
	 * without a limit).
	 */
	void startTimeout(DeviceConnection connection, long timeout) throws BleException {
		// Stored on the connection so a later reconnect reuses the same limit.
		connection.setTimeout(timeout);
		connectDevice(connection, timeout);
	}

	/**
	 * Closes the connect phase of a device that reported STATE_CONNECTED: queues the service
	 * discovery whose result DeviceService broadcasts as ACTION_SERVICES_DISCOVERED.
	 */
	public void close(String address) throws BleException, DeviceNotFoundException {
		final DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", address));
		}
		// Discovery starts only when the queue runs this command, and a false return from
		// discoverServices is raised from execute at that point, not from close.
		connection.enqueue(new BleCommand() {
			@Override
			public void execute(BleManager manager) throws BleException {
				if (!connection.getGatt().discoverServices()) {
					throw new BleException(String.format("%s %s", "Service discovery failed", connection.getAddress()));
				}
			}
		});
	}

	/**
	 * Writes length bytes of the characteristic's current value from offset, with the given write
	 * type (BluetoothGattCharacteristic.WRITE_TYPE_*).
	 */
	public void writeCharacteristicWithOptions(String address, UUID serviceUuid, UUID characteristicUuid, int writeType,
			int offset, int length) throws BleException, DeviceNotFoundException {
		DeviceConnection connection = findDevice(address);
		if (connection == null) {
			throw new DeviceNotFoundException(String.format("%s %s", "failed to find registered device", address));
		}
		if (connection.getGatt() == null) {
			throw new BleException(String.format("%s %s", "No GATT information", address));
		}
		BluetoothGattService service = connection.getGatt().getService(serviceUuid);
		if (service == null) {
			throw new BleException(String.format("%s %s %s", "Service not found", address, serviceUuid));
		}
		BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
		if (characteristic == null) {
			throw new BleException(String.format("%s %s %s", "Characteristic not found", address, characteristicUuid));
		}
		byte[] value = characteristic.getValue();
		// Rejects a slice outside the current value. For example, with a 5-byte value, offset 1
		// and length 3 passes and sends bytes 1 to 3, while offset 1 and length 5 fails because 6
		// > 5.
		if (value == null || offset < 0 || length < 0 || offset + length > value.length) {
			throw new BleException(String.format("%s %s %s", "Write characteristic failed", address, characteristicUuid));
		}
		// The write type stays set on the characteristic object for later writes through it.
		characteristic.setWriteType(writeType);
		// The slice replaces the characteristic's value, so the bytes outside it are gone after
		// this call.
		writeCharacteristic(connection, characteristic, Arrays.copyOfRange(value, offset, offset + length));
	}

}
