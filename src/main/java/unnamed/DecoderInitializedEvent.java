/*
 * Forwards a decoder-initialized notification to a listener. Kind 0 reports a video decoder and
 * any other kind reports an audio decoder. invoke casts its argument to ImageLoadListener and
 * calls both overloads of the matching callback: first the three-argument one without the
 * timestamp, then the four-argument one.
 */
package unnamed;

public final class DecoderInitializedEvent implements LoadCallback {
    public final int kind;
    public final ImageRequest2 request;
    public final String decoderName;
    public final long initDuration;
    public final long initTimestamp;

    public DecoderInitializedEvent(ImageRequest2 imageRequest2, String name, long duration, long timestamp, int i) {
        this.kind = i;
        this.request = imageRequest2;
        this.decoderName = name;
        this.initDuration = duration;
        this.initTimestamp = timestamp;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ImageLoadListener videoListener = (ImageLoadListener) obj;
                ImageRequest2 videoRequest = this.request;
                String videoDecoderName = this.decoderName;
                long videoDuration = this.initDuration;
                videoListener.onVideoDecoderInitialized(videoRequest, videoDecoderName, videoDuration);
                // The four-argument overload takes the timestamp before the duration. With
                // duration 12 and timestamp 500, the two calls get (request, name, 12) and then
                // (request, name, 500, 12).
                videoListener.onVideoDecoderInitialized(videoRequest, videoDecoderName, this.initTimestamp, videoDuration);
                break;
            default:
                ImageLoadListener audioListener = (ImageLoadListener) obj;
                ImageRequest2 audioRequest = this.request;
                String audioDecoderName = this.decoderName;
                long audioDuration = this.initDuration;
                audioListener.onAudioDecoderInitialized(audioRequest, audioDecoderName, audioDuration);
                audioListener.onAudioDecoderInitialized(audioRequest, audioDecoderName, this.initTimestamp, audioDuration);
                break;
        }
    }
}
