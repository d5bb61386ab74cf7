/*
 * Player listener whose onEvents behaviour is chosen by handlerId. With id 0, it releases the four
 * listeners of a ListenerGroup delegate. With any other id, it writes
 * VideoPlayerUi.playbackState(player) into a MutableState delegate. The delegate's type must match
 * the id, or the cast throws.
 */
package unnamed;

public final class PlayerEventHandler implements PlayerListener {
  public final int handlerId;
  public final Object delegate;

  public PlayerEventHandler(int handlerId, Object eventHandler) {
    this.handlerId = handlerId;
    delegate = eventHandler;
  }

  @Override
  public final void onEvents(Player player, BitFlagSet n) {
    switch (handlerId) {
        case 0:
            ListenerGroup listeners = (ListenerGroup) delegate;
            ((ListenerOne) listeners.first).release();
            ((ListenerTwo) listeners.second).release();
            ((ListenerThree) listeners.third).release();
            ((ListenerFour) listeners.fourth).release();
            break;
        default:
            player.getClass();
            ((MutableState) delegate).setValue(VideoPlayerUi.playbackState(player));
    }
  }
}
