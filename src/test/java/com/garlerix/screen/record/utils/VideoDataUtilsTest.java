package com.garlerix.screen.record.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.model.VideoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The folder scan the video list, the batch page and the recycle bin rest on. */
@RunWith(RobolectricTestRunner.class)
public class VideoDataUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File a;
    private File b;

    @Before
    public void setUp() throws Exception {
        TestVideos.consent();
        long now = System.currentTimeMillis();
        a = TestVideos.make("a.mp4", 1, now - 2000);
        b = TestVideos.make("b.mp4", 1, now - 1000);
    }

    private List<String> names(VideoDataUtils.VideoStatus status) {
        List<String> names = new ArrayList<>();
        for (VideoInfo v : VideoDataUtils.listVideosByFile(context, status, false)) names.add(v.name);
        return names;
    }

    @Test
    public void scanLeavesOutEmptyFilesAndTheRecordingInProgress() throws Exception {
        Files.write(new File(a.getParentFile(), "failed.mp4").toPath(), new byte[1024]);
        XBCodecHelper.getInstance().outputPath = b.getAbsolutePath();
        try {
            assertEquals(List.of("a"), names(VideoDataUtils.VideoStatus.ALL));
        } finally {
            XBCodecHelper.getInstance().outputPath = null;
        }
    }

    @Test
    public void recycleBinSplitsTheScan() {
        ClearCacheManager.addCachePath(a.getAbsolutePath());
        assertEquals(List.of("b"), names(VideoDataUtils.VideoStatus.NOT_DELETE));
        assertEquals(List.of("a"), names(VideoDataUtils.VideoStatus.ONLY_DELETE));
        assertEquals(List.of("b", "a"), names(VideoDataUtils.VideoStatus.ALL));
    }

    @Test
    public void unreadableVideoIsMarkedDamaged() throws Exception {
        File junk = new File(a.getParentFile(), "junk.mp4");
        Files.write(junk.toPath(), new byte[4096]);
        VideoInfo info = VideoDataUtils.getVideoInfo2(context, junk.getAbsolutePath(), true);
        assertTrue(info.error);
        VideoInfo good = VideoDataUtils.getVideoInfo2(context, a.getAbsolutePath(), true);
        assertEquals(1000, good.duration);
        assertEquals(160, good.width);
    }
}
