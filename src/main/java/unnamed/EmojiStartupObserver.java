/*
 * Watches for resume: it posts DelayedLoadTask to the main looper with a 500 ms delay, then
 * removes itself from the registry, so later resumes do not post again.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiStartupObserver implements LifecycleCallbacks {

    public final LifecycleHost registry;

    public EmojiStartupObserver(EmojiCompatInitializer initializer, LifecycleHost lifecycle) {
        registry = lifecycle;
    }

    @Override
    public final void onResume(LifecycleSource owner) {
        // From API 28 the handler comes from AsyncHandlers.create; earlier releases use a plain
        // Handler on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            AsyncHandlers.create(Looper.getMainLooper()).postDelayed(new DelayedLoadTask(1), 500L);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedLoadTask(1), 500L);
        }
        registry.removeObserver(this);
    }
}
