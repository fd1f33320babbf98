/*
 * Carries a version record, namely a version string, an update address, a forced flag, a log and a
 * time, each stored and returned unchanged.
 */
package com.share.kouxiaoer.entity.resp.main;

public class AppVersion {

    public String version;
    public String updateUrl;
    /**
     * A primitive, so it reads false when never set, and an absent value cannot be told from an
     * explicit false.
     */
    public boolean force;
    public String updateLog;
    public String updateTime;


    public String getUpdateLog() {
        return updateLog;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
