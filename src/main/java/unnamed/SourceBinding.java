/*
 * A binding whose subclasses supply an audio track and a video-track callback.
 */
package unnamed;

public abstract class SourceBinding implements Binding {
    public abstract AudioTrack2 getAudioTrack();

    public abstract UpdateCallback getVideoTrack();
}
