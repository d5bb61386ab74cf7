package com.garlerix.screen.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.utils.TestVideos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Batch manage: select several videos and move them to the recycle bin together. */
@RunWith(RobolectricTestRunner.class)
public class VideoManagerActivityTest {
    private final File[] files = new File[3];
    private VideoManagerActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestVideos.consent();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) files[i] = TestVideos.make("v" + i + ".mp4", 1, now - (3 - i) * 60_000L);
        activity = Robolectric.buildActivity(VideoManagerActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        TestVideos.waitFor(() -> activity.videoList.size() == 3);
    }

    private View row(int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    @Test
    public void deleteSelectedMovesThemToRecycleBin() throws Exception {
        TestVideos.tap(row(0).findViewById(R.id.item_video_checkbox));
        TestVideos.tap(row(2).findViewById(R.id.item_video_checkbox));
        TestVideos.tap(activity.binding.tvDelete);
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        TestVideos.waitFor(() -> activity.videoList.size() == 1);
        // Newest first: rows 0 and 2 are v2 and v0.
        assertTrue(ClearCacheManager.containsCachePath(files[2].getAbsolutePath()));
        assertTrue(ClearCacheManager.containsCachePath(files[0].getAbsolutePath()));
        assertFalse(ClearCacheManager.containsCachePath(files[1].getAbsolutePath()));
        assertEquals(files[1].getAbsolutePath(), activity.videoList.get(0).path);
        assertTrue(files[0].exists() && files[2].exists());
    }

    @Test
    public void selectAllTogglesAndNothingSelectedIsRefused() {
        TestVideos.tap(activity.binding.tvSelectAll);
        assertEquals(3, activity.getMarkedVideos().size());
        TestVideos.tap(activity.binding.tvSelectAll);
        assertEquals(0, activity.getMarkedVideos().size());
        TestVideos.tap(activity.binding.tvDelete);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.manager_select_none), ShadowToast.getTextOfLatestToast());
    }
}
