/*
 * Value object holding classified text, a selection packed into a long and the platform
 * TextClassification. equals compares text and classification through MediaHelpers.objectsEqual
 * and the selection through SelectionRange.rangeEquals, and hashCode and toString combine the same
 * three fields.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification classification;

    public TextClassificationResult(CharSequence charSequence, long selection, TextClassification textClassification) {
        this.text = charSequence;
        this.selection = selection;
        this.classification = textClassification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TextClassificationResult)) {
            return false;
        }

        TextClassificationResult result = (TextClassificationResult) obj;

        if (!MediaHelpers.objectsEqual(this.text, result.text)) {
            return false;
        }

        if (!SelectionRange.rangeEquals(this.selection, result.selection)) {
            return false;
        }

        return MediaHelpers.objectsEqual(this.classification, result.classification);
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        int base = SelectionRange.base;
        // The text hash times 31 is folded with the selection by MessageBuilder.hashStep, and then
        // the classification hash is added.
        int hash = MessageBuilder.hashStep(textHash, this.selection, 31);
        return this.classification.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The selection is printed through SelectionRange.describe rather than as the raw long.
        String range = SelectionRange.describe(this.selection);
        return "TextClassificationResult(text=" + this.text + ", selection=" + range + ", textClassification=" + this.classification + ")";
    }
}
