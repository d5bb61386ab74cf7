/*
 * Manages a fixed-size set of equally sized GL textures as two queues, free and in use.
 * allocateTextures fills the free queue, useTexture moves a texture into the used queue, and
 * releaseTextures frees the GL objects and empties both. reallocateIfNeeded rebuilds the whole
 * pool when the requested size changes. The texture methods treat both fields as ArrayDeque, so
 * they apply to instances built by the first constructor. The second constructor reuses the fields
 * for a presenter and a gesture detector.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.view.GestureDetector;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class TexturePool {
    public boolean useHalfFloat;
    public int maxTextures;
    public final Serializable freeTextures;
    public final Object usedTextures;

    public TexturePool(int maxTextures, boolean useHalfFloat) {
        this.maxTextures = maxTextures;
        this.useHalfFloat = useHalfFloat;
        this.freeTextures = new ArrayDeque<>(maxTextures);
        this.usedTextures = new ArrayDeque<>(maxTextures);
    }

    public void allocateTextures(GlObjectsProvider eglCore, int width, int height) throws GlException {
        ArrayDeque<GlTextureInfo> free = (ArrayDeque<GlTextureInfo>) this.freeTextures;
        // Requires an empty pool, so callers run releaseTextures before allocating again.
        Preconditions.checkState(free.isEmpty());
        Preconditions.checkState(((ArrayDeque<?>) this.usedTextures).isEmpty());
        for (int i = 0; i < this.maxTextures; i++) {
            int textureId;
            if (this.useHalfFloat) {
                Action.checkTextureSize(width, height);
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                Action.checkGlError();
                textureId = textures[0];
                Action.setTextureParams(3553, textureId, 9729);
                // RGBA16F storage with half-float pixels
                GLES20.glTexImage2D(3553, 0, 34842, width, height, 0, 6408, 5131, null);
                Action.checkGlError();
            } else {
                Action.checkTextureSize(width, height);
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                Action.checkGlError();
                textureId = textures[0];
                Action.setTextureParams(3553, textureId, 9729);
                // Same RGBA format as the half-float branch, but with a different internal format
                // and pixel type. Passing null data reserves storage without uploading pixels.
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
                Action.checkGlError();
            }
            // Every new texture starts free; the GL work happens here, not in useTexture.
            free.add(eglCore.createTextureInfo(textureId, width, height));
        }
    }

    public void releaseTextures() throws GlException {
        // Walks both queues, so textures still handed out by useTexture are released as well.
        Iterator<GlTextureInfo> iterator = this.allTextures();
        while (iterator.hasNext()) {
            GlTextureInfo next = iterator.next();
            next.release();
        }
        ((ArrayDeque<?>) this.freeTextures).clear();
        ((ArrayDeque<?>) this.usedTextures).clear();
    }

    public void reallocateIfNeeded(GlObjectsProvider eglCore, int width, int height) throws GlException {
        if (!this.allTextures().hasNext()) {
            allocateTextures(eglCore, width, height);
        } else {
            // Only the first texture is checked, because allocateTextures gives every texture the
            // same size. A 640x480 pool asked for 1280x720 is fully released and rebuilt. A
            // same-size request keeps it, including in-use textures.
            GlTextureInfo texture = this.allTextures().next();
            if (texture.width != width || texture.height != height) {
                releaseTextures();
                allocateTextures(eglCore, width, height);
            }
        }
    }

    public int availableCount() {
        if (!allTextures().hasNext()) {
            // An empty pool reports maxTextures, the count the next allocation would create,
            // instead of 0.
            return maxTextures;
        } else {
            return ((ArrayDeque<?>) this.freeTextures).size();
        }
    }

    public Iterator<GlTextureInfo> allTextures() {
        Iterable<GlTextureInfo>[] iterables = new Iterable[]{(ArrayDeque<GlTextureInfo>) freeTextures, (ArrayDeque<GlTextureInfo>) usedTextures};
        for (Iterable<GlTextureInfo> iterable : iterables) {
            iterable.getClass();
        }
        // Iterates the free queue first, then the used queue, so next() gives a free texture
        // whenever one exists.
        return new ChainedIterable(1, iterables).iterator();
    }

    public GlTextureInfo useTexture() {
        ArrayDeque<GlTextureInfo> free = (ArrayDeque<GlTextureInfo>) this.freeTextures;
        if (!free.isEmpty()) {
            // Takes the oldest free texture and appends it to the used queue; nothing in this
            // class moves it back.
            GlTextureInfo texture = free.remove();
            ((ArrayDeque<GlTextureInfo>) this.usedTextures).add(texture);
            return texture;
        } else {
            ErrorReporter.throwIllegalStateMessage("Textures are all in use. Please release in-use textures before calling useTexture.");
            return null;
        }
    }

    public TexturePool(Context context, FeedPresenter feedPresenter) {
        // Sets maxTextures to 0, and the gesture listener gets this instance.
        this.freeTextures = feedPresenter;
        this.maxTextures = 0;
        this.usedTextures = new GestureDetector(context, new GestureListener(this));
    }
}
