/*
 * Pager adapter that serves fragments from a SparseArray and titles from a list, both by page
 * position. The activity constructors use the activity's support fragment manager; the fragment
 * constructors use the child fragment manager for pages nested inside another fragment. The array
 * constructors copy the titles into a new list, while the list constructors keep the caller's
 * list.
 */
package com.share.kouxiaoer.common;


import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public List<String> mTitles;
    public SparseArray<Fragment> mFragments;

    public FragmentPagerAdapter(FragmentActivity activity, List<String> titles, SparseArray<Fragment> fragments) {
        super(activity.getSupportFragmentManager());
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    public FragmentPagerAdapter(FragmentActivity activity, String[] titles, SparseArray<Fragment> fragments) {
        super(activity.getSupportFragmentManager());
        this.mTitles = new ArrayList<>();
        for (String cls : titles) {
            this.mTitles.add(cls);
        }
        this.mFragments = fragments;
    }

    public FragmentPagerAdapter(Fragment fragment, List<String> titles, SparseArray<Fragment> fragments) {
        super(fragment.getChildFragmentManager());
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    public FragmentPagerAdapter(Fragment fragment, String[] titles, SparseArray<Fragment> fragments) {
        super(fragment.getChildFragmentManager());
        this.mTitles = new ArrayList<>();
        for (String cls : titles) {
            this.mTitles.add(cls);
        }
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // getItem looks fragments up by key, so the array must hold keys 0 to size-1; with keys 0,
        // 1 and 3, the count is 3 and page 2 returns null.
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list falls back to the position, so page 2 is titled "2"; a list shorter
        // than the page count throws for the missing positions.
        return mTitles != null ? mTitles.get(position) : String.valueOf(position);
    }

}
