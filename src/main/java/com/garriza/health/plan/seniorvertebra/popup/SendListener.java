/*
 * Callback that FinishView fires, through SendRippleListener, once the send button's ripple
 * animation finishes.
 */
package com.garriza.health.plan.seniorvertebra.popup;

public interface SendListener {
    void onSend();
}
