package com.garriza.healthSDK.network.model;

/**
 * <pre>
 *     保存手环设备
 * </pre>
 */

public class SaveBandDeviceTypeAck extends AutoJsonAck{

}
