package com.garlerix.screen.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.TestVideos;
import com.garlerix.screen.record.utils.VideoDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** The finish screen where edit jobs end: the result's details, play, save to the album. */
@RunWith(RobolectricTestRunner.class)
public class FinishActivityTest {
    private File video;
    private FinishActivity screen;

    @Before
    public void setUp() throws Exception {
        TestVideos.consent();
        video = TestVideos.make("result.mp4", 2, System.currentTimeMillis());
        // As the edit screens hand their output on.
        Intent intent = FinishActivity.createIntent(RuntimeEnvironment.getApplication(),
                VideoDataUtils.getVideoInfo2(RuntimeEnvironment.getApplication(), video.getAbsolutePath(), true));
        screen = Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
    }

    @Test
    public void showsResultAndPlaysIt() {
        assertEquals("result", screen.titleView.getText().toString());
        assertEquals("时长：00:02", screen.durationView.getText().toString());
        String info = screen.infoView.getText().toString();
        assertTrue(info, info.contains(ScrUtils.formatFileSize(video.length())) && info.contains("160×120"));
        TestVideos.tap(screen.playCard);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(XBSurfaceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), started.getStringExtra("video_file_path"));
    }

    @Test
    public void saveCopiesIntoAlbum() throws Exception {
        ByteArrayOutputStream album = TestVideos.album();
        TestVideos.tap(screen.deleteButton); // the "save" button, as its dialog says
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        TestVideos.waitFor(() -> album.size() > 0 && ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals(screen.getString(R.string.the_recorded_video_has_been_saved_to_album)));
        assertEquals(video.length(), album.size());
    }
}
