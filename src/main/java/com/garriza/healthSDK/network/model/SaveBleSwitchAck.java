package com.garriza.healthSDK.network.model;

/**
 * <pre>
 *     保存手环开关返回值
 * </pre>
 */

public class SaveBleSwitchAck  extends AutoJsonAck{

}
