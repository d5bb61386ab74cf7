/*
 * Immutable value describing a box by its type string, two long offsets and a completeness flag,
 * with equality, hashing and a readable Box(...) form all built from those four fields.
 */
package unnamed;

public final class TextBox {
    public final long contentOffset;
    public final long endOffset;
    public final boolean isComplete;
    public final String type;

    public TextBox(long contentOffset, long endOffset, String type, boolean isComplete) {
        this.type = type;
        this.contentOffset = contentOffset;
        this.endOffset = endOffset;
        this.isComplete = isComplete;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextBox)) {
            return false;
        }
        TextBox textBox = (TextBox) other;
        // type is compared with equals, so a null type throws here and in hashCode.
        return this.type.equals(textBox.type) && this.contentOffset == textBox.contentOffset && this.endOffset == textBox.endOffset && this.isComplete == textBox.isComplete;
    }

    @Override
    public final int hashCode() {
        // The hash starts from type's hash times 31, folds in contentOffset and then endOffset
        // through combineHash, and finally adds the boolean's hash.
        return Boolean.hashCode(this.isComplete) + MessageBuilder.combineHash(MessageBuilder.combineHash(this.type.hashCode() * 31, this.contentOffset, 31), this.endOffset, 31);
    }

    @Override
    public final String toString() {
        StringBuilder beginRecord = Hash.beginRecord("Box(type=", this.type, ", contentOffset=", this.contentOffset);
        beginRecord.append(", endOffset=");
        beginRecord.append(this.endOffset);
        beginRecord.append(", isComplete=");
        return MessageBuilder.finish(beginRecord, this.isComplete, ")");
    }
}
