/*
 * Runnable with two uses chosen by kind. Kind 0 applies a typeface and style to a TextView. Kind 1
 * runs when one input future of a CombinedFuture finishes: it stores that input's value at index
 * number and completes the combined future when the last input reports. How failures propagate
 * depends on combined.allowInterrupt, and the remaining counter is decremented in a finally block.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCallbackRunner implements Runnable {
    public final int kind;
    public final Object subject;
    public final Object context;
    public final int number;

    /**
     * Kind 1 constructor: the CombinedFuture, the slot index and the input future to read.
     */
    public FutureCallbackRunner(CombinedFuture combined, int index, FutureSource input) {
        kind = 1;
        this.context = combined;
        this.number = index;
        this.subject = input;
    }

    public FutureCallbackRunner(TextView textView, Typeface typeface, int style) {
        kind = 0;
        this.subject = textView;
        this.context = typeface;
        this.number = style;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object subject = this.subject;
        int number = this.number;
        Object context = this.context;
        switch (kind) {
            case 0:
                ((TextView) subject).setTypeface((Typeface) context, number);
                return;
            default: {
                CombinedFuture combined = (CombinedFuture) context;
                Future future = (FutureSource) subject;
                boolean allowInterrupt = combined.allowInterrupt;
                AtomicInteger remaining = combined.remaining;
                ArrayList values = combined.values;
                // Nothing is stored once the combined future is done or its values list has been
                // cleared; in that case allowInterrupt must be true or the state check throws.
                if (!combined.isDone() && values != null) {
                    try {
                        // getDone must only see a finished input, so that is checked first.
                        Checks.checkState("Tried to set value from future which is not done", future.isDone());
                        values.set(number, FutureResults.getDone(future));
                    } catch (CancellationException e) {
                        // A cancelled input cancels the combined future only when allowInterrupt
                        // is true; otherwise its slot keeps whatever it held before.
                        if (allowInterrupt) {
                            combined.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (allowInterrupt) {
                            // The cause is unwrapped, so the combined future fails with the
                            // input's own exception.
                            combined.completer.setException(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (allowInterrupt) {
                            combined.completer.setException(e);
                        }
                    } catch (Error e) {
                        // An Error fails the combined future whatever allowInterrupt is.
                        combined.completer.setException(e);
                    } finally {
                        // finally runs after every outcome, so each input decrements the counter
                        // exactly once, and a count below zero fails the check.
                        int left = remaining.decrementAndGet();
                        Checks.checkState("Less than 0 remaining futures", left >= 0);
                        // When the last input finishes, a copy of values completes the future. For
                        // example, three inputs finishing in any order give a three-element list
                        // in index order. If values was cleared meanwhile, the combined future
                        // must already be done.
                        if (left == 0) {
                            ArrayList current = combined.values;
                            if (current != null) {
                                combined.completer.set(new ArrayList<>(current));
                            } else {
                                Checks.checkState(null, combined.isDone());
                            }
                        }
                    }
                } else {
                    Checks.checkState("Future was done before all dependencies completed", allowInterrupt);
                }
                return;
            }
        }
    }
}
