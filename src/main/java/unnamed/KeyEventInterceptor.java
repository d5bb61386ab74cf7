/*
 * Interface extending ProgressBase with key-down and key-up handlers that each return a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventInterceptor extends ProgressBase {
    boolean onKeyDown(KeyEvent event);

    boolean onKeyUp(KeyEvent event);
}
