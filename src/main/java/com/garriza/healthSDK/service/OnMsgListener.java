package com.garriza.healthSDK.service;

/**
 * The reply callback under the name some screens implement; it is an AckCallback that accepts
 * any ack.
 */
public interface OnMsgListener extends AckCallback {
}
