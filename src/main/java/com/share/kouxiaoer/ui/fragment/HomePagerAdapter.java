/*
 * Serves the given list of fragments to a pager: page i is the list's item i, and the page count
 * is the list's size.
 */
package com.share.kouxiaoer.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the older home screen, one fragment a page.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
	/**
	 * Held as passed, not copied, so the pages are whatever the caller's list holds.
	 */
	private final List<Fragment> fragments;

	public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
