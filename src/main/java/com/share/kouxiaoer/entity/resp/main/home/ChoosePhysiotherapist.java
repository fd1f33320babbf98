/*
 * Groups the data for choosing a physiotherapist: a PhysiotherapistYuYue booking, a list of
 * project entries and a list of Physiotherapist candidates. Each member is a public field with a
 * plain getter and setter, and either list may be null when it is never set.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.util.List;

public class ChoosePhysiotherapist {

    public PhysiotherapistYuYue yuyue;
    public List<ProjectsBean> projects;
    public List<Physiotherapist> doctors;

    public List<Physiotherapist> getDoctors() {
        return doctors;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public PhysiotherapistYuYue getYuyue() {
        return yuyue;
    }


    public void setDoctors(List<Physiotherapist> doctors) {
        this.doctors = doctors;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    public void setYuyue(PhysiotherapistYuYue yuyue) {
        this.yuyue = yuyue;
    }

    /**
     * Static nested record for one project. All four fields are strings, so any numeric content in
     * fydj is not parsed or checked here.
     */
    public static class ProjectsBean {

        /**
         * alias, fybm, fydj and sfmc are stored exactly as given, with no trimming or validation.
         */
        public String alias;
        public String fybm;
        public String fydj;
        public String sfmc;

        public String getAlias() {
            return alias;
        }

        public String getFybm() {
            return fybm;
        }

        public String getFydj() {
            return fydj;
        }

        public String getSfmc() {
            return sfmc;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setFybm(String fybm) {
            this.fybm = fybm;
        }

        public void setFydj(String fydj) {
            this.fydj = fydj;
        }

        public void setSfmc(String sfmc) {
            this.sfmc = sfmc;
        }
    }
}
