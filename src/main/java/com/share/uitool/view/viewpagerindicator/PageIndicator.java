/*
 * Contract for a view bound to a ViewPager, optionally at a start page, that is itself a
 * page-change listener and is told when data changes.
 */
package com.share.uitool.view.viewpagerindicator;

import android.support.v4.view.ViewPager;

public abstract interface PageIndicator extends ViewPager.OnPageChangeListener {
	public abstract void setViewPager(ViewPager view);

	public abstract void setViewPager(ViewPager view, int initialPosition);

	public abstract void setCurrentItem(int item);

	public abstract void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	public abstract void notifyDataSetChanged();
}
