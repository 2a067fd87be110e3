/*
 * Link state the player view shows alongside heart-rate readings.
 */
package com.garriza.health.mediaplayer;

public enum ConnectionState {

    CONNECTED,
    DISCONNECTED,
    NONE
}
