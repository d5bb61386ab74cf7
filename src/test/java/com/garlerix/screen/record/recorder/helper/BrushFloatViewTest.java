package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.ui.view.draw.DrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The brush as the user draws with it: the brush toggle on the video tab shows the brush button, a tap opens the
 * full-screen drawing overlay, a finger stroke paints on the screen in the chosen colour, and "clear" wipes it.
 * Painted pixels need Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushFloatViewTest {

    @Test
    public void strokeIsDrawnAndCleared() throws Exception {
        RecordingRig rig = new RecordingRig().start();
        rig.main.findViewById(R.id.brush_float_button).performClick();
        View brush = FloatTools.overlayWithText("画笔");
        assertNotNull("the brush button is shown", brush);

        FloatTools.tap(brush);
        View menu = FloatTools.overlay(R.id.drawing_view);
        assertNotNull("the drawing overlay is shown", menu);
        shadowOf(Looper.getMainLooper()).idle();
        DrawingView canvas = menu.findViewById(R.id.drawing_view);
        int color = rig.app.getColor(R.color.colorPrimary);

        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 150, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 150, 100, 0));
        assertEquals(1, canvas.paintDataList.size());
        assertEquals(color, canvas.bitmap.getPixel(100, 100));
        assertEquals(0, canvas.bitmap.getPixel(100, 160));

        menu.findViewById(R.id.iv_brush_clear).performClick();
        assertEquals(0, canvas.paintDataList.size());
        assertEquals(0, canvas.bitmap.getPixel(100, 100));
    }
}
