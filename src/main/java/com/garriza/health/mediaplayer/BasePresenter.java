/*
 * Contract for presenters: start receives an Android Context to begin work.
 */
package com.garriza.health.mediaplayer;

import android.content.Context;

public interface BasePresenter {

    void start(Context context);

}
