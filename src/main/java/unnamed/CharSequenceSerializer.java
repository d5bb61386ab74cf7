/*
 * Reads and writes CharSequence values directly to a Bundle entry, under the key carried by the
 * Bundle-backed decoder or encoder. The interface methods on the shared INSTANCE delegate to the
 * two static helpers. Any other kind of decoder or encoder goes to the error reporter, with a
 * message that includes this descriptor's serial name.
 */
package unnamed;

import android.os.Bundle;

public final class CharSequenceSerializer implements BundleTypeAdapter {

    public static final CharSequenceSerializer INSTANCE = new CharSequenceSerializer();

    public static final BuiltSerialDescriptor descriptor = SerialDescriptors.buildDescriptor("kotlin.CharSequence", new SerialDescriptor[0]);

    public static CharSequence readFromBundle(BundleDecoder decoder) {
        if (decoder instanceof BundleDecoderImpl) {
            BundleDecoderImpl bundleDecoder = (BundleDecoderImpl) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String key = bundleDecoder.key;
            // Fails here with NullPointerException if the decoder holds no key, before the Bundle
            // is read.
            key.getClass();
            CharSequence charSequence = bundle.getCharSequence(key);
            // An absent or null entry is never returned as a result: this path always ends in an
            // exception, from the helper or from the throw after it.
            if (charSequence == null) {
                Assertions.throwMissingKey(key);
                throw null;
            }
            return charSequence;
        }
        ErrorReporter.throwUnsupportedFormat(ErrorMessages.decoderMismatch(decoder, descriptor.serialName));
        return null;
    }

    public static void writeToBundle(BundleEncoder encoder, CharSequence value) {
        if (encoder instanceof BundleEncoder) {
            Bundle bundle = encoder.bundle;
            String str = encoder.key;
            str.getClass();
            bundle.putCharSequence(str, value);
            return;
        }
        ErrorReporter.throwUnsupportedFormat(ErrorMessages.encoderMismatch(descriptor.serialName, encoder));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(BundleDecoder decoder) {
        return readFromBundle(decoder);
    }

    @Override
    public void serialize(BundleEncoder encoder, Object value) {
        writeToBundle(encoder, (CharSequence) value);
    }
}
