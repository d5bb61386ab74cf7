/*
 * Receives a media codec's output format changes and output buffers; shouldDropOutput lets an
 * implementer discard output and is false by default.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface CodecOutputListener {
  void onOutputFormatChanged(MediaFormat format);

  void onOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info);

  default boolean shouldDropOutput() {
    return false;
  }

}
