/*
 * Creates a PreferencesViewModel for a requested class, using the application context and the
 * stored preferences name.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class PreferencesViewModelFactory implements PrimaryResult {
    public final Context context;
    public final String prefsName;

    public PreferencesViewModelFactory(Context context, String str) {
        super();
        this.context = context;
        this.prefsName = str;
    }

    @Override
    public final ViewModelBase a(Class cls) {
        // A requested class passes if PreferencesViewModel can be assigned to it, so ViewModelBase
        // passes but a subclass of PreferencesViewModel does not.
        if (!cls.isAssignableFrom(PreferencesViewModel.class)) {
            // On this path Logger2.m is called and the method then falls through to the null
            // return.
            Logger2.m("Failed requirement.");
        } else {
            PreferencesViewModel preferencesViewModel = new PreferencesViewModel(
                    Objects.requireNonNull(this.context.getApplicationContext()), this.prefsName);
            return preferencesViewModel;
        }
        return null;
    }
}
