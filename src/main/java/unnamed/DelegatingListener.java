/*
 * Reacts to every control event by setting priority 2 and timeout 22 on the host session's
 * channel, ignoring the event and its extras.
 */
package unnamed;

public final class DelegatingListener implements EventListener {
    public final Host host;

    public DelegatingListener(Host host) {
        this.host = host;
    }

    @Override
    public final void onEvent(ControlEvent event, EventState extras) {
        Channel channel = this.host.session.channel;
        channel.setPriority(2);
        channel.setTimeout(22);
    }
}
