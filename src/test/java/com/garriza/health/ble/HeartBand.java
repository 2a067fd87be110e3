package com.garriza.health.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.network.model.LoginArg;
import com.garriza.healthSDK.service.HeartBandProxy;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import stubs.server.HealthServer;
import stubs.server.User;

/**
 * The heart-rate band, played through Robolectric's Bluetooth shadows: it is seen by the LE scan,
 * accepts the GATT link, offers service fff0 (write fff6, notify fff7 with its 0x2902 descriptor),
 * records every frame written to fff6 and notifies frames on fff7. GATT callbacks reach the app on
 * the main looper, not inside the call that caused them, as on a device.
 */
final class HeartBand extends BluetoothGattCallback {
    static final String MAC = "C0:FF:EE:00:00:03";
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    final BluetoothDevice device = ShadowBluetoothDevice.newInstance(MAC);
    final List<byte[]> written = new ArrayList<>();
    final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
            UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    BluetoothGatt gatt;
    /** The client configuration the app last wrote to fff7's 0x2902 descriptor. */
    private byte[] cccd;
    private BluetoothGattCallback app;
    private final Handler main = new Handler(Looper.getMainLooper());

    private static long nextPhone = 13900000100L;

    HeartBand() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** A new user logged in on the server, with this band bound as type 3. */
    static User logIn(HealthServer server) throws InterruptedException {
        String phone = String.valueOf(nextPhone++);
        User user = server.addUser(phone, TestApp.hash("pw"));
        LoginArg login = new LoginArg();
        login.setAccount(phone);
        login.setPassWord(TestApp.hash("pw"));
        LoginAck ack = TestApp.await(cb -> BaseApp.getService().getApi().login(login, cb));
        if (ack.getRecode() != 1) {
            throw new AssertionError("login failed");
        }
        LoginManager.getInstance().getUserInfo().setBandDeviceId(MAC);
        LoginManager.getInstance().getUserInfo().setBandType(3);
        return user;
    }

    /** Shows up in the app's running LE scan. */
    void advertise() throws InterruptedException {
        TestApp.idleUntil(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    /** Found and linked through the app's proxy: scan, connect, discovery, notifications on. */
    HeartBandProxy linkTo() throws InterruptedException {
        // The app's service binding connects on the main looper first: until it has, each
        // getService() is a new one, whose proxy no screen uses.
        shadowOf(Looper.getMainLooper()).idle();
        HeartBandProxy proxy = (HeartBandProxy) BaseApp.getService().getProxy(3);
        shadowOf(Looper.getMainLooper()).idle();
        proxy.startScan();
        advertise();
        proxy.connect(MAC);
        acceptConnection();
        TestApp.idleUntil(this::notifying);
        return proxy;
    }

    /** Accepts the app's connectGatt and reports the link up. */
    void acceptConnection() throws InterruptedException {
        // The app connects on its scan thread, and Robolectric lists the new GATT before it sets
        // the app's callback on it.
        TestApp.idleUntil(() -> !shadowOf(device).getBluetoothGatts().isEmpty()
                && shadowOf(shadowOf(device).getBluetoothGatts().get(0)).getGattCallback() != null);
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(this);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** The full link as the app sets it up: found, connected, services discovered, fff7 notifying. */
    boolean notifying() {
        return Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, cccd);
    }

    /** A band frame: the given leading bytes, zero-padded to 15, plus the sum checksum. */
    void send(int... bytes) {
        byte[] frame = new byte[16];
        for (int i = 0; i < bytes.length; i++) {
            frame[i] = (byte) bytes[i];
        }
        for (int i = 0; i < 15; i++) {
            frame[15] += frame[i];
        }
        notify.setValue(frame);
        onCharacteristicChanged(gatt, notify);
    }

    /** The last frame the app wrote with this opcode, or null. */
    byte[] lastWritten(int opcode) {
        for (int i = written.size() - 1; i >= 0; i--) {
            if ((written.get(i)[0] & 0xff) == opcode) {
                return written.get(i);
            }
        }
        return null;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
        main.post(() -> app.onConnectionStateChange(g, status, state));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        main.post(() -> app.onServicesDiscovered(g, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        written.add(c.getValue().clone());
        main.post(() -> app.onCharacteristicWrite(g, c, status));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
        if (CCCD.equals(d.getUuid())) {
            cccd = d.getValue().clone();
        }
        main.post(() -> app.onDescriptorWrite(g, d, status));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
        byte[] value = c.getValue().clone();
        main.post(() -> {
            c.setValue(value);
            app.onCharacteristicChanged(g, c);
        });
    }
}
