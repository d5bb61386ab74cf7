/*
 * Renders one of two composable bodies for a text entry, chosen by the mode fixed at construction.
 * Both branches ask the composer whether to run based on the low flag bits. Otherwise they skip to
 * the group end so the composition keeps its structure.
 */
package unnamed;

// Composable content: mode 0 renders the shared action content, otherwise the entry's text
public final class SelectiveInvoker implements Function2 {
    public final int mode;
    public final TextEntry delegate;

    public SelectiveInvoker(TextEntry delegate, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.delegate = delegate;
                break;
            default:
                ActionOptions options = ComposableSingletons.actionContent;
                this.delegate = delegate;
                break;
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        TextEntry delegate = this.delegate;
        switch (mode) {
            case 0:
                Composer composer = (Composer) p1;
                int flag = ((Number) p2).intValue();
                // Bit 0 is passed along with whether the low two bits differ from 2; flag 2 gives
                // (0, false) and flag 3 gives (1, true).
                if (composer.shouldRun(flag & 1, (flag & 3) != 2)) {
                    ActionOptions options = ComposableSingletons.actionContent;
                    options.render(delegate, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer comp = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if (comp.shouldRun(flags & 1, (flags & 3) != 2)) {
                    // Only the entry's text and the composer are passed; the other arguments are
                    // nulls and zeros.
                    Text.render(delegate.content.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
