/*
 * Executor whose kind picks the policy: kind 0 drops each runnable without running it, and any
 * other kind runs it immediately on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor
{
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    private final void discard(Runnable runnable) {
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                runnable.run();
                break;
            }
        }
    }
}
