package com.garriza.health;

import android.view.View;
import android.widget.AdapterView;

class InviteFriendsItemClickListener implements AdapterView.OnItemClickListener {

    final ShareActivity friends;

    InviteFriendsItemClickListener(ShareActivity inviteFriends) {
        friends = inviteFriends;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the row position is passed on. The clicked view and id are not used.
        friends.shareToPlatform(position);
    }
}
