package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The front-camera overlay as the user turns it on: the camera toggle on the video tab (camera permission held)
 * shows the overlay, the preview opens the front camera once its texture is ready, and the overlay's close button
 * removes it, releases the camera and remembers it off. The test plays the device: a front camera "1", and the
 * texture becoming available (a TextureView never gets one under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraFloatViewTest {

    @Test
    public void cameraOverlayShownWithFrontCameraAndRemoved() throws Exception {
        RecordingRig rig = new RecordingRig().start();
        shadowOf(rig.app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(rig.app.getSystemService(CameraManager.class)).addCamera("1", front);

        View toggle = rig.main.findViewById(R.id.camera_float_button);
        toggle.performClick();
        View overlay = FloatTools.overlay(R.id.texture_view);
        assertNotNull("the camera overlay is shown", overlay);
        assertTrue(toggle.isSelected());

        TextureView preview = overlay.findViewById(R.id.texture_view);
        SurfaceTexture texture = new SurfaceTexture(0);
        preview.setSurfaceTexture(texture);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 160, 160);
        shadowOf(Looper.getMainLooper()).idle();
        XBCameraView camera = XBFloatViewManager.getInstance().cameraFloatView.cameraView;
        RecordingRig.waitFor(5, () -> camera.captureSession != null);
        assertEquals("1", camera.cameraDevice.getId());

        overlay.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the camera overlay is removed", FloatTools.overlay(R.id.texture_view));
        assertNull("the camera is released", camera.captureSession);
        assertFalse(SharePrefHelper.getInstance2().getBoolean("show_camera_float_view", true));
        assertFalse(toggle.isSelected());
    }
}
