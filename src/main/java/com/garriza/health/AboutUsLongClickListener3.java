package com.garriza.health;

import android.view.View;

class AboutUsLongClickListener3 implements View.OnLongClickListener {
    final AboutUsActivity activity;

    AboutUsLongClickListener3(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Drops the terms (user protocol) ripple's completion listener. Returning false leaves the
        // long press unconsumed.
        this.activity.protocolRipple.setOnRippleCompleteListener(null);
        return false;
    }
}
