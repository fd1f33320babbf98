/*
 * Shows local image files in a grid, loading each one by path through Universal Image Loader.
 * setPhotos swaps in a new display list by reference and redraws, and getView reuses each cell's
 * holder.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.share.kouxiaoer.R;

import java.io.File;
import java.util.ArrayList;

/** 
 * 图片适配器
 */
public class ImageAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<String> mDisplayPhotos = new ArrayList<String>();
	private ArrayList<String> mPhotoPaths = new ArrayList<String>();
	private Context mContext;

	public ImageAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	/**
	 * A null list is ignored, leaving the current photos shown.
	 */
	public void setPhotos(ArrayList<String> paths) {
		if (paths != null) {
			mDisplayPhotos = paths;
			for (String p : paths) {
				mPhotoPaths.add(p);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mDisplayPhotos.size();
	}

	@Override
	public String getItem(int position) {
		return mDisplayPhotos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_gridview_image, null);
			vh = new ViewHolder();
			vh.mImvPic = (ImageView) convertView.findViewById(R.id.photo);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
			// Clearing the recycled image first stops the previous photo from showing while the
			// new one loads.
			vh.mImvPic.setImageDrawable(null);
		}
		String imgPath = mDisplayPhotos.get(position);
		Uri imageUri = Uri.fromFile(new File(imgPath));
		ImageLoader.getInstance().displayImage("file://" + imgPath, vh.mImvPic);

		return convertView;
	}

	class ViewHolder {
		ImageView mImvPic;
	}
}
