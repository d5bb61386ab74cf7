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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.tools.EditToolsTestKit;
import com.garlerix.screen.record.tools.EditToolsTestKit.Probe;
import com.garlerix.screen.record.ui.fragment.MyVideoFragment;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Repair a broken recording from the Tools tab, with a healthy video of the same size as reference. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditToolsTestKit.FfprobeRetriever.class)
public class RepairVideoActivityTest {

    @Test
    public void repairWritesAPlayableCopyOfTheBrokenRecording() throws Exception {
        File dir = ScrUtils.getVideoDir(RuntimeEnvironment.getApplication());
        makeVideo(new File(dir, "good.mp4"), 1, 320, 240, true);
        // a recording whose container never got written: the bare H.264 stream, no index, no duration
        File broken = new File(dir, "broken.mp4");
        run(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-preset", "ultrafast", "-f", "h264", broken.getAbsolutePath()));
        // an older recording with no picture: its cover read gives no frame
        File voice = new File(dir, "voice.mp4");
        run(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "sine=duration=1", voice.getAbsolutePath()));
        voice.setLastModified(System.currentTimeMillis() - 60_000);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        EditToolsTestKit.agree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the broken recording listed", () -> MyVideoFragment.videoList.stream().anyMatch(v -> v.error));
        await("the video tab's cover pass", () -> VideoDataUtils.coversLoaded);

        tap(main.findViewById(R.id.rl_tool_repair));
        RepairVideoActivity repair = Robolectric.buildActivity(RepairVideoActivity.class, awaitStarted(RepairVideoActivity.class))
                .setup().get();
        View repairButton = repair.findViewById(R.id.btn_repair);
        assertFalse(repairButton.isEnabled());

        // pick the reference video
        tap(repair.findViewById(R.id.tv_action));
        ShadowActivity.IntentForResult request = shadowOf(repair).getNextStartedActivityForResult();
        RepairSelectVideoActivity select = Robolectric.buildActivity(RepairSelectVideoActivity.class, request.intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler);
        await("the references listed", () -> list.getChildCount() == 2);
        Thread.sleep(3500); // the rows' covers are read on pool threads, each within getCoverBitmap's 3 s
        assertEquals(List.of(), crashes);
        tap(list.getChildAt(0).findViewById(R.id.select_card_view));
        assertTrue(select.isFinishing());
        shadowOf(repair).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertTrue(repairButton.isEnabled());

        tap(repairButton);
        Robolectric.buildActivity(RepairingActivity.class, awaitStarted(RepairingActivity.class)).setup();

        File out = shownOnFinish();
        assertEquals("broken-repair.mp4", out.getName());
        Probe p = probe(out.getAbsolutePath());
        assertEquals(2000, p.durationMs, 100);
        assertEquals(320, p.width);
    }
}
