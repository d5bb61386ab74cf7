/*
 * Wraps the FrameLayout root of dialog_vip_feature; the annotations require an inflater and a view
 * and allow a null parent.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogVipFeatureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogVipFeatureBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the root typed as FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Detached, with no parent.
     */
    @NonNull
    public static DialogVipFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and, for a true attachToParent, added to parent, which must
     * then be non-null; the binding wraps the root either way.
     */
    @NonNull
    public static DialogVipFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_vip_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout throws ClassCastException.
     */
    @NonNull
    public static DialogVipFeatureBinding bind(@NonNull View rootView) {
        return new DialogVipFeatureBinding((FrameLayout) rootView);
    }
}
