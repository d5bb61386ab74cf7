/*
 * Preview renderer backed by a TextureView. onSurfaceRequested builds a new TextureView sized to
 * the requested resolution, makes it the parent's only child and stores the request and completer.
 * updateSurface hands a Surface over the texture to the request once resolution, surface texture
 * and request are all present. onDetached and onAttached work together to re-install a pending
 * SurfaceTexture once the view is attached again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewPreviewImpl extends PreviewRenderer {
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public DelegatingFuture surfaceFuture;
    public SurfaceSink previewRequest;
    /**
     * Set by onDetached. onAttached clears it only after actually swapping in a pending texture.
     */
    public boolean surfaceSwapPending;
    public SurfaceTexture pendingSurfaceTexture;
    /**
     * Holds the completer from the latest waitForNextFrame call; each call replaces the one
     * before.
     */
    public AtomicReference completerRef = new AtomicReference();
    public SurfaceHolderHolder completer;

    public TextureViewPreviewImpl(FrameLayout parent, TransformState metadata) {
        super(parent, metadata);
    }

    @Override
    public final View getPreviewView() {
        return this.textureView;
    }

    @Override
    public final Bitmap captureBitmap() {
        TextureView textureView = this.textureView;
        // Returns null when no view exists yet or its surface texture is not available, instead of
        // calling getBitmap.
        if (textureView == null || !textureView.isAvailable()) {
            return null;
        }
        return this.textureView.getBitmap();
    }

    @Override
    public final void onAttached() {
        if (this.surfaceSwapPending) {
            SurfaceTexture texture = this.pendingSurfaceTexture;
            if (texture != null) {
                SurfaceTexture current = this.textureView.getSurfaceTexture();
                SurfaceTexture pending = this.pendingSurfaceTexture;
                // If the pending texture is already the view's texture, nothing is swapped, and
                // the pending field and the flag are left as they are.
                if (current != pending) {
                    this.textureView.setSurfaceTexture(pending);
                    this.pendingSurfaceTexture = null;
                    this.surfaceSwapPending = false;
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onDetached() {
        this.surfaceSwapPending = true;
    }

    @Override
    public final void onSurfaceRequested(SurfaceSink request, SurfaceHolderHolder completer) {
        this.resolution = request.resolution;
        // getClass throws at once if the request carries no resolution, before any view is built.
        this.resolution.getClass();
        FrameLayout parent = this.parent;
        TextureView view = new TextureView(parent.getContext());
        this.textureView = view;
        view.setLayoutParams(new FrameLayout.LayoutParams(this.resolution.getWidth(), this.resolution.getHeight()));
        this.textureView.setSurfaceTextureListener(new TextureListener(this));
        // All previous children are removed, so only the newest TextureView is shown.
        parent.removeAllViews();
        parent.addView(this.textureView);
        SurfaceSink prevRequest = this.previewRequest;
        // A previous request that was already serviced has its completer told the surface is no
        // longer in use. A previous request that was not serviced causes no notification.
        if (prevRequest != null && prevRequest.isServiced()) {
            SurfaceHolderHolder prevCompleter = this.completer;
            if (prevCompleter != null) {
                prevCompleter.notifyNotInUse();
                this.completer = null;
            }
        }
        this.previewRequest = request;
        this.completer = completer;
        Executor executor = Toggle.mainExecutor(this.textureView.getContext());
        // The runnable runs on the main executor when the request's session future completes. If
        // that future has no inner future, no listener is added.
        TaskRunnable3 runnable = new TaskRunnable3(3, this, request);
        CompletionFuture listener = request.sessionFuture.inner;
        if (listener != null) {
            listener.addListener(runnable, executor);
        }
        // updateSurface returns early while surfaceTexture is unset, so this call provides a
        // surface only if the texture already exists.
        this.updateSurface();
    }

    @Override
    public final FutureResult waitForNextFrame() {
        // The future is published through completerRef before it is returned. The catch fails the
        // future if that step throws.
        CompleterHolder holder = new CompleterHolder();
        holder.cancellationFuture = new CancellationFuture();
        DelegatingFuture future = new DelegatingFuture(holder);
        holder.future = future;
        holder.tag = NativeUtils.class;
        try {
            this.completerRef.set(holder);
            holder.tag = "textureViewImpl_waitForNextFrame";
            return future;
        } catch (Exception e) {
            future.fail(e);
            return future;
        }
    }

    public final void updateSurface() {
        // Each guard returns without effect. The surface is provided only once resolution, surface
        // texture and request are all set, in whatever order they arrive.
        Size size = this.resolution;
        if (size == null) {
            return;
        }
        SurfaceTexture texture = this.surfaceTexture;
        if (texture == null) {
            return;
        }
        SurfaceSink request = this.previewRequest;
        if (request == null) {
            return;
        }
        // The texture's buffer is sized to the requested resolution before a Surface is wrapped
        // around it.
        texture.setDefaultBufferSize(size.getWidth(), this.resolution.getHeight());
        Surface surface = new Surface(this.surfaceTexture);
        SurfaceSink currentRequest = this.previewRequest;
        MultiDispatchListener releaseFn = new MultiDispatchListener(22, this, surface);
        DelegatingFuture future = CloseableKt.future(releaseFn);
        this.surfaceFuture = future;
        // The release callback is registered on the main executor, and surfaceProvided is set
        // before onSurfaceProvided runs.
        SurfaceReleaseCallback listener = new SurfaceReleaseCallback(this, surface, future, currentRequest, 2);
        Executor executor = Toggle.mainExecutor(this.textureView.getContext());
        future.delegate.addListener(listener, executor);
        this.surfaceProvided = true;
        this.onSurfaceProvided();
    }
}
