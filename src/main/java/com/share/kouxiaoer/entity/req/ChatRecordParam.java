/*
 * Request parameter for paging chat records. An action type picks whether recordId or createTime
 * anchors the query, and size sets the page length.
 */
package com.share.kouxiaoer.entity.req;

public class ChatRecordParam extends Req {


    public int actionType;       //	必填	1 : 获取最新数据 2 : 根据recordId查询该条记录之前记录   3:根据createTime查询该时间之后记录
    /**
     * Which anchor is used depends on actionType. For example, actionType 2 goes with recordId and
     * 3 with createTime, and setting one does not clear the other.
     */
    public String createTime;     //	选填	recordId和createTime二选一，根据actionType确定
    public String recordId;      //	选填	recordId和createTime二选一，根据actionType确定
    /**
     * size is an int, so an unset value is 0, and no minimum is enforced here.
     */
    public int    size;          //每页显示条目个数

    public int getActionType() {
        return actionType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getSize() {
        return size;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
