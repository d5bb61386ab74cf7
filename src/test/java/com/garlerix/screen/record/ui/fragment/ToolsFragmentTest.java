package com.garlerix.screen.record.ui.fragment;

import static com.garlerix.screen.record.tools.EditToolsTestKit.await;
import static com.garlerix.screen.record.tools.EditToolsTestKit.awaitStarted;
import static com.garlerix.screen.record.tools.EditToolsTestKit.makeVideo;
import static com.garlerix.screen.record.tools.EditToolsTestKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.tools.EditToolsTestKit;
import com.garlerix.screen.record.ui.CompressActivity;
import com.garlerix.screen.record.ui.EditVideoActivity;
import com.garlerix.screen.record.ui.MergeVideoActivity;
import com.garlerix.screen.record.utils.ScrUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/** Import a video from the Tools tab: tile → system picker → MainActivity's result → the tool's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditToolsTestKit.FfprobeRetriever.class)
public class ToolsFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        EditToolsTestKit.agree();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The picker's answer to the request the tile made. */
    private void answerPicker(Uri picked) {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("video/*", request.intent.getType());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void editTileImportsThePickedContentIntoTheEditTempDirAndOpensTheEditor() throws Exception {
        File picked = makeVideo(tmp.newFile("holiday.mp4"), 3, 320, 240, true);
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/video%3A42");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new FileInputStream(picked));

        tap(main.findViewById(R.id.rl_tool_edit));
        answerPicker(uri);

        Intent editor = awaitStarted(EditVideoActivity.class);
        File imported = new File(EditVideoActivity.currentVideo.path);
        assertEquals(ScrUtils.getEditTempDir(main), imported.getParentFile());
        assertEquals(picked.length(), imported.length());
        assertEquals(3000, EditVideoActivity.currentVideo.duration, 100);
        EditVideoActivity screen = Robolectric.buildActivity(EditVideoActivity.class, editor).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("00:00:03", screen.endTimeText.getText().toString());
    }

    @Test
    public void compressAndMergeTilesOpenTheirScreensWithAPickedFile() throws Exception {
        File picked = makeVideo(tmp.newFile("clip.mp4"), 2, 320, 240, true);

        tap(main.findViewById(R.id.rl_tool_compress));
        answerPicker(Uri.fromFile(picked));
        awaitStarted(CompressActivity.class);
        assertEquals(picked.getAbsolutePath(), CompressActivity.currentVideo.path);

        tap(main.findViewById(R.id.rl_tool_merge));
        answerPicker(Uri.fromFile(picked));
        awaitStarted(MergeVideoActivity.class);
        assertEquals(picked.getAbsolutePath(), MergeVideoActivity.Companion.getPendingVideo().path);
    }

    @Test
    public void anEmptyPickedFileIsRefusedWithAToast() throws Exception {
        File empty = tmp.newFile("broken-download.mp4");

        tap(main.findViewById(R.id.rl_tool_edit));
        answerPicker(Uri.fromFile(empty));

        String refusal = main.getString(R.string.rec_video_error);
        await("the refusal", () -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        Intent started;
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            assertNotEquals(EditVideoActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }
    }
}
