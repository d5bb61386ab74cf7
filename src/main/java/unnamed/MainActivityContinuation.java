/*
 * Holds resume state for MainActivity.requestNotificationPermission. invokeSuspend records the
 * resumed value in result, sets the sign bit of label, and calls that method again with this
 * frame, returning whatever it returns.
 */
package unnamed;

import com.zenratia.irecordscreen.MainActivity;

public final class MainActivityContinuation extends ContinuationHolder {
    public boolean resumed;
    public Object result;
    public final MainActivity activity;
    public int label;

    public MainActivityContinuation(MainActivity activity, ContinuationHolder continuationImpl) {
        super(continuationImpl);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        boolean launched = MainActivity.launched;
        return this.activity.requestNotificationPermission(this);
    }
}
