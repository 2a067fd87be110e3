/*
 * Empty AutoJsonAck subclass with no members of its own.
 */
package com.garriza.healthSDK.network.model;

public class SavePushSwitchAck extends AutoJsonAck{}
