/*
 * Callback for a click on a view at a given list position.
 */
package com.share.kouxiaoer.adapter;

import android.view.View;

public interface MyItemClickListener {
	public void onItemClick(View view, int position);
}
