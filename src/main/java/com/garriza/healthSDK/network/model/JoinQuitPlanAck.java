package com.garriza.healthSDK.network.model;

/**
 * <pre>
 * 加入退出计划 返回
 * </pre>
 */

public class JoinQuitPlanAck extends AutoJsonAck {
}
