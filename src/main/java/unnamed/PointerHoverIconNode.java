/*
 * Pointer input node that sets the hover icon on the view held by the current pointer icon
 * service.
 */
package unnamed;

public final class PointerHoverIconNode extends PointerInputNode {
    @Override
    public final void displayIcon(PointerIcon pointer) {
        // With no service available nothing happens. A null icon is replaced by
        // BundleDecoder.defaultIcon before it is applied.
        PointerIconService service = (PointerIconService) NodeLocals.currentValueOf(this, CompositionLocals.pointerIconService);
        if (service != null) {
            ConfigHolder2 configHolder2 = (ConfigHolder2) service;
            if (pointer == null) {
                PointerIcon.companion.getClass();
                pointer = BundleDecoder.defaultIcon;
            }
            IconApplier.instance.setIcon(configHolder2.view, pointer);
        }
    }

    @Override
    public final boolean isRelevantPointerType(int pass) {
        // Values 3 and 4 are rejected; every other value counts as relevant.
        return pass != 3 && pass != 4;
    }

    @Override
    public final Object traverseKey() {
        // A fixed key shared by every node of this type, so traversal can find them by it.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconNode(HoverIconInput horizontalScrollGestureModifier, HoverOverride scrollState) {
        super(horizontalScrollGestureModifier, scrollState);
    }
}
