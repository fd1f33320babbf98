/*
 * Describes one order of any kind as a Serializable bean. Its state and type are int codes meant
 * to be compared with the ORDER_STATUS_ and TYPE_ constants, alongside ids, prices, dates, a
 * summary and notes. Every field is a plain get/set pair with no checks or conversions, so any
 * meaning of the codes lives in callers that read getState() and getTypeId().
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

/**
 * 订单bean
 */
public class AllOrdersBean implements Serializable {
	
	/**
	 * 订单状态
	 */
	public static final int ORDER_STATUS_DELETE = -2;//已删除
	/**
	 * Status codes are not contiguous. Among these constants every negative one is a deleted,
	 * failed, cancelled or refund state, 0 is unpaid and 1 is paid. Match against the named
	 * constants rather than a range such as State > 0.
	 */
	public static final int ORDER_STATUS_PAYFAIL = -1;//失败
	public static final int ORDER_STATUS_NOTPAY = 0;//未付款
	public static final int ORDER_STATUS_PAIED = 1;//已付款
	
	public static final int ORDER_STATUS_CANCEL = -3;//已取消
	
	public static final int ORDER_STATUS_REFUNDING = -8;//退款中
	public static final int ORDER_STATUS_REFUNDED = -9;//已退款
	
	/**
	 * Type codes have gaps (no constant for 5, 6 or 9), so a TypeId read from an order may match
	 * none of them.
	 */
	public static final int TYPE_VIP_UPGRADE = 1;//VIP升级订单
	public static final int TYPE_REGIST = 2;//挂号订单
	public static final int TYPE_MEDICINE = 3;//药品订单
	public static final int TYPE_PHYSIOTHERPAY = 4;//物理治疗订单
	public static final int TYPE_CHECKORDER = 7;//检查预约订单
	public static final int TYPE_ONLINE = 8;//在线问诊订单
	public static final int TYPE_REVISITORDER = 10;//复诊订单
	public static final int TYPE_TAKECAREORDER = 11;//关爱用药订单
	public static final int TYPE_COMBINATIONORDER = 12;//组合订单
	
	
	/**
	 * Fixed id for Java serialization; changing it, or changing field types incompatibly, makes
	 * earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2000L;
	private String Counts;//数量
	private String PatientNo;
	private String CreateDate;//下单日期
	private int State;//订单状态
	private String Remark;//备注
	private String KxerOrderId;
	/**
	 * A double, while UnitPrice and Counts stay text; nothing here multiplies them, so TotalPrice
	 * is only what was set.
	 */
	private double TotalPrice;//总价格
	private String LogId;
	private String UserId;
	private String UnitPrice;//单价
	private String OrderTime;//下单时间
	private String Contents;//内容摘要
	private String ShareOrderId;//分享端订单ID
	private int TypeId;//订单类型，见TYPE_常量
	
	private String CompanyId;
	private String orgid;//医院id
	
	/**
	 * Held as text, so the 0 and 1 values described beside it are compared as strings, not ints.
	 */
	private String PayType;//在线问诊用到 支付类型 0 现金支付（诊后支付），1：网上支付
	
	
	public String getCounts() {
		return Counts;
	}
	public void setCounts(String counts) {
		Counts = counts;
	}
	public String getPatientNo() {
		return PatientNo;
	}
	public void setPatientNo(String patientNo) {
		PatientNo = patientNo;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public int getState() {
		return State;
	}
	public void setState(int state) {
		State = state;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getKxerOrderId() {
		return KxerOrderId;
	}
	public void setKxerOrderId(String kxerOrderId) {
		KxerOrderId = kxerOrderId;
	}
	public double getTotalPrice() {
		return TotalPrice;
	}
	public void setTotalPrice(double d) {
		TotalPrice = d;
	}
	public String getLogId() {
		return LogId;
	}
	public void setLogId(String logId) {
		LogId = logId;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getUnitPrice() {
		return UnitPrice;
	}
	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}
	public String getOrderTime() {
		return OrderTime;
	}
	public void setOrderTime(String orderTime) {
		OrderTime = orderTime;
	}
	
	public String getContents() {
		return Contents;
	}
	public void setContents(String contents) {
		Contents = contents;
	}
	public String getShareOrderId() {
		return ShareOrderId;
	}
	public void setShareOrderId(String shareOrderId) {
		ShareOrderId = shareOrderId;
	}
	public int getTypeId() {
		return TypeId;
	}
	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}
	
	public String getOrgid() {
		return orgid;
	}
	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}
	public String getPayType() {
		return PayType;
	}
	public void setPayType(String payType) {
		PayType = payType;
	}
	@Override
	public String toString() {
		// Builds a bracketed name=value dump of the fields for logs; fields that were never set
		// print as null.
		return "AllOrdersBean [Counts=" + Counts + ", PatientNo=" + PatientNo
				+ ", CreateDate=" + CreateDate + ", State=" + State
				+ ", Remark=" + Remark + ", KxerOrderId=" + KxerOrderId
				+ ", TotalPrice=" + TotalPrice + ", LogId=" + LogId
				+ ", UserId=" + UserId + ", UnitPrice=" + UnitPrice
				+ ", OrderTime=" + OrderTime + ", Contents=" + Contents
				+ ", ShareOrderId=" + ShareOrderId + ", TypeId=" + TypeId
				+ ", CompanyId=" + CompanyId + ", orgid=" + orgid + "]";
	}
	
	
	
	
}
