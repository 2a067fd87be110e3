/*
 * Four playback event values; the enum carries no behavior.
 */
package com.garriza.health.mediaplayer;

public enum PlaybackEvent {

    IS_PREPARED_START,
    IS_PREPARED_REST,
    IS_RESUME_START,
    IS_RESUME_PAUSE
}
