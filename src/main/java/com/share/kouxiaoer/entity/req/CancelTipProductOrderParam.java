/*
 * Holds a list of ids in one field; setIds stores the list passed in, not a copy, so later changes
 * to that list show here.
 */
package com.share.kouxiaoer.entity.req;

import java.util.List;

public class CancelTipProductOrderParam extends Req {

    public List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
