package com.share.kouxiaoer.model;

/**
 * One advert row of the old home page: a picture that opens a news item (type 2 with a url opens
 * the url).
 */
public class AdvertBean {
	private String id;
	private String imgurl;
	private String url;
	private int type;
	private String newsId;
	private String newsTitle;
	private String isComment;
	private String EnableSign;
	private int comments;
	private String summary;

	public String getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getSummary() {
		return summary;
	}

	public String getUrl() {
		return url;
	}

	public int getType() {
		return type;
	}

	public String getNewsId() {
		return newsId;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public String isComment() {
		return isComment;
	}

	public String getEnableSign() {
		return EnableSign;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

}
