/*
 * Serves a fixed string array to a wheel by index, returning null for any index outside the array.
 */
package com.garriza.health.ble.util;

public class ArrayWheelAdapter implements WheelAdapter {

    private String[] items;

    public ArrayWheelAdapter(String[] items){
        this.items = items;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items[index];
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaxTextLength() {
        // Fixed at 5 whatever the strings in the array are.
        return 5;
    }
    
    public String[] getItems() {
		return items;
	}
    
}
