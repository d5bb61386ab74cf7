/*
 * Runs one action on a PlayerController, chosen by kind: 0 marks it prepared, 1 restarts it, and
 * any other value asks its loading callback to continue loading unless the player was released.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final PlayerController target;

    public CallbackRunnable(PlayerController player, int kind) {
        this.kind = kind;
        this.target = player;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PlayerController player = this.target;
        switch (kind) {
            case 0:
                player.prepared = true;
                return;
            case 1:
                player.restart();
                return;
            default:
                if (!player.released) {
                    LoadingCallback callback = player.loadingCallback;
                    // getClass throws NullPointerException when no loading callback is set, before
                    // the callback is invoked.
                    callback.getClass();
                    callback.onContinueLoadingRequested(player);
                }
                return;
        }
    }
}
