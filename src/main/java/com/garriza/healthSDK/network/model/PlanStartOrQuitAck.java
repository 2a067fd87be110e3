package com.garriza.healthSDK.network.model;

/**
 * <pre>
 * 计划启动或退出的回调
 * </pre>
 */

public class PlanStartOrQuitAck extends AutoJsonAck {
}
