/*
 * Adds a fragment to a container view in one transaction that is committed straight away; commit
 * schedules the change rather than running it on the spot.
 */
package com.garriza.health.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment transactions used by the screens.
 */
public class FragmentHelper {

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commit();
    }
}
