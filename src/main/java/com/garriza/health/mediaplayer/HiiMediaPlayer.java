package com.garriza.health.mediaplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.Log;

import java.io.IOException;

/**
 * The platform MediaPlayer with the player's extras: a file from the app's assets, and the
 * playback rate and speed.
 */
public class HiiMediaPlayer extends MediaPlayer {

    private int rate = 100;

    /** Sets the asset file as the source and prepares it; a missing asset is logged. */
    public void setupAssets(Context context, String fileName) {
        try (AssetFileDescriptor afd = context.getAssets().openFd(fileName)) {
            setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            prepare();
        } catch (IOException e) {
            Log.w("HiiMediaPlayer", "no asset " + fileName, e);
        }
    }

    /** Rate in percent of the normal speed. */
    public void setRate(int rate) {
        this.rate = rate;
        setSpeed(rate / 100f);
    }

    public int getRate() {
        return rate;
    }

    public void setSpeed(float speed) {
        if (speed > 0) {
            setPlaybackParams(getPlaybackParams().setSpeed(speed));
        }
    }
}
