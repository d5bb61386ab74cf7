package com.garlerix.screen.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.utils.TestVideos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The player page: play/pause, move to the recycle bin, and the pages it refuses or trims. */
@RunWith(RobolectricTestRunner.class)
public class XBSurfaceActivityTest {
    private File video;

    @Before
    public void setUp() throws Exception {
        TestVideos.consent();
        video = TestVideos.make("play.mp4", 3, System.currentTimeMillis());
    }

    private XBSurfaceActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XBSurfaceActivity.class).putExtra("video_file_path", path);
        XBSurfaceActivity a = Robolectric.buildActivity(XBSurfaceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void playsAndPauses() {
        XBSurfaceActivity page = open(video.getAbsolutePath());
        assertEquals("play", page.titleText.getText().toString());
        assertTrue(page.surfaceView.isPlaying());
        assertTrue(page.playButton.isSelected());
        assertEquals("00:00:03", page.durationText.getText().toString());
        TestVideos.tap(page.playButton);
        assertFalse(page.surfaceView.isPlaying());
        assertFalse(page.playButton.isSelected());
        TestVideos.tap(page.playButton);
        assertTrue(page.surfaceView.isPlaying());

        TestVideos.tap(page.speedText);
        ViewGroup speeds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_container);
        assertEquals("2X", ((TextView) speeds.getChildAt(2)).getText().toString());
        TestVideos.tap(speeds.getChildAt(2));
        assertEquals(2f, page.surfaceView.getPlaySpeed(), 0f);
    }

    @Test
    public void denoiseTipShowsUnderSettings() {
        XBSurfaceActivity page = open(video.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.denoisePopup.isShowing());
        assertEquals(page.getString(R.string.denoise_popup_tip), ((TextView) page.denoisePopup.getContentView()).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(page.denoisePopup.isShowing());
    }

    @Test
    public void renameFromMoreMenuThenDeleteMovesRenamedFile() {
        XBSurfaceActivity page = open(video.getAbsolutePath());
        TestVideos.tap(page.moreButton);
        TestVideos.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.action_video_play));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename)).setText("clip");
        TestVideos.tap(rename.findViewById(R.id.tv_ok));
        assertEquals("clip", page.titleText.getText().toString());

        TestVideos.tap(page.deleteButton);
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(ClearCacheManager.containsCachePath(new File(video.getParentFile(), "clip.mp4").getAbsolutePath()));
    }

    @Test
    public void deleteMovesToRecycleBinAndCloses() {
        XBSurfaceActivity page = open(video.getAbsolutePath());
        TestVideos.tap(page.deleteButton);
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(ClearCacheManager.containsCachePath(video.getAbsolutePath()));
        assertTrue(video.exists());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void binVideoPlaysWithoutEditToolsAndMissingFileCloses() {
        ClearCacheManager.addCachePath(video.getAbsolutePath());
        XBSurfaceActivity page = open(video.getAbsolutePath());
        assertEquals(View.VISIBLE, page.deletedTipLayout.getVisibility());
        assertEquals(View.GONE, page.saveToAlbumButton.getVisibility());
        assertEquals(View.GONE, page.moreButton.getVisibility());

        XBSurfaceActivity gone = open(new File(video.getParentFile(), "gone.mp4").getAbsolutePath());
        assertTrue(gone.isFinishing());
        assertEquals(gone.getString(R.string.video_deleted_tip), ShadowToast.getTextOfLatestToast());
    }
}
