/*
 * Drives the step counters that the app starts when its service binds, using a shadow
 * step-detector sensor. setUp resets the saved step record, adds the sensor before draining the
 * looper so the counters can find it, logs in a new user, and waits for today's server count to be
 * restored. The tests send sensor events through walk. They check the local count, its survival in
 * a new StepCounter, and its reset when the record is a day old. They also check the upload under
 * the old date when the date changes, and the upload of activity steps.
 */
package com.garriza.healthSDK.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;

/** Phone and activity step counting: the counters the app starts when its service binds. */
@RunWith(RobolectricTestRunner.class)
public class StepCountingTest {
    HealthServer server;
    SensorManager sensors;
    Sensor detector;
    int userId;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        AppPrefs.getInstance().setStepRecord(0, 0); // the prefs object outlives one test's app
        Context app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        shadowOf(Looper.getMainLooper()).idle(); // the app's service binds and its counters start
        String phone = TestApp.newPhone();
        userId = server.addUser(phone, TestApp.hash("pw")).id;
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        // today's server count is in: restoreState saves the record last (on the reply's thread)
        TestApp.idleUntil(() -> result.get() != 0 && AppPrefs.getInstance().getStepTime() > 0);
        assertEquals(1, result.get());
    }

    /**
     * Each event carries the value 1 and counts as one step. The events are sent one after another
     * on the test thread.
     */
    private void walk(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(detector, new float[] {1f}).build(), detector);
        }
    }

    @Test
    public void phoneStepsAreCountedKeptAndUploaded() throws Exception {
        StepCounter counter = BaseApp.getService().getStepCounter();
        String today = LocalDate.now().toString();
        walk(1); // the first step of a half hour is uploaded at once
        TestApp.idleUntil(() -> server.bandApi.steps(userId, today) == 1);
        // After the first step has been uploaded, 199 more make 200 locally, while the server
        // count settles at 191. The test therefore waits for 191, not 200.
        walk(199);
        assertEquals(200, counter.getSteps());
        TestApp.idleUntil(() -> server.bandApi.steps(userId, today) == 191);
        assertEquals(191, server.bandApi.steps(userId, today));

        // A second counter started on the same application reads the kept record and starts at
        // 200.
        StepCounter restarted = new StepCounter();
        restarted.start(RuntimeEnvironment.getApplication());
        assertEquals(200, restarted.getSteps());

        // A record stamped 24 hours ago with 500 steps is not carried over: the new counter starts
        // at 0.
        AppPrefs.getInstance().setStepRecord(System.currentTimeMillis() - 24 * 3600 * 1000L, 500);
        StepCounter nextDay = new StepCounter();
        nextDay.start(RuntimeEnvironment.getApplication());
        assertEquals(0, nextDay.getSteps());
    }

    @Test
    public void theDaysTotalIsUploadedUnderThatDayWhenTheDateChanges() throws Exception {
        StepCounter counter = BaseApp.getService().getStepCounter();
        String yesterday = LocalDate.now().minusDays(1).toString();
        walk(5);
        // Setting currentDate to yesterday makes the next step act as the first one after
        // midnight. That step uploads the 5 earlier steps under yesterday's date, and the counter
        // restarts at 1.
        counter.currentDate = yesterday; // the first step after midnight
        walk(1);
        TestApp.idleUntil(() -> server.bandApi.steps(userId, yesterday) == 5);
        assertEquals(5, server.bandApi.steps(userId, yesterday));
        assertEquals(1, counter.getSteps());
    }

    @Test
    public void activityStepsAreUploaded() throws Exception {
        // Walking 191 steps must bring the server's activity step count for this user to 191.
        walk(191);
        TestApp.idleUntil(() -> server.bandApi.activitySteps(userId) == 191);
        assertEquals(191, server.bandApi.activitySteps(userId));
    }
}
