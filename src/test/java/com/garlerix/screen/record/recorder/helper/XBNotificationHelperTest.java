package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.ui.FinishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The recorder's notification: its buttons drive the recording and it shows the recorder's state; with the
 * preview switch off, the finish screen follows the stop.
 */
@RunWith(RobolectricTestRunner.class)
public class XBNotificationHelperTest {
    private RecordingRig rig;

    @Test
    public void buttonsStartPauseResumeAndStopTheRecordingWithoutPreviewTheFinishScreenFollows() throws Exception {
        rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_NONE).start();
        ScrSettingDataHelper.getInstance().previewEnabled = false;
        SharePrefHelper.getInstance().putBoolean("rec_switch_preview", false);
        XBCodecHelper helper = XBCodecHelper.getInstance();

        tap(R.id.xb_scr_notification_start);
        assertEquals(100, helper.status);
        assertEquals(View.VISIBLE, shown().findViewById(R.id.xb_scr_notification_record_ongoing).getVisibility());
        RecordingRig.waitFor(5, () -> helper.outputFile.length() > 4096);

        tap(R.id.xb_scr_notification_pause);
        assertEquals(102, helper.status);
        View paused = shown();
        assertEquals(View.VISIBLE, paused.findViewById(R.id.xb_scr_notification_record_pause).getVisibility());
        assertEquals(rig.app.getString(R.string.ScreenRecordNotificationStateTextPause),
                ((TextView) paused.findViewById(R.id.xb_scr_notification_state_text)).getText().toString());

        tap(R.id.xb_scr_notification_resume);
        assertEquals(103, helper.status);

        tap(R.id.xb_scr_notification_stop);
        assertEquals(101, helper.status);
        assertEquals(View.VISIBLE, shown().findViewById(R.id.xb_scr_notification_record_start).getVisibility());
        assertEquals(Arrays.asList(99, 100, 102, 103, 101), rig.commands);
        Intent finish = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
    }

    /** The recorder's notification as the status bar shows it. */
    private View shown() {
        Notification notification = shadowOf(rig.app.getSystemService(NotificationManager.class)).getNotification(1199);
        return notification.contentView.apply(rig.app, new FrameLayout(rig.app));
    }

    /** The user taps a button of the notification. */
    private void tap(int id) {
        shown().findViewById(id).performClick();
        rig.pump();
    }
}
