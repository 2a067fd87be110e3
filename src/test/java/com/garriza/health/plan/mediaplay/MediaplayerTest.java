/*
 * Plays a senior sub-plan's two actions in MediaplayerMainActivity, with the action list fetched
 * first from the server replacement. The app gets a connected Wi-Fi network and mounted external
 * storage before the player opens. Tapping play downloads the first action's video to
 * MediaDownloader's local path and plays it through ShadowMediaPlayer. Moving to the second action
 * downloads its GIF. The GIF then fails to decode, the screen shows its error toast, and the GIF's
 * local file is not left on disk.
 */
package com.garriza.health.plan.mediaplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.plan.seniorvertebra.SeniorPlanTest;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsArg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Playing a sub-plan's actions in the player, media downloaded from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MediaplayerTest {

    @Test
    public void subPlanActionsPlayVideoAfterDownloadAndGifShowsItsErrorPath() throws Exception {
        // Logs in through SeniorPlanTest's helper with a phone number used only by this test.
        SeniorPlanTest.logIn("13900000020");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the app a connected Wi-Fi network and mounted external storage for the downloads
        // below.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GetSeniorPlanActionsArg arg = new GetSeniorPlanActionsArg();
        arg.setSubSchemeId(11);
        // TestApp.await returns the acknowledgement that the API call hands to its callback.
        GetSeniorPlanActionsAck actions = TestApp.await(cb -> BaseApp.getService().getApi().getSeniorPlanActions(arg, cb));

        // Starts the player from a plain activity on the action list, at index 0.
        MediaplayerMainActivity.startWithActions(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(), actions.data, 0);
        MediaplayerMainActivity player = (MediaplayerMainActivity) TestApp.nextScreen();
        GetSeniorPlanActionsAck.ActionInfo video = actions.data.get(0);
        assertEquals(video.getTitle(), ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertEquals("2", ((TextView) player.findViewById(R.id.total_tv)).getText().toString());
        assertFalse(player.findViewById(R.id.video_error).isShown()); // nor the loading ring before a download
        assertFalse(player.findViewById(R.id.roundProgressBar).isShown());

        String local = MediaDownloader.getLocalPath(video.getVideoAddr());
        // ShadowMediaPlayer can only prepare a data source that has registered media info. This
        // one gets 1000 ms of duration and no preparation delay, keyed by the downloaded file's
        // path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(local)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.findViewById(R.id.begin_video_img).performClick();
        // The tap downloads first and plays after, so the test polls until playback starts.
        TestApp.idleUntil(() -> player.videoView.mediaPlayer.isPlaying());
        assertTrue(new File(local).length() > 0);
        assertTrue(player.videoView.mediaPlayer.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.roundProgressBar).getVisibility());

        player.findViewById(R.id.right_layout).performClick();
        // right_layout moves to the next action, so the counter reads 2 of 2.
        assertEquals("2", ((TextView) player.findViewById(R.id.cur_tv)).getText().toString());
        // The GIF downloads; its native decoder cannot load here, so the code's own error path shows.
        TestApp.idleUntil(() -> "Gif加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Gif加载失败", ShadowToast.getTextOfLatestToast());
        // No GIF file is left at its local path after the failure.
        assertFalse(new File(MediaDownloader.getLocalPath(actions.data.get(1).getVideoAddr())).exists());
    }
}
