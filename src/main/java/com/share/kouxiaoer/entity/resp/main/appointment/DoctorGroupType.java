/*
 * Holds a type id and name together with a localChecked flag that defaults to false.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.io.Serializable;

public class DoctorGroupType implements Serializable {

    /**
     * The class never toggles localChecked itself; it changes only through its setter or a direct
     * write to the public field.
     */
    public boolean localChecked;
    public String typeId;
    public String typeName;

    public boolean isLocalChecked() {
        return localChecked;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
