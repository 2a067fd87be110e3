/*
 * Declares no members; all behaviour comes from AutoJsonAck.
 */
package com.garriza.healthSDK.network.model;

public class RebindPhoneVericodeAck extends AutoJsonAck{

}
