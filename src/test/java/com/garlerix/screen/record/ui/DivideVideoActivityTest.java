package com.garlerix.screen.record.ui;

import static com.garlerix.screen.record.tools.EditToolsTestKit.awaitStarted;
import static com.garlerix.screen.record.tools.EditToolsTestKit.makeVideo;
import static com.garlerix.screen.record.tools.EditToolsTestKit.probe;
import static com.garlerix.screen.record.tools.EditToolsTestKit.shownOnFinish;
import static com.garlerix.screen.record.tools.EditToolsTestKit.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.tools.EditToolsTestKit;
import com.garlerix.screen.record.ui.adapter.AudioBlockAdapter;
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
import java.time.Duration;

/** Divide a video at the play head into two parts, saved as new videos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditToolsTestKit.FfprobeRetriever.class)
public class DivideVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        EditToolsTestKit.agree();
    }

    /** The divide screen, opened from the editor's entry. */
    private DivideVideoActivity open(File video) {
        EditVideoActivity.currentVideo = VideoDataUtils.getVideoInfo2(RuntimeEnvironment.getApplication(), video.getAbsolutePath(), true);
        EditVideoActivity editor = Robolectric.buildActivity(EditVideoActivity.class).setup().get();
        tap(editor.ffmpegLayout);
        return Robolectric.buildActivity(DivideVideoActivity.class, awaitStarted(DivideVideoActivity.class)).setup().get();
    }

    @Test
    public void divideAtThePlayHeadSavesBothParts() throws Exception {
        DivideVideoActivity divide = open(makeVideo(tmp.newFile("talk.mp4"), 4, 320, 240, true));

        // the video plays for 1.5 s, then the user divides there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        tap(divide.findViewById(R.id.tv_divide));
        EditToolsTestKit.await("the two parts", () -> divide.getBlocks().size() == 2);
        tap(divide.findViewById(R.id.tv_save));

        shownOnFinish();
        File[] parts = ScrUtils.getVideoDir(divide).listFiles((dir, name) -> name.startsWith("talk-divide"));
        java.util.Arrays.sort(parts);
        assertEquals(2, parts.length);
        // the parts meet at the whole second before the play head, on a key frame, so both have picture throughout
        assertEquals(1000, probe(parts[0].getAbsolutePath()).durationMs, 150);
        EditToolsTestKit.Probe second = probe(parts[1].getAbsolutePath());
        assertEquals(3000, second.durationMs, 150);
        assertEquals(second.durationMs, second.videoDurationMs, 100);
    }

    @Test
    public void afterDeletingAPartBeforeTheSelectedOneTheSelectedOneIsDivided() throws Exception {
        DivideVideoActivity divide = open(makeVideo(tmp.newFile("talk.mp4"), 6, 320, 240, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        tap(divide.findViewById(R.id.tv_divide));
        EditToolsTestKit.await("the two parts", () -> divide.getBlocks().size() == 2);
        for (AudioBlockAdapter.AudioBlockBean block : divide.getBlocks()) {
            EditToolsTestKit.playable(new File(block.getAudioInfo().path));
        }
        RecyclerView strip = divide.findViewById(R.id.rv_list);
        // the second part plays; the first is deleted
        tap(strip.getChildAt(0));
        tap(strip.getChildAt(1));
        tap(strip.getChildAt(0).findViewById(R.id.alf_btn_add));
        assertEquals(1, divide.getBlocks().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        tap(divide.findViewById(R.id.tv_divide));

        EditToolsTestKit.await("the divide's end", () -> divide.getBlocks().size() == 2
                || divide.getString(R.string.msg_file_process_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, divide.getBlocks().size());
    }

    @Test
    public void aPlayHeadWithinOneSecondOfAnEndIsRefused() throws Exception {
        DivideVideoActivity divide = open(makeVideo(tmp.newFile("talk.mp4"), 4, 320, 240, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(divide.findViewById(R.id.tv_divide));
        assertEquals(divide.getString(R.string.divide_position_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(1, divide.getBlocks().size());

        tap(divide.findViewById(R.id.tv_save));
        assertEquals(divide.getString(R.string.divide_nothing_to_save), ShadowToast.getTextOfLatestToast());
    }
}
