/*
 * Holds one order record as plain mutable data: every field is public and also has a getter and
 * setter that only read or assign it, so direct field access and accessor calls have the same
 * effect. No accessor checks, converts or copies anything. Prices, counts and dates are kept as
 * strings exactly as set, and state is the only integer. Until something assigns them, strings
 * stay null, state stays 0 and both booleans stay false.
 */
package com.share.kouxiaoer.entity.resp.main.my;

public class Order {
    /**
     * childOrder and parentOrder are independent strings, and nothing here derives one from the
     * other or from the child flag further down.
     */
    public String   childOrder      ;
    /**
     * childOrderPrice, totalPrice and unitPrice are strings, so any sum or comparison needs the
     * caller to parse them. A null or non-numeric value passes through the accessors unchanged.
     */
    public String   childOrderPrice ;
    public String   childState      ;
    public String   childType       ;
    public String   contents        ;
    /**
     * counts is a string as well, so multiplying it by unitPrice means parsing both first.
     */
    public String   counts          ;
    public String   createDate      ;
    public String   kxerOrderId     ;
    public String   orderTime       ;
    public String   parentOrder     ;
    public String   patientName     ;
    public String   patientNo       ;
    public String   paymentNo       ;
    public String   remark          ;
    /**
     * state is an int, so a record whose state was never set reads as 0, the same as one set to 0
     * on purpose.
     */
    public int      state           ;
    public String   totalPrice      ;
    public String   typeId          ;
    public String   unitPrice       ;
    public String   userId          ;
    /**
     * child is a separate flag; no code here keeps it consistent with parentOrder or childOrder,
     * so whoever fills the record must set them together.
     */
    public boolean  child           ;
    /**
     * This is the only field with an initializer, and false is also Java's default for a boolean.
     * Its accessors are isChecked()/setChecked(), so accessor-based tools see a property named
     * "checked" while field-based tools see "isChecked".
     */
    public boolean  isChecked       = false;

    public String getChildOrder() {
        return childOrder;
    }

    public String getChildOrderPrice() {
        return childOrderPrice;
    }

    public String getChildState() {
        return childState;
    }

    public String getChildType() {
        return childType;
    }

    public String getContents() {
        return contents;
    }

    public String getCounts() {
        return counts;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getKxerOrderId() {
        return kxerOrderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getParentOrder() {
        return parentOrder;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Uses the boolean "is" getter form, so the bean property name is "child", matching the field.
     */
    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public void setChildOrder(String childOrder) {
        this.childOrder = childOrder;
    }

    public void setChildOrderPrice(String childOrderPrice) {
        this.childOrderPrice = childOrderPrice;
    }

    public void setChildState(String childState) {
        this.childState = childState;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setKxerOrderId(String kxerOrderId) {
        this.kxerOrderId = kxerOrderId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setParentOrder(String parentOrder) {
        this.parentOrder = parentOrder;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The method shares its name with the field it returns, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no "this." qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
