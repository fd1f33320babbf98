/*
 * Bundles home screen content: a single home-page ad, a single recommend ad, a banner list of
 * AdInfo, headline categories and a doctor list of HomeMedicalTeam. It only stores references. The
 * getters return the stored lists themselves, and every field is null until set.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class HomeInfo {

    public AdInfo homePageAd;
    /**
     * A list, unlike homePageAd and recommend, which are single AdInfo values.
     */
    public List<AdInfo> banner;
    public AdInfo recommend;

    /**
     * Each HealthHeadlinesType holds its own HealthHeadlines list, giving categories with articles
     * nested inside.
     */
    public List<HealthHeadlinesType> categorys;
    public List<HomeMedicalTeam> doctorList;


    public List<AdInfo> getBanner() {
        return banner;
    }

    public List<HealthHeadlinesType> getCategorys() {
        return categorys;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<HomeMedicalTeam> getDoctorList() {
        return doctorList;
    }

    public AdInfo getHomePageAd() {
        return homePageAd;
    }

    public AdInfo getRecommend() {
        return recommend;
    }

    public void setBanner(List<AdInfo> banner) {
        this.banner = banner;
    }

    public void setCategorys(List<HealthHeadlinesType> categorys) {
        this.categorys = categorys;
    }

    public void setDoctorList(List<HomeMedicalTeam> doctorList) {
        this.doctorList = doctorList;
    }

    public void setHomePageAd(AdInfo homePageAd) {
        this.homePageAd = homePageAd;
    }

    public void setRecommend(AdInfo recommend) {
        this.recommend = recommend;
    }
}
