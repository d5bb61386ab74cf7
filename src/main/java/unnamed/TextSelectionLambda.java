/*
 * Single-argument callback for layout placement and text selection, with kind choosing the branch.
 * Kinds 0 and 2 place the target at (first, second), and kind 1 centers the target inside a box
 * first wide and second high. Any other kind turns the character range first..second of a
 * paragraph into a selection path and appends it to the target scope.
 */
package unnamed;

import android.graphics.Path;

public final class TextSelectionLambda implements Callback {
    public final int kind;
    public final int first;
    public final Object target;
    public final int second;

    /**
     * Always builds kind 1, the centering branch.
     */
    public TextSelectionLambda(int first, int second, Dimension target) {
        this.kind = 1;
        this.first = first;
        this.target = target;
        this.second = second;
    }

    public TextSelectionLambda(Object target, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                LayoutScope.placeChild((LayoutScope) arg, (Dimension) this.target, this.first, this.second);
                return Unit.INSTANCE;
            case 1:
                LayoutScope layoutScope = (LayoutScope) arg;
                Dimension dimension = (Dimension) this.target;
                // Example: first=100 and width=40 give x = round(60 / 2) = 30. A target larger
                // than the box gets a negative offset.
                LayoutScope.placeChild(layoutScope, dimension, CustomLandContextHub.roundToInt((this.first - dimension.width) / 2.0f), CustomLandContextHub.roundToInt((this.second - dimension.height) / 2.0f));
                return Unit.INSTANCE;
            case 2:
                LayoutScope.placeChild((LayoutScope) arg, (Dimension) this.target, this.first, this.second);
                return Unit.INSTANCE;
            default:
                ComposeScope composeScope = (ComposeScope) this.target;
                ParagraphEntry paragraphEntry = (ParagraphEntry) arg;
                TextLayoutInfo textLayoutInfo = paragraphEntry.info;
                // Both ends are passed through toOffset before the check that 0 <= start <= end <=
                // text length.
                int offset = paragraphEntry.toOffset(this.first);
                int offset2 = paragraphEntry.toOffset(this.second);
                CharSequence text = textLayoutInfo.text;
                // A start after the end, or an end outside the text, is reported through
                // RichTextKey.fail with both offsets and the text length.
                if (offset < 0 || offset > offset2 || offset2 > text.length()) {
                    RichTextKey.fail("start(" + offset + ") or end(" + offset2 + ") is out of range [0.." + text.length() + "], or start > end!");
                }
                Path path = new Path();
                LayoutHolder layoutHolder = textLayoutInfo.layoutHolder;
                layoutHolder.layout.getSelectionPath(offset, offset2, path);
                int verticalOffset = layoutHolder.verticalOffset;
                if (verticalOffset != 0 && !path.isEmpty()) {
                    path.offset(0.0f, verticalOffset);
                }
                ComposeScope selection = new ComposeScope(path);
                float top = paragraphEntry.top;
                // packs (0, top) into a single offset value
                selection.setPosition((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
                ComposeScope.append(composeScope, selection);
                return Unit.INSTANCE;
        }
    }
}
