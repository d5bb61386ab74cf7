/*
 * Declares a channel that can be cancelled with a cause, iterated through a gate, read once
 * completed, awaited, or received from into a collector.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableChannel extends EventChannel {

    ChannelCompanion Key = ChannelCompanion.INSTANCE;


    void cancel(CancellationException cause);


    SuspendGate iterator();


    Object getCompleted();

    Object await(SuspendContinuation continuation);


    Object receive(CombinedFlowCollector outputflow);
}
