/*
 * Node factory element that builds a ClickHandlerNode from a block and an InteractionTracker key,
 * and on reuse pushes both into the existing node. equals and hashCode are built from the same two
 * inputs.
 */
package unnamed;

final class KeyedBlockWrapper extends NodeFactoryElement {
    public final ValueProducer block;
    public final InteractionTracker key;

    public KeyedBlockWrapper(ValueProducer block, InteractionTracker key) {
        super();
        this.key = key;
        this.block = block;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (KeyedBlockWrapper.class != obj.getClass()) {
            return false;
        }
        KeyedBlockWrapper other = (KeyedBlockWrapper) obj;
        // The key is compared by value and the block by reference.
        return MediaHelpers.objectsEqual(key, other.key) && block == other.block;
    }

    @Override
    public final BaseHandler createNode() {
        return new ClickHandlerNode(block, key);
    }

    @Override
    public final void updateNode(BaseHandler node) {
        ClickHandlerNode clickNode = (ClickHandlerNode) node;
        clickNode.getClass();
        // Captured before updateState, because the reset below applies only to a node that was
        // inactive before this update.
        boolean wasInactive = !clickNode.active;
        clickNode.updateState(key, null, false, true, null, null, block);
        if (wasInactive) {
            PointerInputHandler pointerInput = clickNode.pointerInput;
            if (pointerInput != null) {
                pointerInput.reset();
            }
            // Turning enabled off and then on runs both state changes on the reused node.
            clickNode.setEnabledState(false);
            clickNode.setEnabledState(true);
        }
    }

    @Override
    public final int hashCode() {
        InteractionTracker tracker = key;
        // A null key contributes 0. Fixed false and true values and the block are then mixed in,
        // using multipliers that are powers of 31.
        int result = tracker != null ? tracker.hashCode() : 0;
        return Boolean.hashCode(true)
                + TextHelpers.hashCombineMemberNode(
                        Hash.combineBoolean(Hash.combineBoolean(result * 961, 31, false), 29791, true),
                        923521,
                        block);
    }
}
