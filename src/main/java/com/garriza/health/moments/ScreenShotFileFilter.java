/*
 * Filename filter that accepts only entries named exactly ScreenShot.jpg, compared
 * case-sensitively, in any directory.
 */
package com.garriza.health.moments;

import java.io.File;
import java.io.FilenameFilter;

class ScreenShotFileFilter implements FilenameFilter {
    final MomentsActivity activity;

    ScreenShotFileFilter(MomentsActivity momentsActivity) {
        this.activity = momentsActivity;
    }

    @Override
    public boolean accept(File dir, String name) {
        return "ScreenShot.jpg".equals(name);
    }
}
