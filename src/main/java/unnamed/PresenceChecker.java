/*
 * Answers, as a Boolean, whether a text selection source's own text matches the text in its
 * current layout state's input. Kinds 0 and 1 return false for a null source and otherwise
 * delegate to a new kind-2 checker. Kind 2 and higher do the comparison itself.
 */
package unnamed;

public final class PresenceChecker implements ValueProducer {
    public final TextSelectionSource source;
    public final int kind;

    public PresenceChecker(TextSelectionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                if (this.source == null) {
                    return false;
                }
                PresenceChecker checker = new PresenceChecker(this.source, 2);

                boolean result = (Boolean) checker.invoke();
                return result;
            }
            case 1: {
                if (this.source == null) {
                    return false;
                }
                PresenceChecker checker = new PresenceChecker(this.source, 2);

                boolean result = (Boolean) checker.invoke();
                return result;
            }
            default: {
                MessageText textA = this.source.text;
                LayoutValue state = (LayoutValue) this.source.layoutState.getValue();
                MessageText textB;
                // textB is null when the layout state or its input is missing, and the source text
                // is then compared against that null.
                if (state != null && state.input != null) {
                    textB = state.input.text;
                } else {
                    textB = null;
                }

                return MediaHelpers.objectsEqual(textA, textB);
            }
        }
    }
}
