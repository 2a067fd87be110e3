/*
 * Empty subclass of AutoJsonAck that adds no fields or methods.
 */
package com.garriza.healthSDK.network.model;

public class SaveBonusAck extends AutoJsonAck {
}
