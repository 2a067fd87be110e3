/*
 * Debounced click forwarder: the debouncing base drops rapid repeat clicks and passes the
 * remaining ones to the fragment's onClick.
 */
package com.garriza.health.mediaplayer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {

	final MediaPlayerFragment$$ViewBinder viewBinder;
	final MediaPlayerFragment fragment;

	FragmentClickListener(MediaPlayerFragment$$ViewBinder viewBinder,MediaPlayerFragment fragment) {
		this.viewBinder = viewBinder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClick(view);
	}
}
