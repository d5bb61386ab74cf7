/*
 * Builds a PlayerInstance from context, config and media source, and may throw
 * CameraTimeoutException.
 */
package unnamed;

import android.content.Context;

public interface PlayerFactory {
    PlayerInstance create(Context context, PlayerConfig playerConfig, MediaSource mediaSource, boolean enabled, PlayerCallbacks playerCallbacks) throws CameraTimeoutException;
}
