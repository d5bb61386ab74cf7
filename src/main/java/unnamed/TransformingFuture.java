/*
 * Chains an asynchronous transform onto an input future. run waits for the input, applies function
 * to get an output future, and hands the output's completion to a listener. cancel, run and both
 * get methods coordinate through three shared items: the volatile outputFuture, a one-slot queue
 * carrying the interrupt flag, and a latch released once run ends. Input or transform failures go
 * to completer as exceptions. function and inputFuture are cleared after run.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TransformingFuture extends ChainedFuture implements Runnable {
    public volatile ListenableTask outputFuture;
    // Hands the cancel flag over to run() when cancellation races with creating the output future.
    public final LinkedBlockingQueue mayInterruptQueue = new LinkedBlockingQueue<>(1);
    public final CountDownLatch outputCreated = new CountDownLatch(1);
    public AsyncTransform function;
    public ListenableTask inputFuture;

    public TransformingFuture(AsyncTransform function, ListenableTask inputFuture) {
        this.function = function;
        Objects.requireNonNull(inputFuture);
        this.inputFuture = inputFuture;
    }

    /**
     * Keeps waiting for an element through interrupts, then restores the thread's interrupt status
     * before returning it.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only a call that actually cancels the delegate publishes the flag and spreads the
        // cancellation, so this path puts into the queue at most once per successful cancel.
        if (delegate.cancel(mayInterruptIfRunning)) {
            LinkedBlockingQueue queue = this.mayInterruptQueue;
            Boolean flag = mayInterruptIfRunning;
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        // put is retried after an interruption so the flag still reaches run, and
                        // the interrupt is re-asserted afterward.
                        queue.put(flag);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            Future input = this.inputFuture;
            if (input != null) {
                input.cancel(mayInterruptIfRunning);
            }
            // If run already published the output, it is cancelled here. If not, run later sees
            // the cancelled delegate and cancels the output itself.
            Future output = this.outputFuture;
            if (output != null) {
                output.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!delegate.isDone()) {
            // Waits are measured in nanoseconds so the remaining budget can carry across stages.
            // Example: a 2-second timeout becomes 2,000,000,000 ns; if the input takes 0.5 s,
            // 1,500,000,000 ns remain for the latch, the output and the delegate.
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            if (unit != nanoseconds) {
                timeout = nanoseconds.convert(timeout, unit);
                unit = nanoseconds;
            }
            Future input = this.inputFuture;
            if (input != null) {
                long inputStart = System.nanoTime();
                input.get(timeout, unit);
                // Math.max stops the budget from growing if the elapsed reading comes out
                // negative.
                timeout -= Math.max(0L, System.nanoTime() - inputStart);
            }
            long awaitStart = System.nanoTime();
            // The latch wait covers the gap between the input finishing and run publishing
            // outputFuture.
            if (!outputCreated.await(timeout, unit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - awaitStart);
            Future output = this.outputFuture;
            if (output != null) {
                output.get(timeout, unit);
            }
        }
        // When the delegate is already done, its result is returned without waiting on any stage.
        return delegate.get(timeout, unit);
    }

    @Override
    public final void run() {
        try {
            Object input;
            try {
                // Input cancellation cancels this future without interrupting, and an input
                // failure is reported by its cause.
                input = FutureHelpers.getUninterruptibly(inputFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                FutureCompleter completer = this.completer;
                if (completer != null) {
                    completer.setException(cause);
                }
                return;
            }
            ListenableTask output = this.function.apply(input);
            outputFuture = output;
            // If cancel won the race, take blocks until cancel's put lands. The queued interrupt
            // flag is then applied to the output, and the output is dropped.
            if (delegate.isCancelled()) {
                output.cancel((Boolean) takeUninterruptibly(this.mayInterruptQueue));
                outputFuture = null;
            } else {
                // The listener is attached with a direct executor, so it runs on whichever thread
                // completes the output.
                output.addListener(new ChainRunnable(3, this, output, false), ExecutorHelpers.directExecutor());
            }
        } catch (UndeclaredThrowableException e) {
            Throwable cause = e.getCause();
            FutureCompleter completer = this.completer;
            if (completer != null) {
                completer.setException(cause);
            }
            return;
        } catch (Exception e) {
            FutureCompleter completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
            return;
        } catch (Error e) {
            FutureCompleter completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
            return;
        } finally {
            // Runs on every path, including the early returns, so getters blocked on the latch are
            // always released.
            this.function = null;
            inputFuture = null;
            this.outputCreated.countDown();
        }
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        if (!delegate.isDone()) {
            // Once run has finished, inputFuture is null and this wait is skipped.
            Future input = this.inputFuture;
            if (input != null) {
                input.get();
            }
            outputCreated.await();
            Future output = this.outputFuture;
            if (output != null) {
                output.get();
            }
        }
        return delegate.get();
    }
}
