/*
 * Binds scanned Bluetooth devices to list rows, inflating each row once and reusing its
 * DeviceViewHolder through the view tag. Each bind sets the row icon from the band type and shows
 * the device name or a fixed fallback label.
 */
package com.garriza.health.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

import java.util.List;

public class BluetoothDeviceAdapter extends BaseListAdapter<BluetoothDevice> {
    /**
     * Stays 0 until setBandType is called, so rows get the non-type-3 icon by default.
     */
    private int bandType;

    public BluetoothDeviceAdapter(Context context, List<BluetoothDevice> data) {
        super(context, data);
    }

    public void setBandType(int bandType) {
        this.bandType = bandType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder holder;
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.view_device_list_item, null);
            holder = new DeviceViewHolder(this);
            holder.deviceName = (TextView)convertView.findViewById(R.id.device_name);
            holder.deviceIcon = (ImageView)convertView.findViewById(R.id.device_icon);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder)convertView.getTag();
        }

        // The icon is set on every bind, not only on inflation, because a recycled row keeps the
        // icon it showed before.
        if(this.bandType == 3) {
            holder.deviceIcon.setImageResource(R.drawable.icon_rate_sport);
        } else {
            holder.deviceIcon.setImageResource(R.drawable.icon_band_color);
        }

        BluetoothDevice device = this.getItem(position);
        String name = device.getName();
        // A name that StringUtils.isEmpty rejects is replaced by the fixed fallback label, so the
        // row is not left blank.
        if(StringUtils.isEmpty(name)) {
            name = "\u672a\u77e5\u8bbe\u5907";
        }

        holder.deviceName.setText(name);
        return convertView;
    }
}
