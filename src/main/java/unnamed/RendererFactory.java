/*
 * Builds the media renderers wired to a handler and to video, audio, text and metadata listeners.
 * createSecondaryRenderer derives one extra renderer from an existing one with the same wiring.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {
    MediaRenderer[] createRenderers(Handler handler, VideoEventListener videoListener, AudioEventListener audioListener, TextOutputListener textOutput,
            MetadataOutputListener metadataOutput);

    MediaRenderer createSecondaryRenderer(MediaRenderer renderer, Handler handler, VideoEventListener videoListener, AudioEventListener audioListener,
            TextOutputListener textOutput, MetadataOutputListener metadataOutput);
}
