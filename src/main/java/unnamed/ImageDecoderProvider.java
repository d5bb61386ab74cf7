/*
 * Contract for a source of image decoders: it reports format support and creates decoders.
 */
package unnamed;

public interface ImageDecoderProvider {
    int supportsFormat(Format format);
    ImageDecoder createImageDecoder();
}
