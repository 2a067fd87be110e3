/*
 * Callback that FinishView calls when its close icon is tapped; it passes no data.
 */
package com.garriza.health.plan.seniorvertebra.popup;

public interface CloseListener {
    void onClose();
}
