/*
 * Binds the activity_main layout to six typed fields under a LinearLayout root: two text views,
 * two image views, a ViewPager and a TabLayout. Inflation goes through bind, which looks up each
 * child by ID in a fixed order and stops at the first one it cannot find. As a result, every
 * binding that is returned has all six fields set.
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
import androidx.viewpager.widget.ViewPager;
import com.garlerix.screen.record.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topRightIcon;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView hintIcon;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TabLayout tabLayout;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView topRightIcon, @NonNull TextView actionText, @NonNull ImageView hintIcon, @NonNull ViewPager viewPager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.topRightIcon = topRightIcon;
        this.actionText = actionText;
        this.hintIcon = hintIcon;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind can check the children before the view is handed
     * over. When attachToParent is true, the view is added to parent first and checked afterwards,
     * so a failed check still leaves it in the parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup searches the whole tree under rootView, so an ID that appears twice yields
        // the first match findViewById reaches.
        TextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) {
            // getResourceName reports the full resource name in the message rather than the
            // integer ID.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        }
        ImageView topRightIcon = rootView.findViewById(R.id.top_right_icon);
        if (topRightIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.top_right_icon));
        }
        TextView actionText = rootView.findViewById(R.id.action_text);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_text));
        }
        ImageView hintIcon = rootView.findViewById(R.id.hint_icon);
        if (hintIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint_icon));
        }
        ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
        }
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
        }
        // Reached only when all six lookups succeed; the root is cast last, so a wrong root type
        // shows up only after the child checks pass.
        return new ActivityMainBinding((LinearLayout) rootView, titleText, topRightIcon, actionText, hintIcon, viewPager, tabLayout);
    }
}
