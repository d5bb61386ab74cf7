/*
 * A single-method callback that receives a Bitmap.
 */
package com.garlerix.screen.record.recorder.api;

import android.graphics.Bitmap;

public interface IGetImageCallback {
    void onImage(Bitmap bitmap);
}
