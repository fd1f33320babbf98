/*
 * Shows a list of image URLs, one cell each. Every cell inflates condition_feedback_photo_adapter
 * and hands the URL and its iv_photo ImageView to ImageLoader.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;

import java.util.List;

import app.helper.ImageLoader;

/**
 * The photos of one condition feedback row: one image a cell, loaded from its URL.
 */
public class ConditionFeedbackPhotoAdapter extends BaseAdapter<String> {

    public ConditionFeedbackPhotoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null view is inflated; a recycled cell gets the new URL loaded into the same
        // ImageView.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.condition_feedback_photo_adapter, null);
        }
        ImageLoader.loadImage(getContext(), getItem(position), (ImageView) convertView.findViewById(R.id.iv_photo));
        return convertView;
    }
}
