/*
 * Callback for the three PhotoPreviewPopup menu items: save, copy and delete.
 */
package com.garriza.health.moments;

public interface PhotoPreviewMenuListener {
    public void save();

    public void copy();

    public void delete();
}
