/*
 * Tests the sport video screen on one path: it loads details for exercise 1, asks before
 * downloading on mobile data, downloads and plays the file, and on finishing records the sport and
 * closes. The test first joins scheme 1, because the record belongs to that plan. The network is
 * set to connected mobile data and external storage to mounted before the screen starts, so the
 * screen takes the path that asks before downloading.
 */
package com.garriza.health.plan.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.plan.seniorvertebra.SeniorPlanTest;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.PlanStartOrQuitAck;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/** The sport video screen: details from the server, the video downloaded and played, the sport recorded. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void sportVideoDownloadsPlaysAndFinishingRecordsTheSport() throws Exception {
        SeniorPlanTest.logIn(TestApp.newPhone());
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected mobile network is what makes the screen ask before downloading; the
        // test relies on that dialog appearing.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Mounted external storage is set so the download has somewhere to write the video file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The sport record belongs to the spine-care plan (scheme 1), so the plan is started first.
        PlanStartOrQuitArg start = new PlanStartOrQuitArg();
        start.setSchemeId(1);
        start.setOperateType(1);
        PlanStartOrQuitAck started = TestApp.await(cb -> BaseApp.getService().getApi().planStartOrQuit(start, cb));
        assertEquals(1, started.getRecode());

        // Nothing in the app opens this screen (its start() hands over to MediaplayerMainActivity),
        // so it is opened with the extras it reads.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        from.startActivity(new Intent(from, VideoPlayerMainActivity.class).putExtra("extra_exercise_id", 1)
                .putExtra("extra_exercise_type", 2).putExtra("extra_scheme_id", 1)
                .putExtra("extra_current_day", 3).putExtra("extra_is_operated", true));
        VideoPlayerMainActivity player = (VideoPlayerMainActivity) TestApp.nextScreen();
        TextView title = player.findViewById(R.id.Video_title);
        TestApp.idleUntil(() -> "Neck turn".equals(title.getText().toString()));
        assertEquals("Neck turn", title.getText().toString());
        assertEquals("Ten times each side.", ((TextView) player.findViewById(R.id.actionIntroduce)).getText().toString());

        VideoView video = player.findViewById(R.id.video_body_zoomin);
        // This is the local path the downloaded video is expected to end up at; the wait and the
        // asserts below compare the view's path against it.
        String local = VideoDataLogic.getVideoLocalPath(null);
        // On mobile data the download waits for the user: cancel (left) keeps the screen as it is,
        // OK (right) downloads.
        player.findViewById(R.id.begin_video_img).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_leftbutton).performClick();
        // Cancel must dismiss the dialog and leave the start image showing, so the user can tap
        // again.
        assertFalse(ask.isShowing());
        assertEquals(View.VISIBLE, player.findViewById(R.id.begin_video_img).getVisibility());
        player.findViewById(R.id.begin_video_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rightbutton).performClick();
        // The video view receives the local path only after the download has completed, so this
        // wait covers the whole download.
        TestApp.idleUntil(() -> local.equals(shadowOf(video).getVideoPath()));
        assertTrue(new File(local).length() > 0);
        assertEquals(local, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        // The server takes the record (recode 1) and the screen closes.
        player.findViewById(R.id.bottom_btn).performClick();
        TestApp.idleUntil(player::isFinishing);
        assertTrue(player.isFinishing());
        // onDestroy is run explicitly because finishing alone does not destroy the activity under
        // Robolectric.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(player);
        // No registered receiver may still listen for "closedialog" after destroy, so the screen
        // must unregister what it registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.intentFilter.hasAction("closedialog")));
    }
}
