/*
 * Reads a CharSequence array from a Bundle-backed decoder so that serializers of that type can use
 * it. Only the Bundle decoder implementation is accepted. Any other decoder, or a key with no
 * stored array, ends in an exception.
 */
package unnamed;

import android.os.Bundle;

public abstract class CharSequenceArraySerializer implements BundleTypeAdapter {
    public static final NamedTypeDescriptor CHAR_SEQUENCE_ARRAY_DESCRIPTOR = SerialDescriptors.createSerialDescriptor("kotlin.Array<kotlin.CharSequence>", new TypeDescriptor[0]);

    public static CharSequence[] readCharSequenceArray(BundleDecoder decoder) {
        if (decoder instanceof BundleDecoderImpl) {
            BundleDecoderImpl bundleDecoder = (BundleDecoderImpl) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String str = bundleDecoder.key;
            // Dereferences the key, so a null key fails with NullPointerException before the
            // Bundle lookup runs.
            str.getClass();
            CharSequence[] charSequenceArray = bundle.getCharSequenceArray(str);
            // A null result means the Bundle has no array under this key, which is reported as a
            // missing key.
            if (charSequenceArray != null) {
                return charSequenceArray;
            }
            KeyAssertions.failMissingKey(str);
            throw null;
        }
        // Any other decoder type is reported using the descriptor's serial name.
        String message = ErrorMessages.unexpectedType(decoder, CHAR_SEQUENCE_ARRAY_DESCRIPTOR.serialName);
        ErrorReporter.throwIllegalArgument(message);
        return null;
    }
}
