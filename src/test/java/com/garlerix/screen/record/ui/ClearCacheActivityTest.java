package com.garlerix.screen.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.utils.TestVideos;
import com.garlerix.screen.record.utils.VideoDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The recycle bin: expired items purged, restore, clear, and the retention setting. */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheActivityTest {
    private static final long HOUR = 3600_000L;
    private File recent;
    private File expired;
    private File kept;
    private ClearCacheActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestVideos.consent();
        ScrSettingDataHelper.getInstance().cacheDurationMs = 3 * 24 * HOUR; // a fresh process's default retention
        long now = System.currentTimeMillis();
        recent = TestVideos.make("recent.mp4", 1, now - 3 * HOUR);
        expired = TestVideos.make("expired.mp4", 1, now - 5 * 24 * HOUR);
        kept = TestVideos.make("kept.mp4", 1, now - 6 * 24 * HOUR);
        // The bin as an earlier session stored it: recent moved 2 hours ago, expired 4 days ago (retention 3 days),
        // and a file deleted since by other means.
        TestVideos.storeRecycleBin("{\"" + recent.getAbsolutePath() + "\":" + (now - 2 * HOUR)
                + ",\"" + expired.getAbsolutePath() + "\":" + (now - 4 * 24 * HOUR) + ",\"/gone.mp4\":" + now + "}");
        activity = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        TestVideos.waitFor(() -> !activity.loading);
    }

    private View row(int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    @Test
    public void openingPurgesExpiredAndListsTheRest() {
        assertEquals(1, activity.videoList.size());
        assertEquals("recent", ((TextView) row(0).findViewById(R.id.tv_video_name)).getText().toString());
        assertFalse(expired.exists());
        assertFalse(ClearCacheManager.containsCachePath(expired.getAbsolutePath()));
        assertTrue(kept.exists());
        assertFalse(ClearCacheManager.containsCachePath("/gone.mp4"));
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
    }

    @Test
    public void topBarPopupOpensRecycleBin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestVideos.tap(main.findViewById(R.id.top_right_icon));
        TestVideos.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_popup_clear_cache));
        assertEquals(ClearCacheActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoreBringsVideoBackToTheList() {
        TestVideos.tap(row(0).findViewById(R.id.btn_restore));
        assertFalse(ClearCacheManager.containsCachePath(recent.getAbsolutePath()));
        assertTrue(recent.exists());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        boolean listed = false;
        for (VideoInfo v : VideoDataUtils.listVideosByFile(activity, VideoDataUtils.VideoStatus.NOT_DELETE, false)) {
            listed |= v.path.equals(recent.getAbsolutePath());
        }
        assertTrue(listed);
    }

    @Test
    public void clearDeletesBinFilesForGood() {
        TestVideos.tap(activity.clearButton);
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertFalse(recent.exists());
        assertTrue(kept.exists());
        assertTrue(ClearCacheManager.cachePathMap.isEmpty());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
    }

    @Test
    public void shorterRetentionPurgesOlderItems() throws Exception {
        TestVideos.tap(activity.moreButton);
        TestVideos.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.id_set_cache_duration));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.sb_cache_duration)).setProgress(0);
        TestVideos.tap(dialog.findViewById(R.id.tv_save));
        TestVideos.waitFor(() -> !activity.loading);
        assertEquals(HOUR, SharePrefHelper.getInstance2().getLong(0L, "key_cache_duration_ms"));
        assertFalse(recent.exists());
        assertEquals(0, activity.videoList.size());
    }

    /** Paths moved to the bin on the main thread while the stored bin loads on a worker are kept, and the load doesn't crash. */
    @Test
    public void pathsMovedToTheBinWhileItLoadsAreKept() throws Exception {
        StringBuilder bin = new StringBuilder("{\"" + recent.getAbsolutePath() + "\":1");
        for (int i = 0; i < 2000; i++) {
            bin.append(",\"/old").append(i).append(".mp4\":1");
        }
        SharePrefHelper.getInstance2().putString("key_cache_path_list", bin.append("}").toString());
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread load = new Thread(() -> {
            try {
                for (int i = 0; i < 20; i++) {
                    ClearCacheManager.cachePaths();
                }
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        load.start();
        List<String> moved = new ArrayList<>();
        while (load.isAlive()) {
            String path = "/moved" + moved.size() + ".mp4";
            ClearCacheManager.addCachePath(path);
            moved.add(path);
        }
        load.join();
        assertNull(failure.get());
        for (String path : moved) {
            assertTrue(path, ClearCacheManager.containsCachePath(path));
        }
    }
}
