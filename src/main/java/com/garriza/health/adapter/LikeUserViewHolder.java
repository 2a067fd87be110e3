package com.garriza.health.adapter;

import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.widget.CircleImageView;

/**
 * Views of one like-list row; ripple carries the listener that opens the user's page.
 */
class LikeUserViewHolder
{
  CircleImageView avatar;
  TextView name;
  RippleView ripple;
}
