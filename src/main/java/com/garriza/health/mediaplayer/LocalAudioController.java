/*
 * Plays a named asset file through the single HiiMediaPlayer created with each controller. Calls
 * go prepare, then start, then onRelease. After onRelease the player is null, so start does
 * nothing.
 */
package com.garriza.health.mediaplayer;

import android.content.Context;

public class LocalAudioController {
    private Context context;
    private HiiMediaPlayer player;
    private static LocalAudioController INSTANCE;

    private LocalAudioController(Context context) {
        this.player = new HiiMediaPlayer();
        this.context = context;
    }

    /**
     * Each call builds a new controller with its own player and overwrites INSTANCE, so earlier
     * controllers keep their own players.
     */
    public static LocalAudioController getInstance(Context context) {
        INSTANCE = new LocalAudioController(context);
        return INSTANCE;
    }

    public void prepare(String fileName){
        player.reset();
        player.setupAssets(context, fileName);
    }
    public void start(){
        if(player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void onRelease() {

        if(player != null)
            player.release();

        player = null;
    }
}
