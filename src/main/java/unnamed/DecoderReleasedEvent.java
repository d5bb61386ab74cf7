/*
 * Delivers a decoder-release event to an ImageLoadListener: eventType 0 calls the audio callback,
 * and any other value calls the video callback, both with the stored token and decoder name.
 */
package unnamed;

public final class DecoderReleasedEvent implements Cancellable {

    public final int eventType;
    public final EventToken decoder;
    public final String decoderName;

    public DecoderReleasedEvent(EventToken eventToken, String str, int i) {
        this.eventType = i;
        this.decoder = eventToken;
        this.decoderName = str;
    }

    @Override // unnamed.Cancellable
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                ((ImageLoadListener) obj).onAudioDecoderReleased(this.decoder, this.decoderName);
                return;
            default:
                ((ImageLoadListener) obj).onVideoDecoderReleased(this.decoder, this.decoderName);
                return;
        }
    }
}
