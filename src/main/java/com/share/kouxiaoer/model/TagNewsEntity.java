package com.share.kouxiaoer.model;

import java.util.ArrayList;

/**
 * A news item's tags and the news that share them: {"Data":{"tag":[..],"news":[..]}}.
 */
public class TagNewsEntity extends BaseEntity {
	private TagNews Data;

	public TagNews getData() {
		return Data;
	}

	public static class TagNews {
		private ArrayList<HotTagBean> tag;
		private ArrayList<NewsBean> news;

		public ArrayList<HotTagBean> getTag() {
			return tag;
		}

		public ArrayList<NewsBean> getNews() {
			return news;
		}
	}
}
