/*
 * When a SettingActivity ripple finishes, opens the address list page in CordovaBrowserActivity;
 * the page address is AppConfig's base URL with a fixed path appended.
 */
package com.garriza.health;

import com.andexert.library.RippleView;
import com.garriza.healthSDK.util.AppConfig;

class AddressListRipple implements RippleView.OnRippleCompleteListener {
    final SettingActivity activity;

    AddressListRipple(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // com.andexert.library.f
    public void onComplete(RippleView rippleView) {
        CordovaBrowserActivity.start(this.activity, AppConfig.getBaseUrl() + "/CloudHealth/web/address/list.html");
    }
}
