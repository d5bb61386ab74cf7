package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The float ball as the user records with it: the ball over other apps opens its menu on a tap, "start" asks for
 * the screen-capture consent and starts the recorder, the ball then shows the recording time, and "stop" in its
 * menu stops it; the menu closes itself after each choice. The recorder is the recording part's: the test checks
 * the commands and the status that reach it. The device is the recording part's rig.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFloatViewTest {

    @Test
    public void floatBallStartsAndStopsRecording() throws Exception {
        RecordingRig rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_NONE).start();
        View ball = FloatTools.overlay(R.id.rl_normal_mode);
        assertNotNull("the float ball is shown", ball);

        FloatTools.tap(ball);
        FloatTools.overlay(R.id.iv_menu_item_start).findViewById(R.id.iv_menu_item_start).performClick();
        rig.pump();
        assertNull("the menu closes after a choice", FloatTools.overlay(R.id.iv_menu_item_start));
        RecordingRig.waitFor(5, ScrRecorderSDK::isRecording);
        TextView clock = ball.findViewById(R.id.tv_record_time);
        assertEquals(View.VISIBLE, clock.getVisibility());
        RecordingRig.waitFor(6, () -> clock.getText().toString().equals("00:05"));

        FloatTools.tap(ball);
        View menu = FloatTools.overlay(R.id.iv_menu_item_stop);
        assertNotNull("the menu offers stop while recording", menu);
        menu.findViewById(R.id.iv_menu_item_stop).performClick();
        rig.pump();
        RecordingRig.waitFor(5, () -> XBCodecHelper.getInstance().status == 101);
        assertEquals(Arrays.asList(99, 100, 101), rig.commands);
        assertTrue(!ScrRecorderSDK.isRecording());
    }
}
