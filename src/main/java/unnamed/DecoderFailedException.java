/*
 * Decoder failure carrying a cause and a message naming the decoder, or "null" when no DecoderInfo
 * is given.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends DecodeBaseException {
    public final int errorCode;

    public DecoderFailedException(Throwable th, DecoderInfo decoderInfo) {
        super(new StringBuilder("Decoder failed: ").append(decoderInfo == null ? null : decoderInfo.name).toString(), th);
        boolean z = th instanceof MediaCodec.CodecException;
        if (z) {
            ((MediaCodec.CodecException) th).getDiagnosticInfo();
        }
        // Any cause other than a MediaCodec.CodecException, null included, leaves errorCode at 0.
        this.errorCode = z ? ((MediaCodec.CodecException) th).getErrorCode() : 0;
    }
}
