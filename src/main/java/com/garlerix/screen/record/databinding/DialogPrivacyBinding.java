/*
 * Binds dialog_privacy to a LinearLayout root and four required text views: title, content, ok and
 * cancel. bind looks up each one by ID and throws before building the binding if one is absent, so
 * a returned binding has all four fields set.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garlerix.screen.record.R;

public final class DialogPrivacyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvCancel;

    /**
     * Stores the four checked references; only bind calls this constructor.
     */
    private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the view is added to parent before bind checks the children, so
     * a failing check leaves the added view in place.
     */
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        // Lookups run in field order; the first missing ID is the one reported.
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            // The resource name, not the integer ID, goes into the message, so the missing view
            // can be found in the layout.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        TextView tvOk = rootView.findViewById(R.id.tv_ok);
        if (tvOk == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_ok));
        }
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        }
        // Reached only after all four lookups succeed; the root cast comes last.
        return new DialogPrivacyBinding((LinearLayout) rootView, tvTitle, tvContent, tvOk, tvCancel);
    }
}
