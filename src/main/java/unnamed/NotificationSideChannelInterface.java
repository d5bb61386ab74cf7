package unnamed;

import android.os.IInterface;

/**
 * Binder interface for the notification side channel.
 */
public interface NotificationSideChannelInterface extends IInterface {

    // Binder descriptor, written with '$' and turned into a dotted name at runtime.
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
