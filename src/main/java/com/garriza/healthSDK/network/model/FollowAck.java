/*
 * Empty reply type for the follow request; it carries only recode and msg.
 */
package com.garriza.healthSDK.network.model;

public class FollowAck extends AutoJsonAck {

}
