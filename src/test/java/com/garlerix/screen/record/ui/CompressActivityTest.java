package com.garlerix.screen.record.ui;

import static com.garlerix.screen.record.tools.EditToolsTestKit.probe;
import static com.garlerix.screen.record.tools.EditToolsTestKit.run;
import static com.garlerix.screen.record.tools.EditToolsTestKit.shownOnFinish;
import static com.garlerix.screen.record.tools.EditToolsTestKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlerix.screen.record.tools.EditToolsTestKit;
import com.garlerix.screen.record.tools.EditToolsTestKit.Probe;
import com.garlerix.screen.record.utils.VideoDataUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

/** Compress with the chosen resolution and bitrate (and the screen's 30 fps). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditToolsTestKit.FfprobeRetriever.class)
public class CompressActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        EditToolsTestKit.agree();
    }

    @Test
    public void compressWritesTheChosenResolutionBitrateAndFrameRate() throws Exception {
        // 960x540 of noise at about 40 Mbit/s, 10 fps
        File in = tmp.newFile("noisy.mp4");
        run(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=960x540:rate=10",
                "-f", "lavfi", "-i", "sine=duration=2", "-vf", "noise=alls=60:allf=t", "-c:v", "libx264", "-g", "1",
                "-pix_fmt", "yuv420p", "-preset", "ultrafast", "-c:a", "aac", in.getAbsolutePath()));
        EditToolsTestKit.playable(in);
        CompressActivity.currentVideo = VideoDataUtils.getVideoInfo2(RuntimeEnvironment.getApplication(), in.getAbsolutePath(), true);
        CompressActivity screen = Robolectric.buildActivity(CompressActivity.class).setup().get();

        screen.resolutionSeekBar.setProgress(0);
        screen.bitrateSeekBar.setProgress(0);
        assertEquals("480P", screen.resolutionText.getText().toString());
        assertEquals("1.00M", screen.bitrateText.getText().toString());
        tap(screen.startText);

        Probe out = probe(shownOnFinish().getAbsolutePath());
        // the short side chosen, the long side kept in ratio (rounded to even for the encoder)
        assertEquals(480, out.height);
        assertEquals(854, out.width);
        assertEquals(30, out.fps, 0.01);
        // 1 MiB/s asked (x264 overshoots on so short a clip; left to itself it writes about 12 Mbit/s here)
        assertTrue("bit rate " + out.bitRate, out.bitRate < 3_000_000);
        assertEquals(2000, out.durationMs, 150);
        assertTrue(out.hasAudio);
    }
}
