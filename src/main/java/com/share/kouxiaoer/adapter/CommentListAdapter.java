/*
 * Maps setData, addData and clearData onto CommentAdapter's setComments, addComments and clear,
 * and leaves all other behaviour to CommentAdapter.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.CommentBean;

import java.util.ArrayList;

/**
 * The comments of a news item or activity (CommentAdapter's row).
 */
public class CommentListAdapter extends CommentAdapter {

	public CommentListAdapter(Context context) {
		super(context);
	}

	public void setData(ArrayList<CommentBean> comments) {
		setComments(comments);
	}

	public void addData(ArrayList<CommentBean> comments) {
		addComments(comments);
	}

	public void clearData() {
		clear();
	}
}
