/*
 * Holds one news item as a Serializable object with getters and setters, two of which add
 * behaviour. setNewsfrom rewrites its input, and equals and hashCode identify a bean by newsId
 * alone. Most fields pass through unchanged, and toString prints only some of them.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

public class NewsBean implements Serializable {
	/**
	 * Explicit serialization version; changing it stops earlier serialized copies from being read
	 * back.
	 */
	private static final long serialVersionUID = 100L;

	private String FavoriteCount;
	private String newsId;
	private String addtime;
	private String newsInfo;
	private String newsfrom;
	private String topPic;
	private String TypeID;
	private String newsTitle;
	private String newsType;
	private String newsTypeName;

	/**
	 * newsFrom is a field separate from newsfrom, and only newsfrom goes through the rewriting
	 * setter below.
	 */
	private String newsFrom;
	private String isComment;
	private boolean isHotspot; // 是否热点: false:否, true:是,
	private String EnableSign;
	private boolean IsTop; // 是否置顶: false:否, true:是,
	private int Reads;
	private int CreatorID;
	private String CreateDate;
	private String CreatorName;
	private int hitNum;
	private String addUser; //发布人 
	private int compId	;// 医院
	private String IsJoin;//关注：是或否
	private String Praises;//好评度
	
	public String getPraises() {
		return Praises;
	}
	public void setPraises(String praises) {
		Praises = praises;
	}
	public String getIsJoin() {
		return IsJoin;
	}
	public void setIsJoin(String isJoin) {
		IsJoin = isJoin;
	}
	public String getNewsFrom() {
		return newsFrom;
	}
	public void setNewsFrom(String newsFrom) {
		this.newsFrom = newsFrom;
	}
	public int getReads() {
		return Reads;
	}
	public void setReads(int reads) {
		Reads = reads;
	}
	public String getEnableSign() {
		return EnableSign;
	}
	public void setEnableSign(String enableSign) {
		EnableSign = enableSign;
	}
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

	/**
	 * comments is declared here between the accessors but is an ordinary int field that starts at
	 * 0.
	 */
	private int comments;

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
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

	/**
	 * Null or empty input is replaced by the fixed text "长期". Otherwise "月" becomes "-" and "日" is
	 * dropped, so "3月15日" is stored as "3-15". Once this setter has run, the stored value is never
	 * null.
	 */
	public void setNewsfrom(String newsfrom) {
		if (newsfrom == null || newsfrom.equals("")) {
			this.newsfrom = "长期";
		} else {
			newsfrom = newsfrom.replace("月", "-").replace("日", "");
			this.newsfrom = newsfrom;
		}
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

	public void setTypeID(String typeID) {
		TypeID = typeID;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsType() {
		return newsType;
	}

	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}

	/**
	 * The getter name follows the field name IsTop, so it is isIsTop; renaming it changes the
	 * property name that JavaBeans-style tools derive.
	 */
	public boolean isIsTop() {
		return IsTop;
	}

	public void setIsTop(boolean isTop) {
		IsTop = isTop;
	}

	public int getHitNum() {
		return hitNum;
	}

	public void setHitNum(int hitNum) {
		this.hitNum = hitNum;
	}

	public String getAddUser() {
		return addUser;
	}

	public void setAddUser(String addUser) {
		this.addUser = addUser;
	}

	public int getCompId() {
		return compId;
	}

	public void setCompId(int compId) {
		this.compId = compId;
	}

	public int getCreatorID() {
		return CreatorID;
	}

	public void setCreatorID(int creatorID) {
		CreatorID = creatorID;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getCreatorName() {
		return CreatorName;
	}

	public void setCreatorName(String creatorName) {
		CreatorName = creatorName;
	}

	

	public String getNewsTypeName() {
		return newsTypeName;
	}

	public void setNewsTypeName(String newsTypeName) {
		this.newsTypeName = newsTypeName;
	}
	
	public String isComment() {
		return isComment;
	}
	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}
	
	public boolean isHotspot() {
		return isHotspot;
	}
	/**
	 * The setter is named setHotspot to pair with isHotspot(), so the JavaBeans property is
	 * hotspot.
	 */
	public void setHotspot(boolean isHotspot) {
		this.isHotspot = isHotspot;
	}
	
	public String getFavoriteCount() {
		return FavoriteCount;
	}
	public void setFavoriteCount(String favoriteCount) {
		FavoriteCount = favoriteCount;
	}

	/**
	 * Prints only newsId, addtime, newsInfo, newsfrom, topPic, TypeID, newsTitle, isHotspot,
	 * EnableSign and isComment.
	 */
	@Override
	public String toString() {
		return "NewsBean [newsId=" + newsId + ", addtime=" + addtime
				 + ", newsInfo=" + newsInfo + ", newsfrom="
				+ newsfrom + ", topPic=" + topPic + ", TypeID=" + TypeID
				+ ", newsTitle=" + newsTitle + ", isHotspot=" + isHotspot +
				", EnableSign=" + EnableSign + ",isComment=" + isComment + "]";
	}

	/**
	 * Two beans are equal when they are the same object, or when both are NewsBean and their
	 * newsId strings are equal. All other fields are ignored, so two copies of one item with
	 * different Reads values compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		return (o == this)
				|| ((o instanceof NewsBean) && (newsId.equals(((NewsBean) o).getNewsId())));
	}

	/**
	 * Hashes newsId alone, with 0 when it is null, so beans that equals treats as the same also
	 * share a hash in sets and maps.
	 */
	@Override
	public int hashCode() {
		return newsId == null ? 0 : newsId.hashCode();
	}

}
