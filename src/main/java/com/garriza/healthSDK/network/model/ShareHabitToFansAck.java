/*
 * Empty AutoJsonAck subclass that declares nothing of its own.
 */
package com.garriza.healthSDK.network.model;

public class ShareHabitToFansAck extends AutoJsonAck{}
