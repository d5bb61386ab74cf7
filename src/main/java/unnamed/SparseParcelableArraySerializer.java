/*
 * Saves and restores a SparseArray of Parcelables by reading or writing a Bundle directly under
 * the key carried by the decoder or encoder. A mismatched decoder or encoder gets an
 * illegal-argument error naming the descriptor's serial name. One shared instance and one
 * descriptor with no element descriptors are used.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableArraySerializer implements KSerializer {
    public static final SparseParcelableArraySerializer INSTANCE = new SparseParcelableArraySerializer();
    public static final NamedSerialDescriptor descriptor = SerialDescriptors.createDescriptor("android.util.SparseArray<android.os.Parcelable>", new SerialDescriptor[0]);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final SparseArray deserialize(BundleDecoder decoder) {
        if (decoder instanceof BundleDecoderImpl) {
            BundleDecoderImpl savedStateDecoder = (BundleDecoderImpl) decoder;
            Bundle bundle = savedStateDecoder.bundle;
            String key = savedStateDecoder.key;
            KClassRef classReference = ClassKeys.kotlinClass(Parcelable.class);
            key.getClass();
            Class clazz = Assertions.javaClass(classReference);
            // On API 34 and up, the helper also receives Parcelable as the expected class; older
            // versions use the untyped Bundle method.
            SparseArray sparseParcelableArray = Build.VERSION.SDK_INT >= 34 ? AccessibilityCompat.getSparseParcelableArray(bundle, key, clazz) : bundle.getSparseParcelableArray(key);
            // A missing or null entry goes to Assertions.missingKey with the key.
            if (sparseParcelableArray != null) {
                return sparseParcelableArray;
            }
            Assertions.missingKey(key);
            throw null;
        }
        ErrorReporter.illegalArgument(ErrorMessages.decoderMismatch(decoder, descriptor.serialName));
        return null;
    }

    @Override
    public final void serialize(BundleEncoder encoder, Object value) {
        // A value that is not a SparseArray fails the cast with ClassCastException.
        writeSparseArray(encoder, (SparseArray) value);
    }

    public final void writeSparseArray(BundleEncoder encoder, SparseArray value) {
        // A null value is rejected before the bundle is touched.
        value.getClass();
        if (!(encoder instanceof BundleEncoder)) {
            ErrorReporter.illegalArgument(ErrorMessages.encoderMismatch(descriptor.serialName, encoder));
            return;
        }
        Bundle bundle = encoder.bundle;
        String key = encoder.key;
        key.getClass();
        // Bundle put methods replace any earlier value under the same key.
        bundle.putSparseParcelableArray(key, value);
    }
}
