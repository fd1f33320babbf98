package com.share.kouxiaoer.cache;

import java.util.HashSet;

/**
 * Page state of the older screens' lists, per list id: a list that came whole is at its last
 * page until its id is cleared on refresh.
 */
public class CacheManager {

	private static CacheManager instance;
	final HashSet<Integer> lastPages = new HashSet<Integer>();

	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public boolean isLastPage(int id) {
		return lastPages.contains(id);
	}

	public void clear(int id) {
		lastPages.remove(id);
	}

	public void clearCache(int id) {
		clear(id);
	}

	public void remove(int id) {
		clear(id);
	}
}
