package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.OrganizationBean;

import java.util.ArrayList;

/** The hospitals to pick from (OrgListAdapter's rows), narrowed to those whose name holds a keyword. */
public class OrganizationListAdapter extends OrgListAdapter {

	private final ArrayList<OrganizationBean> all;
	private final ArrayList<OrganizationBean> shown;

	public OrganizationListAdapter(Context context, ArrayList<OrganizationBean> orgs) {
		this(context, orgs, new ArrayList<OrganizationBean>(orgs));
	}

	private OrganizationListAdapter(Context context, ArrayList<OrganizationBean> all, ArrayList<OrganizationBean> shown) {
		super(context, shown);
		this.all = all;
		this.shown = shown;
	}

	public void filter(String keyword) {
		shown.clear();
		for (OrganizationBean org : all) {
			if (org.getName() != null && org.getName().contains(keyword)) {
				shown.add(org);
			}
		}
		notifyDataSetChanged();
	}

	/** The hospital shown in the row (the caller's list is the application's, which stays whole). */
	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}
}
