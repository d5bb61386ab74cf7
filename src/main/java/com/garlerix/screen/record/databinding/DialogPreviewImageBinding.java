/*
 * Holds the LinearLayout root of dialog_preview_image_layout, obtained by inflating that layout or
 * by binding an existing view.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogPreviewImageBinding implements ViewBinding {

    private final LinearLayout rootView;

    private DialogPreviewImageBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching.
     */
    public static DialogPreviewImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is separate from inflating, so the return value is always the inflated root, not
     * the parent.
     */
    public static DialogPreviewImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_preview_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the only check; no children are looked up.
     */
    public static DialogPreviewImageBinding bind(View rootView) {
        return new DialogPreviewImageBinding((LinearLayout) rootView);
    }
}
