/*
 * Holds the RelativeLayout root of activity_video_view; inflate and bind both return a binding
 * whose getRoot is that root, typed as RelativeLayout.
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

public final class ActivityVideoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityVideoViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view detached.
     */
    @NonNull
    public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is separate from inflating: the view is added to parent only when attachToParent
     * is true, and parent must then be non-null.
     */
    @NonNull
    public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view is wrapped after one cast; no children are looked up.
     */
    @NonNull
    public static ActivityVideoViewBinding bind(@NonNull View rootView) {
        return new ActivityVideoViewBinding((RelativeLayout) rootView);
    }
}
