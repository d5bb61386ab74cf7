/*
 * Lazily builds and caches a component for a Service. On the first call it looks up
 * ServiceEntryPoint on the service's Application and wraps that entry point's LazyBindingHolder in
 * a ValueHolder, then returns the cached holder on later calls.
 */
package unnamed;

import android.app.Application;
import android.app.Service;

public final class ServiceComponentProvider implements GeneratedComponent {
    public ValueHolder component;
    public final Service service;

    public ServiceComponentProvider(Service service){
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Application application = this.service.getApplication();
            if (application instanceof GeneratedComponent) {
                LazyBindingHolder lazyBindingHolder=((LazyBindingHolder) ListUtils.get(application, ServiceEntryPoint.class)).self;
                this.component = new ValueHolder(lazyBindingHolder);
                return this.component;
            } else {
                // If the Application is not a GeneratedComponent, the error is reported and,
                // unless reportError throws, null is returned with nothing cached, so the next
                // call tries again.
                ErrorReporter.reportError(application.getClass(),  "Hilt service must be attached to an @HiltAndroidApp Application. Found: ");
            }
        }
        return this.component;
    }
}
