/*
 * Composable lambda that renders its captured shape, leading and trailing content, text style and
 * two offsets through ImportContent.render. The render call sits inside a group with a fixed key,
 * and the lambda returns Unit.
 */
package unnamed;

public final class RepeatedContent implements Function2 {
    public final ActionOptions shape;
    public final Function2 leading;
    public final Function2 trailing;
    public final TextStyle modifier;
    public final long startOffset;
    public final long endOffset;

    public RepeatedContent(Function2 leading, ActionOptions shape, Function2 trailing, TextStyle modifier, long startOffset, long endOffset) {
        this.leading = leading;
        this.shape = shape;
        this.trailing = trailing;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer;
        int $changed;
        $composer = (Composer) composer;
        $changed = ((Number) changed).intValue();
        // Runs the body unless the low bits of $changed allow skipping; otherwise the group is
        // skipped as a whole.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // This group start must stay paired with the end call below so the composer's group
            // stack stays balanced.
            $composer.startGroup(-168976609);
            long end = endOffset;
            // Shape is passed first, then leading and trailing, which is not the constructor's
            // parameter order.
            ImportContent.render(shape, leading, trailing, modifier, startOffset, end, $composer, 0);
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
