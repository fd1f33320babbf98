/*
 * Holds seven String fields that its comments describe as a news item's id, time, content, source,
 * picture, type and title. It offers plain accessors and a toString for logging, and it implements
 * Java Serializable; DoctorEntity carries lists of it.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class DoctorBean implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 100L;

	private String newsId;// 新闻ID
	
	/**
	 * 新闻发布时间
	 */

	private String addtime;

	/**
	 * 新闻内容
	 */

	private String newsInfo;

	/**
	 * 来自
	 */
	private String newsfrom;
	
	/**
	 * topPic
	 */

	private String topPic;
	

	/**
	 * TypeID
	 */
	private String TypeID;
	
	/**
	 * NewsTitle
	 */

	private String newsTitle;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getNewsInfo() {
		return newsInfo;
	}

	public void setNewsInfo(String newsInfo) {
		this.newsInfo = newsInfo;
	}

	public String getNewsfrom() {
		return newsfrom;
	}

	public void setNewsfrom(String newsfrom) {
		this.newsfrom = newsfrom;
	}

	public String getTopPic() {
		return topPic;
	}

	public void setTopPic(String topPic) {
		this.topPic = topPic;
	}

	public String getTypeID() {
		return TypeID;
	}

	/**
	 * The field is TypeID and the parameter is typeID, so the bare assignment reaches the field;
	 * the two names differ only in case.
	 */
	public void setTypeID(String typeID) {
		TypeID = typeID;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	@Override
	public String toString() {
		// The text starts with the label NewsBean, not the class name, so searches of log output
		// must use that label.
		return "NewsBean [newsId=" + newsId + ", addtime=" + addtime
				+ ", newsInfo=" + newsInfo + ", newsfrom=" + newsfrom
				+ ", topPic=" + topPic + ", TypeID=" + TypeID
				+ ", newsTitle=" + newsTitle + "]";
	}

	
}
