package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.manager.ScrRecorderController;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Pause and resume from the record card: the recorder's state, its clock and what reaches the file. */
@RunWith(RobolectricTestRunner.class)
public class XBCodecHelperTest {

    @Test
    public void pauseHoldsTheClockAndTheFileResumeGoesOnFromThere() throws Exception {
        RecordingRig rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_NONE).start();
        XBCodecHelper helper = XBCodecHelper.getInstance();
        rig.main.findViewById(R.id.show_normal_layout).performClick();
        rig.pump();
        File file = helper.outputFile;
        RecordingRig.waitFor(5, () -> helper.duration >= 1);

        View pauseResume = rig.main.findViewById(R.id.permission_hint_icon);
        pauseResume.performClick();
        rig.pump();
        assertEquals(102, helper.status);
        assertEquals(ScrRecorderStatus.PAUSE, ScrRecorderController.getInstance().status);
        long pausedAt = helper.duration;
        long size = file.length();
        int reads = rig.micReads.get();
        long pauseEnd = System.nanoTime() + 1_200_000_000L; // longer than one tick of the recorder's clock
        RecordingRig.waitFor(5, () -> rig.micReads.get() > reads + 10 && System.nanoTime() > pauseEnd);
        assertEquals(pausedAt, helper.duration);
        assertEquals(size, file.length());

        pauseResume.performClick();
        rig.pump();
        assertEquals(103, helper.status);
        assertEquals(ScrRecorderStatus.RECORDING, ScrRecorderController.getInstance().status);
        RecordingRig.waitFor(5, () -> file.length() > size && rig.statuses.contains("RECORDING " + (pausedAt + 1)));
        int paused = rig.statuses.indexOf("PAUSE " + pausedAt);
        assertTrue(rig.statuses.toString(), paused > 0);
        assertEquals("RECORDING " + pausedAt, rig.statuses.get(paused + 1));
        assertEquals("RECORDING " + (pausedAt + 1), rig.statuses.get(paused + 2));
    }
}
