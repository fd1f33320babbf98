package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.AdvertBean;

import java.util.ArrayList;

/**
 * The adverts of the older screens' galleries: one full-size image per advert (GalleryAdapter).
 */
public class AdvertAdapter extends GalleryAdapter {

	public AdvertAdapter(Context context, ArrayList<AdvertBean> data) {
		super(context, data);
	}
}
