/*
 * Empty AutoJsonAck subclass that adds no fields or methods.
 */
package com.garriza.healthSDK.network.model;

public class SaveTipsAck extends AutoJsonAck {
}
