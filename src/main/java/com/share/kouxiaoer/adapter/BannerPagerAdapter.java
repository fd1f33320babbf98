/*
 * Serves a fixed list of pre-built views to a ViewPager. Each page's key object is the view
 * itself, which is why isViewFromObject compares identity.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Pages of ready-made views (one booking reminder a page). */
public class BannerPagerAdapter extends PagerAdapter {

	private final List<View> views;

	public BannerPagerAdapter(List<View> views, Context context) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// Adding a view that still has a parent throws, so a view that is already attached is
		// returned as it is.
		if (view.getParent() == null) {
			container.addView(view);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the page; the view stays in the list and is attached again when the pager
		// asks for that position.
		container.removeView((View) object);
	}
}
