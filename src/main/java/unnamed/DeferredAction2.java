/*
 * Defers one action on a SnapshotDeferredTarget until run is called. Kind 0 disables the target
 * through setEnabled(false), and any other kind calls the target's own run method instead.
 */
package unnamed;

public final class DeferredAction2 implements Runnable {
    public final int kind;
    public final SnapshotDeferredTarget target;

    public DeferredAction2(SnapshotDeferredTarget snapshotDeferredTarget, int i) {
        this.kind = i;
        this.target = snapshotDeferredTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SnapshotDeferredTarget snapshotDeferredTarget = this.target;
        switch (i) {
            case 0:
                snapshotDeferredTarget.setEnabled(false);
                break;
            default:
                snapshotDeferredTarget.run();
                break;
        }
    }
}
