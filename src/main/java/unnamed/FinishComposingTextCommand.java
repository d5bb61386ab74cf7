/*
 * An edit command that ends text composition by setting both composition bounds to -1. All
 * instances are equal and share one class-based hash code.
 */
package unnamed;

public final class FinishComposingTextCommand implements ThreadSafe {
    @Override
    public final void applyTo(TextEditBuffer editingBuffer) {
        editingBuffer.compositionStart = -1;
        editingBuffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return ClassKeys.of(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
