package com.share.kouxiaoer.adapter;

/**
 * Receives the text of a tag label tapped in a TagAdapter.
 */
public interface SearchTagListener {
	void onSearchTag(String tag);
}
