package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreationHandler extends ActivityLifecycleCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Reading the field makes sure the dispatcher class is initialized
        int value = LifecycleDispatcher.flag;
        // Runs on every activity creation, after the dispatcher class is initialized.
        LifecycleDispatchHelper.init(activity);
    }
}
