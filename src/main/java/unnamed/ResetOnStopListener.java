/*
 * Clears the owner's active flag when onStop is called.
 */
package unnamed;

public final class ResetOnStopListener implements StopCallback {
    public final ResetOwner owner;

    public ResetOnStopListener(ResetHost host, ResetOwner resetOwner) {
        this.owner = resetOwner;
    }

    @Override
    public final void onStop() {
        this.owner.active = false;
    }
}
