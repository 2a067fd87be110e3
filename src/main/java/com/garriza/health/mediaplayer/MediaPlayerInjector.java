package com.garriza.health.mediaplayer;

/**
 * Builds the player's presenter and joins it to its view.
 */
public class MediaPlayerInjector {

    public static MediaPlayerPresenter createPresenter(MediaPlayerFragment fragment) {
        MediaPlayerPresenter presenter = new PlanPlayerPresenter(fragment);
        fragment.setPresenter(presenter);
        return presenter;
    }
}
