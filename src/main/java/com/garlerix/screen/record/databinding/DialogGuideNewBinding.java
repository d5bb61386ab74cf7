/*
 * Holds the RelativeLayout root of dialog_guide_new; inflate creates it, bind wraps it, and
 * getRoot returns it typed as RelativeLayout.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garlerix.screen.record.R;

public final class DialogGuideNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DialogGuideNewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached, with no parent.
     */
    @NonNull
    public static DialogGuideNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, since attaching calls addView on it;
     * a non-null parent also sets the root's layout params.
     */
    @NonNull
    public static DialogGuideNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_guide_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the only check on the view.
     */
    @NonNull
    public static DialogGuideNewBinding bind(@NonNull View rootView) {
        return new DialogGuideNewBinding((RelativeLayout) rootView);
    }
}
