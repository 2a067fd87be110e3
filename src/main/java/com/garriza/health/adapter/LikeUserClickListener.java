package com.garriza.health.adapter;

import com.andexert.library.RippleView;
import com.garriza.health.PersonalHomePageActivity;

class LikeUserClickListener
  implements RippleView.OnRippleCompleteListener
{
  final LikeUserAdapter owner;
  final int position;
  
  LikeUserClickListener(LikeUserAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public void onComplete(RippleView rippleView)
  {
    // Looks up the user by position when the ripple finishes, so the list must still hold that
    // index.
    PersonalHomePageActivity.start(this.owner.context, this.owner.getUser(this.position).userId);
  }
}
