/*
 * Builds MAIN_DISPATCHER at class load: a HandlerHolder around a Handler on the main Looper. The
 * factory list holds one DispatcherFactory built in place and is drained through a OnceSequence
 * into a list, and the first factory found is used. If no factory or no main looper is found,
 * ErrorReporter.throwIllegalStateMessage is called with an explanatory message instead of building
 * the handler.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerHolder MAIN_DISPATCHER;

    static {
        int systemPropsValue = SystemProps.value;
        HandlerHolder handlerHolder = null;
        DispatcherFactory mainDispatcherFactory;
        String property = null;
        try {
            // A SecurityException while reading the property is swallowed, which leaves property
            // null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator factories;
        try {
            factories = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while creating the factory list is rethrown as a
            // ServiceConfigurationError that keeps the original message and cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator factoryIterator = SequenceUtils.toList(new OnceSequence(new LinkAddressSource(3, factories))).iterator();
        if (factoryIterator.hasNext()) {
            mainDispatcherFactory = (DispatcherFactory) factoryIterator.next();
            // Factories after the first are only null-checked, so the first one in the list is
            // always the one used.
            if (factoryIterator.hasNext()) {
                mainDispatcherFactory.getClass();
                do {
                    ((DispatcherFactory) factoryIterator.next()).getClass();
                } while (factoryIterator.hasNext());
            }
        } else {
            mainDispatcherFactory = null;
        }
        if (mainDispatcherFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            // A null main looper takes the error path rather than building a handler on it.
            if (mainLooper != null) {
                handlerHolder = new HandlerHolder(HandlerFactory.createHandler(mainLooper));
            } else {
                ErrorReporter.throwIllegalStateMessage("The main looper is not available");
            }
        } else {
            ErrorReporter.throwIllegalStateMessage("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        MAIN_DISPATCHER = handlerHolder;
    }
}
