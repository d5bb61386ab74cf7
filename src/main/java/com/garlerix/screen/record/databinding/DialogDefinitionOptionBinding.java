/*
 * Holds the LinearLayout root of dialog_definition_option, the same layout that
 * DialogVideoDefinitionBinding inflates, so a change to that layout affects both classes.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogDefinitionOptionBinding implements ViewBinding {

    private final LinearLayout rootView;

    private DialogDefinitionOptionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout_ attributes are not applied.
     */
    public static DialogDefinitionOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the view to parent only when attachToParent is true.
     */
    public static DialogDefinitionOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_definition_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException for a root that is not a LinearLayout; children are not looked up.
     */
    public static DialogDefinitionOptionBinding bind(View rootView) {
        return new DialogDefinitionOptionBinding((LinearLayout) rootView);
    }
}
