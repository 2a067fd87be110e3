/*
 * What a wheel reads: items by index, item count, and text width.
 */
package com.garriza.health.ble.util;

public interface WheelAdapter {
    String getItem(int index);
    
    int getItemsCount();
    
    int getMaxTextLength();
}
