/*
 * Drives the album picker and its photo grid under Robolectric, with CommunityJobsTest.Gallery
 * serving as the phone's MediaStore images. Two JPEGs written to one cache directory form a single
 * album of two photos. Tapping that album opens PhotoChooseActivity. The grid's result is passed
 * back into the album screen through receiveResult, and the test checks what the album screen
 * returns. On the way it checks that a recycled grid cell ends up showing the photo it was last
 * bound to, not an older load that finished late.
 */
package com.garriza.health.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.util.ImageDisplayer;
import com.garriza.healthSDK.tool.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.List;

/** The older photo picker: album list, then the album's grid, as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class AlbumChooseTest {

    @Test
    @SuppressWarnings("unchecked")
    public void pickAPhotoFromAnAlbum() throws Exception {
        // Gallery.paths is static and shared with CommunityJobsTest, so it is cleared first.
        // photo() writes every file into the app's cache directory, which is why the album list
        // below has exactly one row.
        CommunityJobsTest.Gallery.paths.clear();
        CommunityJobsTest.Gallery.paths.add(CommunityJobsTest.photo("new.jpg"));
        CommunityJobsTest.Gallery.paths.add(CommunityJobsTest.photo("old.jpg"));
        // Registering under the "media" authority sends the picker's MediaStore queries to
        // Gallery.query.
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(CommunityJobsTest.Gallery.class));
        MomentsAlbumChooseActivity albums = Robolectric.buildActivity(MomentsAlbumChooseActivity.class,
                new Intent().putExtra("can_add_image_size", 9)).setup().get();
        ListView list = (ListView) albums.findViewById(R.id.moments_photo_album);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        String dir = new File(CommunityJobsTest.Gallery.paths.get(0)).getParentFile().getName();
        assertEquals(dir, ((TextView) row.findViewById(R.id.id_dir_item_name)).getText().toString());
        // The count label is the photo count followed by 张, so two photos give "2张".
        assertEquals("2张", ((TextView) row.findViewById(R.id.id_dir_item_count)).getText().toString());

        list.performItemClick(row, 0, 0);
        // The album click starts PhotoChooseActivity, and TestApp.nextScreen hands back that
        // started screen.
        PhotoChooseActivity photos = (PhotoChooseActivity) TestApp.nextScreen();
        GridView grid = (GridView) photos.findViewById(R.id.photo_choose_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // A cell recycled for another photo while its first photo still loads keeps the second.
        View loaded = grid.getAdapter().getView(1, null, grid);
        // Lets one image load finish in a fresh cell before the recycling case is set up.
        TestApp.idleUntil(() -> ((ImageView) loaded.findViewById(R.id.image)).getDrawable() != null);
        View cell = grid.getAdapter().getView(0, null, grid);
        // Starts a load of late.jpg straight into cell's image view, outside the adapter.
        ImageDisplayer.getInstance().displayImage((ImageView) cell.findViewById(R.id.image), null,
                CommunityJobsTest.photo("late.jpg"));
        // Polls at 10 ms for at most 500 rounds, about 5 s, and stops as soon as the main looper
        // has a queued task.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10); // until that photo's load has posted its result
        }
        // Rebinds the same cell to position 1 while the late.jpg result is still queued, then runs
        // the queue. The tag must end as photo 1's path, so the late result must not win.
        grid.getAdapter().getView(1, cell, grid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommunityJobsTest.Gallery.paths.get(1), cell.findViewById(R.id.image).getTag());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // With one photo chosen and can_add_image_size set to 9, the title reads 1 of 9.
        assertEquals("选择图片(1/9)", ((TextView) photos.findViewById(R.id.title_tv)).getText().toString());
        photos.findViewById(R.id.right_tv).performClick();
        assertTrue(photos.isFinishing());

        // Passes the grid screen's result code and intent into the album screen's result handler,
        // matched to the intent it started for result.
        shadowOf(albums).receiveResult(shadowOf(albums).getNextStartedActivityForResult().intent,
                shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        assertTrue(albums.isFinishing());
        assertEquals(4099, shadowOf(albums).getResultCode());
        // The album screen finishes with code 4099 and the chosen PhotoInfo list under
        // "image_list", holding only the photo picked at position 1.
        List<PhotoInfo> chosen = (List<PhotoInfo>) shadowOf(albums).getResultIntent().getSerializableExtra("image_list");
        assertEquals(1, chosen.size());
        assertEquals(CommunityJobsTest.Gallery.paths.get(1), chosen.get(0).sourcePath);
    }
}
