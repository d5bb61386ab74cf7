package unnamed;

/**
 * Callable wrapper around a SuspendTask's onClick. invoke casts its argument to SuspendTask and
 * seeks that task's player backward. A null player makes the call do nothing and return Unit.
 */
public final class SeekBackAction
        extends TaskBase
        implements Callback {

    public static final SeekBackAction INSTANCE = new SeekBackAction(
            1,
            SuspendTask.class,
            "onClick",
            "onClick()V",
            0
    );

    public SeekBackAction(int arity, Class owner, String name, String signature, int flags) {
        super(
                arity,
                owner,
                name,
                signature,
                flags
        );
    }

    @Override
    public final Object invoke(Object p) {
        SuspendTask holder = (SuspendTask) p;

        Player player = holder.player;
        // 11 is the command id checked before seeking back
        if (player != null && player.isCommandAvailable(11)) {
            player.seekBack();
        }

        return Unit.INSTANCE;
    }
}
