/*
 * Carries one free-text search string with Req's code; null means no value was set.
 */
package com.share.kouxiaoer.entity.req;

public class GetDoctorListParam extends Req {

    public String search;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
