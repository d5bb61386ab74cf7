/*
 * Label holding its text plus two LabelKeys, one built from the text and one with " maximum"
 * appended; it prints as the text.
 */
package unnamed;

public final class NamedLabel implements LabelSource {
    public final String text;
    public final LabelKey label;
    public final LabelKey maximumLabel;

    public NamedLabel(String str) {
        this.text = str;
        this.label = new LabelKey(str);
        this.maximumLabel = new LabelKey(str.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
