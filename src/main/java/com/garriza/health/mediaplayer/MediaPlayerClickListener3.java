/*
 * Sends clicks on to MediaPlayerFragment.onClick; the DebouncingOnClickListener base class calls
 * doClick for the first click and drops quick repeats before the main thread enables clicks again.
 */
package com.garriza.health.mediaplayer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaPlayerClickListener3 extends DebouncingOnClickListener {
  final MediaPlayerFragment$$ViewBinder binder;

  final MediaPlayerFragment fragment;

  MediaPlayerClickListener3(MediaPlayerFragment$$ViewBinder binder, MediaPlayerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
