/*
 * Returns a new DecoratedCustomViewStyle for notifications on each call.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {

    public static Notification.Style createDecoratedStyle() {
        return new android.app.Notification.DecoratedCustomViewStyle();
    }
}
