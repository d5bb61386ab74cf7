/*
 * Creates and disposes CompositionHandle objects for one AbstractComposeView, choosing a rendering
 * backend by SDK level. Both create and dispose run under the same lock, so handle creation and
 * release never interleave. On API 29 and above a ModernBackend is used. Below 29, a native
 * ViewGroupBackend is tried first. If that throws, a static flag turns the native path off for
 * every later instance, and a FallbackBackend is used, drawing into a host view that is created
 * lazily as a child of the compose view. At construction the component callbacks are registered
 * with the application context if the view is already attached, and an attach-state listener is
 * added.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.garlerix.screen.record.R;

public final class ComposeCompositionStrategy implements CompositionStrategy {
    public ComposeViewHost host;
    public final AbstractComposeView view;
    public final Object lock;
    /**
     * Guards registerComponentCallbacks so the listener is registered at most once per instance.
     */
    public boolean callbacksRegistered;
    public final ConfigChangeListener componentCallbacks;
    /**
     * Static, so one native failure disables the native attempt for all instances for the rest of
     * the process.
     */
    public static boolean supportsNative = true;

    public ComposeCompositionStrategy(AbstractComposeView view) {
        this.view = view;
        this.lock = new Object();
        this.componentCallbacks = new ConfigChangeListener();

        // Register component callbacks if already attached
        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            if (!this.callbacksRegistered) {
                context.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
                this.callbacksRegistered = true;
            }
        }

        // Add attach/detach listener
        view.addOnAttachStateChangeListener(new AttachStateListener(0, this));
    }

    @Override
    public final void dispose(CompositionHandle handle) {
        Object obj = this.lock;
        synchronized (obj) {
            // Makes dispose idempotent: a second call on the same handle finds released already
            // true and does nothing.
            if (!handle.released) {
                handle.released = true;
                handle.discardResources();
            }
        }
    }

    @Override
    public final CompositionHandle create() {
        CompositionHandle handle;
        Object obj = this.lock;
        synchronized (obj) {
            int sdk = Build.VERSION.SDK_INT;

            if (sdk >= 29) {
                this.view.getUniqueDrawingId();
            }

            CompositionBackend backend = null;
            if (sdk >= 29) {
                backend = new ModernBackend();
            } else {
                if (supportsNative) {
                    try {
                        ChannelHolder holder = new ChannelHolder();
                        backend = new ViewGroupBackend(this.view, holder, new ChannelFactory());
                    } catch (Throwable throwable) {
                        // Fall back to a hosting view once the native path has failed
                        supportsNative = false;
                        backend = new FallbackBackend(ensureHost(this.view));
                    }
                } else {
                    backend = new FallbackBackend(ensureHost(this.view));
                }
            }

            handle = new CompositionHandle(backend);
        }
        return handle;
    }

    /**
     * Creates the host at most once and caches it in host; later calls return the cached view even
     * if a different view argument is passed. Index -1 appends the host after the view's existing
     * children.
     */
    public final ComposeHostView ensureHost(AbstractComposeView view) {
        ComposeViewHost existingHost = this.host;
        if (existingHost == null) {
            Context context = view.getContext();
            ComposeViewHost newHost = new ComposeViewHost(context);
            newHost.setClipChildren(false);
            newHost.setClipToPadding(false);
            newHost.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            
            view.addView(newHost, -1);
            this.host = newHost;
            return newHost;
        }
        return existingHost;
    }
}
