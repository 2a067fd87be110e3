/*
 * Empty subclass of AutoJsonAck that declares nothing of its own.
 */
package com.garriza.healthSDK.network.model;

public class SaveChannelIdAck extends AutoJsonAck{}
