/*
 * Holds the LinearLayout root of dialog_common_edit_text, a separate layout from
 * dialog_common_edit; inflate builds the tree and bind stores its root for getRoot.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garlerix.screen.record.R;

public final class DialogCommonEditTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogCommonEditTextBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached, with no parent.
     */
    @NonNull
    public static DialogCommonEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it supplies layout params during inflation. Only a true
     * attachToParent adds the view to it, and that needs a non-null parent.
     */
    @NonNull
    public static DialogCommonEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException; nothing else is checked.
     */
    @NonNull
    public static DialogCommonEditTextBinding bind(@NonNull View rootView) {
        return new DialogCommonEditTextBinding((LinearLayout) rootView);
    }
}
