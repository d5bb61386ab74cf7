/*
 * Single-argument callback whose kind selects one of two actions. Kind 0 treats the argument as a
 * failure cause, cancels the task held by a FlowProducer target, then drops that reference. Any
 * other kind copies text settings from a TextConfig target onto a TextLayoutState argument, partly
 * through setters and partly by writing fields and dirty bits directly. Both paths return the
 * shared unit value.
 */
package unnamed;

public final class CallbackLambda extends ArityLambda implements Callback {
    public final int kind;
    public final Object target;

    public CallbackLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 takes the cancel path; every other value, including negatives, runs the text
        // update.
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) obj;
                FlowProducer producer = (FlowProducer) this.target;
                CancellableTask cancellable = producer.cancellable;
                if (cancellable != null) {
                    cancellable.cancel(cause);
                }
                // The reference is cleared even when it was already null, so a second kind-0 call
                // finds nothing and does not cancel the same task twice.
                producer.cancellable = null;
                return UnitValue.INSTANCE;
            }
            default:
                TextLayoutState modifier = (TextLayoutState) obj;
                TextConfig updater = (TextConfig) this.target;
                modifier.setFontFamily(updater.fontFamily);
                modifier.setFontStyle(updater.fontStyle);
                modifier.setFontWeight(updater.fontWeight);
                // Letter spacing is reset to 0 on every update instead of being copied from the
                // target.
                modifier.setLetterSpacing(0.0f);
                modifier.setTextAlign(updater.textAlign);
                modifier.setTextIndent(updater.textIndent);
                // each field marks its dirty bit only when its value changes
                float lineHeight = updater.lineHeight;
                if (modifier.lineSpacing != lineHeight) {
                    modifier.dirtyFlags |= 0x800;
                    modifier.lineSpacing = lineHeight;
                }
                modifier.setOverflow(updater.overflow);
                modifier.setMaxLines(updater.maxLines);
                modifier.setSoftWrap(updater.softWrap);
                modifier.setTextDecoration(updater.textDecoration);
                modifier.setShadow(updater.shadow);
                // Line height style is not read from the target; any nonzero value is forced back
                // to 0 and flagged with bit 0x8000.
                if (modifier.lineHeightStyle != 0) {
                    modifier.dirtyFlags |= 0x8000;
                    modifier.lineHeightStyle = 0;
                }
                int overflowMode = updater.overflowMode;
                if (modifier.overflowMode != overflowMode) {
                    modifier.dirtyFlags |= 0x80000;
                    modifier.overflowMode = overflowMode;
                }
                // The brush is cleared to null rather than copied.
                modifier.setTextBrush(null);
                return UnitValue.INSTANCE;
        }
    }
}
