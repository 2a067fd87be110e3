package com.garriza.health.mediaplayer.config;

import java.io.Serializable;

/**
 * Player settings carried with the plan data: whether sound is on, and how long the stages before
 * each exercise last.
 */
public class PlayerConfig implements Serializable {

    private boolean soundEnabled = true;
    private int countDownSeconds = 3;

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public int getCountDownSeconds() {
        return countDownSeconds;
    }
}
