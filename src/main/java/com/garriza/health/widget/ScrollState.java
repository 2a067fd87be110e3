/*
 * Enum with three constants, STOP, UP and DOWN, for scroll state.
 */
package com.garriza.health.widget;

public enum ScrollState {
    STOP, UP, DOWN
}
