/*
 * Wraps the LinearLayout root of dialog_common_option, obtained from inflate or from bind, and
 * exposes nothing below it.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogCommonOptionBinding implements ViewBinding {

    private final LinearLayout rootView;

    private DialogCommonOptionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching.
     */
    public static DialogCommonOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches afterwards on request, so the binding always holds the new
     * view rather than the parent.
     */
    public static DialogCommonOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with ClassCastException for any other root type.
     */
    public static DialogCommonOptionBinding bind(View rootView) {
        return new DialogCommonOptionBinding((LinearLayout) rootView);
    }
}
