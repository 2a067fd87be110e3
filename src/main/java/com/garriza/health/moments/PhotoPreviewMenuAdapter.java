/*
 * Empty implementation of PhotoPreviewMenuListener, so copy actions override only copy and inherit
 * save and delete that do nothing.
 */
package com.garriza.health.moments;

public class PhotoPreviewMenuAdapter implements PhotoPreviewMenuListener {
    @Override
    public void save() {
        // empty
    }

    @Override
    public void copy() {
        // empty
    }

    @Override
    public void delete() {
        // empty
    }
}
