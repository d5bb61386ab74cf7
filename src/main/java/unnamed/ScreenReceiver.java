/*
 * Broadcast receiver whose reaction depends on mode. It either forwards to a registrar, publishes
 * an event built from the intent to a state holder, queues work on a thermal monitor's executor,
 * or stops recording when the screen turns off. Each branch casts target, so its type must match
 * the mode.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ScreenReceiver extends BroadcastReceiver {

    public final int mode;
    public final Object target;

    public ScreenReceiver(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((ReceiverRegistrar) target).onReceive();
                return;

            case 1: {
                StateHolder stateHolder = (StateHolder) target;
                // Sticky broadcasts replayed at registration are ignored, so only newly sent
                // broadcasts publish an event.
                if (!isInitialStickyBroadcast()) {
                    List list = stateHolder.getItems();
                    stateHolder.publish(EventFactory.create(context, intent, stateHolder.filterA, stateHolder.filterB, list));
                }
                return;
            }

            case 2:
                ((ThermalStatusMonitor) target).executor.execute(new ErrorTask(19, this, context));
                return;

            default:
                // A null intent becomes a null action before comparing, so no call is made on
                // null. Only SCREEN_OFF stops the recorder.
                if (MediaHelpers.objectsEqual(intent != null ? intent.getAction() : null, "android.intent.action.SCREEN_OFF")) {
                    RecordingRuntime recorder = (RecordingRuntime) target;
                    recorder.stop2(TriggerType.SCREEN_OFF);
                }
                return;
        }
    }
}
