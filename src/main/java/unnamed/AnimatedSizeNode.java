/*
 * Measures a child and drives an animated size value from the result. The child's size is packed
 * into a long and passed, with the constraints, to the size callback. The callback returns a
 * target, which is compared with the animatable's current value. A differing target either updates
 * the holder in place under its mutex or is handed to the holder as an animation. The measured
 * flag, cleared by reset, makes a lookahead pass run the callback only until the next reset, while
 * non-lookahead passes run it every time.
 */
package unnamed;

public final class AnimatedSizeNode extends BaseHandler implements MeasureModifier {
    public SizeCallback sizeBlock;
    public ScopeHandle scope;
    public ValueHolder animatable;
    public boolean measured;

    @Override
    public final void reset() {
        this.measured = false;
    }

    @Override
    public final LayoutResult measure(LayoutScope layoutScope, MeasurableNode measurable, long j) {
        Dimension placeable = measurable.measureWith(j);
        if (!layoutScope.isLookahead() || !this.measured) {
            int width = placeable.width;
            // Width goes in the high 32 bits and height in the low 32, and masking the height
            // stops a negative int from sign-extending over the width bits. Example: width 100 and
            // height 50 give 0x0000006400000032.
            long packedSize = placeable.height & 0xffffffffL | (long) width << 32;
            RatioButton pair = (RatioButton) this.sizeBlock.invoke(new PackedSize(packedSize), new LongValue(j));
            ValueHolder holder = this.animatable;
            ValueConverter target = (ValueConverter) pair.first;
            Object obj = pair.second;
            // Only a changed target touches the holder, so remeasuring at a steady size leaves
            // state and animation alone.
            if (!Equality.areEqual(holder.current(), target)) {
                ((MutableStateHolder) holder.state).setValue(target);
                LockState value = ((MutexHolder) holder.owner).mutex;
                boolean lock = value.tryLock(null);
                // If the mutex can be acquired, the value is snapped straight to the new target.
                // Otherwise the change is animated.
                if (lock) {
                    try {
                        ValueUpdater updater = (ValueUpdater) holder.updater;
                        float fFloatValue = holder.current().convert(obj);
                        if (!Float.isNaN(fFloatValue)) {
                            ValueUpdater.update(updater, fFloatValue);
                            holder.setAnimation(null);
                        }
                        holder.updateTarget(obj);
                    } finally {
                        value.unlock(null);
                    }
                }
                if (!lock) {
                    holder.setAnimation(obj);
                }
            }
        }
        // Becomes true after any lookahead pass and stays true through later non-lookahead passes,
        // so only reset clears it.
        this.measured = (layoutScope.isLookahead() || this.measured);
        // The layout keeps the child's measured width and height; the placement action receives
        // the scope, this node and the placeable.
        return layoutScope.layout(placeable.width, placeable.height, EmptyEntries.INSTANCE, new EventAction(layoutScope, this, placeable, 11));
    }
}
