package com.garriza.health.widget;

/**
 * Listener interface for direction events.
 */
public interface DirectionListener {
    boolean isAllowed(int position);
    /**
     * Reports the new direction together with the position it applies to.
     */
    void onDirectionChange(Direction direction, int position);
}
