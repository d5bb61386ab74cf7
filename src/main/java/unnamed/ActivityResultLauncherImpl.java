/*
 * Launches an activity-result request that is registered under a key in an ActivityRegistry, and
 * can unregister it. launch2 maps the key to its request code, marks the key as launched, and
 * hands the contract and input to the registry's dispatch.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityResultLauncherImpl extends RecordingUtils {
    public final int mode;
    public final ActivityRegistry registry;
    public final String key;
    public final RecordingComposables contract;

    public ActivityResultLauncherImpl(ActivityRegistry activityRegistry, String key, RecordingComposables contract, int mode) {
        super(15);
        this.mode = mode;
        this.registry = activityRegistry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch2(Object input) {
        int mode = this.mode;
        RecordingComposables contract = this.contract;
        String key = this.key;
        ActivityRegistry registry = this.registry;
        switch (mode) {
            case 0:
                // The key joins launchedKeys before dispatch and is removed again if dispatch
                // throws, so a failed launch leaves no pending entry behind; the exception is then
                // rethrown unchanged.
                ArrayList pendingResults = registry.launchedKeys;
                String key2 = key;
                Object obj = registry.keyToRequestCode.get(key2);
                if (obj != null) {
                    int requestCode = ((Number) obj).intValue();
                    pendingResults.add(key2);
                    try {
                        registry.dispatch(requestCode, contract, input);
                    } catch (Exception e) {
                        pendingResults.remove(key2);
                        throw e;
                    }
                } else {
                    // A key with no request code is reported through UnreachableUtil.fail, with
                    // the contract and input in the message.
                    UnreachableUtil.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                break;
            default:
                // This branch repeats the same lookup, pending-key bookkeeping and dispatch as
                // case 0.
                String key3 = key;
                ArrayList pendingResults2 = registry.launchedKeys;
                Object obj2 = registry.keyToRequestCode.get(key3);
                if (obj2 != null) {
                    int requestCode2 = ((Number) obj2).intValue();
                    pendingResults2.add(key3);
                    try {
                        registry.dispatch(requestCode2, contract, input);
                    } catch (Exception e2) {
                        pendingResults2.remove(key3);
                        throw e2;
                    }
                } else {
                    UnreachableUtil.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                break;
        }
    }

    public void unregister() {
        // Delegates removal of this launcher's key to the registry.
        this.registry.unregister(this.key);
    }
}
