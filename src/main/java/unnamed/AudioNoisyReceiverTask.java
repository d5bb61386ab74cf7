/*
 * Runnable that registers the owner's NoisyReceiver on the owner's context for the
 * "android.media.AUDIO_BECOMING_NOISY" broadcast when kind is 0, and unregisters it for any other
 * kind. Each run does exactly one of these. A register task therefore has to run before its
 * matching unregister task, because Android throws IllegalArgumentException when asked to
 * unregister a receiver that is not registered.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class AudioNoisyReceiverTask implements Runnable {
    public final int kind;
    public final NoisyAudioController owner;

    public AudioNoisyReceiverTask(NoisyAudioController audioFocusAndVolume, int i) {
        kind = i;
        owner = audioFocusAndVolume;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        NoisyAudioController owner = this.owner;
        switch(kind) {
            case 0: {
                ((Context)owner.context).registerReceiver(((NoisyReceiver)owner.receiver), new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                return;
            }
            default: {
                ((Context)owner.context).unregisterReceiver(((NoisyReceiver)owner.receiver));
            }
        }
    }
}
