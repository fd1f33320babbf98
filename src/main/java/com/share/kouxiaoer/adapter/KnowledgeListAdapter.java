package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.KnowledgeTypeBean;

import java.util.ArrayList;

/**
 * The knowledge types of a body part (KnowledgeTypeAdapter's row).
 */
public class KnowledgeListAdapter extends KnowledgeTypeAdapter {

	public KnowledgeListAdapter(Context context, ArrayList<KnowledgeTypeBean> types) {
		super(context, types);
	}
}
