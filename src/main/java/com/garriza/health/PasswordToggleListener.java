/*
 * Shows or masks the password field on each click and swaps the eye icon to match. The activity's
 * pendingBind flag records the state: true means the text is currently shown, so the next click
 * masks it and clears the flag.
 */
package com.garriza.health;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class PasswordToggleListener implements View.OnClickListener {
    final ModifyPersonalInfoActivity activity;
    PasswordToggleListener(ModifyPersonalInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.pendingBind) {
            activity.showPasswordIcon.setImageResource(R.drawable.hide_password);
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            activity.showPasswordIcon.setImageResource(R.drawable.show_password);
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation changes, so typing
        // continues after the last character.
        activity.passwordInput.setSelection(activity.passwordInput.length());
        activity.pendingBind = !activity.pendingBind;
    }
}
