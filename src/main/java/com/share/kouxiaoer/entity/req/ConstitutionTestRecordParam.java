package com.share.kouxiaoer.entity.req;

public class ConstitutionTestRecordParam extends Req {

    public String userId;
    public int page;
    public int rows;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
