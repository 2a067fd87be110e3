/*
 * Click handler that closes the fragment's achievement dialog.
 */
package com.garriza.health.setting;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MySettingMainFragment fragment;

    DismissClickListener(MySettingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // achievementDialog is read at click time and must already be assigned.
        fragment.achievementDialog.dismiss();
    }
}
