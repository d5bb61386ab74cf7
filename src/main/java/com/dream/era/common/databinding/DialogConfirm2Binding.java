/*
 * Wraps the Confirm2 dialog's inflated root view in a ViewBinding. The private constructor leaves
 * the static bind as the sole factory, and getRoot returns that same view.
 */
package com.dream.era.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the Confirm2 dialog; only its root view is bound.
 */
public final class DialogConfirm2Binding implements ViewBinding {

    @NonNull
    private final View rootView;

    private DialogConfirm2Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirm2Binding bind(@NonNull View rootView) {
        // Nothing inside the root is searched, so bind cannot fail on an id.
        return new DialogConfirm2Binding((View) rootView);
    }
}
