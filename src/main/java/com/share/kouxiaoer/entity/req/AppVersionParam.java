/*
 * Holds a platform name and a version as free-form strings; each stays null if it is not set.
 */
package com.share.kouxiaoer.entity.req;

public class AppVersionParam extends Req {

    public String platform;
    public String version;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
