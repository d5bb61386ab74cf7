/*
 * Reads display density and window bounds from a WindowManager's current window metrics, and
 * offers two shared instances.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements MetricsSource, MetricsHolder {
    public static final WindowMetricsProvider INSTANCE_DEFAULT = new WindowMetricsProvider();
    public static final WindowMetricsProvider INSTANCE_UI = new WindowMetricsProvider();

    @Override
    public float getDensity(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public MetricsBox computeMetrics(ContextWrapper context, MetricsSource metricsSource) {
        // A UI context uses its own WindowManager; any other context uses the application
        // context's one.
        WindowManager windowManager1 = context.isUiContext() ? context.getSystemService(WindowManager.class) : context.getApplicationContext().getSystemService(WindowManager.class);
        // Current metrics are fetched twice, once for bounds and once for density, and null bounds
        // throw NullPointerException.
        return new MetricsBox(Objects.requireNonNull(windowManager1.getCurrentWindowMetrics().getBounds()), windowManager1.getCurrentWindowMetrics().getDensity());
    }
}
