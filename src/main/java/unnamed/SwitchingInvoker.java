/*
 * Adapts a delegate producer by a branch code fixed at construction. Codes 0 and 1 call the
 * delegate and return TRUE. Codes 2 and 3 clamp its numeric result into 0..1. Code 4 logs before
 * calling it and returns Unit. Any other code returns the delegate's result cast to Handler.
 */
package unnamed;

import android.os.Handler;

public final class SwitchingInvoker implements ValueProducer {
    public final ValueProducer delegate;
    public final int branch;

    public SwitchingInvoker(int i, ValueProducer delegate) {
        this.branch = i;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        ValueProducer delegate = this.delegate;
        switch (branch) {
            case 0:
                delegate.invoke();
                return Boolean.TRUE;
            case 1:
                delegate.invoke();
                return Boolean.TRUE;
            case 2:
                // Example: 1.4 becomes 1.0 and -0.2 becomes 0.0. NaN fails both comparisons and is
                // returned unchanged.
                float v = ((Number) delegate.invoke()).floatValue();
                if (v < 0.0f) {
                    v = 0.0f;
                }
                if (v > 1.0f) {
                    v = 1.0f;
                }
                return v;
            case 3:
                float u = ((Number) delegate.invoke()).floatValue();
                if (u < 0.0f) {
                    u = 0.0f;
                }
                if (u > 1.0f) {
                    u = 1.0f;
                }
                return u;
            case 4:
                VendorSettingsHelper.logInfo("RecordingStartFlow", "recordingSetup: opening voice changer");
                delegate.invoke();
                return Unit.INSTANCE;
            default:
                // A non-null result that is not a Handler fails this cast with ClassCastException.
                return (Handler) delegate.invoke();
        }
    }
}
