/*
 * Takes a Surface and links it to a ProcessingNode as that node's single consumer. The surface is
 * wrapped with the request's size, a rotation and two completion callbacks. On success the step
 * returns an immediate result holding the LinkedSurfaceOutput, and a NodeReleaseTask for the node
 * runs once that output's close signal future completes.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceConsumerLinker implements AsyncTransform {
    public final OutputRequest request;
    public final ProcessingNode node;
    public final int rotation;
    public final ResultCompleter successCallback;
    public final ResultCompleter failureCallback;

    public SurfaceConsumerLinker(OutputRequest request, ProcessingNode node, int rotation, ResultCompleter successCallback, ResultCompleter failureCallback) {
        this.request = request;
        this.node = node;
        this.rotation = rotation;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override // unnamed.AsyncTransform
    public final PendingResult apply(Object input) {
        ProcessingNode node = this.node;
        final Surface surface = (Surface) input;
        final OutputRequest request = this.request;
        request.getClass();
        surface.getClass();
        // A closed node produces a failed result carrying the ClosedStateException instead of
        // throwing to the caller.
        try {
            node.ensureOpen();
        } catch (ClosedStateException e) {
            return new FailedResult(1, e);
        }
        Size size = request.spec.size;
        int rotation = this.rotation;
        ResultCompleter successCallback = this.successCallback;
        ResultCompleter failureCallback = this.failureCallback;
        final LinkedSurfaceOutput output = new LinkedSurfaceOutput(surface, rotation, size, successCallback, failureCallback);
        final NodeReleaseTask listener = new NodeReleaseTask(node, 0);
        final DirectExecutor executor = DirectExecutor.get();
        output.closeSignal.future.addListener(listener, executor);
        boolean notLinked = node.linkedConsumer == null;
        // A second link attempt on the same node fails this state check, so each node accepts only
        // one output.
        Checks.checkState("Consumer can only be linked once.", notLinked);
        node.linkedConsumer = output;
        return CommonOps.immediate(output);
    }
}
