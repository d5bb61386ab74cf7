/*
 * A callback that receives either a Bitmap or an error message string.
 */
package com.garlerix.screen.record.recorder.api;

import android.graphics.Bitmap;

public interface IGetImageListener {
    void onImage(Bitmap bitmap);

    void onError(String msg);
}
