/*
 * Forwards handwriting gesture preview and perform calls to an optional target held by the base
 * class. When no target is set, both calls do nothing.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingDelegate extends ViewInputDelegate {
    public HandwritingDelegate(InputConnectionTarget delegate, DispatchLambda2 view) {
        super(delegate, view);
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        InputConnectionTarget delegate = this.delegate;
        // Returns false when there is no target that could preview the gesture.
        if (delegate != null) {
            return delegate.previewHandwritingGesture(gesture, cancellationSignal);
        }
        return false;
    }

    @Override
    public final void performHandwritingGesture(HandwritingGesture inputContentInfo, Executor executor, IntConsumer consumer) {
        InputConnectionTarget delegate = this.delegate;
        // Without a target, the consumer is never called, so the caller receives no result code.
        if (delegate != null) {
            delegate.performHandwritingGesture(inputContentInfo, executor, consumer);
        }
    }
}
