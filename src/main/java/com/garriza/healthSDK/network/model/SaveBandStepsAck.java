package com.garriza.healthSDK.network.model;

/**
 * <pre>
 *     保存手环步数返回值
 * </pre>
 */

public class SaveBandStepsAck  extends AutoJsonAck{

}
