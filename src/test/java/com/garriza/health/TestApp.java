package com.garriza.health;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.chinamobile.cmcc.encypt.util.MD5Util;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.service.AckCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import stubs.server.HealthServer;

/** Test helper: one server replacement on 127.0.0.1 for the run, and waits for replies and screens. */
public final class TestApp {
    private static HealthServer server;

    public static synchronized HealthServer server() throws Exception {
        if (server == null) {
            // Alarms and daily records follow the local time of day: the run's time zone puts it
            // near 10:00, whenever the run starts.
            int utcMinute = (int) (System.currentTimeMillis() / 60000 % 1440);
            int offset = Math.floorMod(600 - utcMinute, 1440);
            offset = offset > 720 ? offset - 1440 : offset;
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(
                    String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
            server = new HealthServer(0).start();
        }
        System.setProperty("health.baseUrl", server.getBaseUrl());
        // Robolectric gives each test a new app and closes the last one's database; the habit DAO
        // singleton would keep the closed one.
        java.lang.reflect.Field dao = com.garriza.healthSDK.database.HabitDao.class.getDeclaredField("instance");
        dao.setAccessible(true);
        dao.set(null, null);
        // Screens of an earlier test stay resumed (Robolectric does not pause them) and would
        // still get the app's broadcasts; the band manager stand-in would keep that app's context
        // and scan state.
        com.garriza.health.common.app.AppReceiver.listeners.clear();
        com.garriza.health.common.app.AppReceiver.CALLBACK.clear();
        java.lang.reflect.Field band = com.wristband.ble.BleManager.class.getDeclaredField("instance");
        band.setAccessible(true);
        band.set(null, null);
        return server;
    }

    private static final java.util.concurrent.atomic.AtomicInteger phones = new java.util.concurrent.atomic.AtomicInteger();

    /** A phone number no other test of the run uses. */
    public static String newPhone() {
        return String.format("136%08d", phones.incrementAndGet());
    }

    public static String hash(String password) {
        return MD5Util.encodePassword(password);
    }

    /** Runs the app's pending work until the server has been quiet for a moment (at most ~5 s). */
    public static void settle() throws Exception {
        HealthServer s = server;
        for (int i = 0; i < 100 && (s == null || System.nanoTime() - s.lastExchange < 300_000_000L); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and the clock until the condition holds (background replies included). */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to about 10 s of real time: replies come from the server replacement on other threads.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    public static <T extends AckMsg> T await(Consumer<AckCallback<T>> call) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> reply = new AtomicReference<>();
        call.accept(ack -> { reply.set(ack); done.countDown(); });
        idleUntil(() -> done.getCount() == 0);
        assertNotNull("no reply", reply.get());
        return reply.get();
    }

    /** The next activity the app started, created and resumed as Android would, or null. */
    public static Activity nextScreen() throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        idleUntil(() -> next.get() != null
                || next.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) && next.get() != null);
        Intent intent = next.get();
        if (intent == null) return null;
        // Android pauses and stops the screen the user leaves when the next one opens, so it no
        // longer reacts to the app's broadcasts.
        for (Activity left : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(left);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(left);
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
