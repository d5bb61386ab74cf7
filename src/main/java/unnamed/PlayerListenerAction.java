/*
 * Forwards a stored boolean and token to one callback of an ImageLoadListener, picked by
 * eventType. 0 calls both loading callbacks, 1 and 2 call one each, and any other value goes to
 * the shuffle callback.
 */
package unnamed;

public final class PlayerListenerAction implements Cancellable {
   public final int eventType;
   public final EventToken player;
   public final boolean flag;

   public PlayerListenerAction(EventToken token, int eventType, boolean flag) {
      this.eventType = eventType;
      this.player = token;
      this.flag = flag;
   }

   @Override
   public final void invoke(Object o) {
      int eventType = this.eventType;
      boolean flag = this.flag;
      EventToken token = this.player;
      // The argument must be an ImageLoadListener, or the cast throws.
      ImageLoadListener listener = (ImageLoadListener)o;
      switch (eventType) {
         case 0:
            listener.onLoadingChanged(token, flag);
            listener.onIsLoadingChanged(token, flag);
            return;
         case 1:
            listener.onSkipSilenceEnabledChanged(token, flag);
            return;
         case 2:
            listener.onIsPlayingChanged(token, flag);
            return;
         default:
            listener.onShuffleModeChanged(token, flag);
      }
   }
}
