/*
 * Holds a channel built once by h63.f and, on close, passes j66.a to that channel's w method.
 */
package unnamed;

public final class ChannelCloser implements gt5 {
    public final m40 channel;

    public ChannelCloser() {
        this.channel = h63.f(0, null, null, 7);
    }


    @Override
    public final void close() {
        j66 unit = j66.a;
        this.channel.w(unit);
    }
}
