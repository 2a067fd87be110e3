package com.garriza.health.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;

/**
 * Holds one habit row's views; rippleView carries the listener that opens the habit page.
 */
class HabitViewHolder
{
  ImageView icon;
  TextView dayView;
  RippleView rippleView;
  TextView nameView;
  TextView signView;
}
