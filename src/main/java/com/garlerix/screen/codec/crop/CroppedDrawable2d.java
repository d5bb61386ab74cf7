/*
 * Adds crop edges, an update flag and a vertex buffer to Drawable2d.
 */
package com.garlerix.screen.codec.crop;

import com.garlerix.screen.codec.gles.Drawable2d;

import java.nio.FloatBuffer;

public class CroppedDrawable2d extends Drawable2d {
    public CropFloatParams cropParams;
    public boolean needsUpdate;

    public FloatBuffer vertexBuffer;
}
