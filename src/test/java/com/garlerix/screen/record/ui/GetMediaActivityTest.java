package com.garlerix.screen.record.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.ui.dialog.PermissionHintDialog;
import com.garlerix.screen.record.ui.dialog.RecordErrorActivityDialog;
import com.garlerix.screen.record.utils.ScrUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Starts that record nothing: the microphone permission missing, the screen-capture consent refused, and,
 * with the consent given, a device that lists no H.264 encoder.
 */
@RunWith(RobolectricTestRunner.class)
public class GetMediaActivityTest {

    @Test
    public void withoutMicPermissionConsentOrEncoderNothingRecordsAndEachTapAsksAgain() throws Exception {
        RecordingRig rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_NONE);
        rig.micAllowed = false;
        rig.consentGiven = false;
        rig.videoEncoder = false;
        rig.start();
        View start = rig.main.findViewById(R.id.show_normal_layout);

        start.performClick();
        rig.pump();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionHintDialog);
        assertEquals(0, rig.consentsAsked);

        shadowOf(rig.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start.performClick();
        rig.pump();
        assertEquals(1, rig.consentsAsked);
        assertTrue(rig.commands.isEmpty());
        assertFalse(ScrRecorderManager.getInstance().permissionRequesting);

        rig.consentGiven = true;
        start.performClick();
        rig.pump();
        assertEquals(2, rig.consentsAsked);
        assertEquals(Arrays.asList(99, 100), rig.commands);
        assertEquals(101, XBCodecHelper.getInstance().status);
        Intent error = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(RecordErrorActivityDialog.class.getName(), error.getComponent().getClassName());
        RecordErrorActivityDialog dialog = Robolectric.buildActivity(RecordErrorActivityDialog.class, error).setup().get();
        assertEquals(141, dialog.getErrorCode());
        assertEquals(View.GONE, dialog.getRetryButton().getVisibility());
        String[] videos = ScrUtils.getVideoDir(rig.app).list();
        assertTrue(videos == null || videos.length == 0);
    }
}
