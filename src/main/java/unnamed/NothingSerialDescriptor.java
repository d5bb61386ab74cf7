/*
 * Singleton descriptor with the serial name kotlin.Nothing, a fixed kind and zero elements.
 * Because no element index is valid, every per-element query throws IllegalStateException.
 */
package unnamed;

public final class NothingSerialDescriptor implements SerialKind {
    public static final NothingSerialDescriptor INSTANCE = new NothingSerialDescriptor();

    @Override
    public final String getSerialName() {
        return "kotlin.Nothing";
    }

    @Override
    public final UiUtils getKind() {
        return SerialKinds.NOTHING_KIND;
    }

    @Override
    public final int getElementsCount() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by identity, so only the same object compares equal.
        return this == other;
    }

    @Override
    public final String getElementName(int index) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    @Override
    public final SerialKind getElementDescriptor(int index) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    @Override
    public final boolean isElementOptional(int index) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    @Override
    public final int hashCode() {
        // The hash combines the kind's hash with a fixed constant, so it stays the same on every
        // call.
        return SerialKinds.NOTHING_KIND.hashCode() * 31 - 1818355776;
    }

    @Override
    public final String toString() {
        return "NothingSerialDescriptor";
    }
}
