/*
 * Drives the heart-rate band's screens and proxy commands end to end against HeartBand and the
 * stub HealthServer. Each test starts from a fresh login whose user has the band bound locally as
 * type 3, and all but the last link it through connectBand. Results are checked in three places:
 * frames the app wrote to fff6, found by opcode or by position; text on the screens; and values
 * the server stored. Band frames from band.send reach the app only when the main looper runs, so
 * each check waits with TestApp.idleUntil first.
 */
package com.garriza.health.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.widget.PickerView;
import com.garriza.healthSDK.service.HeartBandProxy;
import com.garriza.healthSDK.util2.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.HealthServer;
import stubs.server.User;

/** Heart-rate band jobs on the band played by Robolectric's Bluetooth shadows (HeartBand). */
@RunWith(RobolectricTestRunner.class)
public class HeartRateBandTest {
    HealthServer server;
    User user;
    HeartBand band;
    /**
     * Set only by connectBand, so it stays null in the last test, which never links.
     */
    HeartBandProxy proxy;

    @Before
    public void logInWithBoundBand() throws Exception {
        server = TestApp.server();
        // logIn binds HeartBand.MAC as type 3 in the app's user info before the band exists, so
        // the proxy for type 3 looks for that address.
        user = HeartBand.logIn(server);
        // Constructing the band also turns the shadow Bluetooth adapter on.
        band = new HeartBand();
    }

    /** DeviceService scans, connects, discovers fff0 and turns on fff7 notifications. */
    void connectBand() throws Exception {
        proxy = band.linkTo();
        // notifying is true only once the app has written ENABLE_NOTIFICATION_VALUE to fff7's
        // 0x2902 descriptor, the last step of the link.
        assertTrue(band.notifying());
        assertTrue(proxy.isConnected());
    }

    @Test
    public void restingHeartRateIsMeasuredShownAndSaved() throws Exception {
        connectBand();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaticHeartRateActivity.class)
                .putExtra("staticNum", 60).putExtra("maxNum", 180);
        StaticHeartRateActivity settings = Robolectric.buildActivity(StaticHeartRateActivity.class, intent).setup().get();
        settings.findViewById(R.id.test_heart_rate_linear).performClick();
        StaticHeartRateTipActivity tip = (StaticHeartRateTipActivity) TestApp.nextScreen();
        tip.findViewById(R.id.testing_tip_had_know).performClick();
        TestingStaticHeartRateActivity testing = (TestingStaticHeartRateActivity) TestApp.nextScreen();
        // The band answers only after the app has asked: this waits for a written 0x69 frame
        // before sending the reply.
        TestApp.idleUntil(() -> band.lastWritten(0x69) != null);
        // The frame goes out as 0x69, 72, thirteen zero bytes, then the checksum 0x69 + 72 = 177,
        // stored as the signed byte -79.
        band.send(0x69, 72);
        // Pushes the measuring screen's progress to one below maxProgress; the next screen the
        // test expects is the result dialog.
        testing.progress = testing.maxProgress - 1;
        StaticHeartRateDialog result = (StaticHeartRateDialog) TestApp.nextScreen();
        assertEquals("72", ((TextView) result.findViewById(R.id.heart_rate_number)).getText().toString());
        // A 0x6a frame must be written by the time the result shows.
        assertTrue(band.lastWritten(0x6a) != null);

        result.findViewById(R.id.update_heart_rate).performClick();
        // Lets the update click's posted work finish before the settings screen's right_tv is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.right_tv).performClick();
        TestApp.idleUntil(() -> server.heart.restHeartRates.containsKey(user.id));
        assertEquals(72, (int) server.heart.restHeartRates.get(user.id));
        // The saved resting value is also written to the band as a 0x6c frame with 72 in its
        // second byte.
        assertEquals(72, band.lastWritten(0x6c)[1]);
    }

    @Test
    public void maximumHeartRateIsPickedSentToTheBandAndSaved() throws Exception {
        connectBand();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaxHeartRateActivity.class).putExtra("maxNumber", 160);
        MaxHeartRateActivity screen = Robolectric.buildActivity(MaxHeartRateActivity.class, intent).setup().get();
        PickerView picker = screen.findViewById(R.id.max_heart_rate_picker);
        // The picker is treated as five equal rows; the touch goes down on row 3 and moves up to
        // row 1, a drag of two rows, which the test expects to move 160 to 162.
        float row = picker.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3 * row, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, row, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, row, 0));
        TestApp.idleUntil(() -> screen.resultValue != null);
        assertEquals("162", screen.resultValue);

        screen.findViewById(R.id.max_heart_rate_sure).performClick();
        TestApp.idleUntil(() -> server.heart.maxHeartRates.containsKey(user.id));
        assertEquals(162, (int) server.heart.maxHeartRates.get(user.id));
        TestApp.idleUntil(() -> band.lastWritten(0x68) != null);
        // 162 does not fit a signed byte, so the expected frame needs the (byte) cast, giving -94;
        // only the first three bytes are compared because send pads frames with zeros.
        assertArrayEquals(new byte[]{0x68, 1, (byte) 162}, java.util.Arrays.copyOf(band.lastWritten(0x68), 3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBandMaximumOutsideThePickersRangeSavesTheValueShown() throws Exception {
        connectBand();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaxHeartRateActivity.class).putExtra("maxNumber", 200);
        MaxHeartRateActivity screen = Robolectric.buildActivity(MaxHeartRateActivity.class, intent).setup().get();
        // Confirms without touching the picker, so the screen saves what it shows for a band
        // maximum of 200; the test expects 160.
        screen.findViewById(R.id.max_heart_rate_sure).performClick();
        TestApp.idleUntil(() -> server.heart.maxHeartRates.containsKey(user.id));
        assertEquals(160, (int) server.heart.maxHeartRates.get(user.id));
    }

    @Test
    public void commandsSentBackToBackReachTheBandEachWithItsOwnFrame() throws Exception {
        connectBand();
        // Counts frames already written by the link so the three new ones can be picked out by
        // position.
        int before = band.written.size();
        proxy.setWarningHeartRate(170);
        proxy.setStaticHeartRate(58);
        proxy.requestWarningHeartRate();
        // lastWritten would return only the newest 0x68 frame, so the frames are checked by index:
        // order kept and no two commands merged into one frame.
        TestApp.idleUntil(() -> band.written.size() == before + 3);
        assertEquals(before + 3, band.written.size());
        assertArrayEquals(new byte[]{0x68, 1, (byte) 170}, java.util.Arrays.copyOf(band.written.get(before), 3));
        assertArrayEquals(new byte[]{0x6c, 58}, java.util.Arrays.copyOf(band.written.get(before + 1), 2));
        // requestWarningHeartRate is a 0x68 frame with 0 in the second byte, against 1 when
        // setting a value.
        assertArrayEquals(new byte[]{0x68, 0, 0}, java.util.Arrays.copyOf(band.written.get(before + 2), 3));
    }

    @Test
    public void aScanWhileTheLostBandIsRetriedClosesTheRetrysLink() throws Exception {
        connectBand();
        // Calling the band's own callback posts a disconnect to the app as if the link dropped.
        band.onConnectionStateChange(band.gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // The app's reconnect shows up as a second GATT on the same device, at index 1.
        TestApp.idleUntil(() -> shadowOf(band.device).getBluetoothGatts().size() > 1); // the retry's link
        BluetoothGatt retry = shadowOf(band.device).getBluetoothGatts().get(1);
        proxy.startScan();
        // A fresh scan while that retry is pending must close the retry's GATT.
        TestApp.idleUntil(() -> shadowOf(retry).isClosed());
        assertTrue(shadowOf(retry).isClosed());
    }

    @Test
    public void restingReadingAboveOneFiftyIsShownInvalidAndNotKept() {
        // Stores 66 first so the test can see that the invalid reading does not replace it.
        PreferenceStore.setSaveTestingResult(RuntimeEnvironment.getApplication(), 66);
        // 151 is just above the limit the test name gives; the dialog is opened directly, with no
        // band linked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaticHeartRateDialog.class).putExtra("heartRateNum", 151);
        StaticHeartRateDialog result = Robolectric.buildActivity(StaticHeartRateDialog.class, intent).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.heart_rate_error_linear).getVisibility());
        assertEquals("151", ((TextView) result.findViewById(R.id.heart_rate_error_txt)).getText().toString());
        assertEquals(66, PreferenceStore.getSaveTestingResult(RuntimeEnvironment.getApplication()));
    }
}
