/*
 * Four audio signal priority levels, declared from HIGH down to NONE.
 */
package com.garriza.health.mediaplayer;

/**
 * 音频信号优先级
 */
public enum SignalPriority {

    HIGH,
    NORMAL,
    LOW,
    NONE
}
