/*
 * Maps each pager position straight to the fragment at that index in the list it was given, and
 * reports the list's size as the page count.
 */
package com.share.kouxiaoer.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of ActOrderListClassified: one order list fragment per order kind. */
public class OrderPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Held by reference; the list's order is the page order.
	 */
	private final List<Fragment> fragments;

	public OrderPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
		super(manager);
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
