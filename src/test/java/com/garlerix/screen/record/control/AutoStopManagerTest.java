package com.garlerix.screen.record.control;

import static org.junit.Assert.assertEquals;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Auto-stop by duration, with the cyclic recording it starts, as the auto-stop settings store them. */
@RunWith(RobolectricTestRunner.class)
public class AutoStopManagerTest {

    @Test
    public void durationLimitInSecondsStopsEachRecordingAndTheCycleEndsAtItsCount() throws Exception {
        RecordingRig rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_NONE).start();
        AutoStopManager manager = AutoStopManager.getInstance();
        manager.durationLimitS = 1;
        SharePrefHelper.getInstance2().putLong(1L, "auto_stop_duration_v2_s");
        manager.cyclicCount = 2;
        SharePrefHelper.getInstance2().putInt(2, "auto_cyclic_count");

        rig.main.findViewById(R.id.show_normal_layout).performClick();
        RecordingRig.waitFor(10, () -> {
            rig.pump();
            return Collections.frequency(rig.commands, 101) == 2;
        });
        rig.pump();

        assertEquals(Arrays.asList(99, 100, 101, 100, 101), rig.commands);
        assertEquals(101, XBCodecHelper.getInstance().status);
        assertEquals(2, rig.statuses.stream().filter(s -> s.startsWith("FINISH")).count());
    }
}
