/*
 * Hosts composable content and publishes the latest layout position through a state holder that
 * starts as null. The constructor delegates node behavior to a ModifierElement carrying a
 * HostCallback that refers back to this host.
 */
package unnamed;

public final class ComposeHost extends DelegatingHandler implements PositionListener, NodeMarker {
    public Function2 content;
    public final MutableStateHolder state;

    public ComposeHost(Function2 op) {
        this.content = op;
        EqualityPolicy policy = EqualityPolicy.DEFAULT;
        this.state = new MutableStateHolder(null, policy);
        HostCallback callback = new HostCallback(5, this);
        DefaultValue defaultValue = ModifierDefaults.DEFAULT;
        delegate(new ModifierElement(null, null, null, callback));
    }

    @Override
    public final void onPositioned(LayoutPosition position) {
        // Each call overwrites the stored position, so readers see only the latest one.
        this.state.setValue(position);
    }
}
