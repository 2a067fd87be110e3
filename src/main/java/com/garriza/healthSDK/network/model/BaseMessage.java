package com.garriza.healthSDK.network.model;

/**
 * Base class for network messages
 *  
 */
public class BaseMessage {
}
