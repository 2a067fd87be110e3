/*
 * Fills the fragment's view fields from the inflated layout and attaches click listeners to seven
 * controls, each listener given this binder and the fragment. bind looks up each id in the source;
 * findRequiredView receives a text naming the field or method that needs the view, and castView
 * turns the found view into the field's declared type. unbind clears all fourteen fields that bind
 * sets, so the fragment keeps no references to views once its layout is gone. Fields declared as
 * plain View are stored without castView.
 */
package com.garriza.health.mediaplayer;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

/**
 * Binds the player views and sends the control clicks to the fragment.
 */
public class MediaPlayerFragment$$ViewBinder<T extends MediaPlayerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSurfaceView = finder.castView(finder.findRequiredView(source, R.id.video_player_view, "field 'mSurfaceView'"), R.id.video_player_view, "field 'mSurfaceView'");
    target.mControllerLayout = finder.findRequiredView(source, R.id.player_controller, "field 'mControllerLayout'");
    target.mContentTextView = finder.castView(finder.findRequiredView(source, R.id.player_content, "field 'mContentTextView'"), R.id.player_content, "field 'mContentTextView'");
    target.mPreviewTextLayout = finder.findRequiredView(source, R.id.player_preview_layout, "field 'mPreviewTextLayout'");
    target.mPreviewTextView = finder.castView(finder.findRequiredView(source, R.id.player_preview_text, "field 'mPreviewTextView'"), R.id.player_preview_text, "field 'mPreviewTextView'");
    target.mStaticViewLayout = finder.findRequiredView(source, R.id.player_static_layout, "field 'mStaticViewLayout'");
    target.mNumberTextView = finder.castView(finder.findRequiredView(source, R.id.player_number, "field 'mNumberTextView'"), R.id.player_number, "field 'mNumberTextView'");
    target.mUnitTextView = finder.castView(finder.findRequiredView(source, R.id.player_unit, "field 'mUnitTextView'"), R.id.player_unit, "field 'mUnitTextView'");
    target.mCircleProgress = finder.castView(finder.findRequiredView(source, R.id.player_circle_progress, "field 'mCircleProgress'"), R.id.player_circle_progress, "field 'mCircleProgress'");
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.player_title, "field 'mTitleView'"), R.id.player_title, "field 'mTitleView'");
    target.mIndexView = finder.castView(finder.findRequiredView(source, R.id.player_index, "field 'mIndexView'"), R.id.player_index, "field 'mIndexView'");
    target.mTimeView = finder.castView(finder.findRequiredView(source, R.id.player_time, "field 'mTimeView'"), R.id.player_time, "field 'mTimeView'");
    // The play and sound buttons are both fields and click targets, so one lookup serves the field
    // and the listener, and the description names both uses.
    View view = finder.findRequiredView(source, R.id.player_play, "field 'mPlayButton' and method 'onClick'");
    target.mPlayButton = finder.castView(view, R.id.player_play, "field 'mPlayButton'");
    // Each control gets its own listener instance; they differ only by class, and the fragment's
    // onClick tells them apart by view id.
    view.setOnClickListener(new MediaPlayerClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.player_sound, "field 'mSoundButton' and method 'onClick'");
    target.mSoundButton = finder.castView(view, R.id.player_sound, "field 'mSoundButton'");
    view.setOnClickListener(new MediaPlayerClickListener2(this, target));
    // Next, previous, restart, preview and close are click targets only: they get a listener but
    // no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.player_next, "method 'onClick'");
    view.setOnClickListener(new MediaPlayerClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.player_previous, "method 'onClick'");
    view.setOnClickListener(new MediaPlayerClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.player_restart, "method 'onClick'");
    view.setOnClickListener(new MediaPlayerClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.player_preview, "method 'onClick'");
    view.setOnClickListener(new MediaPlayerClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.player_close, "method 'onClick'");
    view.setOnClickListener(new FragmentClickListener(this, target));
  }

  /**
   * Only the fields are nulled here; the listeners set in bind are not removed from their views.
   */
  @Override public void unbind(T target) {
    target.mSurfaceView = null;
    target.mControllerLayout = null;
    target.mContentTextView = null;
    target.mPreviewTextLayout = null;
    target.mPreviewTextView = null;
    target.mStaticViewLayout = null;
    target.mNumberTextView = null;
    target.mUnitTextView = null;
    target.mCircleProgress = null;
    target.mTitleView = null;
    target.mIndexView = null;
    target.mTimeView = null;
    target.mPlayButton = null;
    target.mSoundButton = null;
  }
}
