package com.garriza.healthSDK.network.model;

/** 解锁章节 **/
public class UnlockSchemeStageAck extends AutoJsonAck {

}
