/*
 * Empty subclass of AutoJsonAck declaring no fields or methods.
 */
package com.garriza.healthSDK.network.model;

public class SaveRestHeartRateAck extends AutoJsonAck {
}
