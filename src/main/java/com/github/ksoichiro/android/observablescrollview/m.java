/*
 * Declares three methods: one takes a scroll position with two flags, one takes nothing, one takes
 * a ScrollState.
 */
package com.github.ksoichiro.android.observablescrollview;

public abstract interface m
{
  public abstract void a(int scrollY, boolean firstScroll, boolean dragging);

  public abstract void o_();

  public abstract void a(ScrollState state);
}
