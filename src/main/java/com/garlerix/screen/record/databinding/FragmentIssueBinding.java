/*
 * Holds the RecyclerView that is the root of fragment_issue, typed so callers can set its adapter
 * without a cast.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class FragmentIssueBinding implements ViewBinding {

    private final RecyclerView rootView;

    private FragmentIssueBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    /**
     * No parent, and the view is left detached.
     */
    public static FragmentIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the view to parent only when attachToParent is true; parent
     * must be non-null in that case.
     */
    public static FragmentIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RecyclerView throws ClassCastException.
     */
    public static FragmentIssueBinding bind(View rootView) {
        return new FragmentIssueBinding((RecyclerView) rootView);
    }
}
