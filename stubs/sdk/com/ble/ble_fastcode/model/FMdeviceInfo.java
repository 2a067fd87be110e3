/*
 * Stand-in for the vendor wristband SDK's device info (com.ble.ble_fastcode.model.FMdeviceInfo), not
 * served on Maven Central. The callers only pass it on; the stand-in band never reports one.
 */
package com.ble.ble_fastcode.model;

public class FMdeviceInfo {
}
