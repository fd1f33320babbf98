/*
 * Pairs an int group id with a list of DoctorGroupType entries; the getter hands back the stored
 * list itself, so changes to that list show in this object.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

public class DoctorGroup {

    public int groupId;
    public List<DoctorGroupType> typeList;

    public int getGroupId() {
        return groupId;
    }

    public List<DoctorGroupType> getTypeList() {
        return typeList;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTypeList(List<DoctorGroupType> typeList) {
        this.typeList = typeList;
    }
}
