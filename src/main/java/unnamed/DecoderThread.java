/*
 * Worker thread that calls decodeNext on one decoder until it returns false, then ends.
 */
package unnamed;

public final class DecoderThread extends Thread {
    public final BaseDecoder decoder;

    public DecoderThread(BaseDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                BaseDecoder decoder = this.decoder;
                boolean shouldContinue = decoder.decodeNext();
                if (!shouldContinue) {
                    return;
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
