/*
 * Holds an inflated layout root behind the ViewBinding interface. The static bind is the only way
 * to create one, and getRoot hands back the very view passed to it.
 */
package com.dream.era.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the base dialog activity; only its root view is bound.
 */
public final class DialogActivityBaseBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private DialogActivityBaseBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivityBaseBinding bind(@NonNull View rootView) {
        // No child views are looked up here, so binding needs no ids.
        return new DialogActivityBaseBinding((View) rootView);
    }
}
