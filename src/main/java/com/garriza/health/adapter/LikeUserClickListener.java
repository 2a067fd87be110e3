package com.garriza.health.adapter;

import com.andexert.library.RippleView;
import com.garriza.health.PersonalHomePageActivity;

class LikeUserClickListener
  implements RippleView.OnRippleCompleteListener
{
  final LikeUserAdapter owner;
  final int position;
  
  LikeUserClickListener(LikeUserAdapter paramLikeUserAdapter, int paramInt)
  {
    this.owner = paramLikeUserAdapter;
    this.position = paramInt;
  }
  
  @Override
  public void onComplete(RippleView paramRippleView)
  {
    // Looks up the user by position when the ripple finishes, so the list must still hold that
    // index.
    PersonalHomePageActivity.start(this.owner.context, this.owner.getUser(this.position).userId);
  }
}
