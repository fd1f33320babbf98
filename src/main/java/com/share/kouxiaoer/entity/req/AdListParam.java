/*
 * Request parameter holding a list of entrance ids and a platform string. Both default to null and
 * are stored as given.
 */
package com.share.kouxiaoer.entity.req;

import java.util.List;

public class AdListParam extends Req {

    /**
     * A null or empty list is accepted unchanged.
     */
    public List<Integer> entranceIds;   //	楼层code 编码（唯一）
    public String platform;

    public List<Integer> getEntranceIds() {
        return entranceIds;
    }

    public String getPlatform() {
        return platform;
    }

    public void setEntranceIds(List<Integer> entranceIds) {
        this.entranceIds = entranceIds;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
