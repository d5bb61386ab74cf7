/*
 * A no-argument action that starts recording only if it is allowed and microphone permission is
 * held. When canRecord is false it shows the message as a toast. When canRecord is true and
 * RECORD_AUDIO is granted it calls onGranted, and otherwise it sets permissionState to true.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class RecordPermissionAction extends TaskBase implements ValueProducer {
    public final boolean canRecord;
    public final Context context;
    public final String message;
    public final ValueProducer onGranted;
    public final MutableState permissionState;

    public RecordPermissionAction(boolean canRecord, Context context, String message, ValueProducer onGranted, MutableState permissionState) {
        // The super call records arity 0, an owner class, a name and a JVM signature string for
        // the function this object wraps.
        super(0, BundleDecoder.class, "startRecording", "VoiceChangerPermissionFlow$startRecording(ZLandroid/content/Context;Ljava/lang/String;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;)V", 0);
        this.canRecord = canRecord;
        this.context = context;
        this.message = message;
        this.onGranted = onGranted;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke() {
        boolean canRecord = this.canRecord;
        Context context = this.context;
        if (canRecord) {
            int check = PlayerUtils.checkSelfPermission(context, "android.permission.RECORD_AUDIO");
            // A result of 0 counts as granted, the value of PackageManager.PERMISSION_GRANTED.
            if (check == 0) {
                this.onGranted.invoke();
            } else {
                Boolean state = true;
                // Without permission, setting the state to true is the only effect, and onGranted
                // is not called.
                this.permissionState.setValue(state);
            }
        } else {
            String message = this.message;
            int i = 0;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, message, i).show();
        }
        return Unit.INSTANCE;
    }
}
