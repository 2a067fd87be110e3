package com.garriza.health;

import android.widget.CompoundButton;

class PersonalInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ModifyPersonalInfoActivity activity;

    PersonalInfoCheckedListener(ModifyPersonalInfoActivity modifyPersonalInfoActivity) {
        activity = modifyPersonalInfoActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the flag is updated. Toggling triggers nothing else here.
        activity.agreed = isChecked;
    }
}
