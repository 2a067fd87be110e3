/*
 * Player state values: playing, paused, resting, or none.
 */
package com.garriza.health.mediaplayer;

public enum PlayerState {

    IS_PLAYING,
    PAUSE,
    IS_RESTING,         // 休息
    NONE
}
