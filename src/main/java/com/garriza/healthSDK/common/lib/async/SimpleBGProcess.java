/*
 * Task base with empty pre-processing and UI callbacks, so subclasses supply only doInBackground.
 */
package com.garriza.healthSDK.common.lib.async;

public abstract class SimpleBGProcess implements IAsynProcess {

    @Override
    public void onPreProcess() {
    }

    @Override
    public void postUpdateUI(boolean reg) {
    }

}
