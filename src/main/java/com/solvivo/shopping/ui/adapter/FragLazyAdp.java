/*
 * Serves a fixed list of fragment pages, with matching tab titles, to a ViewPager.
 */
package com.solvivo.shopping.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvivo.shopping.base.BaseFragment;

import java.util.List;

/**
 * Pages with tab titles. Both lists are kept by reference; index i of titles names page i.
 */
public class FragLazyAdp extends FragmentPagerAdapter {
    private List<String> titles;
    private List<BaseFragment> fragments;

    public FragLazyAdp(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment for a page yet;
        // later visits reuse the attached instance.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws.
        return titles.get(position);
    }
}
