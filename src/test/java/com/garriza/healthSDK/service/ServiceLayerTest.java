/*
 * Checks that the application object is an AppContext. The service manager, API client and step
 * counter reached through several accessors must be the same objects. Requests sent through the
 * API must reach the HealthServer: an update check, a login with a right and a wrong password, and
 * a multipart image upload. An unreachable base URL must give an error code. The server field is
 * set once for the whole class and shared by every test.
 */
package com.garriza.healthSDK.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garriza.health.AppContext;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.CheckUpdateAck;
import com.garriza.healthSDK.network.model.CheckUpdateArg;
import com.garriza.healthSDK.network.model.LoginAck;
import com.garriza.healthSDK.network.model.LoginArg;
import com.garriza.healthSDK.network.model.UploadImageAck;
import com.garriza.healthSDK.network.model.UploadImageArg;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubs.server.HealthServer;

/** The app object, the service layer and requests through HealthApiService to the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {
    static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class. Each test registers its own phone number, so
        // users from different tests do not collide.
        server = TestApp.server();
    }

    @Test
    public void appStartsAndBindsItsService() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        // Draining the main looper lets the app's service bind before the accessors below are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ServiceManager manager = BaseApp.getService();
        assertSame(manager, BaseApp.getService());
        assertSame(manager, AppContext.getApp().getServiceManager());
        assertSame(manager.getApiClient(), BaseApp.getInstance().getApi());
        assertSame(manager.getApiClient(), BaseApp.getNetManager().getApi());
        // The step service and the step counter are one object.
        assertSame(manager.getStepService(), manager.getStepCounter());
    }

    @Test
    public void checkUpdateAndLoginReachTheServer() throws Exception {
        // The server is told its latest version is "9.0.0" with strategy 1. The client sends
        // "2.9.0", and the ack must carry recode 1, strategy type 1 and version "9.0.0".
        server.setLatestVersion("9.0.0", 1, "new things");
        CheckUpdateArg update = new CheckUpdateArg();
        update.setVersion("2.9.0");
        CheckUpdateAck updateAck = TestApp.await(cb -> BaseApp.getService().getApi().checkUpdate(update, cb));
        assertEquals(1, updateAck.getRecode());
        assertEquals(1, updateAck.getStrategyType());
        assertEquals("9.0.0", updateAck.getVersion());

        server.addUser("13800000001", TestApp.hash("secret1"));
        LoginArg login = new LoginArg();
        login.setAccount("13800000001");
        login.setPassWord(TestApp.hash("secret1"));
        LoginAck ok = TestApp.await(cb -> BaseApp.getService().getApi().login(login, cb));
        assertEquals(1, ok.getRecode());

        login.setPassWord(TestApp.hash("wrong"));
        LoginAck wrong = TestApp.await(cb -> BaseApp.getService().getApi().login(login, cb));
        // The same account with the wrong hashed password gets -101 from the server.
        assertEquals(-101, wrong.getRecode());
    }

    @Test
    public void imageUploadsAsMultipart() throws Exception {
        server.addUser("13800000002", TestApp.hash("pw"));
        LoginArg login = new LoginArg();
        login.setAccount("13800000002");
        login.setPassWord(TestApp.hash("pw"));
        // Logs in before the upload; the login reply is not checked.
        TestApp.<LoginAck>await(cb -> BaseApp.getService().getApi().login(login, cb));

        MultipartEntity entity = new MultipartEntity();
        // A three-byte body with type image/jpeg and file name "a.jpg" goes under the part name
        // "img".
        entity.addPart("img", new ByteArrayBody(new byte[]{1, 2, 3}, "image/jpeg", "a.jpg"));
        UploadImageArg arg = new UploadImageArg();
        arg.setImg(entity);
        UploadImageAck ack = TestApp.await(cb -> BaseApp.getService().getApi().uploadImage(arg, cb));
        assertEquals(1, ack.getRecode());
        // The stored image's path must begin with the server's base URL.
        assertTrue(ack.getPath().startsWith(server.getBaseUrl()));
    }

    @Test
    public void serverDownGivesTheClientsErrorCode() throws Exception {
        // Points the base URL at port 1 on the loopback address, so the request cannot reach a
        // server, and expects the client to report -802 rather than throw. The test relies on the
        // client reading this property for each request. The finally block restores the server's
        // URL so later tests still reach it.
        System.setProperty("health.baseUrl", "http://127.0.0.1:1");
        try {
            CheckUpdateAck ack = TestApp.await(cb -> BaseApp.getService().getApi().checkUpdate(new CheckUpdateArg(), cb));
            assertEquals(-802, ack.getRecode());
        } finally {
            System.setProperty("health.baseUrl", server.getBaseUrl());
        }
    }
}
