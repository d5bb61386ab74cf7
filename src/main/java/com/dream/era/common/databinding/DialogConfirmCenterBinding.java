/*
 * Gives the ConfirmCenter dialog layout a ViewBinding: bind stores the inflated root view and
 * getRoot returns that same view, with no child lookups.
 */
package com.dream.era.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the ConfirmCenter dialog; only its root view is bound.
 */
public final class DialogConfirmCenterBinding implements ViewBinding {

    /**
     * Set once by the constructor and never changed, so getRoot always returns the view given to
     * bind.
     */
    @NonNull
    private final View rootView;

    private DialogConfirmCenterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmCenterBinding bind(@NonNull View rootView) {
        return new DialogConfirmCenterBinding((View) rootView);
    }
}
