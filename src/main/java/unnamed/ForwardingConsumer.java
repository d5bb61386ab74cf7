/*
 * Routes an accepted value to one of three handlers, chosen by a fixed kind code, and casts the
 * stored target to match. Kind 0 turns a metrics event into one posted main-thread task per map
 * entry. Kind 1 logs a trace and releases a surface holder. Any other kind hands the render result
 * to a completer.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class ForwardingConsumer implements ResultConsumer {
    public final int kind;
    public final Object target;

    public ForwardingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                Map map = (Map) this.target;
                MetricsEvent event = (MetricsEvent) value;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    MetricKey key = (MetricKey) entry.getKey();
                    // Worked example: position 10 and anchor 4 give 6, and a reversed key turns
                    // that into -6 before it is converted with DeltaConverter.toMicros.
                    int delta = event.position - key.anchor;
                    int signedDelta = ((MetricKey) entry.getKey()).reversed ? -delta : delta;
                    int duration = DeltaConverter.toMicros(signedDelta);
                    MetricCounter counter = (MetricCounter) entry.getValue();
                    MainThreadTasks.runOnMainThread(new OutputSizeChangeTask(counter, duration, -1, 2));
                }
                break;
            case 1:
                SurfaceHolderHolder holder = (SurfaceHolderHolder) this.target;
                RenderResult result = (RenderResult) value;
                DebugLog.trace("SurfaceViewImpl");
                // The incoming value is not used in this branch, and a null holder only skips the
                // release.
                if (holder != null) {
                    holder.release();
                }
                break;
            default:
                CompleterHolder completer = (CompleterHolder) this.target;
                RenderResult renderResult = (RenderResult) value;
                completer.set(renderResult);

        }
    }
}
