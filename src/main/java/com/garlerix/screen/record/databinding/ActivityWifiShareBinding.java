/*
 * Binds activity_wifi_share to a LinearLayout root, a back image and three text views. bind looks
 * up each child by ID and passes the results on without checking them, so a field is null when its
 * ID is absent from the layout.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garlerix.screen.record.R;

public final class ActivityWifiShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSwitch;

    /**
     * Stores the references unchecked, in the order bind passes them.
     */
    private ActivityWifiShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvAddress, @NonNull TextView tvStatus, @NonNull TextView tvSwitch) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAddress = tvAddress;
        this.tvStatus = tvStatus;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, adds the view to parent when attachToParent is true, then binds; parent
     * must be non-null in that case.
     */
    @NonNull
    public static ActivityWifiShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wifi_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiShareBinding bind(@NonNull View rootView) {
        // Each lookup result is stored exactly as found, null included.
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        TextView tvAddress = rootView.findViewById(R.id.tv_address);
        TextView tvStatus = rootView.findViewById(R.id.tv_status);
        TextView tvSwitch = rootView.findViewById(R.id.tv_switch);
        // The root cast is the only step here that can throw.
        return new ActivityWifiShareBinding((LinearLayout) rootView, ivBack, tvAddress, tvStatus, tvSwitch);
    }
}
