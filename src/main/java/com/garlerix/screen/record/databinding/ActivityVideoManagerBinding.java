/*
 * Binds activity_video_manager to a LinearLayout root and six children: a back image, a
 * RecyclerView and four text views. bind looks up each one by ID and passes the results straight
 * to the constructor, so the binding carries whatever findViewById returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garlerix.screen.record.R;

public final class ActivityVideoManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Stores the references as given, without checks.
     */
    private ActivityVideoManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvDelete, @NonNull TextView tvResult, @NonNull TextView tvSave, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvDelete = tvDelete;
        this.tvResult = tvResult;
        this.tvSave = tvSave;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, attaches only when attachToParent is true, then binds; the returned
     * binding wraps the inflated root, not the parent.
     */
    @NonNull
    public static ActivityVideoManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoManagerBinding bind(@NonNull View rootView) {
        // These lookups are not checked. An ID absent from the layout leaves its field null and
        // raises no exception here, so a caller that touches such a field gets the
        // NullPointerException later.
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        TextView tvDelete = rootView.findViewById(R.id.tv_delete);
        TextView tvResult = rootView.findViewById(R.id.tv_result);
        TextView tvSave = rootView.findViewById(R.id.tv_save);
        TextView tvSelectAll = rootView.findViewById(R.id.tv_select_all);
        // Only the root cast can fail at this point, with ClassCastException.
        return new ActivityVideoManagerBinding((LinearLayout) rootView, ivBack, recyclerView, tvDelete, tvResult, tvSave, tvSelectAll);
    }
}
