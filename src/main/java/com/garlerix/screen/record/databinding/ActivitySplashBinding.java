/*
 * Binds activity_splash to a FrameLayout root plus three required children: a container frame, a
 * logo image and an app name text. bind looks up each child by ID and throws before building the
 * object if one is absent. As a result, every returned binding has all three fields set.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garlerix.screen.record.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvAppName;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashContainer, @NonNull ImageView ivLogo, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.splashContainer = splashContainer;
        this.ivLogo = ivLogo;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the view is added to parent before bind runs its checks, so a
     * failed check leaves an unbound view in the parent.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Lookups run in field order; the first ID not found is the one named in the exception.
        FrameLayout splashContainer = rootView.findViewById(R.id.splash_container);
        if (splashContainer == null) {
            // getResourceName turns the integer ID into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.splash_container));
        }
        ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_logo));
        }
        TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
        if (tvAppName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_app_name));
        }
        // The root cast comes only after all the child checks pass.
        return new ActivitySplashBinding((FrameLayout) rootView, splashContainer, ivLogo, tvAppName);
    }
}
