/*
 * Callback interface whose single onAction method takes no arguments and returns nothing.
 */
package com.garriza.health.emoticon.view;

public interface OnActionListener {

    void onAction();

}
