/*
 * Composable lambda that reads two ambient values, derives a MuxerTrackSet from the first, and
 * passes it to az0.b around a content block. The leading, content and trailing slots, the second
 * ambient value and both offsets go into a RepeatedContent, which ComposeMutation.N wraps with a
 * fixed key before az0.b receives it.
 */
package unnamed;

public final class ScaffoldSlotContent implements d72 {

    public final d72 leading;

    public final ActionOptions content;

    public final d72 trailing;

    public final long startOffset;

    public final long endOffset;

    public ScaffoldSlotContent(d72 leading, ActionOptions content,
                               d72 trailing, long startOffset, long endOffset) {
        this.leading = leading;
        this.content = content;
        this.trailing = trailing;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i82 c = (i82) composer;
        int intChanged = ((Number) changed).intValue();

        // When V returns false, only Y runs, so neither ambient value is read.
        if (c.V(intChanged & 1, (intChanged & 3) != 2)) {
            iw5 textStyle = Ambient.a(qq.I, c);

            iw5 leadingContentScale = Ambient.a(qq.C, c);

            MuxerTrackSet muxerTrackSet = mv5.a.a(textStyle);

            az0.b(
                    muxerTrackSet,
                    ComposeMutation.N(
                            969655473,
                            new RepeatedContent(
                                    leading,
                                    content,
                                    trailing,
                                    leadingContentScale,
                                    this.startOffset,
                                    this.endOffset
                            ),
                            c
                    ),
                    c,
                    56
            );

        } else {
            c.Y();
        }

        return j66.a;
    }
}
