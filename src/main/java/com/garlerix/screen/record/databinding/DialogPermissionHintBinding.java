/*
 * Wraps the LinearLayout root of dialog_permission_hint, so it can be inflated here or bound from
 * a view inflated elsewhere.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogPermissionHintBinding implements ViewBinding {

    private final LinearLayout rootView;

    private DialogPermissionHintBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with a null parent, so the root's layout_ attributes are not applied.
     */
    public static DialogPermissionHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then attaches on request, so the returned binding wraps the new
     * view either way.
     */
    public static DialogPermissionHintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_permission_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the only validation.
     */
    public static DialogPermissionHintBinding bind(View rootView) {
        return new DialogPermissionHintBinding((LinearLayout) rootView);
    }
}
