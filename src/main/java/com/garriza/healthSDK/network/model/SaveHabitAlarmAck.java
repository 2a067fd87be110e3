/*
 * Empty AutoJsonAck subclass with no fields or methods of its own.
 */
package com.garriza.healthSDK.network.model;

public class SaveHabitAlarmAck extends AutoJsonAck{}
