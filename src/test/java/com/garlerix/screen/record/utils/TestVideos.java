package com.garlerix.screen.record.utils;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.tools.EditToolsTestKit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the videos part: makes real small MP4s with the machine's ffmpeg in the app's video folder and
 * plays the device's media decoder for them (Robolectric's MediaMetadataRetriever and MediaPlayer read no files: they
 * are told what ffprobe reads).
 */
public final class TestVideos {
    private TestVideos() {
    }

    /** What the privacy consent does, so tests start behind it. */
    public static void consent() throws IOException {
        EditToolsTestKit.agree();
    }

    /** A seconds-long 160x120 MP4 with sound named name in the app's video folder, last modified at modifiedMs. */
    public static File make(String name, int seconds, long modifiedMs) throws Exception {
        File dir = ScrUtils.getVideoDir(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        File file = new File(dir, name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-c:v", "mpeg4", "-c:a", "aac", "-shortest", file.getAbsolutePath());
        file.setLastModified(modifiedMs);
        decoderKnows(file);
        return file;
    }

    /** Tells the stand-in decoder what ffprobe reads from the file (again after a rename). */
    public static long decoderKnows(File file) throws Exception {
        String path = file.getAbsolutePath();
        long durationMs = Math.round(Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path).trim()) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        File frame = File.createTempFile("frame", ".png");
        run("ffmpeg", "-y", "-v", "error", "-i", path, "-frames:v", "1", frame.getAbsolutePath());
        ShadowMediaMetadataRetriever.addFrame(path, 1, BitmapFactory.decodeFile(frame.getAbsolutePath())); // the first frame
        frame.delete();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        return durationMs;
    }

    /** The device's media store: the bytes of the next video inserted into the album land in the returned stream. */
    public static ByteArrayOutputStream album() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        shadowOf(resolver).setNextDatabaseIdForInserts(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), out);
        return out;
    }

    /**
     * Stores the recycle bin (path -> time it was moved, ms) as an earlier session left it and loads it as a fresh
     * process does: test methods share the app's singletons, and the first list scan loads it off the main thread.
     */
    public static void storeRecycleBin(String json) throws InterruptedException {
        SharePrefHelper.getInstance2().putString("key_cache_path_list", json);
        Thread load = new Thread(ClearCacheManager::cachePaths);
        load.start();
        load.join();
    }

    /**
     * Taps a view as a user does, one frame after the last tap: the app's DebouncingOnClickListener ignores taps until
     * the main looper has run once after the previous one.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work on the app's background threads), at most 60 s. */
    public static void waitFor(BooleanSupplier condition) {
        EditToolsTestKit.await("the condition", condition::getAsBoolean);
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
        }
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + ": " + out);
        return out.toString();
    }
}
