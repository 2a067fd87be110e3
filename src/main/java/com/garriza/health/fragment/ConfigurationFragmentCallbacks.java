/*
 * Callbacks for opening a dialog or an activity and for reporting a changed friction value.
 */
package com.garriza.health.fragment;

import android.content.Intent;

public interface ConfigurationFragmentCallbacks {

    void openDialog(float friction);

    void openActivity(Intent intent);

    void onFrictionChanged(float friction);

}
