/*
 * Empty subclass of AutoJsonAck adding nothing beyond its parent.
 */
package com.garriza.healthSDK.network.model;

public class SaveMealInfoAck extends AutoJsonAck {
}
