package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The countdown the settings choose, shown over the screen before the recording starts. */
@RunWith(RobolectricTestRunner.class)
public class XBCountDownHelperTest {

    @Test
    public void fiveSecondSettingCountsDownOnScreenBeforeTheStartCommand() throws Exception {
        RecordingRig rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_5S).start();
        rig.main.findViewById(R.id.show_normal_layout).performClick();
        rig.pump();
        assertEquals(Collections.singletonList(99), rig.commands);

        List<String> shown = new ArrayList<>();
        RecordingRig.waitFor(10, () -> {
            rig.pump();
            String count = countOnScreen(rig);
            if (count != null && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(count))) shown.add(count);
            if (count != null) assertEquals(Collections.singletonList(99), rig.commands);
            return rig.commands.contains(100);
        });

        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), shown);
        assertNull(countOnScreen(rig));
        assertEquals(Arrays.asList(99, 100), rig.commands);
        assertEquals(100, XBCodecHelper.getInstance().status);
    }

    /** The number the countdown overlay shows, or null while none is shown. */
    private static String countOnScreen(RecordingRig rig) {
        ShadowWindowManagerImpl wm = Shadow.extract(rig.app.getSystemService(WindowManager.class));
        for (View view : wm.getViews()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d+")) {
                return ((TextView) view).getText().toString();
            }
        }
        return null;
    }
}
