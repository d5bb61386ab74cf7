package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManagerGlobal;
import android.media.ImageReader;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.View;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.ui.GetMediaActivity;
import com.garlerix.screen.record.ui.dialog.PreviewImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;

/**
 * The screenshot as the user takes it: the screenshot toggle on the video tab shows the float button, a tap on it
 * asks for the screen-capture consent, the recorder service captures the screen through the virtual display, the
 * picture is saved to the gallery and previewed (where the user can turn the preview off). The test plays the screen: it puts one frame of a green screen in
 * the virtual display when the display appears.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenshotFloatViewTest.Screen.class)
public class ScreenshotFloatViewTest {
    static final int SCREEN_COLOR = Color.rgb(40, 180, 40);

    @Test
    public void screenshotIsSavedToGalleryAndPreviewed() throws Exception {
        RecordingRig rig = new RecordingRig().start();
        showScreenOnVirtualDisplays(rig);

        rig.main.findViewById(R.id.screenshot_float_button).performClick();
        View button = FloatTools.overlayWithText("截屏");
        assertNotNull("the screenshot float button is shown", button);
        FloatTools.tap(button);
        rig.pump();
        Intent preview = FloatTools.waitForActivity(PreviewImageDialog.class);

        assertEquals(201, (int) rig.commands.get(rig.commands.size() - 1));
        ContentResolver gallery = rig.app.getContentResolver();
        Bitmap picture;
        try (Cursor row = gallery.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)).startsWith("DCIM/Camera"));
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).endsWith(".jpg"));
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)));
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(row.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
            try (InputStream file = gallery.openInputStream(uri)) {
                picture = BitmapFactory.decodeStream(file);
            }
        }
        assertEquals(320, picture.getWidth());
        assertEquals(470, picture.getHeight());
        assertNear(SCREEN_COLOR, picture.getPixel(160, 235));

        assertEquals("截图已保存到相册", ShadowToast.getTextOfLatestToast());
        ActivityController<PreviewImageDialog> shown = Robolectric.buildActivity(PreviewImageDialog.class, preview).setup();
        PreviewImageDialog dialog = shown.get();
        assertEquals("查看相册", dialog.confirmButton.getText().toString());
        assertNear(SCREEN_COLOR, ((BitmapDrawable) dialog.previewImage.getDrawable()).getBitmap().getPixel(10, 10));
        // "Don't preview again", ticked and closed, turns the screenshot preview off.
        dialog.checkLayout.performClick();
        dialog.closeButton.performClick();
        shown.pause().stop().destroy();
        assertFalse(ScrSettingDataHelper.getInstance().screenshotPreviewEnabled);
        assertFalse(SharePrefHelper.getInstance().getBoolean("rec_switch_screenshot_preview", true));

        // From Android 14 a consent holds for one capture: the next tap asks for it again.
        FloatTools.tap(button);
        Intent consent = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(GetMediaActivity.class.getName(), consent.getComponent().getClassName());
        assertEquals("intent_screen_shot", consent.getStringExtra("key_intent_type"));
    }

    /** The screen: when a virtual display appears, the screen's picture arrives on its surface at once. */
    static void showScreenOnVirtualDisplays(RecordingRig rig) {
        DisplayManagerGlobal.getInstance().registerDisplayListener(new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
                Surface surface = XBCodecHelper.getInstance().imageReader.getSurface();
                surface.unlockCanvasAndPost(surface.lockCanvas(null));
            }

            @Override
            public void onDisplayRemoved(int displayId) {
            }

            @Override
            public void onDisplayChanged(int displayId) {
            }
        }, Runnable::run, DisplayManager.EVENT_FLAG_DISPLAY_ADDED, rig.app.getPackageName());
    }

    static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    /** The pixels of a frame the screen sent (Robolectric's images carry none): the whole screen in one colour. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Screen extends ShadowImageReader.ShadowSurfaceImage {
        /** Unused bytes at the end of each row of the screen's buffer. */
        static int rowPadding;

        @RealObject
        Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            ImageReader reader = ReflectionHelpers.getField(image, "this$0");
            int width = reader.getWidth();
            ByteBuffer pixels = ByteBuffer.allocateDirect((width * 4 + rowPadding) * reader.getHeight());
            while (pixels.hasRemaining()) {
                for (int x = 0; x < width; x++) {
                    pixels.put((byte) Color.red(SCREEN_COLOR)).put((byte) Color.green(SCREEN_COLOR))
                            .put((byte) Color.blue(SCREEN_COLOR)).put((byte) 0xFF);
                }
                pixels.position(pixels.position() + rowPadding);
            }
            pixels.rewind();
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane", true, reader.getClass().getClassLoader());
            Object planes = Array.newInstance(planeClass, 1);
            Array.set(planes, 0, ReflectionHelpers.callConstructor(planeClass, ClassParameter.from(image.getClass(), image),
                    ClassParameter.from(int.class, width * 4 + rowPadding), ClassParameter.from(int.class, 4),
                    ClassParameter.from(ByteBuffer.class, pixels)));
            return planes;
        }
    }
}
