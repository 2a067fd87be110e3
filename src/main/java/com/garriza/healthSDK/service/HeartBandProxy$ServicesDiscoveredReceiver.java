package com.garriza.healthSDK.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import com.lanriren.deviceService.BTServiceProfile;
import com.lanriren.deviceService.DeviceService;

import java.util.ArrayList;

/**
 * Enables notifications on fff7 within the fff0 service. Without this,
 * CharacteristicChangedReceiver gets no replies to the commands written to fff6.
 */
public class HeartBandProxy$ServicesDiscoveredReceiver extends BroadcastReceiver {
    final HeartBandProxy proxy;

    public HeartBandProxy$ServicesDiscoveredReceiver(HeartBandProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onReceive(Context context, Intent intent) {
        proxy.logEvent("搜索服务", "走了");
        String address = intent.getStringExtra(DeviceService.EXTRA_ADDRESS);
        Log.d("HeartBandProxy", "ServicesDiscoveredReceiver address = " + address);
        // Unchecked cast. The extra must hold a serializable ArrayList.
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
                            // deviceService is assumed bound by the time services are discovered.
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
