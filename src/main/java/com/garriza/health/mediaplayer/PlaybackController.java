package com.garriza.health.mediaplayer;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Plays one exercise file at a time; when it ends (or is stopped) the presenter moves on to the
 * next exercise.
 */
public class PlaybackController {

    private final HiiMediaPlayer player = new HiiMediaPlayer();
    private final MediaPlayerPresenter presenter;
    private boolean prepared;

    public PlaybackController(MediaPlayerPresenter presenter) {
        this.presenter = presenter;
        player.setOnCompletionListener(new CompletionListener(this));
    }

    public HiiMediaPlayer getPlayer() {
        return player;
    }

    void prepare(String path, SurfaceHolder holder) throws IOException {
        prepared = false;
        player.reset();
        player.setDataSource(path);
        player.setDisplay(holder);
        player.prepare();
        prepared = true;
    }

    public void play() {
        if (prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /** Ends the current exercise and goes on to the next. */
    public void stop() {
        if (prepared) {
            prepared = false;
            player.stop();
            presenter.nextAction();
        }
    }

    void release() {
        prepared = false;
        player.release();
    }
}
