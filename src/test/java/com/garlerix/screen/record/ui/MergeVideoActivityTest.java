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

import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.tools.EditToolsTestKit;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Merge the imported video with videos picked from the list; fewer than two, or an empty pick, is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditToolsTestKit.FfprobeRetriever.class)
public class MergeVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MergeVideoActivity merge;

    @Before
    public void setUp() throws Exception {
        EditToolsTestKit.agree();
        File imported = makeVideo(tmp.newFile("first.mp4"), 2, 320, 240, true);
        MergeVideoActivity.Companion.setPendingVideo(
                VideoDataUtils.getVideoInfo2(RuntimeEnvironment.getApplication(), imported.getAbsolutePath(), true));
        merge = Robolectric.buildActivity(MergeVideoActivity.class).setup().get();
    }

    /** The strip's add handle opens the list of recordings to pick from. */
    private SelectVideoListActivity openPicker() {
        RecyclerView strip = merge.findViewById(R.id.rv_list);
        tap(strip.getChildAt(0).findViewById(R.id.self_end_handle));
        return Robolectric.buildActivity(SelectVideoListActivity.class, awaitStarted(SelectVideoListActivity.class))
                .setup().get();
    }

    @Test
    public void mergeJoinsTheImportedAndThePickedVideos() throws Exception {
        File dir = ScrUtils.getVideoDir(merge);
        makeVideo(new File(dir, "rec1.mp4"), 1, 320, 240, true);
        makeVideo(new File(dir, "rec2.mp4"), 3, 320, 240, true);
        // the oldest, listed last, has no picture: its cover read gives no frame
        File voice = new File(dir, "voice.mp4");
        run(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "sine=duration=1", voice.getAbsolutePath()));
        voice.setLastModified(System.currentTimeMillis() - 60_000);
        VideoDataUtils.coversLoaded = true; // as after the video tab's first cover pass
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        SelectVideoListActivity picker = openPicker();
        RecyclerView list = picker.findViewById(R.id.recycler);
        await("the recordings listed", () -> list.getChildCount() == 3);
        Thread.sleep(3500); // the rows' covers are read on pool threads, each within getCoverBitmap's 3 s
        assertEquals(List.of(), crashes);
        tap(list.getChildAt(0).findViewById(R.id.select_card_view));
        tap(list.getChildAt(1).findViewById(R.id.select_card_view));
        tap(picker.findViewById(R.id.tv_name));

        tap(merge.findViewById(R.id.iv_confirm_merge));

        assertEquals(6000, probe(shownOnFinish().getAbsolutePath()).durationMs, 200);
    }

    @Test
    public void anEmptyPickAndASingleVideoAreRefused() throws Exception {
        SelectVideoListActivity picker = openPicker();
        tap(picker.findViewById(R.id.tv_name));
        assertEquals(picker.getString(R.string.select_video_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        tap(merge.findViewById(R.id.iv_confirm_merge));
        assertEquals(merge.getString(R.string.merge_need_two), ShadowToast.getTextOfLatestToast());
        assertFalse(merge.isFinishing());
    }
}
