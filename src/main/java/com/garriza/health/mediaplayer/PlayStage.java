/*
 * Stages run in declared order; next() wraps PLAY_MEDIA back to ACTION_NAME, since (4 + 1) % 5 is
 * 0.
 */
package com.garriza.health.mediaplayer;

import java.io.Serializable;

/**
 * 播放阶段，按顺序循环
 */
public enum PlayStage implements Serializable {

    ACTION_NAME,
    PREVIEW,
    READY,
    COUNT_DOWN,
    PLAY_MEDIA;

    private static PlayStage[] STAGES = values();

    public PlayStage next() {
        return STAGES[(ordinal() + 1) % STAGES.length];
    }
}
