package com.garriza.healthSDK.network.model;

/** 坚持跑打点 **/
public class insertRunStepsRecordAck extends AutoJsonAck {

}
