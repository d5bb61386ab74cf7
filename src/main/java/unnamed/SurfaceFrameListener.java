/*
 * The argument passed to accept is ignored. The listener is detached before the texture and
 * surface are released, so no frame callback reaches a released texture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * 接收事件时释放持有的 SurfaceTexture 与 Surface，并通知 TextureOwner 更新引用计数。
 */
public final class SurfaceFrameListener implements FrameConsumer {
    public final TextureOwner owner;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceFrameListener(TextureOwner owner,
                                SurfaceTexture surfaceTexture,
                                Surface surface) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object t) {
        // 释放资源
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();

        // 通知 TextureOwner
        owner.activeCount--;
        // The count is decremented before releaseIfIdle checks it. accept must run exactly once
        // per texture and surface pair, or the owner's count drifts.
        owner.releaseIfIdle();
    }
}
