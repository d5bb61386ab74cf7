/*
 * Serves a ViewPager one page per entry of the caller-filled fragments list, in list order.
 * onTabRefresh lets a re-tapped tab ask its fragment to run onVisible again.
 */
package com.garlerix.screen.record.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlerix.screen.record.ui.fragment.BaseFragment;

import java.util.ArrayList;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    public ArrayList<BaseFragment> fragments;

    public ViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    /**
     * The selected tab was tapped again: its page shows itself anew.
     */
    public final void onTabRefresh(int position) {
        // A null list or an out-of-range position is ignored here, whereas getCount and getItem
        // assume fragments is set.
        if (fragments != null && position >= 0 && position < fragments.size()) {
            fragments.get(position).onVisible();
        }
    }
}
