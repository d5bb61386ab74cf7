/*
 * Holds the LinearLayout root of dialog_error_video_guide; both inflate overloads pass through
 * bind, which stores the root for getRoot.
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

public final class DialogErrorVideoGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogErrorVideoGuideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout_ attributes are not applied.
     */
    @NonNull
    public static DialogErrorVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached, so the return value is the new root. A true
     * attachToParent then adds it to parent, which must be non-null for that call.
     */
    @NonNull
    public static DialogErrorVideoGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_error_video_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogErrorVideoGuideBinding bind(@NonNull View rootView) {
        return new DialogErrorVideoGuideBinding((LinearLayout) rootView);
    }
}
