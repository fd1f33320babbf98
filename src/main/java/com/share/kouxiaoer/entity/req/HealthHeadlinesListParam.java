/*
 * Describes a paged list request filtered by categoryId and platform for a userId, on top of Req's
 * code.
 */
package com.share.kouxiaoer.entity.req;

public class HealthHeadlinesListParam extends Req {

    public String categoryId;
    /**
     * current and size are primitive ints, so a request built without calling their setters
     * carries 0 for each rather than null.
     */
    public int current;
    public String platform;
    public int size;
    public String userId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
