/*
 * Holds the LinearLayout root of dialog_definition_option, the same layout that
 * DialogDefinitionOptionBinding inflates, so either class can wrap that view.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogVideoDefinitionBinding implements ViewBinding {

    private final LinearLayout rootView;

    private DialogVideoDefinitionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching.
     */
    public static DialogVideoDefinitionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the view to parent when attachToParent is true; parent must be
     * non-null in that case.
     */
    public static DialogVideoDefinitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_definition_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the only check; children are not searched.
     */
    public static DialogVideoDefinitionBinding bind(View rootView) {
        return new DialogVideoDefinitionBinding((LinearLayout) rootView);
    }
}
