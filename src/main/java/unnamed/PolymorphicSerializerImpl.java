/*
 * Serializer for a polymorphic base class. Its descriptor is held in a lazy value built from a
 * RotationLimitCallback that holds this serializer, so it is computed on first use through
 * getDescriptor. toString reports the kotlinx.serialization PolymorphicSerializer name with the
 * base class.
 */
package unnamed;

public final class PolymorphicSerializerImpl extends SerializerBase {
    public final KClassRef baseClass;
    public final LazyValue lazyDescriptor;

    public PolymorphicSerializerImpl(KClassRef baseClass) {
        super();
        this.baseClass = baseClass;
        RotationLimitCallback rotationLimitCallback = new RotationLimitCallback(27, this);
        this.lazyDescriptor = UiHelpersKt.createDismissState(LazyMode.PUBLICATION, rotationLimitCallback);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor)this.lazyDescriptor.getValue();
    }

    @Override
    public final ClassHandle getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
