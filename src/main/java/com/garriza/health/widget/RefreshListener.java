/*
 * Callback interface with one argument-free method, onRefresh, and no result.
 */
package com.garriza.health.widget;

public interface RefreshListener {
    void onRefresh();
}
