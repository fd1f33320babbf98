/*
 * Describes one health headline article: id, title, subtitle, image, type, comment count, project
 * and platform labels, link URL, timestamps kept as strings, and comment, favorite and param
 * flags. Accessors only read or assign. openType is the one field with a starting value, 1; unset
 * ints read 0 and booleans false. HealthHeadlinesType groups these items in its lists.
 */
package com.share.kouxiaoer.entity.resp.main.home;

public class HealthHeadlines {

    public String id;
    public String title;
    public String titleImg;
    /**
     * An int code that reads 0 when unset; no values are checked here.
     */
    public int type;
    /**
     * Independent of the comment flag; nothing keeps the count and the flag consistent.
     */
    public int commentCount;//评论数量
    public String subtitle;
    /**
     * Both timestamps are plain strings, so ordering by them compares text, not time.
     */
    public String createTime;
    public String project;//项目名称
    public String modifyTime;
    public String platform;
    public String url;
    /**
     * A separate flag from commentCount; a count above 0 does not set it.
     */
    public boolean comment;
    public boolean favorite;

    /**
     * Any instance made by the constructor starts at 1, not 0; setOpenType accepts any int.
     */
    public int openType = 1;

    /**
     * Only stored and returned; nothing here reads it.
     */
    public boolean param;

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getOpenType() {
        return openType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProject() {
        return project;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isComment() {
        return comment;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Returns param unchanged; the getter follows the is-prefix form used for booleans.
     */
    public boolean isParam() {
        return param;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Overwrites the starting value of 1 with whatever is passed, including 0.
     */
    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setParam(boolean param) {
        this.param = param;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
