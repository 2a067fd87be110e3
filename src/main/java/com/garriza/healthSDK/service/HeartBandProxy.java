/*
 * Controls a Bluetooth wristband through a bound DeviceService. Command methods build 15-byte
 * frames with an opcode in byte 0, add a one-byte additive checksum, and write them to
 * characteristic fff6 of service fff0 at deviceAddress. The constructor registers four broadcast
 * receivers once. They pass found devices to the listener, turn on notifications for
 * characteristic fff7, track the link state and deviceAddress, and decode fff7 notifications by
 * their first byte. Every band write, connect and scan call does nothing while deviceService is
 * null. Decoded totals are cached for saveStepsToServer, and multi-frame heart-rate replies are
 * assembled in shared fields across successive callbacks.
 */
package com.garriza.healthSDK.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.SaveBandStepsArg;
import com.garriza.healthSDK.service.model.ActivityData;
import com.garriza.healthSDK.service.model.HeartRateData;
import com.garriza.healthSDK.service.model.HeartRateDetail;
import com.garriza.healthSDK.service.model.HeartRateRecord;
import com.garriza.healthSDK.service.model.RunData;
import com.garriza.healthSDK.service.model.SleepData;
import com.garriza.healthSDK.service.model.StepData;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util2.DateHelper;
import com.garriza.healthSDK.util2.ListFormatter;
import com.lanriren.deviceService.BTServiceProfile;
import com.lanriren.deviceService.DeviceCommand;
import com.lanriren.deviceService.DeviceService;
import com.lanriren.receivers.CharacteristicReceiver;
import com.lanriren.receivers.DeviceDiscoveredRecevier;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HeartBandProxy extends BandDeviceManager {
    /**
     * Cached link state, set by the connection-state receiver and refreshed by isConnected2 while
     * bound; a failed remote query keeps the previous value.
     */
    protected boolean connected = false;
    /**
     * Last totals decoded from a 0x09 reply or given through the setters; saveStepsToServer
     * uploads steps and calories from these fields.
     */
    private int steps;
    private int calories;
    private float distance;
    /**
     * May be null; every callback site checks it first, so events that arrive with no listener set
     * are dropped.
     */
    com.garriza.healthSDK.service.BandListener listener;
    /**
     * Heart-rate session state that lives across 0x6b frames: a 0xf0 frame creates heartRateData
     * and heartRateRecords, each 0xaa frame creates currentRecord and currentDetails, and a 0xff
     * frame drops heartRateData.
     */
    HeartRateData heartRateData = null;
    List<HeartRateRecord> heartRateRecords = null;
    HeartRateRecord currentRecord = null;
    List<HeartRateDetail> currentDetails = null;
    /**
     * Set by startScan; in this class only stopScan clears it.
     */
    protected boolean scanning = false;
    /**
     * Carried between 0x07 frames: subtype 0 stores dayCount and dayCalories and resets runCount,
     * then subtype 1 stores runCount and runDuration and combines all of them.
     */
    float dayCount = 0;
    float dayCalories = 0;
    float runCount = 0;
    float runDuration = 0;
    String fileCount = "";
    /**
     * Replaced with a new yyyy-MM-dd format just before each use in the characteristic receiver.
     */
    SimpleDateFormat dateFormat;

    protected HeartBandConnection serviceConnection;
    /**
     * Null until the service connection assigns it; every write, connect and scan path checks it
     * before use.
     */
    protected DeviceCommand deviceService;
    protected HeartBandProxy.DeviceDiscoveredReceiver deviceDiscoveredReceiver;
    protected HeartBandProxy.ServicesDiscoveredReceiver servicesDiscoveredReceiver;
    protected HeartBandProxy.ConnectionStateReceiver connectionStateReceiver;
    protected HeartBandProxy.CharacteristicChangedReceiver characteristicChangedReceiver;
    /**
     * Target of every frame write; this class fills it in only from the connected-state broadcast.
     */
    protected String deviceAddress;

    public HeartBandProxy(){
        // The bind is started before the receivers are registered; registerReceivers only creates
        // receivers whose fields are still null.
        this.type = 3;
        initService2();
        //按需注册广播接收
        registerReceivers();
    }

    //分包发送文字，每包最多12字节
    private void sendPacket(int num, String str) {
        // Sends text as a series of 16-byte frames: marker 0x4d, the num argument, a length byte,
        // 12 payload bytes padded with zeros, and the checksum. sendTextRecord passes 1 and
        // sendTextRaw passes 0, and nothing is sent while deviceService is null.
        if (this.deviceService != null) {
            byte[] bytes = null;
            try {
                bytes = str.getBytes("UTF-8");

                int dataLength = bytes.length;

                byte[] targetArray = null;

                // At most 100 encoded bytes are sent, so a 150-byte string is cut after its first
                // 100 bytes.
                if (dataLength >= 100) {
                    targetArray = new byte[100];
                    System.arraycopy(bytes, 0, targetArray, 0, targetArray.length);
                } else {
                    targetArray = new byte[dataLength];
                    System.arraycopy(bytes, 0, targetArray, 0, targetArray.length);
                }

                int length = targetArray.length;

                StringBuilder sb = new StringBuilder();

                for (int i = 0; i <= length - 1; i++) {
                    sb.append(targetArray[i] + " ");
                }

                // Text of up to 12 bytes fits in one frame and is sent with no pause.
                if (targetArray.length <= 12) {
                    byte[] payload = new byte[12];
                    System.arraycopy(targetArray, 0, payload, 0, targetArray.length);

                    // The 0x80 bit marks the first frame of a message, and the low bits carry the
                    // total byte count, so 5 bytes give 0x85.
                    byte[] header = new byte[]{(byte) 0x4d, (byte) num, (byte) (((targetArray.length & 0xff) | 0x80) & 0xff)};

                    byte[] frame = new byte[payload.length + header.length];
                    System.arraycopy(header, 0, frame, 0, header.length);
                    System.arraycopy(payload, 0, frame, header.length, payload.length);

                    String sBLEServiceUUID = "0000fff0-0000-1000-8000-00805f9b34fb";
                    String sBLECharacteristicUUID = "0000fff6-0000-1000-8000-00805f9b34fb";
                    this.deviceService.writeCharacteristic(this.deviceAddress, sBLEServiceUUID, sBLECharacteristicUUID, appendChecksum(frame));
                } else {
                    // Sends full 12-byte chunks only: i*12 <= length stops before a partial chunk,
                    // and i < 9 allows at most 8 chunks, or 96 bytes. For length 30, chunks start
                    // at offsets 0 and 12, and the residue branch sends the last 6 bytes.
                    for (int i = 1; (i * 12 <= length && i < 9); i++) {
                        byte[] payload = new byte[12];
                        System.arraycopy(targetArray, (i - 1) * 12, payload, 0, 12);

                        byte[] header = null;
                        if (i == 1) {
                            header = new byte[]{(byte) 0x4d, (byte) num, (byte) (((targetArray.length & 0xff) | 0x80) & 0xff)};
                        } else {
                            // Later frames drop the 0x80 flag and carry the number of bytes left
                            // from this chunk's start, so the second frame of a 30-byte message
                            // gets 30 - 12 = 18.
                            byte n = (byte) ((length - (i - 1) * 12) & 0xff);
                            header = new byte[]{(byte) 0x4d, (byte) num, n};
                        }

                        byte[] frame = new byte[payload.length + header.length];
                        System.arraycopy(header, 0, frame, 0, header.length);
                        System.arraycopy(payload, 0, frame, header.length, payload.length);
                        String sBLEServiceUUID = "0000fff0-0000-1000-8000-00805f9b34fb";
                        String sBLECharacteristicUUID = "0000fff6-0000-1000-8000-00805f9b34fb";
                        this.deviceService.writeCharacteristic(this.deviceAddress, sBLEServiceUUID, sBLECharacteristicUUID, appendChecksum(frame));
                        // A 150 ms pause follows every full chunk, including the last one before
                        // the residue frame, so a 100-byte message blocks the calling thread for
                        // about 1.2 s across 8 pauses.
                        try {
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // A partial tail goes in one more zero-padded frame whose length byte is the
                    // residue. This matches the bytes-left rule: length 30 leaves 6.
                    if (length % 12 != 0) {
                        int residue = length % 12;
                        byte[] payload = new byte[12];
                        System.arraycopy(targetArray, length - residue, payload, 0, residue);
                        byte[] header = new byte[]{(byte) 0x4d, (byte) num, (byte) (residue & 0xff)};
                        byte[] frame = new byte[payload.length + header.length];
                        System.arraycopy(header, 0, frame, 0, header.length);
                        System.arraycopy(payload, 0, frame, header.length, payload.length);
                        String sBLEServiceUUID = "0000fff0-0000-1000-8000-00805f9b34fb";
                        String sBLECharacteristicUUID = "0000fff6-0000-1000-8000-00805f9b34fb";
                        this.deviceService.writeCharacteristic(this.deviceAddress, sBLEServiceUUID, sBLECharacteristicUUID, appendChecksum(frame));
                    } else {
                        // When the text splits evenly into chunks, for example 24 bytes, a closing
                        // frame with a zero length byte and an empty payload is sent instead.
                        String sBLEServiceUUID = "0000fff0-0000-1000-8000-00805f9b34fb";
                        String sBLECharacteristicUUID = "0000fff6-0000-1000-8000-00805f9b34fb";
                        byte[] frame = new byte[]{(byte) 0x4d, (byte) num, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte)
                                0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
                        this.deviceService.writeCharacteristic(this.deviceAddress, sBLEServiceUUID, sBLECharacteristicUUID, appendChecksum(frame));
                    }
                }

            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    void logEvent(String tag, String text) {
    }


    /**
     * Returns a copy that is one byte longer, whose last byte is the low 8 bits of the unsigned
     * sum of all input bytes. For {0x4d, 0x01, 0x85} the sum is 77 + 1 + 133 = 211, so 0xD3 is
     * appended. The input stays unchanged, and an empty input yields a single zero byte.
     */
    private byte[] appendChecksum(byte[] data) {
        byte[] data2 = new byte[data.length + 1];
        int sum = 0;
        int i;
        for (i = 0; i < data.length; i++) {
            data2[i] = data[i];
            sum += data[i] & 0xff;
        }
        data2[data2.length - 1] = (byte) sum;
        return data2;
    }

    /**
     * Writes an already checksummed frame unchanged to characteristic fff6 at deviceAddress. A
     * RemoteException is only printed, so callers get no failure signal.
     */
    private void writeData(byte[] data) {
        if (deviceService != null) {
            try {
                String serviceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
                String characterUuid = "0000fff6-0000-1000-8000-00805f9b34fb";
                deviceService.writeCharacteristic(deviceAddress, serviceUuid, characterUuid, data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //根据广播接受事件的处理结果，关联到设备服务类中
    private void registerReceivers() {

        // Each receiver is created and registered only while its field is null, so a repeated call
        // registers nothing twice.
        if(deviceDiscoveredReceiver == null) {
            deviceDiscoveredReceiver = new HeartBandProxy.DeviceDiscoveredReceiver(this);
            registerReceiver2(deviceDiscoveredReceiver, DeviceService.ACTION_DEVICE_FOUND);
        }
        if (this.servicesDiscoveredReceiver == null){
            this.servicesDiscoveredReceiver = new HeartBandProxy.ServicesDiscoveredReceiver(this);
            registerReceiver2(this.servicesDiscoveredReceiver, DeviceService.ACTION_SERVICES_DISCOVERED);
        }

        if (this.connectionStateReceiver == null){
            this.connectionStateReceiver = new HeartBandProxy.ConnectionStateReceiver(this);
            registerReceiver2(this.connectionStateReceiver, DeviceService.ACTION_CONNECTION_STATE_CHANGED);
        }


        if (this.characteristicChangedReceiver == null){
            this.characteristicChangedReceiver = new HeartBandProxy.CharacteristicChangedReceiver(this);
            registerReceiver2(this.characteristicChangedReceiver, DeviceService.ACTION_CHARACTERISTIC_CHANGED);
        }

    }

    /**
     * Binding is asynchronous and its result is only passed to logEvent. isConnected2 calls this
     * again only when no connection object exists, and each call binds with a new connection object.
     */
    public void initService2() {
        serviceConnection = new HeartBandConnection(this);
        Intent bindIntent = new Intent(this.getContext(), DeviceService.class);
        // BIND_AUTO_CREATE starts DeviceService if it is not running. The returned flag only says
        // whether the bind request was accepted.
        boolean bind = this.getContext().bindService(
                bindIntent,
                this.serviceConnection,
                Context.BIND_AUTO_CREATE);
        logEvent("HeartBandProxy", "initService() bound with "
                + bind);

    }

    @Override
    public void setDistance(float distance) {
        this.distance = distance;
    }

    @Override
    public void setSteps(int count) {
        steps = count;
    }

    protected void registerReceiver2(BroadcastReceiver receiver, String action)
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // Only broadcasts sent with the AppConfig.broadcastReceiverName permission are delivered.
        // The null scheduler runs onReceive on the main thread; DeviceService is in this app.
        this.getContext().registerReceiver(receiver, filter, AppConfig.broadcastReceiverName, null, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void setListener(com.garriza.healthSDK.service.BandListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect(String mac) {
        // Passes 20000 as the timeout. The outcome arrives later as a connection-state broadcast,
        // which is also what sets deviceAddress.
        if (this.deviceService != null) {
            try {
                this.deviceService.connectWithTimeout(mac, 20000);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }

    /** BandSettingActivity registers its listener under this name. */
    @Override
    public void setSettings(com.garriza.healthSDK.service.BandListener listener) {
        setListener(listener);
    }

    /** BandSettingActivity connects the band it found under this name. */
    @Override
    public void setName(String address) {
        connect(address);
    }

    @Override
    public void setCalories(int calories) {
        this.calories = calories;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public void connectDevice(BluetoothDevice device) {
        // Only the device's address is used, so this behaves exactly like connect.
        connect(device.getAddress());
    }

    /**
     * Each of these command methods sends a fixed 15-byte frame, with its opcode in byte 0 and
     * zeros after it, plus the checksum, through writeData.
     */
    public void startStepMode() {
        writeData(appendChecksum(new byte[]{(byte) 0x69, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    public void stopHeartRateMeasure() {
        writeData(appendChecksum(new byte[]{(byte) 0x6a, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    public void startStaticHeartRate() {
        writeData(appendChecksum(new byte[]{(byte) 0x6d, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    public void requestWarningHeartRate() {
        writeData(appendChecksum(new byte[]{(byte) 0x68, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    public void setLongSitReminder() {
        // Packs the flag array into byte 1 with element i as bit i, so {1, 1, 0, 0, 0} gives
        // 0b00011 = 0x03. Bytes 2 to 14 stay zero.
        byte id = (byte) 0x60;
        int[] vals = new int[]{1, 1, 0, 0, 0};
        byte v = (byte) 0x00;
        for (int i = 0; i < vals.length; i++) {
            v |= (((byte) vals[i]) << i);
        }
        byte[] data = new byte[15];
        data[0] = id;
        data[1] = v;
        writeData(appendChecksum(data));
    }

    public void requestStaticHeartRate(int staticRate) {
        // Here and in the two setters below, the rate is cut to its low 8 bits by the byte cast,
        // so values above 255 wrap around, and 300 becomes 44.
        byte[] data = new byte[]{(byte) 0x6b, (byte) staticRate, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        writeData(appendChecksum(data));
    }

    public void setStaticHeartRate(int staticRate) {
        logEvent("setStaticHeartRate", "staticRate:" + staticRate);
        writeData(appendChecksum(new byte[]{(byte) 0x6c, (byte) staticRate, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    public void setWarningHeartRate(int maxRate) {
        logEvent("setWarningHeartRate", "maxRate:" + maxRate);
        // Uses the same opcode 0x68 as requestWarningHeartRate; the two differ in byte 1 set to 1
        // and the rate in byte 2.
        writeData(appendChecksum(new byte[]{(byte) 0x68, (byte) 0x01, (byte) maxRate, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    //发送文字记录
    @Override
    public void sendTextRecord(String text)
    {
        sendPacket(1, text);
    }

    //发送文字
    @Override
    public void sendTextRaw(String text)
    {
        sendPacket(0, text);
    }


    @Override
    public boolean isScanning() {
        return scanning;
    }

    @Override
    public void startScan() {
        // A scan starts only when the service is bound and isConnected2 reports no link. The
        // scan_timeout preference, 20 by default, is multiplied by 1000, so 20 becomes 20000. The
        // flag is set before the call and stays set even if the call throws.
        if (this.deviceService != null) {
            if (!isConnected2()) {
                scanning = true;
                try {
                    int time = getContext().getSharedPreferences("BT_PREFS", Context.MODE_PRIVATE).getInt("scan_timeout", 20);
                    deviceService.startScan(null, time * 1000);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void stopScan() {
        // The flag is cleared only when the service is bound, so stopScan before binding leaves
        // scanning unchanged.
        if (deviceService != null) {
            scanning = false;
            try {
                deviceService.stopScan();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void reconnect() {
        if (this.deviceService != null) {
            try {
                // Reconnects to the band id stored on the logged-in user's info, not to
                // deviceAddress, and passes no timeout, unlike connect.
                this.deviceService.connect(LoginManager.getInstance().getUserInfo().getBandDeviceId());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isConnected2() {
        // While unbound, this reports false and starts a bind only if none has been started.
        if (deviceService == null) {
            if (serviceConnection == null) {
                initService2();
            }
        } else {
            try {
                // Queries the state for the user's stored band id, not deviceAddress. On
                // RemoteException the previously cached value is returned.
                connected = deviceService.getConnectionState(LoginManager.getInstance().getUserInfo().getBandDeviceId()) == BluetoothProfile.STATE_CONNECTED;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            logEvent("isConnected()", connected+"");
            return connected;

        }
        return false;
    }

    @Override
    public boolean isConnected() {
        // Delegates to isConnected2, so while unbound this call can also start a bind.
        return isConnected2();
    }

    @Override
    public void requestStepData() {
        writeData(appendChecksum(new byte[]{(byte) 0x09, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }

    @Override
    public void syncTime() {
        // Each two-digit field of the local time is parsed as hex, which gives packed BCD: minute
        // 37 becomes 0x37. Bytes 1 to 6 hold the last two year digits, month, day, hour, minute
        // and second.
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = sd.format(new Date());
        String year = dateStr.substring(2, 4);
        String month = dateStr.substring(4, 6);
        String day = dateStr.substring(6, 8);
        String hour = dateStr.substring(8, 10);
        String minute = dateStr.substring(10, 12);
        String second = dateStr.substring(12, 14);
        writeData(appendChecksum(new byte[]{(byte) 0x01, (byte) Integer.parseInt(year, 16), (byte) Integer.parseInt(month, 16), (byte) Integer.parseInt(day, 16), (byte) Integer.parseInt(hour, 16), (byte) Integer.parseInt(minute, 16), (byte) Integer.parseInt(second, 16), (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0}));
        // The long-sit reminder frame is written right after the time frame, with no pause between
        // them.
        setLongSitReminder();
    }

    @Override
    public int getSteps() {
        return steps;
    }

    @Override
    public int getCalories() {
        return calories;
    }

    @Override
    public float getDistance() {
        return distance;
    }

    @Override
    public void saveStepsToServer() {
        // Uploads the cached steps and calories, but not distance, stamped with the current time,
        // manufacturer 2 and product model HR1. HeartBandSaveCallback receives the result.
        SaveBandStepsArg stepsArg = new SaveBandStepsArg();
        stepsArg.setStep(steps);
        stepsArg.setCalorie(calories);
        stepsArg.setCreateDate(DateHelper.formatDateMillis(System.currentTimeMillis()));
        stepsArg.setManufacturer(2);
        stepsArg.setProductModel("HR1");
        BaseApp.getService().getApiClient().saveBandSteps(stepsArg, new HeartBandSaveCallback(this));
    }

    public static class DeviceDiscoveredReceiver extends DeviceDiscoveredRecevier {
        final HeartBandProxy proxy;

        public DeviceDiscoveredReceiver(HeartBandProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void onDeviceDiscovered(BluetoothDevice device) {
            // Devices found while no listener is set are dropped, not queued.
            if (proxy.listener != null) {
                proxy.listener.onDeviceFound(device);
            }
        }

    }

    public static class ServicesDiscoveredReceiver extends BroadcastReceiver {
        final HeartBandProxy proxy;

        public ServicesDiscoveredReceiver(HeartBandProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        public void onReceive(Context context, Intent intent) {
            proxy.logEvent("搜索服务", "走了");
            // Looks for service fff0 among the discovered services and turns on notifications for
            // its characteristic fff7. That is the only characteristic
            // CharacteristicChangedReceiver decodes; services and characteristics with other UUIDs
            // are skipped.
            String address = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
            Log.d("HeartBandProxy", "ServicesDiscoveredReceiver address = " + address);
            // The services extra is read as a raw list and turned into BluetoothGattService
            // objects by BTServiceProfile.parseServices.
            ArrayList bluetoothGattServices = (ArrayList) intent.getSerializableExtra(DeviceService.EXTRA_SERVICES);
            for (Object item : BTServiceProfile.parseServices(bluetoothGattServices)) {
                BluetoothGattService service = (BluetoothGattService) item;
                if (service.getUuid().toString().equals("0000fff0-0000-1000-8000-00805f9b34fb")) {
                    BTServiceProfile btServiceProfile = new BTServiceProfile(service);
                    for (int i = 0; i < btServiceProfile.getService().getCharacteristics().size(); i++) {
                        Log.d("HeartBandProxy", "ServicesDiscoveredReceiver ServicesDiscoveredReceiver = " + btServiceProfile.getService().getCharacteristics().get(i).getUuid());
                        String cUuid = btServiceProfile.getService().getCharacteristics().get(i).getUuid().toString();
                        if (cUuid.equals("0000fff7-0000-1000-8000-00805f9b34fb")) {
                            Log.d("HeartBandProxy", "ServicesDiscoveredReceiver ServicesDiscoveredReceiver = " + btServiceProfile.getService().getCharacteristics().get(i).getUuid());
                            try {
                                // Notifications are enabled for the address named in this
                                // broadcast, which may differ from deviceAddress.
                                proxy.deviceService.setCharacteristicNotification(address, service.getUuid().toString(), cUuid, true);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    public static class ConnectionStateReceiver extends BroadcastReceiver {
        final HeartBandProxy proxy;

        public ConnectionStateReceiver(HeartBandProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String address = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
            // A missing state extra defaults to 0, which equals
            // BluetoothProfile.STATE_DISCONNECTED, so it is handled as a disconnect.
            int currentstate = intent.getIntExtra(DeviceService.EXTRA_CONNECTION_STATE, 0);

            if (currentstate == BluetoothProfile.STATE_CONNECTED) {
                // The connect broadcast goes out first. connected and deviceAddress are set only
                // after close returns, so a RemoteException from close leaves both unchanged.
                this.proxy.getContext().sendBroadcast(new Intent("com.WRISTBAND_CONNECT"), AppConfig.broadcastReceiverName);

                try {
                    this.proxy.deviceService.close(address);
                    proxy.connected = true;
                    proxy.deviceAddress=address;

                    proxy.logEvent("isConnected", this.proxy.connected + "");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (currentstate == BluetoothProfile.STATE_CONNECTING) {
            } else if (currentstate == BluetoothProfile.STATE_DISCONNECTED) {
                // deviceAddress is kept on disconnect, so later writes still target the last
                // connected band.
                this.proxy.getContext().sendBroadcast(new Intent("com.WRISTBAND_DISCONNECT"), AppConfig.broadcastReceiverName);
                proxy.connected = false;
                proxy.logEvent("isConnected", this.proxy.connected + "");
            }
        }
    }

    public static class CharacteristicChangedReceiver extends CharacteristicReceiver {
        final HeartBandProxy proxy;

        public CharacteristicChangedReceiver(HeartBandProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        public void onCharacteristicChanged(String address, BluetoothGattService service, BluetoothGattCharacteristic characteristic, byte[] data, int status) {
            // Decodes only fff7 notifications and drops frames shorter than 15 bytes, so every
            // index up to 14 below is in range. Byte 0 selects the frame type; masked and signed
            // tests agree for values below 0x80.
            String charaUuid = characteristic.getUuid().toString();
            if (charaUuid.equals("0000fff7-0000-1000-8000-00805f9b34fb")) {
                if (data == null || data.length < 15) {
                    return;
                }
                ListFormatter.logBytes(data);
                if ((data[0] & 0xFF) == 0x40) {
                } else if ((data[0] & 0xFF) == 0x46) {
                    // Bytes 1 to 4 are turned into text by ListFormatter.bytesToString and kept in
                    // fileCount.
                    this.proxy.fileCount = ListFormatter.bytesToString(new byte[]{data[1], data[2], data[3], data[4]});

                    this.proxy.logEvent("文件数", "result:" + this.proxy.fileCount + "文件数");
                } else if ((data[0] & 0xFF) == 0x43) {
                    // Type 0x43 with byte 1 = 0xf0 is a history record: byte 6 = 0x00 means steps
                    // and 0xff means sleep. Bytes 2 to 4 are BCD year, month and day, and byte 5
                    // is a quarter-hour slot within that day.
                    if (data[1] == (byte) 0xf0 && data[6] == (byte) 0x00) {
                        // Steps are little-endian in bytes 9 and 10, so 0x10, 0x02 gives 16 + 2 *
                        // 256 = 528.
                        int step = (data[9] & 0xFF) + (data[10] & 0xFF) * 256;
                        // Only slots before DateHelper.getQuarterIndex() or on days other than
                        // DateHelper.getCompactToday() are handled. Each BCD byte is printed as
                        // two hex digits, so 0x07 becomes 07.
                        if ((data[5] & 0xff) < DateHelper.getQuarterIndex() || !("20" + String.format("%02x", data[2]) + String.format("%02x", data[3]) + String.format("%02x", data[4])).equals(DateHelper.getCompactToday())) {
                            int currentStep = 0 + step;
                            // Slots with zero steps build no record.
                            if (currentStep > 0) {
                                // Distance in bytes 11 and 12 and calories in bytes 7 and 8 use
                                // the same little-endian layout as the step count.
                                float distance = (data[11] & 0xFF) + (data[12] & 0xFF) * 256;
                                //卡路里
                                float calorie = (data[7] & 0xFF) + (data[8] & 0xFF) * 256;
                                String dateText = "20" + String.format("%02x", data[2]) + "-" + String.format("%02x", data[3]) + "-" + String.format("%02x", data[4]);
                                this.proxy.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = null;
                                try {
                                    date = this.proxy.dateFormat.parse(dateText);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // A date that fails to parse ends handling of the whole frame.
                                if (date == null) return;
                                // The time is midnight of the record's date in the default time
                                // zone plus slot * 15 minutes, so slot 40 gives 600 minutes, which
                                // is 10:00. Slot 95 is 23:45.
                                Long time = date.getTime() + (data[5] & 0xff) * 60 * 1000 * 15;
                                StepData stepData = new StepData();
                                stepData.setSteps(step);
                                stepData.setUserId(123L);
                                stepData.setCalories(calorie);
                                stepData.setSource("band");
                                stepData.setSynced(false);
                                stepData.setDistance(distance);
                                stepData.setTime(time);

                                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String dateStr = sd.format(stepData.getTime());

                                this.proxy.logEvent("currentStep", dateStr + stepData.toString() + "************");
                            }

                            if ((data[5] & 0xff) == 95) {
                                String compactDate = "20" + String.format("%02x", data[2]) + String.format("%02x", data[3]) + String.format("%02x", data[4]);
                                if (compactDate.equals(DateHelper.getCompactToday())) {
                                }
                            }
                        }
                    } else if (data[1] == (byte) 0xf0 && data[6] == (byte) 0xff) {
                        // Sleep records use the same date and slot timing. Bytes 7 to 14 hold
                        // eight values, each masked to its low 7 bits, so 0x85 is stored as 5.
                        // They are saved as Arrays.toString text.
                        String dateText = "20" + String.format("%02x", data[2]) + "-" + String.format("%02x", data[3]) + "-" + String.format("%02x", data[4]);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = format.parse(dateText);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SleepData sleepData = new SleepData();
                        if (date == null) return;
                        Long time = date.getTime() + (data[5] & 0xff) * 60 * 1000 * 15;
                        sleepData.setTime(time);
                        sleepData.setSource("band");
                        sleepData.setDetails(Arrays.toString(new String[]{(data[7] & 0x7f) + "", (data[8] & 0x7f) + "", (data[9] & 0x7f) + "", (data[10] & 0x7f) + "", (data[11] & 0x7f) + "", (data[12] & 0x7f) + "", (data[13] & 0x7f) + "", (data[14] & 0x7f) + ""}));
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateStr = sd.format(sleepData.getTime());
                        this.proxy.logEvent("currentSleep", dateStr + sleepData.toString() + "+++++++++++++++");
                        if ((data[5] & 0xff) == 95) {
                            String compactDate = "20" + String.format("%02x", data[2]) + String.format("%02x", data[3]) + String.format("%02x", data[4]);
                            if (compactDate.equals(DateHelper.getCompactToday())) {
                            }
                        }
                    } else if ((data[1] != (byte) 0xff && data[6] != 0)) {
                    }
                } else if (data[0] == 9) {
                        /*总步数*/
                    float total_step = ((data[1] & 0xff) << 16)
                            + ((data[2] & 0xff) << 8) + (data[3] & 0xff);
                        /*卡路里*/
                    float calory = ((data[7] & 0xff) << 16)
                            + ((data[8] & 0xff) << 8) + (data[9] & 0xff);
                        /*行走距离*/
                    float walk_distance = ((data[10] & 0xff) << 16)
                            + ((data[11] & 0xff) << 8) + (data[12] & 0xff);
                        /*运动时间*/
                    float run_time = (((data[13] & 0xff) << 8) + (data[14] & 0xff));
                    // Type 0x09 answers requestStepData. Steps (bytes 1 to 3), calories (7 to 9)
                    // and distance (10 to 12) are 24-bit big-endian, so 0x00 0x27 0x10 reads as
                    // 10000; run time in bytes 13 and 14 is 16-bit.
                    Log.i("总步数：", "" + total_step);
                    Log.i("卡路里：", "" + calory);
                    Log.i("步行距离：", "" + walk_distance);
                    Log.i("运动时间：", "" + run_time);
                    // Cached calories are the raw value divided by 100 and truncated, so 12345
                    // becomes 123. Distance keeps its fraction, so 12345 becomes 123.45. onSynced
                    // fires only after all three fields are updated.
                    this.proxy.setSteps((int) total_step);
                    this.proxy.setCalories((int) (calory / 100));
                    this.proxy.setDistance(walk_distance / 100);
                    if (this.proxy.listener != null) {
                        this.proxy.listener.onSynced();
                    }
                } else if (data[0] == 10) {
                    // The acknowledgement types 10, 11, 1, 35, 37, 2 and 55 only show a toast and
                    // change no fields.
                    Toast.makeText(this.proxy.getContext(), "成功停止记步模式！", Toast.LENGTH_LONG).show();
                } else if (data[0] == 11) {
                        /*设置目标*/
                    Toast.makeText(this.proxy.getContext(), "设置目标成功！", Toast.LENGTH_LONG).show();
                } else if (data[0] == 72) {
                    // Type 72 uses the same byte layout as 0x09 but is only logged; the cached
                    // totals stay as they were.
                    float count = ((data[1] & 0xff) << 16)
                            + ((data[2] & 0xff) << 8) + (data[3] & 0xff);
                        /*卡路里*/
                    float calory = ((data[7] & 0xff) << 16)
                            + ((data[8] & 0xff) << 8) + (data[9] & 0xff);
                        /*行走距离*/
                    float mileage = ((data[10] & 0xff) << 16)
                            + ((data[11] & 0xff) << 8) + (data[12] & 0xff);
                        /*运动时间*/
                    float runtime = (((data[13] & 0xff) << 8) + (data[14] & 0xff));

                    this.proxy.logEvent("当前运动情况", "count:" + count + "calorie:" + calory + "mileage:" + mileage + "runtime:" + runtime);

                } else if (data[0] == 1) {
                    Toast.makeText(this.proxy.getContext(), "时间同步成功", Toast.LENGTH_LONG).show();
                } else if (data[0] == 7) {
                    // Type 7 is handled only when the BCD date in bytes 3 to 5 is all non-zero.
                    // Byte 1 selects the subtype; subtype 0 also resets runCount.
                    if (data[3] != 0 && data[4] != 0 && data[5] != 0) {
                        if (data[1] == 0) {
                            this.proxy.dayCount = ((data[6] & 0xff) << 16) + ((data[7] & 0xff) << 8) + (data[8] & 0xff);
                            this.proxy.dayCalories = ((data[12] & 0xff) << 16) + ((data[13] & 0xff) << 8) + (data[14] & 0xff);
                            this.proxy.runCount = 0;
                        } else if (data[1] == 1) {
                            this.proxy.runCount = ((data[6] & 0xff) << 16) + ((data[7] & 0xff) << 8) + (data[8] & 0xff);
                            this.proxy.runDuration = ((data[9] & 0xff) << 8) + (data[10] & 0xff);
                            String dateText = "20" + String.format("%02x", data[3] & 0xff) + "-" + String.format("%02x", data[4] & 0xff) + "-" + String.format("%02x", data[5] & 0xff);
                            this.proxy.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = this.proxy.dateFormat.parse(dateText);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // A RunData is built only when both counts are non-zero, so a subtype
                            // 0 frame must arrive before the subtype 1 frame. The run count is
                            // stored as its distance.
                            if (this.proxy.runCount != 0 && this.proxy.dayCount != 0) {
                                if (date == null) return;
                                RunData someDay = new RunData();
                                someDay.setCalories(this.proxy.dayCalories);
                                someDay.setSteps(this.proxy.dayCount);
                                someDay.setSource("band");
                                someDay.setDistance(this.proxy.runCount);
                                someDay.setDuration(this.proxy.runDuration);
                                someDay.setTime(date.getTime());
                                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String str = sd.format(someDay.getTime());
                                this.proxy.logEvent("someDay", str + someDay.toString());
                            }
                        }
                    }
                } else if (data[0] == 35) {
                    Toast.makeText(this.proxy.getContext(), "闹钟设置成功！", Toast.LENGTH_LONG).show();
                } else if (data[0] == 36) {
                    // Byte 3 is printed in hex, so a BCD hour such as 0x21 shows as 21, while byte
                    // 4 is printed as a decimal number.
                    String str = (int) data[1] + "闹钟编号" + (int) data[2] + "闹钟使能0为其他闹钟1为睡觉闹钟" + Integer.toHexString(data[3]) + "小时" + (data[4] & 0xff) + "分钟" + (int) data[5] + (int) data[6] + (int) data[7] + (int) data[8] + (int) data[9] + (int) data[10] + (int) data[11];
                    this.proxy.logEvent("HeartBandProxy", str);
                    if (data[1] == 2) {
                    }
                } else if (data[0] == 37) {
                    Toast.makeText(this.proxy.getContext(), "设置久坐提醒成功！", Toast.LENGTH_LONG).show();
                } else if (data[0] == 2) {
                    Toast.makeText(this.proxy.getContext(), "设置个人信息成功！", Toast.LENGTH_LONG).show();
                } else if (data[0] == 66) {
                    // Each field here is a single unsigned byte, so every value lies between 0 and
                    // 255.
                    ActivityData activityData = new ActivityData();
                    activityData.setType(data[1] & 0xff);
                    activityData.setSteps(data[2] & 0xff);
                    activityData.setCalories(data[3] & 0xff);
                    activityData.setDistance(data[4] & 0xff);
                    this.proxy.logEvent("RE", activityData.toString());

                } else if (data[0] == 75) {/*获取目标*/
                    // The target is 24-bit big-endian, so 0x01 0x00 0x00 gives 65536.
                    int target = ((data[1] & 0xff) << 16)
                            + ((data[2] & 0xff) << 8)
                            + (data[3] & 0xff);
                    this.proxy.logEvent("目标", target + "");
                } else if (data[0] == 19) {
                    int power = (data[1] & 0xff);
                    this.proxy.logEvent("设备电量！", power + "");
                } else if (data[0] == 39) {
                    // Bytes 1 to 5 are decoded with the ascii charset and only logged.
                    byte[] ascii = new byte[]{data[1], data[2], data[3], data[4], data[5]};
                    String s = null;
                    try {
                        s = new String(ascii, "ascii");
                        this.proxy.logEvent("RE", s);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (data[0] == 55) {
                    Toast.makeText(this.proxy.getContext(), "设置时间模式成功！", Toast.LENGTH_SHORT).show();
                } else if (data[0] == 0x69) {
                    this.proxy.logEvent("RE", "" + (data[1] & 0xff));
                    // Byte 1, read as unsigned, is passed to onStateChanged; the same happens
                    // below for type 0x6D and onStepsUpdated.
                    if (this.proxy.listener != null) this.proxy.listener.onStateChanged(data[1] & 0xff);
                } else if (data[0] == 0x6D) {
                    this.proxy.logEvent("RE", "" + (data[1] & 0xff));
                    if (this.proxy.listener != null) this.proxy.listener.onStepsUpdated(data[1] & 0xff);
                } else if (data[0] == 0x6C) {
                    this.proxy.logEvent("RE", "设置静态心率成功");
                } else if (data[0] == 0x68) {
                    this.proxy.logEvent("RE", (data[2] & 0xff) + "");
                    // Only replies with byte 1 = 0 reach the listener. A non-zero byte 2 is passed
                    // to onBatteryChanged, and a zero byte 2 is only logged.
                    if (data[1] == 0 && this.proxy.listener != null) {//get
                        if (data[2] != 0) {
                            this.proxy.logEvent("RE", "读取最大心率：" + (data[1] & 0xff));
                            this.proxy.listener.onBatteryChanged(data[2] & 0xff);
                        } else {
                            this.proxy.logEvent("RE", "设置最大报警心率成功");
                        }
                    }
                } else if ((data[0] & 0xFF) == 0xed) {
                    // The error types 0xed and 0xe8 are only logged.
                    this.proxy.logEvent("RE", "读取静态心率失败");
                } else if ((data[0] & 0xFF) == 0xe8) {
                    this.proxy.logEvent("RE", "设置最大报警心率失败");
                } else if (data[0] == 0x6b) {

                    this.proxy.logEvent("返回数据", "\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
                    // Type 0x6b frames build one heart-rate session over several notifications,
                    // depending on byte 1. 0xff clears the session, 0xf0 starts it, 0xaa opens a
                    // record and 0xa0 adds a detail to the open record.
                    if ((data[1] & 0xff) == 0xff) {
                        //测量结束
                        this.proxy.heartRateData = null;
                    } else if ((data[1] & 0xff) == 0xf0) {
                        //初始化
                        this.proxy.heartRateData = new HeartRateData();
                        // A new start frame replaces any earlier session, including records that
                        // were only half received.
                        this.proxy.heartRateRecords = new ArrayList<>();
                        // Each BCD byte is padded to two digits, so month 0x05 becomes "05".
                        String date = "20" + String.format("%02x", data[2]) + String.format("%02x", data[3]) + String.format("%02x", data[4]);
                        // Byte 5 is the number of records this session expects; if it is 0, the
                        // check below logs that there is no data.
                        int count = data[5] & 0xff;
                        this.proxy.logEvent("RE", "日期 :" + date + "多少数据：" + count);
                        this.proxy.heartRateData.setDate(date);
                        this.proxy.heartRateData.setCount(count);
                    } else if ((data[1] & 0xff) == 0xaa) {
                        //总
                        this.proxy.currentRecord = new HeartRateRecord();
                        // A record header needs an earlier 0xf0 frame, because heartRateRecords
                        // and heartRateData are used without null checks. Byte 9 is the number of
                        // 0xa0 detail frames this record expects.
                        this.proxy.currentDetails = new ArrayList<>();
                        int index = (data[2] & 0xff);
                        this.proxy.logEvent("RE", "第几条测量记录" + " : " + index);
                        this.proxy.currentRecord.setIndex(index);
                        // The start and end times are BCD bytes 3 to 5 and 6 to 8, each printed as
                        // six hex digits.
                        String startTime = String.format("%02x", data[3]) + String.format("%02x", data[4]) + String.format("%02x", data[5]);
                        String endTime = String.format("%02x", data[6]) + String.format("%02x", data[7]) + String.format("%02x", data[8]);
                        this.proxy.logEvent("RE", "开始时间 :" + startTime);
                        this.proxy.currentRecord.setStartTime(startTime);
                        this.proxy.logEvent("RE", "结束时间 :" + endTime);
                        this.proxy.currentRecord.setEndTime(endTime);
                        this.proxy.logEvent("RE", "多少条数据:" + (data[9] & 0xff));
                        this.proxy.currentRecord.setCount(data[9] & 0xff);
                        this.proxy.heartRateRecords.add(this.proxy.currentRecord);
                        this.proxy.heartRateData.setRecords(this.proxy.heartRateRecords);
                    } else if ((data[1] & 0xff) == 0xa0) {
                        //单天多条
                        HeartRateDetail detail = new HeartRateDetail();
                        // A detail frame holds six unsigned values in bytes 3 to 8 and six in
                        // bytes 9 to 14. It needs an open record from an earlier 0xaa frame,
                        // because currentDetails and currentRecord are used unchecked.
                        List<Integer> prevValues = new ArrayList();
                        List<Integer> backValues = new ArrayList();
                        int index = (data[2] & 0xff);
                        detail.setIndex(index);
                        this.proxy.logEvent("RE", "第" + index + "条测量记录" + " :");
                        this.proxy.logEvent("RE", "前一分钟数据" + " :" + (data[3] & 0xff) + (data[4] & 0xff) + (data[5] & 0xff) + (data[6] & 0xff) + (data[7] & 0xff) + (data[8] & 0xff));
                        this.proxy.logEvent("RE", "后一分钟数据" + " :" + (data[9] & 0xff) + (data[10] & 0xff) + (data[11] & 0xff) + (data[12] & 0xff) + (data[13] & 0xff) + (data[14] & 0xff));
                        for (int i = 0; i < data.length; i++) {
                            if (i >= 3 && i <= 8) {
                                prevValues.add(data[i] & 0xFF);
                            }
                            if (i >= 9 && i <= 14) {
                                backValues.add(data[i] & 0xFF);
                            }
                        }
                        detail.setPrevValues(prevValues);
                        detail.setNextValues(backValues);
                        this.proxy.currentDetails.add(detail);
                        this.proxy.currentRecord.setDetails(this.proxy.currentDetails);
                    } else if ((data[10] & 0xff) == 0x6d) {
                        int value = data[10] & 0xff;
                    }
                    // Checked after every 0x6b frame. The session is complete when the record list
                    // holds exactly count entries and the last record has as many details as its
                    // own count.
                    if (this.proxy.heartRateData != null) {
                        if (this.proxy.heartRateData.count <= 0) {
                            this.proxy.logEvent("heartRateData", "没有心率数据！");
                        } else if (this.proxy.heartRateData.getRecords() != null && this.proxy.heartRateData.count == this.proxy.heartRateData.getRecords().size()) {
                            if (!(this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1) != null && this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1).getDetails() != null && this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1).getDetails().size() == this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1).getCount())) {
                                //数据不完整
                            } else {
                                // Only the last record's values reach the listener, six previous
                                // values then six next values for each detail. With 3 details that
                                // is 36 values. Any later 0x6b frame that keeps the session
                                // complete sends the same list again.
                                this.proxy.logEvent("heartRateData 2", this.proxy.heartRateData.toString());
                                List<Integer> values = new ArrayList<>();
                                List<HeartRateDetail> details = this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1).getDetails();
                                for (int i = 0; i < details.size(); i++) {
                                    HeartRateDetail detail = details.get(i);
                                    for (int j = 0; j < detail.getPrevValues().size(); j++) {
                                        values.add(detail.getPrevValues().get(j));
                                    }
                                    for (int j = 0; j < detail.getNextValues().size(); j++) {
                                        values.add(detail.getNextValues().get(j));
                                    }
                                }
                                if (this.proxy.listener != null) {
                                    this.proxy.listener.onDataReceived(values);
                                }
                            }
                        }
                    } else {
                        this.proxy.logEvent("heartRateData", "没有心率数据！");
                    }
                } else if ((data[0] & 0xFF) == 0x60) {
                } else if ((data[0] & 0xFF) == 0x37 || (data[0] & 0xFF) == 0x38) {
                    int code = (data[1] & 0xFF);
                }
            }
        }
    }
}
