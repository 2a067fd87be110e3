/*
 * Covers the bracelet home and the screens reached from it: phone-counted steps and the step rank,
 * choosing and binding type-2 and type-3 bands, reading a linked band's steps, and the band's
 * reminder switches. Every test starts logged in through LoginManager, with a shadow step-detector
 * sensor registered and the stored step record reset. Type-2 bands are played inline, where link
 * answers the app's scan and connection and hands back the sport characteristic, while type-3
 * bands use HeartBand. Server state is read from server.bandApi and User fields, app state from
 * LoginManager's user info.
 */
package com.garriza.health.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.activity.StepRankActivity;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.User;

/** The bracelet home and its screens (step settings, choose and bind a band, step rank), logged in. */
@RunWith(RobolectricTestRunner.class)
public class StepJobsTest {
    HealthServer server;
    User user;
    SensorManager sensors;
    Sensor detector;

    @Before
    public void logIn() throws Exception {
        server = TestApp.server();
        AppPrefs.getInstance().setStepRecord(0, 0); // the prefs object outlives one test's app
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The step detector is added to the shadow sensor manager before login so the app can find
        // it when it registers its listener.
        detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        // Runs anything the sensor registration posted before the login starts.
        shadowOf(Looper.getMainLooper()).idle();
        String phone = TestApp.newPhone();
        user = server.addUser(phone, TestApp.hash("pw"));
        user.nickName = "Walker";
        AtomicInteger result = new AtomicInteger();
        // The login callback's code lands in result; 0 means no answer yet.
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        // Waiting also for a step time above zero makes sure login's step setup has run, not just
        // the reply.
        TestApp.idleUntil(() -> result.get() != 0 && AppPrefs.getInstance().getStepTime() > 0);
        assertEquals(1, result.get());
    }

    /**
     * Taps with a pause first, for screens that ignore taps coming too fast.
     */
    static void tap(Activity screen, int id) throws InterruptedException {
        Thread.sleep(600); // the screens drop a tap within half a second of the app's last one
        screen.findViewById(id).performClick();
    }

    @Test
    public void phoneStepsShowOnTheBraceletHomeAndTheRankListsTheUsersPlace() throws Exception {
        BraceletHomeActivity home = Robolectric.buildActivity(BraceletHomeActivity.class).setup().get();
        // Eighty detector events, each one step, so the home should show 80.
        for (int i = 0; i < 80; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[] {1f}).build(), detector);
        }
        TextView steps = home.findViewById(R.id.step_count);
        TestApp.idleUntil(() -> "80".equals(steps.getText().toString()));
        assertEquals("80", steps.getText().toString());
        assertEquals("2大卡", ((TextView) home.findViewById(R.id.calorie_count)).getText().toString());

        User leader = server.addUser(TestApp.newPhone(), TestApp.hash("pw"));
        // A second user with 99999 steps today, far above 80, so the rank list has someone ahead.
        server.bandApi.putSteps(leader.id, LocalDate.now().toString(), 99999, 2500);
        tap(home, R.id.step_rank); // the day's steps are uploaded on the way
        StepRankActivity rank = (StepRankActivity) TestApp.nextScreen();
        // Opening the rank uploads today's 80 steps before the list is compared.
        TestApp.idleUntil(() -> server.bandApi.steps(user.id, LocalDate.now().toString()) == 80);
        assertEquals(80, server.bandApi.steps(user.id, LocalDate.now().toString()));
        // Refreshes by hand after the upload so the rank is fetched with the user's steps in it.
        rank.onRefresh();
        android.support.v7.widget.RecyclerView list = rank.findViewById(R.id.step_rank_recycler_view);
        // The list is measured and laid out by hand so it has child views to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        TextView place = list.getChildAt(0).findViewById(R.id.text_rank); // the user's own row heads the list
        int ahead = 0; // other tests' users walked today too
        // Users with a lower id count as ahead on a tie, higher ids only when strictly above. For
        // example, with the user at id 5, a user at id 3 with 80 steps counts and one at id 7 with
        // 80 does not; the leader always counts, so the place is at least 2.
        for (int id = 1; id < user.id; id++) ahead += server.bandApi.steps(id, LocalDate.now().toString()) >= 80 ? 1 : 0;
        for (int id = user.id + 1; id <= leader.id; id++) ahead += server.bandApi.steps(id, LocalDate.now().toString()) > 80 ? 1 : 0;
        // The expected text is the app's own rank string with place ahead + 1.
        String expected = rank.getString(R.string.step_rank_text, ahead + 1);
        TestApp.idleUntil(() -> place.getText().toString().equals(expected));
        assertEquals(expected, place.getText().toString());
    }

    @Test
    public void aTypeTwoBandIsChosenFoundAndBoundFromTheStepSettings() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth starts off so choosing a band must first ask to turn it on.
        shadowOf(adapter).setEnabled(false);
        BraceletHomeActivity home = Robolectric.buildActivity(BraceletHomeActivity.class).setup().get();
        tap(home, R.id.right_iv);
        StepSettingActivity settings = (StepSettingActivity) TestApp.nextScreen();
        tap(settings, R.id.add_layout);
        ChooseBandActivity choose = (ChooseBandActivity) TestApp.nextScreen();
        choose.findViewById(R.id.icon_band2).performClick();
        assertTrue(choose.bleDialog.isShowing()); // Bluetooth off: asks to turn it on

        shadowOf(adapter).setEnabled(true);
        // With Bluetooth on the same tap opens the bind screen for type 2.
        choose.findViewById(R.id.icon_band2).performClick();
        BindBraceletActivity bind = (BindBraceletActivity) TestApp.nextScreen();
        assertEquals(2, bind.bandType);
        BluetoothDevice band = adapter.getRemoteDevice("C0:22:33:44:55:66");
        // The name is set before the scan result so the type-2 search keeps this device.
        shadowOf(band).setName("Braceli5");
        TestApp.idleUntil(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        // The bind screen's scan is the adapter's single LE callback.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(band, -50, new byte[0]);
        ListView found = bind.findViewById(R.id.ble_listview);
        TestApp.idleUntil(() -> found.getAdapter().getCount() == 1);
        // Picking the found band makes the app open a GATT to it.
        found.performItemClick(null, 0, 0);
        TestApp.idleUntil(() -> !shadowOf(band).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(band).getBluetoothGatts().get(0);
        // The type-2 service is offered before the connection is reported, so discovery finds it.
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(UUID.fromString("f000ff00-0451-4000-b000-000000000000"), 0));
        shadowOf(gatt).notifyConnection(band.getAddress());
        // Binding reaches the server first; the app's user info catches up afterwards.
        TestApp.idleUntil(() -> user.bandDeviceType == 2);
        assertEquals("C0:22:33:44:55:66", user.bandDeviceId);
        assertEquals(2, user.bandDeviceType);
        TestApp.idleUntil(() -> LoginManager.getInstance().getUserInfo().getBandType() == 2);
        assertEquals("C0:22:33:44:55:66", LoginManager.getInstance().getUserInfo().getBandMac());
    }

    /** Chooses the heart-rate band, picks it from the search and lets it accept the link. */
    static void chooseAndLinkHeartBand() throws Exception {
        HeartBand band = new HeartBand(); // Bluetooth on
        // The name matches the pattern the heart-rate search lists.
        shadowOf(band.device).setName("HR1-0003");
        ChooseBandActivity choose = Robolectric.buildActivity(ChooseBandActivity.class).setup().get();
        choose.findViewById(R.id.icon_band3).performClick();
        BindBraceletActivity bind = (BindBraceletActivity) TestApp.nextScreen();
        // The icon chosen sets the bind screen's band type.
        assertEquals(3, bind.bandType);
        band.advertise();
        ListView found = bind.findViewById(R.id.ble_listview);
        TestApp.idleUntil(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        // acceptConnection waits for the app's GATT and reports the link up; what happens next
        // depends on the caller's test.
        band.acceptConnection();
    }

    @Test
    public void aHeartRateBandsStepsAndCaloriesShowOnTheBraceletHome() throws Exception {
        // The band is bound locally before linking, since linkTo gets the type-3 proxy and
        // connects to HeartBand.MAC.
        LoginManager.getInstance().getUserInfo().setBandDeviceId(HeartBand.MAC);
        LoginManager.getInstance().getUserInfo().setBandType(3);
        HeartBand band = new HeartBand();
        band.linkTo();
        // The home opens on a band already linked and notifying.
        BraceletHomeActivity home = Robolectric.buildActivity(BraceletHomeActivity.class).setup().get();
        band.send(0x09, 0x00, 0x27, 0x10, 0, 0, 0, 0x00, 0x30, 0x39); // 10000 steps, 12345 = 123.45 kcal
        TextView steps = home.findViewById(R.id.step_count);
        TestApp.idleUntil(() -> "10000".equals(steps.getText().toString()));
        assertEquals("10000", steps.getText().toString());
        // 123.45 kcal is shown as 123, so the fraction is dropped.
        assertEquals("123大卡", ((TextView) home.findViewById(R.id.calorie_count)).getText().toString());
    }

    @Test
    public void aHeartRateBandAsksForTheBirthdayFirstThenBinds() throws Exception {
        chooseAndLinkHeartBand();
        // With no birthday known, linking leads to the birthday screen first.
        Activity birthday = TestApp.nextScreen();
        assertTrue(birthday instanceof com.garriza.health.ble.util.CompleteBirthdayInfoActivity);
        assertEquals(1, user.bandDeviceType); // not bound before the birthday is in

        tap(birthday, R.id.birthday_save);
        TestApp.idleUntil(() -> user.bandDeviceType == 3);
        assertEquals(HeartBand.MAC, user.bandDeviceId);
        // The birthday saved without any input starts with 1990.
        assertTrue(user.birthday.startsWith("1990-"));
    }

    /** Binds a type-2 band to the logged-in user on the server and waits for the app to know it. */
    BluetoothDevice bindTypeTwoBand() throws InterruptedException {
        user.bandDeviceId = "C0:11:22:33:44:02";
        // Both band type fields are set on the server user before the app queries them.
        user.bandDeviceType = user.bandType = 2;
        // The query pulls the server's binding into the app's user info.
        LoginManager.getInstance().queryUserBaseInfo();
        TestApp.idleUntil(() -> LoginManager.getInstance().getUserInfo().getBandType() == 2);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The device uses the bound address, so the app's reconnect matches it.
        BluetoothDevice band = adapter.getRemoteDevice(user.bandDeviceId);
        shadowOf(band).setName("Braceli5");
        return band;
    }

    /** The band answers the app's scan and link; returns its daily-sport characteristic. */
    static BluetoothGattCharacteristic link(BluetoothDevice band) throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Waits for the app's scan to be running before answering it.
        TestApp.idleUntil(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(band, -50, new byte[0]);
        // The scan result makes the app connect; its GATT appears on the device.
        TestApp.idleUntil(() -> !shadowOf(band).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(band).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("f000ff00-0451-4000-b000-000000000000"), 0);
        // The sport characteristic is readable and notifying, and is returned so the caller can
        // fill and deliver its value.
        BluetoothGattCharacteristic sport = new BluetoothGattCharacteristic(UUID.fromString("f000ff02-0451-4000-b000-000000000000"),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(sport);
        shadowOf(gatt).addDiscoverableService(service);
        // Reporting the connection after the service is added lets discovery find f000ff00.
        shadowOf(gatt).notifyConnection(band.getAddress());
        return sport;
    }

    /** What TimeService broadcasts every 20 s while a user is logged in. */
    static void tick() {
        // Sends the action string the app listens for, without waiting 20 s.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("COM.ACTION.TIMESERVICE"));
    }

    @Test
    public void theBraceletHomeReconnectsTheBoundBandOnItsTimerAndShowsAndUploadsItsSteps() throws Exception {
        BluetoothDevice band = bindTypeTwoBand();
        BraceletHomeActivity home = Robolectric.buildActivity(BraceletHomeActivity.class).setup().get();
        // The tick makes the home start reconnecting the bound band, which link then answers.
        tick();
        BluetoothGattCharacteristic sport = link(band);
        TestApp.idleUntil(() -> home.bandDevice.isConnected());
        assertTrue(home.bandDevice.isConnected());
        LocalDate today = LocalDate.now();
        // The 16-byte little-endian value puts day and month zero-based in bytes 5 and 6, the year
        // less 2000 in byte 7, the step count 4321 at offset 8 and 123 at offset 12, which the
        // home shows as calories.
        sport.setValue(ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).put(4, (byte) 0)
                .put(5, (byte) (today.getDayOfMonth() - 1)).put(6, (byte) (today.getMonthValue() - 1))
                .put(7, (byte) (today.getYear() - 2000)).putInt(8, 4321).putInt(12, 123).array());
        // Delivers the value as if the band had sent it on the link.
        shadowOf(shadowOf(band).getBluetoothGatts().get(0)).readIncomingCharacteristic(sport);
        TextView steps = home.findViewById(R.id.step_count);
        TestApp.idleUntil(() -> "4321".equals(steps.getText().toString()));
        assertEquals("4321", steps.getText().toString());
        assertEquals("123大卡", ((TextView) home.findViewById(R.id.calorie_count)).getText().toString());
        // The home also uploads the band's steps for today.
        TestApp.idleUntil(() -> server.bandApi.steps(user.id, today.toString()) == 4321);
        assertEquals(4321, server.bandApi.steps(user.id, today.toString()));
    }

    @Test
    public void theBandsSmsAndCallSwitchesAreSavedFromItsSettingsOnceItIsLinked() throws Exception {
        BluetoothDevice band = bindTypeTwoBand();
        BandSettingActivity settings = Robolectric.buildActivity(BandSettingActivity.class).setup().get();
        settings.findViewById(R.id.ble_sms).performClick(); // not linked yet: the switch waits
        // The pause and idle give any delayed save time to run, so the unchanged flag shows
        // nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, user.isSmsRemind);

        tick();
        link(band);
        // Waits for the type-2 band manager itself to report the link before using the switch
        // again.
        TestApp.idleUntil(() -> com.garriza.healthSDK.app.BaseApp.getService().getBandManager(2).isConnected());
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.ble_sms).performClick();
        TestApp.idleUntil(() -> user.isSmsRemind == 0);
        assertEquals(0, user.isSmsRemind);
        // Only the SMS switch changed; the call reminder stays on.
        assertEquals(1, user.isMobileRemind);
        // The local message push setting follows the server change before the next tap.
        TestApp.idleUntil(() -> !LoginManager.getInstance().getUserInfo().isMessagePushEnabled());
        settings.findViewById(R.id.ble_phone).performClick();
        // The call switch turns the call reminder off, leaving both off.
        TestApp.idleUntil(() -> user.isMobileRemind == 0);
        assertEquals(0, user.isSmsRemind);
        assertEquals(0, user.isMobileRemind);
    }

    @Test
    public void aHeartRateBandBindsAtOnceWhenTheBirthdayIsKnown() throws Exception {
        // The birthday is set on the server and then pulled into the app.
        user.birthday = "1985-6-1";
        LoginManager.getInstance().queryUserBaseInfo();
        // Waits until the app's birthday is no longer empty.
        TestApp.idleUntil(() -> !"".equals(LoginManager.getInstance().getUserInfo().getBirthday()));
        chooseAndLinkHeartBand();
        TestApp.idleUntil(() -> user.bandDeviceType == 3);
        assertEquals(HeartBand.MAC, user.bandDeviceId);
        // The birthday is left unchanged: no birthday screen was shown.
        assertEquals("1985-6-1", user.birthday);
    }

    @Test
    public void theTypeTwoSearchListsOnlyThatKindOfBand() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BindBraceletActivity bind = Robolectric.buildActivity(BindBraceletActivity.class,
                new Intent().putExtra("whichBand", 2)).setup().get();
        // Three devices: a heart-rate name, no name, and the type-2 name.
        String[][] nearby = {{"C0:00:00:00:00:01", "HR1-0001"}, {"C0:00:00:00:00:02", null}, {"C0:00:00:00:00:03", "Braceli5"}};
        TestApp.idleUntil(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        for (String[] d : nearby) {
            BluetoothDevice device = adapter.getRemoteDevice(d[0]);
            shadowOf(device).setName(d[1]);
            // Each device goes to the bind screen's single scan callback, as separate results.
            shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -50, new byte[0]);
        }
        // Lets the list updates posted by the scan results run before counting.
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = bind.findViewById(R.id.ble_listview);
        assertEquals(1, found.getAdapter().getCount());
        // The one entry kept is the device named Braceli5.
        assertEquals("C0:00:00:00:00:03", ((BluetoothDevice) found.getAdapter().getItem(0)).getAddress());
    }
}
