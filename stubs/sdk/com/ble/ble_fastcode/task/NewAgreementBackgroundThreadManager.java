/*
 * Stand-in for the vendor wristband SDK's task queue (com.ble.ble_fastcode.task.NewAgreementBackgroundThreadManager),
 * not served on Maven Central: runs the added tasks one after another on one background thread.
 */
package com.ble.ble_fastcode.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewAgreementBackgroundThreadManager {
    private static NewAgreementBackgroundThreadManager instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ble_fastcode-tasks");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized NewAgreementBackgroundThreadManager getInstance() {
        if (instance == null) {
            instance = new NewAgreementBackgroundThreadManager();
        }
        return instance;
    }

    public void addTask(Runnable task) {
        worker.execute(task);
    }
}
