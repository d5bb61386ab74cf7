/*
 * Pairs an Android Handler with a HandlerCallback and carries a mutable released flag alongside
 * them.
 */
package unnamed;

import android.os.Handler;

public final class HandlerBinding {
    public final Handler handler;
    public final HandlerCallback listener;
    public boolean released;

    public HandlerBinding(Handler handler, HandlerCallback listener) {
        this.handler = handler;
        this.listener = listener;
    }

}
