/*
 * Reply type that adds no fields or behavior to AutoJsonAck; its no-argument constructor has an
 * empty body.
 */
package com.garriza.healthSDK.network.model;

public class GetSubscriptionModelAck extends AutoJsonAck {
    public GetSubscriptionModelAck(){

    }
}
