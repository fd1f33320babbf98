package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.LabelModel;

import java.util.List;

/**
 * Tag labels two a row (HistoryLabelAdapter's row); a tapped label goes to the SearchTagListener.
 */
public class TagAdapter extends HistoryLabelAdapter {

	public TagAdapter(Context context, List<LabelModel> labels) {
		super(context, labels);
	}

	public void setSearchTagListener(final SearchTagListener listener) {
		setCallfuc(new MyCallInterface() {
			@Override
			public void callMethod(String str) {
				listener.onSearchTag(str);
			}
		});
	}
}
