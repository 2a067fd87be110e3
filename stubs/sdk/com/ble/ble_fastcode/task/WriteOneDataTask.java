/*
 * Stand-in for the vendor wristband SDK's write task (com.ble.ble_fastcode.task.WriteOneDataTask),
 * not served on Maven Central: hands one command frame to WristBandDevice, which records it (the
 * vendor's frames are not rebuilt; empty frames are skipped).
 */
package com.ble.ble_fastcode.task;

import android.content.Context;

import com.ble.ble_fastcode.bluetooth.WristBandDevice;

public class WriteOneDataTask implements Runnable {
    private final Context context;
    private final byte[] data;

    public WriteOneDataTask(Context context, byte[] data) {
        this.context = context;
        this.data = data == null ? new byte[0] : data;
    }

    @Override
    public void run() {
        if (data.length != 0) {
            WristBandDevice.getInstance(context, null, null).writeData(data);
        }
    }
}
