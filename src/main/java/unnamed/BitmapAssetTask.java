/*
 * Runnable that holds one ImageAssetLoader call until run() executes, carrying the loader, a
 * bitmap and a Range2 callback; taskType picks which of two static loader methods receives all
 * three.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.transformer.ImageAssetLoader;

public final class BitmapAssetTask
implements Runnable {
    public final int taskType;
    public final ImageAssetLoader loader;
    public final Bitmap inputBitmap;
    public final Range2 callback;

    public BitmapAssetTask(ImageAssetLoader loader, Bitmap bitmap, Range2 callback, int taskType) {
        this.taskType = taskType;
        this.loader = loader;
        this.inputBitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Range2 range2 = this.callback;
        Bitmap bitmap = this.inputBitmap;
        ImageAssetLoader imageAssetLoader = this.loader;
        // Only 0 selects ImageAssetLoader.a; every other taskType value, negatives included, falls
        // through to ImageAssetLoader.b.
        switch (taskType) {
            case 0:
                ImageAssetLoader.a(imageAssetLoader, bitmap, range2);
                return;
            default:
                ImageAssetLoader.b(imageAssetLoader, bitmap, range2);
                return;
        }
    }
}
