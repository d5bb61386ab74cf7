package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.ui.dialog.PreviewImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;

/**
 * The screenshot of ScreenshotFloatViewTest on a screen whose buffer ends each row with unused pixels, as many
 * devices' buffers do: the saved picture is the screen, without those pixels. (Its own class: the recording rig
 * runs once per test JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenshotFloatViewTest.Screen.class)
public class ScreenshotPaddedRowsTest {

    @Test
    public void screenshotFromPaddedRowsKeepsTheScreenWidth() throws Exception {
        ScreenshotFloatViewTest.Screen.rowPadding = 64;
        RecordingRig rig = new RecordingRig().start();
        ScreenshotFloatViewTest.showScreenOnVirtualDisplays(rig);

        rig.main.findViewById(R.id.screenshot_float_button).performClick();
        FloatTools.tap(FloatTools.overlayWithText("截屏"));
        rig.pump();
        FloatTools.waitForActivity(PreviewImageDialog.class);

        ContentResolver gallery = rig.app.getContentResolver();
        Bitmap picture;
        try (Cursor row = gallery.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            row.moveToFirst();
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(row.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
            try (InputStream file = gallery.openInputStream(uri)) {
                picture = BitmapFactory.decodeStream(file);
            }
        }
        assertEquals(320, picture.getWidth());
        ScreenshotFloatViewTest.assertNear(ScreenshotFloatViewTest.SCREEN_COLOR, picture.getPixel(319, 235));
    }
}
