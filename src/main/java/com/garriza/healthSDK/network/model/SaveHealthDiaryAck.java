/*
 * Empty AutoJsonAck subclass adding no fields or methods.
 */
package com.garriza.healthSDK.network.model;

public class SaveHealthDiaryAck extends AutoJsonAck{}
