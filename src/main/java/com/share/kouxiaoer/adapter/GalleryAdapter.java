/*
 * Supplies full-size advert images to an Android Gallery, one ImageView per AdvertBean. The list
 * given to the constructor or setDatas is held by reference, so clearData empties the caller's
 * list too. getView builds or reuses a stretched ImageView and hands the URL load to
 * UrlImageViewHelper, which shows a default drawable until the image arrives.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.uitool.base.Log;
import com.share.uitool.view.urlimage.UrlImageViewCallback;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

	/**
	 * May be null; getCount then reports 0 and getItem returns null.
	 */
	ArrayList<AdvertBean> imageLists;
	
	Context mContext;

	public GalleryAdapter(Context context, ArrayList<AdvertBean> data) {
		this.mContext = context;
		imageLists = data;
		if (data != null) {
			Log.e("data----------" + imageLists.toString());
		}
	}

	public void clearData() {
		imageLists.clear();
	}

	/**
	 * Replaces the list and redraws; a null list here leaves the gallery empty.
	 */
	public void setDatas(ArrayList<AdvertBean> imageLists2) {
		this.imageLists = imageLists2;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (imageLists != null) {
			return imageLists.size();
		}
		return 0;
	}

	@Override
	public AdvertBean getItem(int position) {
		if (imageLists != null) {
			return imageLists.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv;
		// Recycled views already have their layout params and scale type, so only new ones are
		// configured.
		if (convertView != null) {
			iv = (ImageView) convertView;
		} else {
			iv = new ImageView(mContext);
			iv.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));

			// FIT_XY stretches each advert to fill the cell, ignoring its aspect ratio.
			iv.setScaleType(ImageView.ScaleType.FIT_XY);

			convertView = iv;
		}
		// Any failure while binding, such as a bad position, is logged and the view is still
		// returned.
		try {
			AdvertBean bean = imageLists.get(position);
			UrlImageViewHelper.setUrlDrawable(iv,
					UrlConstants.getAdvertImgUrlBig(bean.getImgurl()), R.drawable.advert_defaut_img,
					new UrlImageViewCallback() {

						@Override
						public void onLoaded(ImageView imageView,
								Bitmap loadedBitmap, String url,
								boolean loadedFromCache) {

						}
					});
		} catch (Exception e) {
			Log.e("getView---" + e.getMessage());
		}
		return convertView;
	}
}
