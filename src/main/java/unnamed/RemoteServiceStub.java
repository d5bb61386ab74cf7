/*
 * Abstract Binder for the side-channel interface, declaring a zero transaction code.
 */
package unnamed;

import android.os.Binder;

public abstract class RemoteServiceStub extends Binder implements NotificationSideChannelInterface {
    public static final int transactionCode = 0b00000000000000000000000000000000;
}
