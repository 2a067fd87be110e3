/*
 * Plays an alarm sound and opens a system-level dialog when an alarm broadcast arrives. Action
 * com.garriza.health.media.alarm means a plan alarm, and any other action that carries extras
 * means a habit alarm. onReceive builds a fresh MediaPlayer, then the matching show method starts
 * it, builds the dialog and announces it with a showHabitDialog broadcast. Each dialog button gets
 * a listener that holds this receiver, so stopAlarm stops the same player this instance started.
 * The close buttons also reuse the announcing Intent object to send closedialog.
 */
package com.garriza.health.common.app;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.garriza.health.R;
import com.garriza.healthSDK.util.AppConfig;

import java.io.IOException;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Owned by this receiver instance: preparePlayer sets it and stopAlarm nulls it, and the
     * dialog button listeners call stopAlarm.
     */
    private MediaPlayer player;

    /**
     * Rewinds to the start and plays at full left and right volume, pausing first if it is already
     * playing, so a repeat call restarts the sound instead of overlapping it.
     */
    private void playAlarm() {
        if (player.isPlaying())
            player.pause();
        player.seekTo(0);
        player.setVolume(1.0f, 1.0f);
        player.start();
    }

    private void preparePlayer(Context context) {
        player = new MediaPlayer();
        try {
            // A raw resource sits inside the package file, not in a file of its own, so it is read
            // through a descriptor with a start offset and length.
            AssetFileDescriptor afd = context.getApplicationContext().getResources().openRawResourceFd(R.raw.alarm_audio);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Uses the ring stream, so the ringer volume governs the alarm; this must be set
            // before prepare.
            player.setAudioStreamType(AudioManager.STREAM_RING);
            // The descriptor is closed once setDataSource has returned and before prepare runs.
            afd.close();
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showHabitAlarmDialog(Context context, int habitId, String habitName) {
        // This Intent is shared with the close listener, which later resends it with action
        // closedialog.
        Intent intent = new Intent();
        playAlarm();
        // Built on the application context because a receiver has no activity window; the window
        // type set below is what lets the dialog show anyway.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context.getApplicationContext());
        dialog.setTitle(habitName);
        dialog.setNegativeButton(R.string.text_close, new HabitAlarmCloseListener(this, intent, context));
        dialog.setPositiveButton(R.string.text_enter_habit, new HabitAlarmConfirmListener(this, context, habitId));
        dialog.setIcon(R.drawable.app_icon);
        dialog.setMessage(R.string.text_habit_alarm_content);
        AlertDialog alertDialog = dialog.create();
        // API 26 (O) and later need TYPE_APPLICATION_OVERLAY for app overlay windows, and earlier
        // versions use TYPE_SYSTEM_ALERT; either needs the overlay-window permission.
        alertDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
        // From here the back key cannot dismiss it; only the two buttons close it.
        alertDialog.setCancelable(false);
        intent.setAction("showHabitDialog");
        // Only receivers holding the AppConfig.broadcastReceiverName permission get this
        // broadcast.
        context.sendBroadcast(intent, AppConfig.broadcastReceiverName);
    }

    /**
     * Same flow as the habit dialog, but the id is a plan id kept as a string, and the confirm
     * button opens the plan screen instead.
     */
    private void showPlanAlarmDialog(Context context, String planId, String habitName) {
        Intent intent = new Intent();
        playAlarm();
        AlertDialog.Builder dialog = new AlertDialog.Builder(context.getApplicationContext());
        dialog.setTitle(habitName);
        dialog.setNegativeButton(R.string.text_close, new PlanAlarmCloseListener(this, intent, context));
        dialog.setPositiveButton(R.string.text_enter_plane, new PlanAlarmConfirmListener(this, context, planId));
        dialog.setIcon(R.drawable.app_icon);
        dialog.setMessage(R.string.text_habit_alarm_content);
        AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
        alertDialog.setCancelable(false);
        intent.setAction("showHabitDialog");
        context.sendBroadcast(intent, AppConfig.broadcastReceiverName);
    }

    /**
     * The null check turns a second call into a no-op. A released player cannot be reused, so the
     * next alarm builds a new one in preparePlayer.
     */
    final void stopAlarm() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("com.garriza.health.media.alarm".equals(intent.getAction())) {
            if (intent != null) {
                // The plan id arrives as a string; PlanAlarmConfirmListener parses it as an int
                // only when the user confirms.
                String mId = intent.getStringExtra("mId");
                preparePlayer(context);
                // The plan dialog always gets this fixed title string.
                showPlanAlarmDialog(context, mId, "调理计划");
            }
        } else {
            // Any other action needs extras; without them nothing plays and no dialog shows.
            if (bundle != null) {
                // A missing id reads as 0, and a missing name leaves the dialog title null.
                int habitId = bundle.getInt("extra_habit_id", 0);
                String habitName = bundle.getString("extra_habit_name");
                preparePlayer(context);
                showHabitAlarmDialog(context, habitId, habitName);
            }
        }
    }

}
