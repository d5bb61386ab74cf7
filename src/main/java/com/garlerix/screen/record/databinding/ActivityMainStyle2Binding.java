/*
 * Wraps a view of any type as a binding root; it offers only bind and getRoot, with no inflate and
 * no typed children.
 */
package com.garlerix.screen.record.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainStyle2Binding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ActivityMainStyle2Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainStyle2Binding bind(@NonNull View rootView) {
        // The cast to View changes nothing, so any view is accepted.
        return new ActivityMainStyle2Binding((View) rootView);
    }
}
