package com.garlerix.screen.record.ui;

import static com.garlerix.screen.record.tools.EditToolsTestKit.await;
import static com.garlerix.screen.record.tools.EditToolsTestKit.awaitStarted;
import static com.garlerix.screen.record.tools.EditToolsTestKit.makeVideo;
import static com.garlerix.screen.record.tools.EditToolsTestKit.probe;
import static com.garlerix.screen.record.tools.EditToolsTestKit.run;
import static com.garlerix.screen.record.tools.EditToolsTestKit.shownOnFinish;
import static com.garlerix.screen.record.tools.EditToolsTestKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.tools.EditToolsTestKit;
import com.garlerix.screen.record.tools.EditToolsTestKit.Probe;
import com.garlerix.screen.record.utils.ScrUtils;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The editor: trim with speed, cut out a middle part, reverse, cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditToolsTestKit.FfprobeRetriever.class)
public class EditVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        EditToolsTestKit.agree();
    }

    /** Opens the editor on a video as the import does. */
    private EditVideoActivity open(File video) {
        EditVideoActivity.currentVideo = VideoDataUtils.getVideoInfo2(RuntimeEnvironment.getApplication(), video.getAbsolutePath(), true);
        return Robolectric.buildActivity(EditVideoActivity.class).setup().get();
    }

    /** md5 of each decoded video frame, in order. */
    private static List<String> frames(File video) {
        List<String> md5s = new ArrayList<>();
        for (String line : run(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-i", video.getAbsolutePath(), "-map", "0:v",
                "-f", "framemd5", "-")).split("\n")) {
            if (!line.startsWith("#")) {
                md5s.add(line.substring(line.lastIndexOf(',') + 1).trim());
            }
        }
        return md5s;
    }

    @Test
    public void trimKeepsTheRangeAtTheChosenSpeed() throws Exception {
        EditVideoActivity editor = open(makeVideo(tmp.newFile("in.mp4"), 8, 320, 240, true));
        editor.seekBarCutStart.setProgress(2);
        editor.seekBarCutEnd.setProgress(6);
        editor.speedSeekBar.setProgress(7);
        assertEquals("2x", editor.speedText.getText().toString().replaceAll("[^0-9.x]", ""));

        tap(editor.saveLayout);

        Probe out = probe(shownOnFinish().getAbsolutePath());
        // 4 s kept, played twice as fast
        assertEquals(2000, out.durationMs, 150);
        assertTrue(out.hasAudio);
        assertEquals(2000, out.audioDurationMs, 150);
    }

    @Test
    public void aTrimCutsOnWholeSecondsWithPictureThroughout() throws Exception {
        // 5 s to the end, 8.5 s: the cut is made on whole seconds, where a recording has its key frames
        EditVideoActivity editor = open(makeVideo(tmp.newFile("in.mp4"), 8.5, 320, 240, true));
        editor.seekBarCutStart.setProgress(5);

        tap(editor.saveLayout);

        Probe out = probe(shownOnFinish().getAbsolutePath());
        assertEquals(3000, out.durationMs, 150);
        assertEquals(out.durationMs, out.videoDurationMs, 100);
    }

    @Test
    public void speedsPastOneTempoStageKeepSoundAndPictureInStep() throws Exception {
        // atempo takes 0.5..2 at a time: 5x and 0.25x are chained stages
        EditVideoActivity editor = open(makeVideo(tmp.newFile("five.mp4"), 5, 320, 240, true));
        editor.speedSeekBar.setProgress(16);
        tap(editor.saveLayout);
        Probe fast = probe(shownOnFinish().getAbsolutePath());
        // the picture keeps the source's 10 fps, so it ends on a whole frame or two
        assertEquals(1000, fast.durationMs, 250);
        assertEquals(1000, fast.audioDurationMs, 100);

        editor = open(makeVideo(tmp.newFile("one.mp4"), 1, 320, 240, true));
        editor.speedSeekBar.setProgress(0);
        tap(editor.saveLayout);
        Probe slow = probe(shownOnFinish().getAbsolutePath());
        assertEquals(4000, slow.durationMs, 250);
        assertEquals(4000, slow.audioDurationMs, 100);
    }

    @Test
    public void aVideoUnderOneSecondIsNotEdited() throws Exception {
        EditVideoActivity editor = open(makeVideo(tmp.newFile("short.mp4"), 0.8, 320, 240, true));
        tap(editor.saveLayout);
        assertEquals(editor.getString(R.string.edit_video_less_one_second), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.progressLayout.getVisibility());
    }

    @Test
    public void cutOutDropsTheRangeAndJoinsTheSidesInOrder() throws Exception {
        File in = makeVideo(tmp.newFile("in.mp4"), 8, 320, 240, true);
        EditVideoActivity editor = open(in);
        tap(editor.cutSelectedLayout);
        editor.seekBarCutStart.setProgress(2);
        editor.seekBarCutEnd.setProgress(6);

        tap(editor.doneButton);

        File out = shownOnFinish();
        assertEquals(4000, probe(out.getAbsolutePath()).durationMs, 150);
        List<String> kept = new ArrayList<>(frames(in).subList(0, 20));
        kept.addAll(frames(in).subList(60, 80));
        assertEquals(kept, frames(out));
    }

    @Test
    public void cancelStopsTheRunAndLeavesNoOutput() throws Exception {
        EditVideoActivity editor = open(makeVideo(tmp.newFile("long.mp4"), 60, 640, 360, true));
        editor.speedSeekBar.setProgress(0);
        tap(editor.saveLayout);
        File out = new File(editor.outputPath);
        await("ffmpeg writing " + out, out::exists);

        tap(editor.cancelButton);

        await("the cancel", editor::isFinishing);
        assertEquals(editor.getString(R.string.edit_video_cancel_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(out.exists());
        assertEquals(View.GONE, editor.progressLayout.getVisibility());
    }

    @Test
    public void cancelDuringTheLeftPartOfACutOutLeavesTheScreen() throws Exception {
        EditVideoActivity editor = open(makeVideo(tmp.newFile("long.mp4"), 60, 640, 360, true));
        tap(editor.cutSelectedLayout);
        editor.seekBarCutStart.setProgress(40);
        editor.seekBarCutEnd.setProgress(50);
        editor.speedSeekBar.setProgress(0);
        tap(editor.doneButton);
        File left = new File(ScrUtils.getEditTempDir(editor), "long-left.mp4");
        await("ffmpeg writing " + left, left::exists);

        tap(editor.cancelButton);

        await("the cancel", editor::isFinishing);
        assertFalse(left.exists());
        assertEquals(View.GONE, editor.progressLayout.getVisibility());
    }

    @Test
    public void reverseFromTheEditorPlaysTheVideoBackwards() throws Exception {
        // brightness rises over the clip, so a reversed clip starts bright
        File in = tmp.newFile("fade.mp4");
        run(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i",
                "color=c=white:s=160x120:r=10:d=3,fade=in:0:30", "-f", "lavfi", "-i", "sine=duration=3",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", in.getAbsolutePath()));
        EditToolsTestKit.playable(in);
        EditVideoActivity editor = open(in);

        tap(editor.reverseLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_ok));

        Robolectric.buildActivity(EditProcessActivity.class, awaitStarted(EditProcessActivity.class)).setup();
        File out = shownOnFinish();
        Probe p = probe(out.getAbsolutePath());
        assertEquals(3000, p.durationMs, 150);
        assertTrue(p.hasAudio);
        assertTrue(brightness(out, 0.05) > brightness(out, 2.85) + 100);
    }

    /** Mean luma (0..255) of the frame shown at this second. */
    private static int brightness(File video, double second) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-ss", String.valueOf(second), "-i", video.getAbsolutePath(),
                "-frames:v", "1", "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        byte[] pixel = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return pixel[0] & 0xff;
    }
}
