package com.garlerix.screen.record.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.RecordCountManager;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.ui.XBSurfaceActivity;
import com.garlerix.screen.record.ui.dialog.PreviewVideoDialog;
import com.garlerix.screen.record.ui.fragment.MyVideoFragment;
import com.garlerix.screen.record.ui.fragment.SettingFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/** The recording as the user makes it on the record card of the video tab, onto the storage chosen in the settings, and what follows the stop. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScrRecorderSDKTest.SecondVolume.class)
public class ScrRecorderSDKTest {

    @Test
    public void recordToTheChosenStorageThenStopListsTheFileAndShowsThePreview() throws Exception {
        RecordingRig rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_NONE).start();
        int recordedToday = RecordCountManager.getInstance().mLastCount;
        // 设置 → 存储位置: the SD card, confirmed.
        rig.main.findViewById(R.id.rl_storage).performClick();
        rig.pump();
        assertTrue(SettingFragmentTest.row(ShadowDialog.getLatestDialog(), "SD卡").performClick());
        ShadowDialog.getLatestDialog().findViewById(com.dream.era.common.R.id.confirm).performClick();
        rig.pump();

        rig.main.findViewById(R.id.show_normal_layout).performClick();
        rig.pump();
        assertEquals(100, XBCodecHelper.getInstance().status);
        File file = XBCodecHelper.getInstance().outputFile;
        assertEquals(new File(SecondVolume.sd(), "Movies/recorder"), file.getParentFile());
        RecordingRig.waitFor(5, () -> file.length() > 4096);
        TextView clock = rig.main.findViewById(R.id.src_hint_text);
        RecordingRig.waitFor(6, () -> clock.getText().toString().equals("00:00:05"));
        TextView header = rig.main.findViewById(R.id.top_layout).findViewById(R.id.title_text);
        assertEquals("00:00:05", header.getText().toString());

        rig.main.findViewById(R.id.close_hint_icon).performClick();
        rig.pump();

        assertEquals(Arrays.asList(99, 100, 101), rig.commands);
        assertEquals(101, XBCodecHelper.getInstance().status);
        Intent preview = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(PreviewVideoDialog.class.getName(), preview.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), preview.getStringExtra("file_path_name"));
        assertEquals(recordedToday + 1, RecordCountManager.getInstance().mLastCount);
        PreviewVideoDialog dialog = Robolectric.buildActivity(PreviewVideoDialog.class, preview).setup().get();
        dialog.findViewById(R.id.iv_cover).performClick();
        Intent player = shadowOf(dialog).getNextStartedActivity();
        assertEquals(XBSurfaceActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), player.getStringExtra("video_file_path"));
        RecordingRig.waitFor(5, () -> !MyVideoFragment.videoList.isEmpty());
        assertEquals(file.getAbsolutePath(), MyVideoFragment.videoList.get(0).path);
    }

    /** The device: a second volume, mounted, beside the phone's own storage (Robolectric's ContextImpl lists only that). */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class SecondVolume extends ShadowContextImpl {
        static File sd() {
            File sd = RuntimeEnvironment.getTempDirectory().createIfNotExists("sd").toFile();
            ShadowEnvironment.setExternalStorageState(sd, Environment.MEDIA_MOUNTED);
            return sd;
        }

        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            return new File[]{getExternalFilesDir(type), new File(sd(), type)};
        }
    }
}
