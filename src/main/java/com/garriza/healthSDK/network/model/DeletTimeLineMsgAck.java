/*
 * Empty reply type for the timeline message delete request; it carries only recode and msg.
 */
package com.garriza.healthSDK.network.model;

public class DeletTimeLineMsgAck  extends AutoJsonAck {

}
