package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The notification's tools panel: its switches show and hide the float tools; the camera, without the camera
 * permission, leads to the main screen's camera prompt, and once the user grants it the camera overlay shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsDialogFloatViewTest {

    @Test
    public void toolsPanelSwitchesFloatTools() throws Exception {
        RecordingRig rig = new RecordingRig().start();
        rig.app.sendBroadcast(new Intent("scr_tools").setPackage(rig.app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        View panel = FloatTools.overlay(R.id.tv_tools_brush);
        assertNotNull("the tools panel is shown", panel);
        View ballItem = panel.findViewById(R.id.tv_tools_record);
        View brushItem = panel.findViewById(R.id.tv_tools_brush);
        assertTrue(ballItem.isSelected());
        assertFalse(brushItem.isSelected());

        brushItem.performClick();
        assertTrue(brushItem.isSelected());
        assertNotNull("the brush button is shown", FloatTools.overlayWithText("画笔"));
        ballItem.performClick();
        assertFalse(ballItem.isSelected());
        assertNull("the float ball is hidden", FloatTools.overlay(R.id.rl_normal_mode));

        panel.findViewById(R.id.tv_tools_camera).performClick();
        assertNull("the panel closes for the camera prompt", FloatTools.overlay(R.id.tv_tools_brush));
        Intent guide = FloatTools.waitForActivity(MainActivity.class);
        assertEquals("camera", guide.getStringExtra("guide_float/permission"));
        Activity main = Robolectric.buildActivity(MainActivity.class, guide).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(com.dream.era.common.R.id.confirm).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(rig.app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(2002, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull("the camera overlay is shown", FloatTools.overlay(R.id.texture_view));
    }
}
