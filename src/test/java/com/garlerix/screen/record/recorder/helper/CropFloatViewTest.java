package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.garlerix.screen.codec.api.CropBorderParams;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.ui.GetMediaActivity;
import com.garlerix.screen.record.ui.view.crop.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Region recording as the user chooses it: "crop" in the float ball's menu shows the crop overlay, the user picks
 * 1:1 and confirms; the box goes to the recorder as its CropBorderParams and the recording asks for the
 * screen-capture consent. The recorder then crops through GL/EGL (codec/crop), which can't run under Robolectric:
 * the test stops where the params reach ScrRecorderManager.startScreenRecord.
 */
@RunWith(RobolectricTestRunner.class)
public class CropFloatViewTest {

    @Test
    public void chosenCropBoxIsHandedToTheRecorder() throws Exception {
        new RecordingRig().start();
        View ball = FloatTools.overlay(R.id.rl_normal_mode);
        FloatTools.tap(ball);
        FloatTools.overlay(R.id.iv_menu_item_crop).findViewById(R.id.iv_menu_item_crop).performClick();
        View crop = FloatTools.overlay(R.id.crop_image_view);
        assertNotNull("the crop overlay is shown", crop);
        shadowOf(Looper.getMainLooper()).idle();
        CropImageView box = crop.findViewById(R.id.crop_image_view);

        crop.findViewById(R.id.ratio_1_1).performClick();
        Rect chosen = new Rect(box.cropRect);
        assertEquals(chosen.width(), chosen.height());
        crop.findViewById(R.id.top_right_handle).performClick();

        assertNull("the crop overlay closes", FloatTools.overlay(R.id.crop_image_view));
        CropBorderParams params = ScrRecorderManager.getInstance().cropBorderParams;
        assertEquals(chosen, new Rect(params.left, params.top, params.right, params.bottom));
        assertTrue(params.isPortrait);
        assertEquals(box.getWidth(), params.canvasWidth);
        assertEquals(box.getHeight(), params.canvasHeight);
        Intent consent = FloatTools.waitForActivity(GetMediaActivity.class);
        assertEquals("intent_screen_recorder", consent.getStringExtra("key_intent_type"));

        // The box is remembered for this orientation: the next crop starts from it.
        shadowOf(Looper.getMainLooper()).idle();
        FloatTools.tap(ball);
        FloatTools.overlay(R.id.iv_menu_item_crop).findViewById(R.id.iv_menu_item_crop).performClick();
        CropImageView again = FloatTools.overlay(R.id.crop_image_view).findViewById(R.id.crop_image_view);
        assertEquals(chosen, again.cropRect);
    }
}
