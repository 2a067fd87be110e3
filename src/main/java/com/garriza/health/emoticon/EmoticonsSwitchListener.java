/*
 * Callback run when the emoticon popup's switch button is clicked.
 */
package com.garriza.health.emoticon;

public interface EmoticonsSwitchListener {
    public abstract void onSwitchClick();
}
