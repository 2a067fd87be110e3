/*
 * Tests the older proxy layer against the HealthServer. setUp registers a new user for each test
 * and keeps the server, user and phone in fields for the test methods. The tests cover
 * LoginLogic's login results, the step proxy's daily count, and the habit alarm proxy. The step
 * count is first read from the server, then raised by a sensor event, then uploaded back. The
 * alarm proxy schedules an alarm for a habit saved through the API.
 */
package com.garriza.healthSDK.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsAck;
import com.garriza.healthSDK.network.model.SaveHabitWithAlarmsArg;
import com.garriza.healthSDK.user.LoginLogic;
import com.garriza.healthSDK.user.UserConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.User;

/** The older service layer: BaseApp.getProxy(), LoginLogic's login and the step proxy it starts. */
@RunWith(RobolectricTestRunner.class)
public class ProxyLayerTest {
    HealthServer server;
    User user;
    String phone;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        shadowOf(Looper.getMainLooper()).idle(); // the app's own service binds first
        UserConfig.getConfig().saveStep(0, 0); // the prefs outlive one test's app
        phone = TestApp.newPhone();
        user = server.addUser(phone, TestApp.hash("pw"));
    }

    /**
     * Logs in the phone from setUp with the given password. A result of 0 means no reply yet, so
     * the wait ends on 1 for success or -1 for a wrong password, which are the two values the
     * tests assert.
     */
    private int login(String password) throws InterruptedException {
        AtomicInteger result = new AtomicInteger();
        LoginLogic.getIns().doLogin(phone, TestApp.hash(password), result::set);
        TestApp.idleUntil(() -> result.get() != 0);
        return result.get();
    }

    @Test
    public void loginLogicLogsInAndRefusesAWrongPassword() throws Exception {
        // getProxy hands back the same instance on repeated calls.
        assertSame(BaseApp.getProxy(), BaseApp.getProxy());
        assertEquals(1, login("pw"));
        // The user id LoginLogic keeps after login equals the id the server assigned in setUp.
        assertEquals(user.id, LoginLogic.getIns().getUser().getUserId());
        assertEquals(-1, login("wrong"));
    }

    @Test
    public void phoneStepsGoThroughTheStepProxyToTheServer() throws Exception {
        // The step detector is added to the shadow sensor manager before login, the point at
        // which, per the class comment, the step proxy is started.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        String today = LocalDate.now().toString();
        // Seeds 300 steps for today's ISO date on the server, which is the count the proxy must
        // show after login.
        server.bandApi.putSteps(user.id, today, 300, 7);
        assertEquals(1, login("pw"));
        StepProxy steps = BaseApp.getProxy().getStepProxy();
        TestApp.idleUntil(() -> steps.getCurrentDayStepCount() == 300); // today's count from the server
        // One event with value 1 adds one step, so the count goes 300 + 1 = 301 on the proxy at
        // once, before any upload.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[] {1f}).build(), detector);
        assertEquals(301, steps.getCurrentDayStepCount());
        TestApp.idleUntil(() -> server.bandApi.steps(user.id, today) == 301); // the first step of a half hour is uploaded
        assertEquals(301, server.bandApi.steps(user.id, today));
    }

    @Test
    public void habitAlarmsFromTheServerAreSetByTheAlarmProxy() throws Exception {
        assertEquals(1, login("pw"));
        Calendar at = Calendar.getInstance();
        // The alarm time is two minutes from now; the clock takes only its hour and minute.
        at.setTimeInMillis(System.currentTimeMillis() + 2 * 60 * 1000L);
        GetHabitsAck.ClockInfo clock = new GetHabitsAck.ClockInfo();
        clock.setHour(at.get(Calendar.HOUR_OF_DAY));
        clock.setMinute(at.get(Calendar.MINUTE));
        clock.setStatus(1);
        clock.setWeeks("1111111");
        SaveHabitWithAlarmsArg.NewHabitInfo info = new SaveHabitWithAlarmsArg.NewHabitInfo();
        info.setHabitName("Stretch");
        info.setClockList(Collections.singletonList(clock));
        SaveHabitWithAlarmsArg arg = new SaveHabitWithAlarmsArg();
        arg.setData(info);
        // The habit is saved through the API, not the proxy, so update below has to fetch it from
        // the server.
        SaveHabitWithAlarmsAck saved = TestApp.await(cb -> BaseApp.getService().getApi().saveHabitWithAlarms(arg, cb));
        assertEquals(1, saved.getRecode());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // After update, the test waits until any alarm is scheduled and then requires exactly one,
        // matching the single clock saved above.
        BaseApp.getProxy().getHabitAlarmProxy().update();
        TestApp.idleUntil(() -> !shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}
