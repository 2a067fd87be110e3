/*
 * Callback for a chosen index and its text; onItemChosen does nothing unless overridden.
 */
package com.garriza.health.widget;

public class TextCallback {


    public void onItemChosen(int chosenIndex, String chosenItem) {
    }
}
