/*
 * Holds an already inflated view as its root; there is no inflate here, so callers create the view
 * and pass it to bind.
 */
package com.garlerix.screen.record.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomerSnackbarTopCommonBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private CustomerSnackbarTopCommonBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerSnackbarTopCommonBinding bind(@NonNull View rootView) {
        // Any view is accepted, and the cast never fails.
        return new CustomerSnackbarTopCommonBinding((View) rootView);
    }
}
