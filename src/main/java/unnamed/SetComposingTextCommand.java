/*
 * Edit command that writes composing text into an EditBuffer. It replaces the active composition,
 * or the selection when there is none. Non-empty text is then marked as the new composition, and
 * the cursor is placed relative to the selection end left by the replace. A positive
 * newCursorPosition counts from that end; zero or a negative value counts back past the text's
 * length. equals, hashCode and toString are all built from the text and the cursor position.
 */
package unnamed;

public final class SetComposingTextCommand implements TextEditCommand {
    public final MessageText textHolder;
    public final int newCursorPosition;

    public SetComposingTextCommand(String text, int newCursorPosition) {
        MessageText messageText = new MessageText(text);
        this.textHolder = messageText;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(EditBuffer buffer) {
        String text = this.textHolder.text;
        int compositionStart = buffer.compositionStart;
        // The cursor stays -1 when the selection is not collapsed after the replace. The target is
        // then computed from -1 and clamped.
        int cursor = -1;
        // A compositionStart of -1 means there is no active composition.
        if(compositionStart != -1) {
            buffer.replace(text, compositionStart, buffer.compositionEnd);
            // Empty text only deletes the replaced range, and setComposition is skipped.
            if(text.length() > 0) {
                buffer.setComposition(compositionStart, text.length() + compositionStart);
            }
        }
        else {
            int selectionStart = buffer.selectionStart;
            buffer.replace(text, selectionStart, buffer.selectionEnd);
            if(text.length() > 0) {
                buffer.setComposition(selectionStart, text.length() + selectionStart);
            }
        }

        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        if(selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }

        int position = this.newCursorPosition;
        int target;
        // Suppose the cursor ends at 7 after "abc" replaced text at 4. Position 1 gives 7,
        // position 0 gives 4, and position -2 gives 2.
        if(position > 0) {
            target = cursor + position - 1;
        }
        else {
            target = cursor + position - text.length();
        }

        // The target is clamped to the range 0 to the content length, so a large positive or
        // negative position cannot leave the buffer.
        target = MathUtils.clamp(target, 0, ((TextContents)buffer.contents).length());
        buffer.setSelection(target, target);
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof SetComposingTextCommand)) {
            return false;
        }

        return MediaHelpers.objectsEqual(this.textHolder.text, ((SetComposingTextCommand)object).textHolder.text) ? this.newCursorPosition == ((SetComposingTextCommand)object).newCursorPosition : false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, folded as text hash * 31 + position.
        return this.textHolder.text.hashCode() * 0x1F + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetComposingTextCommand(text='");
        builder.append(this.textHolder.text);
        builder.append("', newCursorPosition=");
        return Hash.appendTail(builder, this.newCursorPosition, ')');
    }
}
