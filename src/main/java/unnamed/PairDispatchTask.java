/*
 * Runnable that reports one image-list change to the owner's notifier. The pair carries an Integer
 * position and an ImageItem. A kind of 0 reports them as added, and any other kind reports them as
 * removed.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final int kind;
    public final ImageOwner owner;
    public final Pair pair;
    public final ImageSource target;
    public final ImageCallbacks extra;

    /**
     * The int i becomes kind. The Pair must hold an Integer first and an ImageItem second.
     * Otherwise run fails on the cast, or on unboxing a null first value.
     */
    public PairDispatchTask(ImageOwner owner, Pair state, ImageSource target, ImageCallbacks extra, int i) {
        this.kind = i;
        this.owner = owner;
        this.pair = state;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int classify = this.kind;
        Notifier notifier;
        int i;
        Object j;
        ImageCallbacks data = this.extra;
        ImageSource source = this.target;
        Pair pair1 = this.pair;
        ImageOwner impl = this.owner;
        switch(classify) {
            case 0: {
                // The owner's notifier must be a DefaultNotifier, or this cast throws.
                notifier = impl.holder.notifier;
                i = (Integer) pair1.first;
                j = pair1.second;
                ((DefaultNotifier) notifier).notifyAdded(i, (ImageItem) j, source, data);
            } break;
            default: {
                notifier = impl.holder.notifier;
                i = (Integer) pair1.first;
                j = pair1.second;
                ((DefaultNotifier) notifier).notifyRemoved(i, (ImageItem) j, source, data);
            }
        }
    }
}
