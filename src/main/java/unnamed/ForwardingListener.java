/*
 * Passes each hue and saturation change straight to the wrapped listener, which is also handed to
 * the base class.
 */
package unnamed;

public final class ForwardingListener extends ListenerBase {
    public final ValueListener delegate;

    public ForwardingListener(ValueListener delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void onValueChanged(int hue, float saturation) {
        ValueListener.notifyValueChanged(this.delegate, hue, saturation);
    }
}
