/*
 * Carries one order as a mutable record: identifiers, patient and user fields, price text, status
 * codes, and four child-order fields declared below the accessors. Every member is a plain getter
 * or setter, so the class links no two fields and does no parsing. Whatever fills it decides which
 * fields matter. The child flag starts false, so an instance counts as a top-level order until
 * setChild(true) is called.
 */
package com.share.kouxiaoer.bean;

public class OrderBean {

    private int consID;
    /**
     * createDate and orderTime are unparsed strings, so their format is whatever the source
     * supplied, and nothing here compares or orders them.
     */
    private String createDate;
    /**
     * unitPrice, counts and totalPrice are all text. With unitPrice "12.5" and counts "2", nothing
     * here checks that totalPrice is "25". Callers must parse these values before doing any sum.
     */
    private String unitPrice;
    private String kxerOrderId;
    private String remark;
    private long logId;
    private int tkje;
    private String contents;
    private String paymentNo;
    private String totalPrice;
    private String patientNo;
    private String orderTime;
    private String userId;
    private String patientName;
    /**
     * state, typeId and payType are raw ints with no named values or range checks in this class. A
     * field never set reads 0, which cannot be told apart from an explicit 0.
     */
    private int state;
    private String counts;
    private int typeId;

    private int payType;



    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getKxerOrderId() {
        return kxerOrderId;
    }

    public void setKxerOrderId(String kxerOrderId) {
        this.kxerOrderId = kxerOrderId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }




    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }




    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getTkje() {
        return tkje;
    }

    public void setTkje(int tkje) {
        this.tkje = tkje;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getConsID() {
        return consID;
    }

    public void setConsID(int consID) {
        this.consID = consID;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    /*************************分组时候特有的属性，+号子订单 专用***************************************/
    /** 标识是否是子订单 */
    private boolean child=false;
    /** （子订单）子订单id */
    private String childOrder;
    /** （子订单）子定单Type,订单类型(-3=挂号-2产品订单3=护士陪检订单4=住院周期订单5=复诊单) */
    private String childType;
    /** （子订单）对应类型的价格 */
    private String childOrderPrice;

    /**
     * Bean-style accessor for the boolean child flag; it reads false unless setChild(true) was
     * called.
     */
    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public String getChildOrder() {
        return childOrder;
    }

    public void setChildOrder(String childOrder) {
        this.childOrder = childOrder;
    }

    /**
     * childType is text, so the codes listed on the field must be compared as strings, for example
     * "-3".equals(getChildType()) rather than a test against the int -3.
     */
    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    /**
     * Kept apart from unitPrice and totalPrice; setting any one of these never updates the others.
     */
    public String getChildOrderPrice() {
        return childOrderPrice;
    }

    public void setChildOrderPrice(String childOrderPrice) {
        this.childOrderPrice = childOrderPrice;
    }

}
