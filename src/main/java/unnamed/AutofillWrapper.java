/*
 * Immutable holder that carries one AutofillValue in a final field.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillWrapper {
    public final AutofillValue autofillValue;

    public AutofillWrapper(AutofillValue autofillValue) {
        this.autofillValue = autofillValue;
    }
}
