/*
 * Holds a screenshot's result: a success flag and the captured bitmap, set together in the
 * constructor and changeable later through the setters.
 */
package com.garlerix.screen.record.event;

import android.graphics.Bitmap;

public class ScreenshotEvent {
    private Bitmap mBitmap;
    private boolean mIsSuccess;

    public ScreenshotEvent(boolean isSuccess, Bitmap bitmap) {
        this.mIsSuccess = isSuccess;
        // The bitmap is kept as given; nothing ties it to the success flag.
        this.mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.mBitmap;
    }

    public boolean isSuccess() {
        return this.mIsSuccess;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public void setSuccess(boolean isSuccess) {
        this.mIsSuccess = isSuccess;
    }
}
