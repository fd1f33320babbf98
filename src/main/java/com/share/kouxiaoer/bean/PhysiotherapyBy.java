/*
 * Collects one prescription's header data and a list of project beans in mutable fields behind
 * plain accessors. No method combines values: fees are stored as given, status and times stay
 * text, and the list is held by reference. A new instance has null strings and list, 0.0 amounts
 * and pay set to false.
 */
package com.share.kouxiaoer.bean;

import java.util.List;

public class PhysiotherapyBy {
    /** 处方单号 */
    private String recipelNo;
    /** 处方单生成状态 */
    private String recipelStatus;
    /** 处方单生成时间 */
    private String recipelTime;
    /** 病人ID */
    private String patientNo;
    /** 病人姓名 */
    private String patientName;
    /** 年龄 */
    private String age;
    /** 有效期 */
    private String expTime;
    /** 治疗总费用 */
    private double cureFee;
    /** 药品总费用 */
    private double drugFee;
    /** 优惠 */
    private double discount;
    /** true：已支付；false：未支付 */
    private boolean pay;
    private String securityCode;

    public String getRecipelNo() {
        return recipelNo;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }

    public String getRecipelStatus() {
        return recipelStatus;
    }

    public void setRecipelStatus(String recipelStatus) {
        this.recipelStatus = recipelStatus;
    }

    public String getRecipelTime() {
        return recipelTime;
    }

    public void setRecipelTime(String recipelTime) {
        this.recipelTime = recipelTime;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * age is text, not a number, so no arithmetic or range check applies to it here.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    /**
     * cureFee, drugFee and discount are independent doubles. With cureFee 100.0, drugFee 50.0 and
     * discount 10.0, this class still exposes only those three numbers and derives no total from
     * them.
     */
    public double getCureFee() {
        return cureFee;
    }

    public void setCureFee(double cureFee) {
        this.cureFee = cureFee;
    }

    public double getDrugFee() {
        return drugFee;
    }

    public void setDrugFee(double drugFee) {
        this.drugFee = drugFee;
    }

    /**
     * Boolean accessor named isPay by bean convention; the field starts false.
     */
    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    /**
     * Declared among the accessors rather than with the other fields, and null until
     * setProjectList is called. The setter keeps the caller's List object itself, so later changes
     * to that list show through getProjectList.
     */
    private List<PhyProjectBean> projectList;

    public List<PhyProjectBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<PhyProjectBean> projectList) {
        this.projectList = projectList;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
