package com.garlerix.screen.record.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.FinishActivity;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.StorageUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

/**
 * What the edit tools' tests share: the consent precondition, small videos made with the machine's ffmpeg, ffprobe's
 * view of a file, the device's media framework played by ffprobe (MediaMetadataRetriever) and by registered
 * durations (MediaPlayer), and a bounded wait for the ffmpeg runs that idles the main looper meanwhile.
 */
public final class EditToolsTestKit {

    private EditToolsTestKit() {
    }

    /** The device's metadata reader: answers from ffprobe for any file path, as a device reads any real video. */
    @Implements(MediaMetadataRetriever.class)
    public static class FfprobeRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            Probe p = probe(path);
            if (p.durationMs > 0) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(p.durationMs));
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, String.valueOf(p.bitRate));
                if (p.width > 0) {
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(p.width));
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(p.height));
                }
            }
            super.setDataSource(path);
        }
    }

    /** What ffprobe reads from a file; durationMs 0 when it reads no duration. */
    public static final class Probe {
        public long durationMs;
        public long bitRate;
        public int width;
        public int height;
        public double fps;
        public boolean hasVideo;
        public long videoDurationMs;
        public boolean hasAudio;
        public long audioDurationMs;
    }

    /**
     * Consent given, as the privacy dialog does, and the app's context set up; the server stand-in runs, and the
     * storage is looked up anew, as in a fresh process.
     */
    public static void agree() throws IOException {
        RecorderServerStandIn.start();
        StorageUtil.INSTANCE.setCachedStorage(null);
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(RuntimeEnvironment.getApplication());
    }

    /** A video of testsrc with a key frame a second, as the app's recordings have, and a sine tone when audio is asked. */
    public static File makeVideo(File file, double seconds, int width, int height, boolean audio) {
        file.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=10"));
        if (audio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-g", "10", "-pix_fmt", "yuv420p", "-preset", "ultrafast"));
        if (audio) {
            cmd.addAll(Arrays.asList("-c:a", "aac"));
        }
        cmd.add(file.getAbsolutePath());
        run(cmd);
        playable(file);
        return file;
    }

    /** Lets the device's player open the file (its duration as ffprobe reads it). */
    public static void playable(File file) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo((int) probe(file.getAbsolutePath()).durationMs, 0));
    }

    public static String run(List<String> cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(cmd + "\n" + out, 0, process.waitFor());
            return out;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static Probe probe(String path) {
        Probe p = new Probe();
        if (path == null || !new File(path).isFile()) {
            return p;
        }
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration,bit_rate:stream=codec_type,width,height,r_frame_rate,duration", "-of", "compact",
                    path).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                return p;
            }
            // one line a section: stream|codec_type=video|width=..|...  and  format|duration=..|bit_rate=..
            for (String line : out.split("\n")) {
                Map<String, String> f = new HashMap<>();
                for (String field : line.trim().split("\\|")) {
                    String[] kv = field.split("=", 2);
                    if (kv.length == 2 && !kv[1].equals("N/A")) {
                        f.put(kv[0], kv[1]);
                    }
                }
                long ms = f.containsKey("duration") ? (long) (Double.parseDouble(f.get("duration")) * 1000) : 0;
                if (line.startsWith("format")) {
                    p.durationMs = ms;
                    p.bitRate = f.containsKey("bit_rate") ? Long.parseLong(f.get("bit_rate")) : 0;
                } else if ("video".equals(f.get("codec_type"))) {
                    p.hasVideo = true;
                    p.videoDurationMs = ms;
                    p.width = Integer.parseInt(f.get("width"));
                    p.height = Integer.parseInt(f.get("height"));
                    String[] rate = f.get("r_frame_rate").split("/");
                    p.fps = Double.parseDouble(rate[0]) / Double.parseDouble(rate[1]);
                } else if ("audio".equals(f.get("codec_type"))) {
                    p.hasAudio = true;
                    p.audioDurationMs = ms;
                }
            }
            return p;
        } catch (IOException | InterruptedException | NumberFormatException e) {
            return p;
        }
    }

    /** Polls (at most 60 s) until probe gives a non-null, non-false value; runs the main looper's work between polls. */
    public static <T> T await(String what, Supplier<T> probe) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            LockSupport.parkNanos(20_000_000L);
        }
    }

    /** The next activity of this class that the app starts (others started meanwhile are passed over). */
    public static Intent awaitStarted(Class<? extends Activity> cls) {
        return await(cls.getSimpleName() + " started", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** Opens the finish screen the app started and returns the video it shows, checked to be in the save dir. */
    public static File shownOnFinish() {
        Intent intent = awaitStarted(FinishActivity.class);
        Activity finish = Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
        File video = new File(FinishActivity.videoInfo.path);
        assertEquals(ScrUtils.getVideoDir(finish).getAbsolutePath(), video.getParent());
        String title = ((TextView) finish.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title + " / " + video, video.getName().startsWith(title + "."));
        return video;
    }

    /** A user's tap: the click, then the main thread's due work (also re-enabling the debounced listeners). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
