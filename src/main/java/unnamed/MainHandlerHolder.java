/*
 * Holds a volatile Handler field with a lock object and supplies a static factory that builds a
 * Handler for a Looper, preferring one whose messages are asynchronous and falling back to an
 * ordinary Handler when that cannot be built.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

public final class MainHandlerHolder extends SerialDescriptorFactory {
    /**
     * volatile makes a written handler visible to other threads without holding lock.
     */
    public volatile Handler mainHandler;
    public final Object lock = new Object();

    public MainHandlerHolder() {
        Executors.newFixedThreadPool(4, new NamedThreadFactory(1));
    }

    // Builds an asynchronous Handler; before API 28 through the hidden constructor, else a plain one.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return CompatApi.createAsyncHandler(looper);
        }
        try {
            // Any reflection failure, including the constructor itself throwing, falls back to a
            // regular Handler, whose messages are not asynchronous.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

}
