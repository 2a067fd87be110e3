/*
 * Tests the wristband screens and the type 2 band link for a logged-in user against the stub
 * HealthServer. Before each test logIn gives a new user a band address and type 2 on the server,
 * logs in and checks that the local user picks up that type. The tests then cover unbinding, the
 * seven-day step history drawn from server data, a simulated Bluetooth LE scan, connect and step
 * read whose values are uploaded, and the alert switches saved and read back. Server answers are
 * awaited with TestApp.idleUntil, and Bluetooth events are driven through Robolectric's adapter,
 * device and GATT shadows.
 */
package com.garriza.health.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.SaveBleSwitchAck;
import com.garriza.healthSDK.network.model.SaveBleSwitchArg;
import com.garriza.healthSDK.service.BandDeviceManager;
import com.garriza.healthSDK.service.BandListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.User;

/** The band screens against the server replacement, from a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class BandScreensTest {
    HealthServer server;
    User user;

    @Before
    public void logIn() throws Exception {
        server = TestApp.server();
        // Runs any work still queued on the main looper before this test's login starts.
        shadowOf(Looper.getMainLooper()).idle();
        String phone = TestApp.newPhone();
        user = server.addUser(phone, TestApp.hash("pw"));
        user.bandDeviceId = "C0:11:22:33:44:55";
        // The band fields are set on the server user before login so the login answer carries them
        // into the local user.
        user.bandDeviceType = user.bandType = 2;
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        TestApp.idleUntil(() -> result.get() != 0);
        assertEquals(2, LoginManager.getInstance().getUserInfo().getBandType());
    }

    @Test
    public void unbindDropsTheBandOnTheServer() throws Exception {
        BandUnBindActivity screen = Robolectric.buildActivity(BandUnBindActivity.class).setup().get();
        screen.findViewById(R.id.btn_band_unbind).performClick();
        TestApp.idleUntil(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
        // Unbinding clears the address and sets the type to 1 on the server, and the local user
        // follows once the answer arrives.
        assertEquals("", user.bandDeviceId);
        assertEquals(1, user.bandDeviceType);
        TestApp.idleUntil(() -> LoginManager.getInstance().getUserInfo().getBandType() == 1);
        assertEquals("", LoginManager.getInstance().getUserInfo().getBandMac());
    }

    @Test
    public void historyShowsTheServersLastSevenDays() throws Exception {
        // Arguments are user id, day, steps and calories: today has 4321 steps and yesterday 205
        // calories, as the rows below check.
        server.bandApi.putSteps(user.id, LocalDate.now().toString(), 4321, 110);
        server.bandApi.putSteps(user.id, LocalDate.now().minusDays(1).toString(), 8000, 205);
        BraceletHistoryActivity screen = Robolectric.buildActivity(BraceletHistoryActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.walkdata_listview);
        // Waits until more than the footer is listed, meaning the server's days have arrived.
        TestApp.idleUntil(() -> list.getAdapter().getCount() > 1);
        assertEquals(7 + 1, list.getAdapter().getCount()); // seven days and the footer
        list.measure(0, 0);
        // The list is laid out by hand so its first rows exist as children for the checks.
        list.layout(0, 0, 480, 4000);
        // Row 0 is today and row 1 is yesterday, so the newest day comes first.
        assertEquals("4321", ((TextView) list.getChildAt(0).findViewById(R.id.step)).getText().toString());
        assertEquals("今天", ((TextView) list.getChildAt(0).findViewById(R.id.day_tv)).getText().toString());
        assertEquals("205", ((TextView) list.getChildAt(1).findViewById(R.id.calorie)).getText().toString());
        assertEquals("无更多历史记录  (至多显示七天)",
                ((TextView) screen.findViewById(R.id.record_tv)).getText().toString());
    }

    @Test
    public void typeTwoBandSyncsItsStepsAndUploadsThem() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The device is looked up by the user's stored address, so it matches the band the manager
        // expects.
        BluetoothDevice band = adapter.getRemoteDevice(user.bandDeviceId);
        shadowOf(band).setName("Braceli5");
        int[] synced = {0};
        BandDeviceManager proxy = BaseApp.getService().getBandManager(2);
        proxy.setSettings(new BandListener() {
            public void onStateChanged(int msg) { }
            // Naming the proxy after the found device's address lets it connect to it.
            public void onDeviceFound(BluetoothDevice device) { proxy.setName(device.getAddress()); } // as the home screen does
            public void onDataReceived(List<Integer> step) { }
            public void onStepsUpdated(int step) { }
            public void onBatteryChanged(int battery) { }
            public void onSynced() { synced[0]++; }
        });
        proxy.startScan();
        // Calls the scan callback the proxy registered with the found band, which leads it to open
        // a GATT connection.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(band, -50, new byte[0]);
        BluetoothGatt gatt = shadowOf(band).getBluetoothGatts().get(0);
        // The service and characteristic are made discoverable under these UUIDs so the proxy
        // finds them after connecting.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("f000ff00-0451-4000-b000-000000000000"), 0);
        BluetoothGattCharacteristic sport = new BluetoothGattCharacteristic(UUID.fromString("f000ff02-0451-4000-b000-000000000000"),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(sport);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(band.getAddress());
        TestApp.idleUntil(proxy::isConnected);
        LocalDate today = LocalDate.now();
        // The 16-byte little-endian value puts the date in bytes 5 to 7 as day minus 1, month
        // minus 1 and year minus 2000 (day 1 gives 0, month 12 gives 11), then steps as an int at
        // offset 8 and calories at offset 12.
        sport.setValue(ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).put(4, (byte) 0)
                .put(5, (byte) (today.getDayOfMonth() - 1)).put(6, (byte) (today.getMonthValue() - 1))
                .put(7, (byte) (today.getYear() - 2000)).putInt(8, 5678).putInt(12, 210).array());
        // Delivering the value runs onSynced exactly once and stores the counts in the proxy,
        // after which the steps reach the server for today.
        shadowOf(gatt).readIncomingCharacteristic(sport);
        assertEquals(1, synced[0]);
        assertEquals(5678, proxy.getBatteryLevel()); // BraceletProxy keeps the band's steps here
        assertEquals(210, proxy.getRssi()); // and its calories here
        TestApp.idleUntil(() -> server.bandApi.steps(user.id, today.toString()) == 5678);
        assertEquals(5678, server.bandApi.steps(user.id, today.toString()));
    }

    @Test
    public void bandAlertSwitchesAreSavedAndReadBack() throws Exception {
        SaveBleSwitchArg arg = new SaveBleSwitchArg();
        arg.setIsMessagePush(0);
        arg.setIsMobilePush(1);
        // Saves the switches straight through the API client; recode 1 is the answer expected for
        // a successful save.
        SaveBleSwitchAck ack = TestApp.await(cb -> BaseApp.getService().getApiClient().request(arg, cb));
        assertEquals(1, ack.getRecode());
        // Reading the base info again makes the local user take the saved switches: message push
        // off and phone push on.
        LoginManager.getInstance().queryUserBaseInfo();
        TestApp.idleUntil(() -> !LoginManager.getInstance().getUserInfo().isMessagePushEnabled());
        assertEquals(false, LoginManager.getInstance().getUserInfo().isMessagePushEnabled());
        assertTrue(LoginManager.getInstance().getUserInfo().isPhonePushEnabled());
    }
}
