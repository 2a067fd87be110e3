/*
 * Defines the fixed UUIDs a Bluetooth LE GATT client matches against a device. They cover one
 * 128-bit custom service with its f000ffxx characteristics, a few standard services and
 * characteristics, and the descriptor used to switch notifications. Each constant is parsed once,
 * when the class loads, so a malformed string would fail there rather than at the point of use.
 */
package com.a.a.gatt;

import java.util.UUID;

public class GattUuids {

    /**
     * The custom characteristics below repeat this pattern and differ only in the last two hex
     * digits of the first group, for example ff01 against ff00.
     */
    public final static UUID CUSTOM_SERVICE_F000FF00 = UUID
            .fromString("f000ff00-0451-4000-b000-000000000000");   //私有服务

    /**
     * Standard 16-bit value 0x2A00 placed into the Bluetooth base UUID
     * 0000xxxx-0000-1000-8000-00805f9b34fb; the other SIG-defined constants here follow the same
     * form.
     */
    public final static UUID DEVICE_NAME = UUID
            .fromString("00002a00-0000-1000-8000-00805f9b34fb");

    public final static UUID GENERIC_ACCESS_SERVICE = UUID
            .fromString("00001800-0000-1000-8000-00805f9b34fb");

    public final static UUID BATTERY_SERVICE = UUID
            .fromString("0000180f-0000-1000-8000-00805f9b34fb");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF01 = UUID
            .fromString("f000ff01-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF02 = UUID
            .fromString("f000ff02-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF03 = UUID
            .fromString("f000ff03-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF04 = UUID
            .fromString("f000ff04-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF05 = UUID
            .fromString("f000ff05-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF06 = UUID
            .fromString("f000ff06-0451-4000-b000-000000000000");

	public final static UUID CUSTOM_CHARACTERISTIC_F000FF07 = UUID
            .fromString("f000ff07-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF08 = UUID
            .fromString("f000ff08-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF09 = UUID
            .fromString("f000ff09-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF11 = UUID
            .fromString("f000ff11-0451-4000-b000-000000000000");

    public final static UUID CUSTOM_CHARACTERISTIC_F000FF10 = UUID
            .fromString("f000ff10-0451-4000-b000-000000000000");


    public final static UUID BATTERY_LEVEL = UUID
            .fromString("00002a19-0000-1000-8000-00805f9b34fb");   //电量

    /**
     * Standard 0x2902 descriptor, which belongs to a characteristic rather than to a service.
     */
    public final static UUID CLIENT_CONFIG_DESCRIPTOR = UUID
            .fromString("00002902-0000-1000-8000-00805f9b34fb");  //启用或禁用特征功能


    /**
     * These use the 16-bit base form, so ff20 here is a different UUID from any f000ffxx value
     * above.
     */
    public final static UUID CUSTOM_SERVICE_FF20 = UUID
            .fromString("0000ff20-0000-1000-8000-00805f9b34fb");

    public final static UUID CUSTOM_SERVICE_FF21 = UUID
            .fromString("0000ff21-0000-1000-8000-00805f9b34fb");

    public final static UUID CUSTOM_SERVICE_FF22 = UUID
            .fromString("0000ff22-0000-1000-8000-00805f9b34fb");

}
