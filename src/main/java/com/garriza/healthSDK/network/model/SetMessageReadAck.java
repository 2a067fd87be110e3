/*
 * Empty subclass of AutoJsonAck with no members of its own.
 */
package com.garriza.healthSDK.network.model;

public class SetMessageReadAck extends AutoJsonAck {
}
