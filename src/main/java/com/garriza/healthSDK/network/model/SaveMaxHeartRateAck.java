/*
 * Empty AutoJsonAck subclass that defines no fields or methods.
 */
package com.garriza.healthSDK.network.model;

public class SaveMaxHeartRateAck extends AutoJsonAck {
}
