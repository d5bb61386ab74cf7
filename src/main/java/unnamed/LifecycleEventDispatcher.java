/*
 * Lifecycle observer whose kind decides how its three stored objects are cast and used when events
 * arrive. Kinds 0 and 1 start something through a callback, keep the returned handle in a holder,
 * and dispose and clear it on the matching opposite event. Other kinds track a started flag and
 * resume or pause a player. The constructor's argument order must match these casts.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class LifecycleEventDispatcher implements StateListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LifecycleEventDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onStateChanged(Session source, LifecycleEvent event) {
        int kind = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (kind) {
            case 0:
                Holder holder = (Holder) obj2;
                Callback callback = (Callback) obj;
                ItemHolder2 itemHolder2 = (ItemHolder2) obj3;
                // Kind 0 pairs ON_RESUME with ON_PAUSE and kind 1 pairs ON_START with ON_STOP; all
                // other events are ignored.
                switch (event) {
                    case ON_RESUME:
                        holder.value = callback.invoke(itemHolder2);
                        return;
                    case ON_PAUSE:
                        final ResumeHandle resumeHandle = (ResumeHandle) holder.value;
                        if (resumeHandle != null) {
                            resumeHandle.dispose();
                        }
                        // Clearing the holder after disposal turns a repeated ON_PAUSE into a
                        // no-op, because the handle is then null.
                        holder.value = null;
                        return;
                    default:
                        return;
                }
            case 1:
                Holder holder2 = (Holder) obj2;
                Callback callback2 = (Callback) obj;
                ActivityHolder activityHolder = (ActivityHolder) obj3;
                switch (event) {
                    case ON_START:
                        holder2.value = callback2.invoke(activityHolder);
                        return;
                    case ON_STOP:
                        final StopHandle stopHandle = (StopHandle) holder2.value;
                        if (stopHandle != null) {
                            stopHandle.dispose();
                        }
                        holder2.value = null;
                        return;
                    default:
                        return;
                }
            default:
                BooleanHolder booleanHolder = (BooleanHolder) obj3;
                ExoPlayer exoPlayer = (ExoPlayer) obj2;
                BooleanHolder booleanHolder2 = (BooleanHolder) obj;
                switch (event) {
                    case ON_START:
                        // The flag is updated before syncPlayback, which receives this holder, so
                        // the sync reads the new started value. On ON_STOP the flag is cleared and
                        // the player is paused directly.
                        booleanHolder.value = true;
                        ResultHelpers.syncPlayback(booleanHolder, booleanHolder2, exoPlayer);
                        return;
                    case ON_STOP:
                        booleanHolder.value = false;
                        ((PlayerBase) exoPlayer).pause();
                        return;
                    default:
                        return;
                }
        }
    }
}
