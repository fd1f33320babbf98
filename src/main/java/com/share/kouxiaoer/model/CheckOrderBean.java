/*
 * Holds one order record with payment, patient, doctor and item fields, mostly as strings with
 * getters and setters, so a whole order can be filled field by field and passed around or
 * serialized as one object. Two accessors do more than copy. setState replaces a null state with
 * 0. getSex turns the stored sex code into a display label instead of returning it. toString
 * prints every field with its stored value, including the sex code as it was set.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

/**
 * Serializable works here because every instance field is a String or an Integer, and both of
 * those types are serializable themselves.
 */
public class CheckOrderBean implements Serializable
{
    /** user serial version id **/
    private static final long serialVersionUID = 104L;
    /**
     * 支付信息
     **/
    // 总价
    private String TotalPrice;
    // 下单时间
    private String OrderTime;
    // 分享科  订单id
    private String ShareOrderId;
    // 医生编码
    private String ysbm;
    // 金额
    private String je;
    private String ylzh;
    // 报告时间
    private String bgsj;

    /**
     * ksbm, seedoctortime and the two sys_dataclass fields pass through their accessors unchanged.
     * No formatting or validation is applied on set or get.
     */
    private String ksbm;
    private String seedoctortime;
    private String sys_dataclass_fullname;
    private String sys_dataclass_name;
    /**
     * Holds the sex code as it was set. getSex never returns this value directly, only a label
     * derived from it, so the stored code is visible only through toString.
     */
    private String sex;
    // 修改状态（1,成功，0，失败）
    private Integer State;
    // 费用编码
    private String fybm;
    /**
     * docno, tm, m_sfxh, age and zt are kept as plain strings. age is not parsed anywhere here, so
     * any numeric use of it must convert it first.
     */
    private String docno;
    private String tm;
    private String m_sfxh;
    private String age;
    private String zt;
    // 支付时间
    private String paytime;
    // 医生
    private String ysbmk_ysxm;
    // Path id
    private String id;
    /** 订单id ******/
    private String KxerOrderId;
    /* 1:检验，2:检查，3:图像 */
    private String TypeId;
    // 患者编号，例0000000001，
    private String PatientNo;
    // 备注
    private String Remark;
    // 检查，检验，图像：标本，绕、部位，CT
    private String Contents;

    // 申请医生；标本；检查项目(Contents)；
    private String specimen;

    // 申请项目；检查申请单；例如（病理诊断报告单）
    private String name;
    // 订单id
    private String LogId;
    // 1:支付宝，2:微信
    private String PayType;
    //机构id
    private String orgid;
    //项目编码
    private String xmbm;
    
    /**
     * Returns null only if setState was never called, because setState turns a null argument into
     * 0.
     */
    public Integer getState()
    {
        return State;
    }
    
    public void setState(Integer state)
    {
        // The parameter is reassigned before it is stored. After any setState call the field holds
        // a non-null Integer; for example, setState(null) followed by getState() yields 0.
        if (state == null)
        {
            state = 0;
        }
        State = state;
    }
    
    public String getTotalPrice()
    {
        return TotalPrice;
    }
    
    public void setTotalPrice(String totalPrice)
    {
        this.TotalPrice = totalPrice;
    }
    
    public String getOrderTime()
    {
        return OrderTime;
    }
    
    public void setOrderTime(String orderTime)
    {
        this.OrderTime = orderTime;
    }
    
    public String getShareOrderId()
    {
        return ShareOrderId;
    }
    
    public void setShareOrderId(String shareOrderId)
    {
        ShareOrderId = shareOrderId;
    }
    
    public String getYsbm()
    {
        return ysbm;
    }
    
    public void setYsbm(String ysbm)
    {
        this.ysbm = ysbm;
    }
    
    public String getJe()
    {
        return je;
    }
    
    public void setJe(String je)
    {
        this.je = je;
    }
    
    public String getYlzh()
    {
        return ylzh;
    }
    
    public void setYlzh(String ylzh)
    {
        this.ylzh = ylzh;
    }
    
    public String getBgsj()
    {
        return bgsj;
    }
    
    public void setBgsj(String bgsj)
    {
        this.bgsj = bgsj;
    }
    
    public String getKsbm()
    {
        return ksbm;
    }
    
    public void setKsbm(String ksbm)
    {
        this.ksbm = ksbm;
    }
    
    public String getSeedoctortime()
    {
        return seedoctortime;
    }
    
    public void setSeedoctortime(String seedoctortime)
    {
        this.seedoctortime = seedoctortime;
    }
    
    public String getSys_dataclass_fullname()
    {
        return sys_dataclass_fullname;
    }
    
    public void setSys_dataclass_fullname(String sys_dataclass_fullname)
    {
        this.sys_dataclass_fullname = sys_dataclass_fullname;
    }
    
    public String getSys_dataclass_name()
    {
        return sys_dataclass_name;
    }
    
    public void setSys_dataclass_name(String sys_dataclass_name)
    {
        this.sys_dataclass_name = sys_dataclass_name;
    }
    
    /**
     * Maps the stored code to a label on each read: "1" gives "男", "2" gives "女", and anything
     * else gives "未知", including null, an empty string or " 1" with a space. The check is written
     * as "1".equals(sex), so a null field does not throw.
     */
    public String getSex()
    {
        if ("1".equals(sex))
        {
            return "男";
        }
        else if ("2".equals(sex))
        {
            return "女";
        }
        return "未知";
    }
    
    /**
     * Stores the code as given. Because getSex does the mapping, a value set here comes back from
     * the getter as a label, not as the same string.
     */
    public void setSex(String sex)
    {
        this.sex = sex;
    }
    
    public String getFybm()
    {
        return fybm;
    }
    
    public void setFybm(String fybm)
    {
        this.fybm = fybm;
    }
    
    public String getDocno()
    {
        return docno;
    }
    
    public void setDocno(String docno)
    {
        this.docno = docno;
    }
    
    public String getTm()
    {
        return tm;
    }
    
    public void setTm(String tm)
    {
        this.tm = tm;
    }
    
    public String getM_sfxh()
    {
        return m_sfxh;
    }
    
    public void setM_sfxh(String m_sfxh)
    {
        this.m_sfxh = m_sfxh;
    }
    
    public String getAge()
    {
        return age;
    }
    
    public void setAge(String age)
    {
        this.age = age;
    }
    
    public String getZt()
    {
        return zt;
    }
    
    public void setZt(String zt)
    {
        this.zt = zt;
    }
    
    public String getPaytime()
    {
        return paytime;
    }
    
    public void setPaytime(String paytime)
    {
        this.paytime = paytime;
    }
    
    public String getYsbmk_ysxm()
    {
        return ysbmk_ysxm;
    }
    
    public void setYsbmk_ysxm(String ysbmk_ysxm)
    {
        this.ysbmk_ysxm = ysbmk_ysxm;
    }
    
    public String getKxerOrderId()
    {
        return KxerOrderId;
    }
    
    public void setKxerOrderId(String kxerOrderId)
    {
        KxerOrderId = kxerOrderId;
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    public String getXmbm() {
        return xmbm;
    }

    public void setXmbm(String xmbm) {
        this.xmbm = xmbm;
    }
    
    /**
     * No check limits the value to the codes listed at the field. Any string is stored and
     * returned as is.
     */
    public String getTypeId()
    {
        return TypeId;
    }
    
    public void setTypeId(String typeId)
    {
        TypeId = typeId;
    }
    
    public String getPatientNo()
    {
        return PatientNo;
    }
    
    public void setPatientNo(String patientNo)
    {
        PatientNo = patientNo;
    }
    
    public String getRemark()
    {
        return Remark;
    }
    
    public void setRemark(String remark)
    {
        Remark = remark;
    }
    
    public String getContents()
    {
        return Contents;
    }
    
    public void setContents(String contents)
    {
        Contents = contents;
    }
    
    public String getSpecimen()
    {
        return specimen;
    }
    
    public void setSpecimen(String specimen)
    {
        this.specimen = specimen;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getLogId()
    {
        return LogId;
    }
    
    public void setLogId(String logId)
    {
        LogId = logId;
    }
    
    /**
     * As with TypeId, the value is a free string; codes other than the two listed at the field are
     * kept unchanged.
     */
    public String getPayType()
    {
        return PayType;
    }
    
    public void setPayType(String payType)
    {
        PayType = payType;
    }
    
    public String getOrgid()
    {
        return orgid;
    }
    
    public void setOrgid(String orgid)
    {
        this.orgid = orgid;
    }
    
    @Override
    public String toString()
    {
        // Fields print in a fixed order, each with its name. Null fields show as "null", and sex
        // shows its stored code rather than the label from getSex.
        return "CheckOrderBean [TotalPrice=" + TotalPrice + ", OrderTime=" + OrderTime + ", ShareOrderId=" + ShareOrderId + ", ysbm=" + ysbm + ", je=" + je + ", ylzh=" + ylzh + ", bgsj=" + bgsj + ", ksbm=" + ksbm
               + ", seedoctortime=" + seedoctortime + ", sys_dataclass_fullname=" + sys_dataclass_fullname + ", sys_dataclass_name=" + sys_dataclass_name + ", sex=" + sex + ", State=" + State + ", fybm=" + fybm
               + ", docno=" + docno + ", tm=" + tm + ", m_sfxh=" + m_sfxh + ", age=" + age + ", zt=" + zt + ", paytime=" + paytime + ", ysbmk_ysxm=" + ysbmk_ysxm + ", KxerOrderId=" + KxerOrderId + ", id=" + id
               + ", xmbm=" + xmbm + ", TypeId="
               + TypeId + ", PatientNo=" + PatientNo + ", Remark=" + Remark + ", Contents=" + Contents + ", specimen=" + specimen + ", name=" + name + ", LogId=" + LogId + ", PayType=" + PayType + ", orgid="
               + orgid + "]";
    }
    
}
