/*
 * Wraps a view of any type as a binding root; only bind is offered, so the view must be inflated
 * elsewhere.
 */
package com.garlerix.screen.record.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomerSnackbarTopBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private CustomerSnackbarTopBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerSnackbarTopBinding bind(@NonNull View rootView) {
        // The cast to View accepts every view.
        return new CustomerSnackbarTopBinding((View) rootView);
    }
}
