/*
 * Names which floating view a visibility update concerns, and sorts it into tool views or others.
 */
package com.garlerix.screen.record.event;

import com.garlerix.screen.record.recorder.helper.FloatViewEnum;

public class UpdateFloatVisibilityEvent {
    private FloatViewEnum mFloatViewEnum;

    public UpdateFloatVisibilityEvent(FloatViewEnum floatViewEnum) {
        this.mFloatViewEnum = floatViewEnum;
    }

    /**
     * True for the recorder, screenshot, brush and camera views; any other value, including null,
     * gives false.
     */
    public boolean isToolsFloatView() {
        FloatViewEnum floatViewEnum = this.mFloatViewEnum;
        return floatViewEnum == FloatViewEnum.RECORDER_FLOAT_VIEW || floatViewEnum == FloatViewEnum.SCREENSHOT_FLOAT_VIEW || floatViewEnum == FloatViewEnum.BRUSH_FLOAT_VIEW || floatViewEnum == FloatViewEnum.CAMERA_FLOAT_VIEW;
    }
}
